/*
 * Wires the views of a MainActivity layout into its fields and click handling. bind looks up each
 * required view by resource id in the source, casts it to the field's type and stores it on the
 * target, and for the two clickable views attaches a debouncing listener that forwards to the
 * target's onViewClicked. unbind clears the same six fields, so the fields are only usable between
 * the two calls.
 */
package com.misatia.sxpt.Module.Home;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when an id is not found, so a layout
   * lacking any of these ids stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_lift, "field 'tvLift' and method 'onViewClicked'");
    target.tvLift = finder.castView(view, R.id.tv_lift, "field 'tvLift'");
    // tvLift and ibMine share one handler method, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_mine, "field 'ibMine' and method 'onViewClicked'");
    target.ibMine = finder.castView(view, R.id.ib_mine, "field 'ibMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.sfMain, "field 'sfMain'");
    target.sfMain = finder.castView(view, R.id.sfMain, "field 'sfMain'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvLift = null;
    target.ibMine = null;
    target.wbX5 = null;
    target.ll = null;
    target.sfMain = null;
  }
}
