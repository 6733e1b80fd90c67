/*
 * Fills DrawCouponActivity's toolbar, coupon list and pull-to-refresh frame from the views found
 * in source, and sets all three back to null on unbind.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class DrawCouponActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Coupon.DrawCoupon.DrawCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name if the id is missing, so the bound layout
    // must contain all three ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
    target.couponPtrFrame = finder.castView(view, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvCoupon = null;
    target.couponPtrFrame = null;
  }
}
