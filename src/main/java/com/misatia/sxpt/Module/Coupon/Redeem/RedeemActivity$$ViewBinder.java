/*
 * Connects RedeemActivity to its inflated layout. bind looks up eleven required views in source by
 * id, casts each one to its field's type and stores it on target. It also gives the three tab
 * labels click listeners that filter repeated taps and all call target.onViewClicked. unbind sets
 * the same eleven fields back to null, so any code that runs on target afterwards must cope with
 * null views.
 */
package com.misatia.sxpt.Module.Coupon.Redeem;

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

public class RedeemActivity$$ViewBinder<T extends RedeemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field in that failure, so it must stay in step with the field name.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
    target.couponPtrFrame = finder.castView(view, R.id.coupon_ptr_frame, "field 'couponPtrFrame'");
    // The listener below is attached through view, so it must be set before view is reassigned by
    // the next lookup; otherwise the click would go to the wrong widget.
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    // The debouncing listener filters rapid repeated taps, so a quick double tap on a tab does not
    // start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivOne = finder.castView(view, R.id.iv_one, "field 'ivOne'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivTwo = finder.castView(view, R.id.iv_two, "field 'ivTwo'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivThree = finder.castView(view, R.id.iv_three, "field 'ivThree'");
    view = finder.findRequiredView(source, R.id.ll_empty_coupon, "field 'llEmptyCoupon'");
    target.llEmptyCoupon = finder.castView(view, R.id.ll_empty_coupon, "field 'llEmptyCoupon'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  /**
   * Clears every reference set in bind. After this, the null checks on couponPtrFrame and
   * llEmptyCoupon in the activity's network callbacks are what stop a late reply from touching
   * released views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvCoupon = null;
    target.couponPtrFrame = null;
    target.tvOne = null;
    target.ivOne = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llEmptyCoupon = null;
    target.ivPic = null;
  }
}
