/*
 * Connects the gift screen's layout to a GiftsActivity. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it in the matching field of the target. unbind
 * clears those fields again. Three text views (coupon, selection and cart) also get click
 * listeners that forward to the activity's onViewClicked. Every field stays null until bind has
 * run, so the activity must call bind before it uses any of them.
 */
package com.misatia.sxpt.Module.Gifts;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The type is generic in T, so the same binder serves GiftsActivity and any subclass of it. It
 * writes directly to the package-visible fields declared there.
 */
public class GiftsActivity$$ViewBinder<T extends GiftsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup passes a description naming the field. If the view is missing,
        // findRequiredView fails with that text, and castView uses it when the view has the wrong
        // type.
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_gifts, "field 'rvGifts'");
        target.rvGifts = finder.castView(view, R.id.rv_gifts, "field 'rvGifts'");
        view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'");
        target.llEmptyGood = finder.castView(view, R.id.ll_empty_good, "field 'llEmptyGood'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
        target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
        // This forwards to the same onViewClicked as the coupon view, which tells the three views
        // apart by id.
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
        target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
        target.tvCart = finder.castView(view, R.id.tv_cart, "field 'tvCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'");
        target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    }

    /**
     * Sets each of the fifteen fields that bind filled back to null. The click listeners added in
     * bind remain attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.etTitle = null;
        target.toolbar = null;
        target.rvGifts = null;
        target.tvCoupon = null;
        target.refreshView = null;
        target.llRoot = null;
        target.tvHint = null;
        target.llEmptyGood = null;
        target.tvMoney = null;
        target.tvTotal = null;
        target.tvSelect = null;
        target.tvCart = null;
        target.ivBack = null;
        target.rlCoupon = null;
        target.ivPic = null;
    }
}
