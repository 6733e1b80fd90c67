/*
 * Attaches the toolbar and four text views of PayPeriodOnlineActivity's layout to its fields, and
 * sends taps on tv_to_pay and tv_right to onViewClicked, which tells them apart by id. bind must
 * run after the content view is set, because each findRequiredView throws when its id is absent.
 * unbind nulls the five fields but leaves both listeners on their views.
 */
package com.misatia.sxpt.Module.Payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class PayPeriodOnlineActivity$$ViewBinder<T extends PayPeriodOnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_price_period, "field 'tvPricePeriod'");
    target.tvPricePeriod = finder.castView(view, R.id.tv_price_period, "field 'tvPricePeriod'");
    view = finder.findRequiredView(source, R.id.tv_price_online, "field 'tvPriceOnline'");
    target.tvPriceOnline = finder.castView(view, R.id.tv_price_online, "field 'tvPriceOnline'");
    view = finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'onViewClicked'");
    target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
    // The debouncing listener drops a second tap on the pay button that arrives before its reset
    // runs, so one quick double tap opens the payment screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvPricePeriod = null;
    target.tvPriceOnline = null;
    target.tvToPay = null;
    target.tvRight = null;
  }
}
