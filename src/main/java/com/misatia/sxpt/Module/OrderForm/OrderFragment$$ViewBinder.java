/*
 * Connects OrderFragment's annotated view fields to the inflated layout and releases them again.
 * bind looks up each of the six views by resource id, casts it to the field's declared type and
 * stores it on the target. unbind sets the same six fields back to null. The fragment calls bind
 * in onCreateView and unbind in onDestroyView.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text is the
    // description ButterKnife puts in that failure.
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.order_ptr_frame, "field 'orderPtrFrame'");
    target.orderPtrFrame = finder.castView(view, R.id.order_ptr_frame, "field 'orderPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
    target.tvGoHome = finder.castView(view, R.id.tv_go_home, "field 'tvGoHome'");
    // Clicks on tv_go_home go through a debouncing listener, so a rapid second tap is dropped
    // before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.ll_empty_order, "field 'llEmptyOrder'");
    target.llEmptyOrder = finder.castView(view, R.id.ll_empty_order, "field 'llEmptyOrder'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.rvOrder = null;
    target.orderPtrFrame = null;
    target.tvGoHome = null;
    target.tvHint = null;
    target.llEmptyOrder = null;
    target.ivPic = null;
  }
}
