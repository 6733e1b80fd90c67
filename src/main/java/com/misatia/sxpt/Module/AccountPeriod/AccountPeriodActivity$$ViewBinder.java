/*
 * Connects AccountPeriodActivity's fields to the views of its inflated layout and sends the clicks
 * of three of those views to its onViewClicked. bind looks up each id in source through the
 * finder, casts the view to the field's type and stores it on the target. unbind clears the same
 * thirteen fields. Every lookup is required, so bind can only run once the layout is in place.
 */
package com.misatia.sxpt.Module.AccountPeriod;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * Takes the activity type as a parameter, so any subclass of AccountPeriodActivity is bound with
 * the same field assignments.
 */
public class AccountPeriodActivity$$ViewBinder<T extends AccountPeriodActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when source has no view with this
        // id; the description string only feeds that message.
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The tv_right, cb_all and tv_pay listeners all call the same onViewClicked, which tells
        // them apart by view id. The debouncing base class drops a second click that arrives
        // before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one expression; castView fails if
        // the view is not of the field's type.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        target.rvPeriod = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_period, "field 'rvPeriod'"), R.id.rv_period, "field 'rvPeriod'");
        view = (View) finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = (CheckBox) finder.castView(view, R.id.cb_all, "field 'cbAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvDeduction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_deduction, "field 'tvDeduction'"), R.id.tv_deduction, "field 'tvDeduction'");
        view = (View) finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvMoneyDet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_det, "field 'tvMoneyDet'"), R.id.tv_money_det, "field 'tvMoneyDet'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rvPeriodTitle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_period_title, "field 'rvPeriodTitle'"), R.id.rv_period_title, "field 'rvPeriodTitle'");
    }

    @Override
    public void unbind(T target) {
        // Drops the activity's reference to each of the thirteen views bound above; the click
        // listeners stay attached to the views themselves.
        target.tvRight = null;
        target.toolbar = null;
        target.llTop = null;
        target.rvPeriod = null;
        target.cbAll = null;
        target.tvPrice = null;
        target.tvDeduction = null;
        target.tvPay = null;
        target.tvNum = null;
        target.tvMoney = null;
        target.tvMoneyDet = null;
        target.tvTitle = null;
        target.rvPeriodTitle = null;

    }
}
