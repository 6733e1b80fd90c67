/*
 * Looks up each view the fragment needs by id in the inflated layout, stores it in the matching
 * fragment field, and routes clicks on three views to the fragment's single onViewClicked handler.
 * bind has to run before the fragment reads any of these fields. unbind clears the same fields
 * once the view is destroyed.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class AllKindFragment$$ViewBinder<T extends com.misatia.sxpt.Module.StoreMain.Allkinds.AllKindFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // one of these views fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.ib_news, "field 'ibNews' and method 'onViewClicked'");
    target.ibNews = finder.castView(view, R.id.ib_news, "field 'ibNews'");
    // The debouncing listener drops a second tap that arrives before the first one has been
    // handled, so a quick double tap on the news button opens the message screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_network, "field 'llNetwork'");
    target.llNetwork = finder.castView(view, R.id.ll_network, "field 'llNetwork'");
    view = finder.findRequiredView(source, R.id.ll_empty_good, "field 'llEmptyGood'");
    target.llEmptyGood = finder.castView(view, R.id.ll_empty_good, "field 'llEmptyGood'");
    view = finder.findRequiredView(source, R.id.rv_kind, "field 'rvKind'");
    target.rvKind = finder.castView(view, R.id.rv_kind, "field 'rvKind'");
    view = finder.findRequiredView(source, R.id.rv_good, "field 'rvGood'");
    target.rvGood = finder.castView(view, R.id.rv_good, "field 'rvGood'");
    view = finder.findRequiredView(source, R.id.iv_pic, "");
    target.ivPic = finder.castView(view, R.id.iv_pic, "");
    view = finder.findRequiredView(source, R.id.rv_root, "field 'rlRoot'");
    target.rlRoot = finder.castView(view, R.id.rv_root, "field 'rlRoot'");
    // tv_lift gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_lift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the ten fields are nulled, and the click listeners stay attached to the views. The
   * fragment's network callbacks check llEmptyGood for null because of this.
   */
  @Override
  public void unbind(T target) {
    target.etTitle = null;
    target.ibNews = null;
    target.toolbar = null;
    target.tvRefresh = null;
    target.llNetwork = null;
    target.llEmptyGood = null;
    target.rvKind = null;
    target.rvGood = null;
    target.ivPic = null;
    target.rlRoot = null;
  }
}
