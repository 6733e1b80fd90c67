/*
 * Wires the payment screen's layout views into the activity's fields and sends its clicks to one
 * handler. bind looks up each view in source by resource id, casts it to the field's type and
 * stores it on target. For ten ids it also attaches a debouncing listener that calls
 * target.onViewClicked with the clicked view, so the activity tells clicks apart by view id.
 * unbind clears the 25 stored references. ButterKnife.bind on the activity runs bind, so the
 * fields can only be used after that call.
 */
package com.misatia.sxpt.Module.Payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * The type parameter lets this binder serve PaymentActivity or any subclass of it. It writes
 * package-visible fields directly, so every field name and type here must match an annotated field
 * in the activity.
 */
public class PaymentActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Payment.PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id, and the quoted text names
    // the field in the message. A layout edit that drops or renames one of these ids therefore
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts the view to the declared type of target.toolbar. A view of another type in
    // the layout raises an error that names the field, instead of a bare ClassCastException.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
    // The description names both the field and the click method because this view fills both
    // roles, and one lookup feeds both the cast and the listener below.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in this binder forwards to the same onViewClicked and passes the
          // clicked view, whose id picks the branch there.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The submit view gets the same forwarding listener as the others. Which action runs is
    // decided only by the id check inside onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_total_desc, "field 'tvTotalDesc'");
    target.tvTotalDesc = finder.castView(view, R.id.tv_total_desc, "field 'tvTotalDesc'");
    view = finder.findRequiredView(source, R.id.tv_score_reducedesc, "field 'tvScoreReducedesc'");
    target.tvScoreReducedesc = finder.castView(view, R.id.tv_score_reducedesc, "field 'tvScoreReducedesc'");
    view = finder.findRequiredView(source, R.id.tv_score_integral, "field 'tvScoreIntegral'");
    target.tvScoreIntegral = finder.castView(view, R.id.tv_score_integral, "field 'tvScoreIntegral'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_full, "field 'tvCouponFull'");
    target.tvCouponFull = finder.castView(view, R.id.tv_coupon_full, "field 'tvCouponFull'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_redpack_full, "field 'tvRedPackfull'");
    target.tvRedPackfull = finder.castView(view, R.id.tv_redpack_full, "field 'tvRedPackfull'");
    view = finder.findRequiredView(source, R.id.tv_redpack, "field 'tvRedPack'");
    target.tvRedPack = finder.castView(view, R.id.tv_redpack, "field 'tvRedPack'");
    view = finder.findRequiredView(source, R.id.tv_gold_money, "field 'tvGoldMoney'");
    target.tvGoldMoney = finder.castView(view, R.id.tv_gold_money, "field 'tvGoldMoney'");
    view = finder.findRequiredView(source, R.id.tv_gold_rule, "field 'tvGoldRule' and method 'onViewClicked'");
    target.tvGoldRule = finder.castView(view, R.id.tv_gold_rule, "field 'tvGoldRule'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_integral_sum, "field 'tvIntegralSum'");
    target.tvIntegralSum = finder.castView(view, R.id.tv_integral_sum, "field 'tvIntegralSum'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    target.tvIntegralMoney = finder.castView(view, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    // The activity uses rv_root only as the anchor for showing its popups, so it is bound as a
    // plain RelativeLayout.
    view = finder.findRequiredView(source, R.id.rv_root, "field 'rvRoot'");
    target.rvRoot = finder.castView(view, R.id.rv_root, "field 'rvRoot'");
    view = finder.findRequiredView(source, R.id.iv_switch_gold, "field 'ivSwitchGold' and method 'onViewClicked'");
    target.ivSwitchGold = finder.castView(view, R.id.iv_switch_gold, "field 'ivSwitchGold'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    target.tvSaleDesc = finder.castView(view, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_switch_integral, "field 'ivSwitchIntegral' and method 'onViewClicked'");
    target.ivSwitchIntegral = finder.castView(view, R.id.iv_switch_integral, "field 'ivSwitchIntegral'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The last four ids get a listener but no field, and their descriptions mention only the
    // method. The activity never reads these views; only their clicks matter.
    view = finder.findRequiredView(source, R.id.rv_coupon, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_redpack, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_sale_det, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_way, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the 25 fields set in bind so the target stops holding its views. The click listeners
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.lvGoods = null;
    target.tvMore = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvPay = null;
    target.tvAddress = null;
    target.tvSubmit = null;
    target.tvTotalDesc = null;
    target.tvScoreReducedesc = null;
    target.tvScoreIntegral = null;
    target.tvTotalPrice = null;
    target.tvCouponFull = null;
    target.tvCoupon = null;
    target.tvRedPackfull = null;
    target.tvRedPack = null;
    target.tvGoldMoney = null;
    target.tvGoldRule = null;
    target.tvIntegralSum = null;
    target.tvIntegralMoney = null;
    target.rvRoot = null;
    target.ivSwitchGold = null;
    target.tvSaleDesc = null;
    target.tvIntegral = null;
    target.ivSwitchIntegral = null;
  }
}
