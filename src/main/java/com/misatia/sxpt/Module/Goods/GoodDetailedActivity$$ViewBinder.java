/*
 * Wires GoodDetailedActivity's views and clicks. bind looks up each required view by id in source,
 * casts it into the matching field of target, and attaches a DebouncingOnClickListener to the four
 * clickable views; each listener forwards the tap to target.onViewClicked. unbind only nulls the
 * nine view fields, and the listeners stay attached to their views.
 */
package com.misatia.sxpt.Module.Goods;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class GoodDetailedActivity$$ViewBinder<T extends GoodDetailedActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted description is used
    // only in that error message.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // ivRight gets both a field and a forwarding listener, and any click listener set on this view
    // later replaces this one.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_down, "field 'tvDown' and method 'onViewClicked'");
    target.tvDown = finder.castView(view, R.id.tv_down, "field 'tvDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.rl_root_all, "field 'rlRootAll'");
    target.rlRootAll = finder.castView(view, R.id.rl_root_all, "field 'rlRootAll'");
    // tv_add_cart is bound for its click only, so there is no field to assign here or clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are reset; the views keep their click listeners, which still reference target.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.wbX5 = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.ivRight = null;
    target.tvDown = null;
    target.tvAdd = null;
    target.llRoot = null;
    target.rlRootAll = null;
  }
}
