/*
 * Connects SigninActivity's annotated fields to views in its layout and routes taps on three of
 * those views to its click handler. bind looks up each required view by id in source and casts it
 * into the matching target field. For tv_sign, ll_integral and tv_right it also installs a click
 * listener that passes the tapped view to onViewClicked. unbind sets all nine fields back to null,
 * so the target must not use those views after that.
 */
package com.misatia.sxpt.Module.Calender;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class SigninActivity$$ViewBinder<T extends SigninActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tv_integral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    // The debouncing listener ignores extra taps in quick succession; each accepted tap calls
    // onViewClicked, which picks its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'llintegral' and method 'onViewClicked'");
    target.llintegral = finder.castView(view, R.id.ll_integral, "field 'llintegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signin_count, "field 'tvSigninCount'");
    target.tvSigninCount = finder.castView(view, R.id.tv_signin_count, "field 'tvSigninCount'");
    view = finder.findRequiredView(source, R.id.rv_sign, "field 'rvSign'");
    target.rvSign = finder.castView(view, R.id.rv_sign, "field 'rvSign'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvIntegral = null;
    target.tvSign = null;
    target.llintegral = null;
    target.tvSigninCount = null;
    target.rvSign = null;
    target.rvGoods = null;
    target.llRoot = null;
    target.tvRight = null;
  }
}
