/*
 * Fills WebCouponActivity's toolbar, ScrollWebView and pull-to-refresh frame from source, and
 * clears them on unbind.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class WebCouponActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Coupon.DrawCoupon.WebCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted field name when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, which is why the activity's delayed reload and its
    // page-finished callback check for null.
    target.toolbar = null;
    target.wbX5 = null;
    target.refreshView = null;
  }
}
