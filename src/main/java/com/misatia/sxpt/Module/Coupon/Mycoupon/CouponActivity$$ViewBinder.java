/*
 * Wires the coupon screen's views into a CouponActivity. bind looks up each required view by id in
 * the given source, casts it to the field's type and assigns it. It also attaches debounced click
 * listeners to the two tab labels, which forward to the activity's onViewClicked. unbind sets the
 * same nine fields back to null, so bind must run before any of them are read.
 */
package com.misatia.sxpt.Module.Coupon.Mycoupon;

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

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that failure; castView then fits the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
    target.couponPtrFrame = finder.castView(view, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap on a tab starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    // The same forwarding is used for the second tab; onViewClicked tells the tabs apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.ll_empty_coupon, "field 'llEmptyCoupon'");
    target.llEmptyCoupon = finder.castView(view, R.id.ll_empty_coupon, "field 'llEmptyCoupon'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay attached to their views.
    target.toolbar = null;
    target.rvCoupon = null;
    target.couponPtrFrame = null;
    target.tvOne = null;
    target.ivOne = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llEmptyCoupon = null;
    target.ivPic = null;
  }
}
