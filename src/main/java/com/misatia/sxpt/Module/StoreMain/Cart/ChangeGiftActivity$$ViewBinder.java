/*
 * Binds ChangeGiftActivity's annotated view fields to views found by id in the given source. It
 * also wires tv_right to the activity's onViewClicked through ButterKnife's debouncing listener.
 * findRequiredView throws when an id is absent from the layout, so every one of the five views
 * must exist in the activity's layout. unbind clears the fields again.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ChangeGiftActivity$$ViewBinder<T extends ChangeGiftActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'");
        target.rvGift = finder.castView(view, R.id.rv_gift, "field 'rvGift'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The debouncing listener drops further clicks until the first one has been handled, so a
        // rapid double tap on tv_right submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_gift_count, "field 'tvGiftCount'");
        target.tvGiftCount = finder.castView(view, R.id.tv_gift_count, "field 'tvGiftCount'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    }

    /**
     * Sets each of the five fields bound in bind back to null.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvGift = null;
        target.tvRight = null;
        target.tvGiftCount = null;
        target.ivBack = null;
    }
}
