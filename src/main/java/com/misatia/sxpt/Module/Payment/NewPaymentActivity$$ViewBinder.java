/*
 * Connects the views of the NewPaymentActivity layout to the activity's fields and sends taps on
 * the order's interactive rows to one handler. bind looks up each view id in source, casts it to
 * the field's declared type and stores it on target. Views that can be tapped also get a
 * debouncing listener that forwards to target.onViewClicked, which must tell them apart by view
 * id. unbind reverses only the field half by nulling each reference, so bind must run before any
 * field is read and unbind only once the views are no longer in use.
 */
package com.misatia.sxpt.Module.Payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * The type parameter lets one binder serve NewPaymentActivity or a subclass, because it only
 * touches the inherited fields and onViewClicked; those fields must be non-private for the direct
 * assignments below to compile.
 */
public class NewPaymentActivity$$ViewBinder<T extends NewPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails fast: findRequiredView throws with the quoted description when the id is
   * absent from source, so a layout missing any one of these ids stops binding partway and the
   * later fields are never assigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners receive the tapped view as their
    // argument and never read this variable, so reassigning it does not change which view a
    // handler belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts to the field's declared type through generic inference, and a view of
    // another class in the layout makes it throw with the field name here rather than fail later
    // where the field is used.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The description names both the field and the method because this id serves both; the text
    // only surfaces in the exception when the id is missing.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    // DebouncingOnClickListener ignores clicks that arrive before its reset has been posted and
    // run on the main thread, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method calls the same handler with the tapped view, so the
        // activity has to switch on v.getId() to tell, for example, tv_submit from tv_gold_num.
        target.onViewClicked(v);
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
    view = finder.findRequiredView(source, R.id.tv_user_gold, "field 'tvUserGold'");
    target.tvUserGold = finder.castView(view, R.id.tv_user_gold, "field 'tvUserGold'");
    // For ids that carry a method, the listener is attached right after the field is assigned and
    // before the next lookup overwrites view; moving it later would attach it to the wrong view.
    view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum' and method 'onViewClicked'");
    target.tvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_gold, "field 'llUseGold'");
    target.llUseGold = finder.castView(view, R.id.ll_use_gold, "field 'llUseGold'");
    view = finder.findRequiredView(source, R.id.tv_gold_rule, "field 'tvGoldRule' and method 'onViewClicked'");
    target.tvGoldRule = finder.castView(view, R.id.tv_gold_rule, "field 'tvGoldRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral_sum, "field 'tvIntegralSum'");
    target.tvIntegralSum = finder.castView(view, R.id.tv_integral_sum, "field 'tvIntegralSum'");
    view = finder.findRequiredView(source, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    target.tvIntegralMoney = finder.castView(view, R.id.tv_integral_money, "field 'tvIntegralMoney'");
    view = finder.findRequiredView(source, R.id.rv_root, "field 'rvRoot'");
    target.rvRoot = finder.castView(view, R.id.rv_root, "field 'rvRoot'");
    view = finder.findRequiredView(source, R.id.iv_switch_gold, "field 'ivSwitchGold' and method 'onViewClicked'");
    target.ivSwitchGold = finder.castView(view, R.id.iv_switch_gold, "field 'ivSwitchGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    target.tvSaleDesc = finder.castView(view, R.id.tv_sale_desc, "field 'tvSaleDesc'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gift_price, "field 'tvGiftPrice'");
    target.tvGiftPrice = finder.castView(view, R.id.tv_gift_price, "field 'tvGiftPrice'");
    view = finder.findRequiredView(source, R.id.iv_gift_det, "field 'ivGiftDet' and method 'onViewClicked'");
    target.ivGiftDet = finder.castView(view, R.id.iv_gift_det, "field 'ivGiftDet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.iv_switch_integral, "field 'ivSwitchIntegral' and method 'onViewClicked'");
    target.ivSwitchIntegral = finder.castView(view, R.id.iv_switch_integral, "field 'ivSwitchIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'");
    target.tvIntegralDeduction = finder.castView(view, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'");
    view = finder.findRequiredView(source, R.id.ll_not_user_integral, "field 'llNotUserIntegral'");
    target.llNotUserIntegral = finder.castView(view, R.id.ll_not_user_integral, "field 'llNotUserIntegral'");
    view = finder.findRequiredView(source, R.id.ll_user_integral, "field 'llUserIntegral'");
    target.llUserIntegral = finder.castView(view, R.id.ll_user_integral, "field 'llUserIntegral'");
    view = finder.findRequiredView(source, R.id.rl_integral, "field 'rlIntegral'");
    target.rlIntegral = finder.castView(view, R.id.rl_integral, "field 'rlIntegral'");
    view = finder.findRequiredView(source, R.id.iv_switch_vip, "field 'ivSwitchVip' and method 'onViewClicked'");
    target.ivSwitchVip = finder.castView(view, R.id.iv_switch_vip, "field 'ivSwitchVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toal_desc_vip, "field 'tvToalDescVip'");
    target.tvToalDescVip = finder.castView(view, R.id.tv_toal_desc_vip, "field 'tvToalDescVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_discounts, "field 'tvVipDiscounts'");
    target.tvVipDiscounts = finder.castView(view, R.id.tv_vip_discounts, "field 'tvVipDiscounts'");
    view = finder.findRequiredView(source, R.id.ll_has_vip, "field 'llHasVip'");
    target.llHasVip = finder.castView(view, R.id.ll_has_vip, "field 'llHasVip'");
    view = finder.findRequiredView(source, R.id.rl_vip, "field 'rlVip'");
    target.rlVip = finder.castView(view, R.id.rl_vip, "field 'rlVip'");
    view = finder.findRequiredView(source, R.id.ll_not_vip, "field 'llNotVip'");
    target.llNotVip = finder.castView(view, R.id.ll_not_vip, "field 'llNotVip'");
    view = finder.findRequiredView(source, R.id.tv_vip_freight, "field 'tvVipFreight'");
    target.tvVipFreight = finder.castView(view, R.id.tv_vip_freight, "field 'tvVipFreight'");
    // rv_coupon and rv_redpack are kept as fields and also made clickable, so a tap on either row
    // reaches onViewClicked with that row as the argument.
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon' and method 'onViewClicked'");
    target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_redpack, "field 'rvRedpack' and method 'onViewClicked'");
    target.rvRedpack = finder.castView(view, R.id.rv_redpack, "field 'rvRedpack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The last three ids are bound for clicks only: no field receives them, so the activity keeps
    // no reference and unbind has nothing to clear for them. They are still required, so the
    // layout must contain iv_sale_det, ll_way and rv_invoice.
    view = finder.findRequiredView(source, R.id.iv_sale_det, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_way, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_invoice, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the forty-five field references set in bind so the activity no longer holds the view
   * tree. The thirteen click listeners stay attached to their views, because only the activity's
   * references are dropped.
   */
  @Override
  public void unbind(T target) {
    // Setting a field to null only releases the activity's hold on that view; it neither detaches
    // nor destroys the view.
    target.toolbar = null;
    target.rvGoods = null;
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
    target.tvUserGold = null;
    target.tvGoldNum = null;
    target.llUseGold = null;
    target.tvGoldRule = null;
    target.tvIntegralSum = null;
    target.tvIntegralMoney = null;
    target.rvRoot = null;
    target.ivSwitchGold = null;
    target.tvSaleDesc = null;
    target.tvIntegral = null;
    target.tvGiftPrice = null;
    target.ivGiftDet = null;
    target.tvFreight = null;
    target.tvInvoice = null;
    target.ivSwitchIntegral = null;
    target.tvIntegralDeduction = null;
    target.llNotUserIntegral = null;
    target.llUserIntegral = null;
    target.rlIntegral = null;
    target.ivSwitchVip = null;
    target.tvToalDescVip = null;
    target.tvVipDiscounts = null;
    target.llHasVip = null;
    target.rlVip = null;
    target.llNotVip = null;
    target.tvVipFreight = null;
    target.rvCoupon = null;
    target.rvRedpack = null;
    target.etRemark = null;
  }
}
