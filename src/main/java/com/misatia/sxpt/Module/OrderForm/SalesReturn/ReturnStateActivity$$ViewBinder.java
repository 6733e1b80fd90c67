/*
 * Connects ReturnStateActivity's six annotated view fields to the views of its inflated layout.
 * bind looks up each id in source through the finder and casts the view to the field's type, so a
 * layout lacking any of these ids makes binding fail with the quoted field name in the message.
 * unbind clears the same six fields so the activity keeps no view references after teardown.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class ReturnStateActivity$$ViewBinder<T extends ReturnStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so no field is left null once bind returns normally.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
    target.tvOid = finder.castView(view, R.id.tv_oid, "field 'tvOid'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'");
    target.tvSupplier = finder.castView(view, R.id.tv_supplier, "field 'tvSupplier'");
    view = finder.findRequiredView(source, R.id.rv_return, "field 'rvReturn'");
    target.rvReturn = finder.castView(view, R.id.rv_return, "field 'rvReturn'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvState = null;
    target.tvOid = null;
    target.tvSupplier = null;
    target.rvReturn = null;
    target.llTitle = null;
  }
}
