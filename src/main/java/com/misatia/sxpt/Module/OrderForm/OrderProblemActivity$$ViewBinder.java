/*
 * Binds the order-problem screen's views into the activity's fields and wires the go-home view's
 * click to the activity's click handler; unbind later clears those same fields. Each view is
 * looked up as required and then cast into its field, so a missing id fails at bind time rather
 * than later.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class OrderProblemActivity$$ViewBinder<T extends OrderProblemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.order_ptr_frame, "field 'orderPtrFrame'");
    target.orderPtrFrame = finder.castView(view, R.id.order_ptr_frame, "field 'orderPtrFrame'");
    // The description names both the field and the method because this one view feeds the field
    // and also gets the click listener.
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = finder.castView(view, R.id.tv_go_home, "field 'tvGoHome'");
    // Butter Knife's debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty_order, "field 'llEmptyOrder'");
    target.llEmptyOrder = finder.castView(view, R.id.ll_empty_order, "field 'llEmptyOrder'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the views after unbind.
    target.toolbar = null;
    target.rvOrder = null;
    target.orderPtrFrame = null;
    target.tvGoHome = null;
    target.llEmptyOrder = null;
  }
}
