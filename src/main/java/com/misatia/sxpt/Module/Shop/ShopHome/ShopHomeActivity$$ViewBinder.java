/*
 * Connects ShopHomeActivity's layout to its fields and its click handler. bind looks up each view
 * by id in source, casts it into the matching field on target, and gives five views a listener
 * that forwards to target.onViewClicked. unbind later clears the eleven fields again. bind has to
 * run after the layout has been set, because every lookup is required.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ShopHomeActivity$$ViewBinder<T extends ShopHomeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that names the quoted field or method when the
   * id is absent from source, so a layout missing any of these ids stops binding. castView then
   * assigns the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a quick double tap opens one screen or sends one follow request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_tab, "field 'shopTab'");
    target.shopTab = finder.castView(view, R.id.shop_tab, "field 'shopTab'");
    view = finder.findRequiredView(source, R.id.shop_pager, "field 'shopPager'");
    target.shopPager = finder.castView(view, R.id.shop_pager, "field 'shopPager'");
    view = finder.findRequiredView(source, R.id.tv_account_status, "field 'tvAccountStatus'");
    target.tvAccountStatus = finder.castView(view, R.id.tv_account_status, "field 'tvAccountStatus'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'onViewClicked'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_cart and tv_fl get only a listener and no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.etTitle = null;
    target.toolbar = null;
    target.ivHead = null;
    target.tvCompany = null;
    target.tvAttention = null;
    target.rlRoot = null;
    target.shopTab = null;
    target.shopPager = null;
    target.tvAccountStatus = null;
    target.ivAttention = null;
    target.llAttention = null;
  }
}
