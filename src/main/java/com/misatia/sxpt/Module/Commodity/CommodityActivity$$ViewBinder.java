/*
 * Binds a CommodityActivity's view fields and click handlers to the views of its layout, and
 * clears those fields again. bind looks up each id in source through the finder, casts the view to
 * the field's type and stores it on the target. Seven ids also get a debouncing click listener
 * that hands the clicked view to target.onclick, which then dispatches on the view id. unbind sets
 * the fifteen fields that bind filled back to null.
 */
package com.misatia.sxpt.Module.Commodity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class CommodityActivity$$ViewBinder<T extends CommodityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each looked-up view in turn, so a listener has to be attached before the
        // variable is reassigned to the next id.
        View view;
        // The description string names the field, and the method where one applies, for the error
        // findRequiredView raises when the id is not present in source.
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rv_commodity, "field 'rvCommodity'");
        target.rvCommodity = finder.castView(view, R.id.rv_commodity, "field 'rvCommodity'");
        view = finder.findRequiredView(source, R.id.iv_commodity_cart, "field 'ivCommodityCart' and method 'onclick'");
        target.ivCommodityCart = finder.castView(view, R.id.iv_commodity_cart, "field 'ivCommodityCart'");
        // DebouncingOnClickListener ignores clicks that follow too closely on one it has just
        // handled. target is final so the anonymous listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // Each listener passes the clicked view through unchanged, so onclick tells the
                // buttons apart by view id.
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot'");
        target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
        target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onclick'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.ll_root_rank, "field 'llRootRnak'");
        target.llRootRnak = finder.castView(view, R.id.ll_root_rank, "field 'llRootRnak'");
        view = finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'");
        target.llEmptyGood = finder.castView(view, R.id.ll_empty_good, "field 'llEmptyGood'");
        view = finder.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onclick'");
        target.tvComprehensive = finder.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onclick'");
        target.tvSales = finder.castView(view, R.id.tv_sales, "field 'tvSales'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer' and method 'onclick'");
        target.tvManufacturer = finder.castView(view, R.id.tv_manufacturer, "field 'tvManufacturer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
        target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        // ll_screen and tv_refresh have no field on the target, so only a listener is attached;
        // their clicks reach the same onclick.
        view = finder.findRequiredView(source, R.id.ll_screen, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_refresh, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the listeners attached in bind stay on the views.
        target.etTitle = null;
        target.toolbar = null;
        target.rvCommodity = null;
        target.ivCommodityCart = null;
        target.rlRoot = null;
        target.refreshView = null;
        target.ivRight = null;
        target.llRoot = null;
        target.llRootRnak = null;
        target.llEmptyGood = null;
        target.tvComprehensive = null;
        target.tvSales = null;
        target.tvManufacturer = null;
        target.llNetwork = null;
        target.ivPic = null;
    }
}
