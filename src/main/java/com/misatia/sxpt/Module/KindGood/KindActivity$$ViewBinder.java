/*
 * Connects KindActivity's layout to its fields. bind looks up each view by resource id, casts it
 * into the matching field, and attaches a debounced click listener to the four views that route to
 * onViewClicked. unbind clears the fields again. bind must run after the layout is inflated and
 * before the fields are used.
 */
package com.misatia.sxpt.Module.KindGood;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;

public class KindActivity$$ViewBinder<T extends KindActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from the layout, so
   * every id bound here must exist in the inflated view. The single local view is reused for each
   * lookup, so each listener is set on the view that was just cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    // The debounced listener drops a rapid repeated tap and then hands the view to onViewClicked,
    // which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = finder.castView(view, R.id.iv_cart, "field 'ivCart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.kind_tab, "field 'kindTab'");
    target.kindTab = finder.castView(view, R.id.kind_tab, "field 'kindTab'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.ivLine = finder.castView(view, R.id.iv_line, "field 'ivLine'");
    view = finder.findRequiredView(source, R.id.kind_pager, "field 'kindPager'");
    target.kindPager = finder.castView(view, R.id.kind_pager, "field 'kindPager'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
    target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    // The back button has no field, only a click listener, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after destruction; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etTitle = null;
    target.tvSearch = null;
    target.ivCart = null;
    target.ivRight = null;
    target.toolbar = null;
    target.kindTab = null;
    target.ivLine = null;
    target.kindPager = null;
    target.tvRefresh = null;
    target.llNetwork = null;
    target.llRoot = null;
  }
}
