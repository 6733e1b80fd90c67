/*
 * Attaches the toolbar, news RecyclerView and pull-to-refresh frame of NewsActivity to the
 * matching ids in bind, and clears the three fields in unbind. Each id must be present in the
 * layout and the view found must fit the field's type. Otherwise binding fails with the quoted
 * field name in the message.
 */
package com.misatia.sxpt.Module.News;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_news, "field 'rvNews'");
        target.rvNews = finder.castView(view, R.id.rv_news, "field 'rvNews'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvNews = null;
        target.refreshView = null;
    }
}
