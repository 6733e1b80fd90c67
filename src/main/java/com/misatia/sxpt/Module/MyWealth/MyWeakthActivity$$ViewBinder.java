/*
 * Copies eleven view fields of MyWeakthActivity and attaches click listeners to five views. Every
 * listener forwards the clicked view to onViewClicked, which branches on the view's id. unbind
 * nulls the eleven fields but leaves the click listeners on their views.
 */
package com.misatia.sxpt.Module.MyWealth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class MyWeakthActivity$$ViewBinder<T extends MyWeakthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_jinbi, "field 'ivJinbi'");
    target.ivJinbi = finder.castView(view, R.id.iv_jinbi, "field 'ivJinbi'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_det, "field 'tvMoneyDet'");
    target.tvMoneyDet = finder.castView(view, R.id.tv_money_det, "field 'tvMoneyDet'");
    view = finder.findRequiredView(source, R.id.iv_jifen, "field 'ivJifen'");
    target.ivJifen = finder.castView(view, R.id.iv_jifen, "field 'ivJifen'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_integral_det, "field 'tvIntegralDet'");
    target.tvIntegralDet = finder.castView(view, R.id.tv_integral_det, "field 'tvIntegralDet'");
    view = finder.findRequiredView(source, R.id.iv_red_packet, "field 'ivRedPacket'");
    target.ivRedPacket = finder.castView(view, R.id.iv_red_packet, "field 'ivRedPacket'");
    view = finder.findRequiredView(source, R.id.tv_red_packet_det, "field 'tvRedPacketDet'");
    target.tvRedPacketDet = finder.castView(view, R.id.tv_red_packet_det, "field 'tvRedPacketDet'");
    view = finder.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon'");
    target.ivCoupon = finder.castView(view, R.id.iv_coupon, "field 'ivCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_det, "field 'tvCouponDet'");
    target.tvCouponDet = finder.castView(view, R.id.tv_coupon_det, "field 'tvCouponDet'");
    // For click bindings the quoted text names the target method, and it appears only in the
    // failure message when the id is missing.
    view = finder.findRequiredView(source, R.id.rl_money_det, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          // The view is passed through unchanged so that onViewClicked can tell the rows apart by
          // id.
          target.onViewClicked(v);
        }
      });
    // The integral row uses the same method and the same debouncing as the money row.
    view = finder.findRequiredView(source, R.id.rl_integral_det, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The red packet row is routed through onViewClicked like the other rows.
    view = finder.findRequiredView(source, R.id.rl_red_packet_det, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The coupon row is routed through onViewClicked like the other rows.
    view = finder.findRequiredView(source, R.id.rl_coupon_det, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // tv_right is found in this activity's layout, not in a bound field, and clicks on it open the
    // rules page.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.ivJinbi = null;
    target.tvMoney = null;
    target.tvMoneyDet = null;
    target.ivJifen = null;
    target.tvIntegral = null;
    target.tvIntegralDet = null;
    target.ivRedPacket = null;
    target.tvRedPacketDet = null;
    target.ivCoupon = null;
    target.tvCouponDet = null;
  }
}
