/*
 * Connects MyGoldActivity's annotated fields to views found by ID in the inflated layout, and
 * routes clicks on the all, income, expense and right-title views to the activity's single
 * onViewClicked handler, which tells them apart by view ID. bind must run before the activity
 * touches any of these fields. unbind later clears the field references, while the click listeners
 * set here stay on the views.
 */
package com.misatia.sxpt.Module.MyWealth.Gold;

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

public class MyGoldActivity$$ViewBinder<T extends MyGoldActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the ID is not in the layout, and
        // castView checks the view against the field's declared type, so dropping or retyping a
        // view in the layout is caught here.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view = (View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
        // A debouncing listener ignores a second tap that arrives before the first has been
        // handled, so a quick double tap on a filter tab cannot start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome' and method 'onViewClicked'");
        target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_expend, "field 'tvExpend' and method 'onViewClicked'");
        target.tvExpend = finder.castView(view, R.id.tv_expend, "field 'tvExpend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvGold = finder.castView((View) finder.findRequiredView(source, R.id.rv_gold, "field 'rvGold'"), R.id.rv_gold, "field 'rvGold'");
        target.orderPtrFrame = finder.castView((View) finder.findRequiredView(source, R.id.order_ptr_frame, "field 'orderPtrFrame'"), R.id.order_ptr_frame, "field 'orderPtrFrame'");
        target.llEmptyGold = finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_gold, "field 'llEmptyGold'"), R.id.ll_empty_gold, "field 'llEmptyGold'");
        target.ivPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
        // tv_right has no field, only a click route, so the shared view local is reused and only a
        // listener is attached.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the activity's view references are cleared; the listeners set in bind stay on the
        // views and still refer to target.
        target.toolbar = null;
        target.tvAll = null;
        target.tvIncome = null;
        target.tvExpend = null;
        target.rvGold = null;
        target.orderPtrFrame = null;
        target.llEmptyGold = null;
        target.ivPic = null;
        target.tvHint = null;
    }
}
