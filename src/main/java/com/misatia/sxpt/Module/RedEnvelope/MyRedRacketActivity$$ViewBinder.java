/*
 * Binds MyRedRacketActivity's seven view fields by id in bind and sets each back to null in
 * unbind. tv_go_home is the only view that also gets a click listener, which forwards to the
 * activity's onViewClicked.
 */
package com.misatia.sxpt.Module.RedEnvelope;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class MyRedRacketActivity$$ViewBinder<T extends com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_red_bag, "field 'rvRedBag'");
    target.rvRedBag = finder.castView(view, R.id.rv_red_bag, "field 'rvRedBag'");
    view = finder.findRequiredView(source, R.id.red_ptr_frame, "field 'redPtrFrame'");
    target.redPtrFrame = finder.castView(view, R.id.red_ptr_frame, "field 'redPtrFrame'");
    // The quoted text names both the field and the method, so an error for a missing tv_go_home
    // mentions the click binding too.
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = finder.castView(view, R.id.tv_go_home, "field 'tvGoHome'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives right after another
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty_red, "field 'llEmptyRed'");
    target.llEmptyRed = finder.castView(view, R.id.ll_empty_red, "field 'llEmptyRed'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays set on the view itself.
    target.toolbar = null;
    target.rvRedBag = null;
    target.redPtrFrame = null;
    target.tvGoHome = null;
    target.llEmptyRed = null;
    target.ivPic = null;
    target.tvHint = null;
  }
}
