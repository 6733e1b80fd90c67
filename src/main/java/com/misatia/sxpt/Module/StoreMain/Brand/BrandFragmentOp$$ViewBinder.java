/*
 * Looks up each of the fourteen views a BrandFragmentOp needs in the source by resource id and
 * stores it, cast to the field's type, in the matching field; unbind sets the same fields back to
 * null. The two methods must stay in step: each field assigned in bind has to be cleared in
 * unbind, so the fragment lets go of every view reference once its view is gone.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class BrandFragmentOp$$ViewBinder<T extends BrandFragmentOp> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from source, so a layout missing any of these ids
   * stops binding at that view; the quoted string names the field in that failure message. The one
   * local view is reused for every lookup, and castView turns it into the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    view = finder.findRequiredView(source, R.id.rv_brand_rce, "field 'rvBrandRce'");
    target.rvBrandRce = finder.castView(view, R.id.rv_brand_rce, "field 'rvBrandRce'");
    view = finder.findRequiredView(source, R.id.ll_brand_rce, "field 'llBrandRce'");
    target.llBrandRce = finder.castView(view, R.id.ll_brand_rce, "field 'llBrandRce'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.sv_brand, "field 'svBrand'");
    target.svBrand = finder.castView(view, R.id.sv_brand, "field 'svBrand'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.ib_news, "field 'ibNews'");
    target.ibNews = finder.castView(view, R.id.ib_news, "field 'ibNews'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.ll_right, "field 'llRight'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
    target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; clears every field bound
   * above, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvProduct = null;
    target.rvBrandRce = null;
    target.llBrandRce = null;
    target.rvGoods = null;
    target.svBrand = null;
    target.etTitle = null;
    target.ibNews = null;
    target.llRight = null;
    target.rlTitle = null;
    target.refreshView = null;
    target.tvRefresh = null;
    target.llNetwork = null;
  }
}
