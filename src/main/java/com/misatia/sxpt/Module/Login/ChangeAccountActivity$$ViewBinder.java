/*
 * Binds the four view fields of ChangeAccountActivity from the inflated source and routes clicks
 * on the change row and the right-hand text to the activity's onViewClicked(View). bind looks each
 * id up with findRequiredView, so it must run after the layout is set; unbind nulls the same four
 * fields. Each click goes through ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat taps.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ChangeAccountActivity$$ViewBinder<T extends ChangeAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = ((Toolbar) finder.castView(((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'"));
        target.rvAccount = ((RecyclerView) finder.castView(((View) finder.findRequiredView(source, R.id.rv_account, "field 'rvAccount'")), R.id.rv_account, "field 'rvAccount'"));
        // One lookup serves both the rlChange field and its listener; the local view is reused
        // below for tv_right.
        View view = (View) finder.findRequiredView(source, R.id.rl_change, "field 'rlChange' and method 'onViewClicked'");
        target.rlChange = ((RelativeLayout) finder.castView(view, R.id.rl_change, "field 'rlChange'"));
        // The passed view lets onViewClicked tell the two sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = ((TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the activity's views are released.
        target.toolbar = null;
        target.rvAccount = null;
        target.rlChange = null;
        target.tvRight = null;
    }
}
