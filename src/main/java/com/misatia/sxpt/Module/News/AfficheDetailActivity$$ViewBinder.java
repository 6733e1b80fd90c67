/*
 * Connects the toolbar and the title, content and time text views of AfficheDetailActivity to the
 * layout in bind. unbind sets all four fields back to null so the activity no longer holds the
 * views. Every lookup is required, so a missing id stops binding with an error naming the field in
 * quotes.
 */
package com.misatia.sxpt.Module.News;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class AfficheDetailActivity$$ViewBinder<T extends AfficheDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'tvTitles'");
        target.tvTitles = finder.castView(view, R.id.tv_titles, "field 'tvTitles'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvTitles = null;
        target.tvContent = null;
        target.tvTime = null;
    }
}
