/*
 * Looks up every required view of the order detail screen by resource id, casts it to the type of
 * the matching activity field and stores it there; unbind sets each of those fields back to null.
 * For each field, bind calls findRequiredView and then castView. The tv_operate view also gets a
 * debouncing click listener that forwards clicks to the activity's onViewClicked. The description
 * strings passed with each lookup name the field, and for tv_operate the method too, so a failed
 * lookup or cast reports which binding went wrong.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * The type parameter is bounded by the activity, so bind and unbind can write its package-visible
 * fields directly; those fields cannot be made private without breaking this class.
 */
public class OrderDetaileActivity$$ViewBinder<T extends com.misatia.sxpt.Module.OrderForm.OrderDetaileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are searched for in source. The single local view is reused for
   * each lookup, and the lookups run in the order written here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so a layout without
    // any one of these ids stops binding at that lookup. castView then fails if the view found is
    // not of the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.tv_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lvOrder'");
    target.lvOrder = finder.castView(view, R.id.lv_order, "field 'lvOrder'");
    view = finder.findRequiredView(source, R.id.tv_total_desc, "field 'tvTotalDesc'");
    target.tvTotalDesc = finder.castView(view, R.id.tv_total_desc, "field 'tvTotalDesc'");
    view = finder.findRequiredView(source, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    target.tvSaleDesc = finder.castView(view, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    view = finder.findRequiredView(source, R.id.tv_coupon_full, "field 'tvCouponFull'");
    target.tvCouponFull = finder.castView(view, R.id.tv_coupon_full, "field 'tvCouponFull'");
    view = finder.findRequiredView(source, R.id.tv_redpack_full, "field 'tvRedPack'");
    target.tvRedPack = finder.castView(view, R.id.tv_redpack_full, "field 'tvRedPack'");
    view = finder.findRequiredView(source, R.id.tv_score_reducedesc, "field 'tvScoreReducedesc'");
    target.tvScoreReducedesc = finder.castView(view, R.id.tv_score_reducedesc, "field 'tvScoreReducedesc'");
    view = finder.findRequiredView(source, R.id.tv_payment_str, "field 'tvPaymentStr'");
    target.tvPaymentStr = finder.castView(view, R.id.tv_payment_str, "field 'tvPaymentStr'");
    view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment'");
    target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.gv_unable_order, "field 'gvUnableOrder'");
    target.gvUnableOrder = finder.castView(view, R.id.gv_unable_order, "field 'gvUnableOrder'");
    view = finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = finder.findRequiredView(source, R.id.ll_unable_order, "field 'llUnableOrder'");
    target.llUnableOrder = finder.castView(view, R.id.ll_unable_order, "field 'llUnableOrder'");
    // This lookup's description names both the field and the click method, because this one view
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = finder.castView(view, R.id.tv_operate, "field 'tvOperate'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap does not start two urge requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.rl_option, "field 'rlOption'");
    target.rlOption = finder.castView(view, R.id.rl_option, "field 'rlOption'");
  }

  /**
   * The activity calls this through ButterKnife.unbind in onDestroy. Setting every view field to
   * null stops the finished activity from holding its views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbarTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvState = null;
    target.lvOrder = null;
    target.tvTotalDesc = null;
    target.tvSaleDesc = null;
    target.tvCouponFull = null;
    target.tvRedPack = null;
    target.tvScoreReducedesc = null;
    target.tvPaymentStr = null;
    target.tvPayment = null;
    target.tvNumber = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.gvUnableOrder = null;
    target.tvQuantity = null;
    target.llUnableOrder = null;
    target.tvOperate = null;
    target.tvPayWay = null;
    target.rlOption = null;
  }
}
