/*
 * Connects SalesReturnActivity's seven annotated view fields to its layout. bind finds each id in
 * source through the finder, casts the view to the field's type and assigns it, failing with the
 * quoted field name if the layout lacks the id. unbind sets the same seven fields back to null.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class SalesReturnActivity$$ViewBinder<T extends SalesReturnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so when several ids are absent the failure names the first one
   * reached, starting with the toolbar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
    target.tvOid = finder.castView(view, R.id.tv_oid, "field 'tvOid'");
    view = finder.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier'");
    target.tvSupplier = finder.castView(view, R.id.tv_supplier, "field 'tvSupplier'");
    view = finder.findRequiredView(source, R.id.rv_return, "field 'rvReturn'");
    target.rvReturn = finder.castView(view, R.id.rv_return, "field 'rvReturn'");
    view = finder.findRequiredView(source, R.id.tv_kind_num, "field 'tvKindNum'");
    target.tvKindNum = finder.castView(view, R.id.tv_kind_num, "field 'tvKindNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'");
    target.tvOperation = finder.castView(view, R.id.tv_operation, "field 'tvOperation'");
  }

  /**
   * Any field added to bind must be cleared here as well, or the activity will keep holding that
   * view.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvOid = null;
    target.tvSupplier = null;
    target.rvReturn = null;
    target.tvKindNum = null;
    target.tvGoodsNum = null;
    target.tvOperation = null;
  }
}
