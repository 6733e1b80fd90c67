/*
 * Wires PromotionFragment's view fields to the inflated layout by id and routes clicks on the
 * goods-type, sale-type and search views to the fragment's onClick through a debouncing listener.
 * Each lookup is required, so the layout must contain every id used here. unbind clears the fields
 * again so the fragment stops holding destroyed views.
 */
package com.misatia.sxpt.Module.StoreMain.Promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class PromotionFragment$$ViewBinder<T extends PromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_promotion, "field 'rvPromotion'");
    target.rvPromotion = finder.castView(view, R.id.rv_promotion, "field 'rvPromotion'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    // This view is both assigned to a field and given a click listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_goodtype, "field 'tvGoodtype' and method 'onClick'");
    target.tvGoodtype = finder.castView(view, R.id.tv_goodtype, "field 'tvGoodtype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_salestype, "field 'tvSalestype' and method 'onClick'");
    target.tvSalestype = finder.castView(view, R.id.tv_salestype, "field 'tvSalestype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search view gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.rvPromotion = null;
    target.refreshView = null;
    target.etTitle = null;
    target.tvGoodtype = null;
    target.tvSalestype = null;
  }
}
