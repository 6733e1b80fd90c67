/*
 * Wires the activity's layout into its fields. bind looks up each view by id in the given source
 * through the finder, casts it to the field's type and stores it on the target. For the three
 * filter tabs and the right-hand title text, it also attaches a click listener that forwards to
 * target.onViewClicked. unbind clears the same view fields, so bind has to run before any of them
 * is read.
 */
package com.misatia.sxpt.Module.MyWealth.Integral;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyIntegralActivity$$ViewBinder<T extends MyIntegralActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // source layout, so every view bound here has to exist in the inflated layout.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view;
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has been handled. A double tap on a tab therefore reaches onViewClicked once and starts
        // one refresh, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four click handlers forward to the same target method, which tells the views
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onViewClicked'");
        target.tvExpend = finder.castView(view, R.id.tv_expend, "field 'tvExpend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvIntegral = finder.castView(finder.findRequiredView(source, R.id.rv_integral, "field 'rvIntegral'"), R.id.rv_integral, "field 'rvIntegral'");
        target.orderPtrFrame = finder.castView(finder.findRequiredView(source, R.id.order_ptr_frame, "field 'orderPtrFrame'"), R.id.order_ptr_frame, "field 'orderPtrFrame'");
        target.tvOrderIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_order_integral, "field 'tvOrderIntegral'"), R.id.tv_order_integral, "field 'tvOrderIntegral'");
        target.tvSiginIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_sigin_integral, "field 'tvSiginIntegral'"), R.id.tv_sigin_integral, "field 'tvSiginIntegral'");
        target.llIntegral = finder.castView(finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral'"), R.id.ll_integral, "field 'llIntegral'");
        target.tvUseIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_use_integral, "field 'tvUseIntegral'"), R.id.tv_use_integral, "field 'tvUseIntegral'");
        target.tvTimeIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_time_integral, "field 'tvTimeIntegral'"), R.id.tv_time_integral, "field 'tvTimeIntegral'");
        target.tvLimitIntegral = finder.castView(finder.findRequiredView(source, R.id.tv_limit_integral, "field 'tvLimitIntegral'"), R.id.tv_limit_integral, "field 'tvLimitIntegral'");
        target.llEmptyIntegral = finder.castView(finder.findRequiredView(source, R.id.ll_empty_integral, "field 'llEmptyIntegral'"), R.id.ll_empty_integral, "field 'llEmptyIntegral'");
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        // tv_right has no field on the target, only a click handler, so the view is looked up and
        // given a listener but never stored.
        view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Every field that bind assigned is reset to null here; tv_right has no entry because bind
        // never stored it.
        target.toolbar = null;
        target.tvAll = null;
        target.tvIncome = null;
        target.tvExpend = null;
        target.rvIntegral = null;
        target.orderPtrFrame = null;
        target.tvOrderIntegral = null;
        target.tvSiginIntegral = null;
        target.llIntegral = null;
        target.tvUseIntegral = null;
        target.tvTimeIntegral = null;
        target.tvLimitIntegral = null;
        target.llEmptyIntegral = null;
        target.ivPic = null;
    }
}
