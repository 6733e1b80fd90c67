/*
 * Wires the views of a CustomerFourActivity to its fields and its click handler. bind looks up
 * each view by id in the source, casts it into the matching field, and routes clicks on four ids
 * to the single onViewClicked method. unbind nulls the four fields again, so bind has to run
 * before the activity touches them.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class CustomerFourActivity$$ViewBinder<T extends CustomerFourActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error naming the field when the id is absent from the layout,
        // so a layout missing any of these ids cannot be bound.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_yyzz, "field 'ivYyzz' and method 'onViewClicked'");
        target.ivYyzz = finder.castView(view, R.id.iv_yyzz, "field 'ivYyzz'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'btNext' and method 'onViewClicked'");
        target.btNext = finder.castView(view, R.id.tv_complete, "field 'btNext'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rvPermit = finder.castView(finder.findRequiredView(source, R.id.rv_permit, "field 'rvPermit'"), R.id.rv_permit, "field 'rvPermit'");
        ((View)finder.findRequiredView(source, R.id.tv_lift, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        ((View)finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the four view fields are cleared; the click listeners stay on the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.ivYyzz = null;
        target.btNext = null;
        target.rvPermit = null;
    }
}
