/*
 * Generated ButterKnife binder for NewOrderDetaileActivity. bind looks up five required views by
 * id and stores them in the activity's toolbar, sticky goods list, operation and cancel text
 * views, and action-bar layout fields. unbind nulls the same five fields.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class NewOrderDetaileActivity$$ViewBinder<T extends com.misatia.sxpt.Module.OrderForm.NewOrderDetaileActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {


    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so every one of these ids must exist in the inflated view.
    target.toolbar = finder.castView((android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.slGoods = finder.castView((se.emilsjolander.stickylistheaders.StickyListHeadersListView) finder.findRequiredView(source, R.id.sl_goods, "field 'slGoods'"), R.id.sl_goods, "field 'slGoods'");
    target.tvOperation = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_operation, "field 'tvOperation'"), R.id.tv_operation, "field 'tvOperation'");
    target.tvCancel = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.rlOperate = finder.castView((android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_operate, "field 'rlOperate'"), R.id.rl_operate, "field 'rlOperate'");

  }


  @Override
  public void unbind(T target) {


    target.toolbar = null;
    target.slGoods = null;
    target.tvOperation = null;
    target.tvCancel = null;
    target.rlOperate = null;

  }
}
