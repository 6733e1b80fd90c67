/*
 * Binds the toolbar and the period RecyclerView of a PeriodManageActivity to their layout views,
 * and nulls both fields again on unbind.
 */
package com.misatia.sxpt.Module.AccountPeriod.Manage;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class PeriodManageActivity$$ViewBinder<T extends PeriodManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the inflated layout, so
        // activity_period_manage must contain both ids; the quoted field name is used in that
        // failure message.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_period_manage, "field 'rvPeriodManage'");
        target.rvPeriodManage = finder.castView(view, R.id.rv_period_manage, "field 'rvPeriodManage'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.rvPeriodManage = null;
    }
}
