/*
 * Looks up six views from the source by resource id and stores each, cast to the declared type, in
 * the matching field of an OrderFormActivity. bind fills the tab strip, pager, toolbar, right
 * text, right icon button and search box, and unbind clears them.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;

public class OrderFormActivity$$ViewBinder<T extends OrderFormActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the whole bind fail. The quoted field name is
   * the description that the finder puts in that failure's message and in any cast error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_tab, "field 'orderTab'");
    target.orderTab = finder.castView(view, R.id.order_tab, "field 'orderTab'");
    view = finder.findRequiredView(source, R.id.order_pager, "field 'orderPager'");
    target.orderPager = finder.castView(view, R.id.order_pager, "field 'orderPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.etOrderSearch, "field 'filterEdit'");
    target.filterEdit = finder.castView(view, R.id.etOrderSearch, "field 'filterEdit'");
  }

  /**
   * Nulls exactly the six fields that bind set, so the target stops holding references to those
   * views.
   */
  @Override public void unbind(T target) {
    target.orderTab = null;
    target.orderPager = null;
    target.toolbar = null;
    target.tvRight = null;
    target.ivRight = null;
    target.filterEdit = null;
  }
}
