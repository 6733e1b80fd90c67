/*
 * Finds each view that ShopHistoryActivity needs by id and stores it into the activity's matching
 * package-visible field; unbind clears the same eight fields. bind runs when
 * ButterKnife.bind(this) is called in the activity's onCreate, so the layout must already be set
 * at that point. Each lookup is required: if an id is missing from the layout, ButterKnife fails
 * and puts the quoted field name in its error.
 */
package com.misatia.sxpt.Module.ShopHistory;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

/**
 * T is bounded by ShopHistoryActivity so the fields can be assigned directly; this only works
 * because they are not private.
 */
public class ShopHistoryActivity$$ViewBinder<T extends ShopHistoryActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds the view and then casts it to the field's declared type, which is
     * inferred from the assignment. A view of the wrong class makes the cast fail and names the
     * field in the error.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
        target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'");
        target.filterEdit = finder.castView(view, R.id.filter_edit, "field 'filterEdit'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
        view = finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'");
        target.llEmptyGood = finder.castView(view, R.id.ll_empty_good, "field 'llEmptyGood'");
    }

    /**
     * Nulls every field set in bind, so the activity stops referring to the view hierarchy; any
     * later use of these fields must check for null.
     */
    @Override public void unbind(T target) {
        target.rvHistory = null;
        target.refreshView = null;
        target.tvSearch = null;
        target.ivBack = null;
        target.filterEdit = null;
        target.toolbar = null;
        target.tvHint = null;
        target.llEmptyGood = null;
    }
}
