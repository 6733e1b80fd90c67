/*
 * Generated ButterKnife binder for GoodsListActivity. bind fills the activity's toolbar and
 * rvGoods fields from the inflated views, and unbind clears them again. It must run after
 * setContentView, because each view lookup needs the layout to be in place.
 */
package com.misatia.sxpt.Module.OrderForm;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class GoodsListActivity$$ViewBinder<T extends com.misatia.sxpt.Module.OrderForm.GoodsListActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {


    target.toolbar = finder.castView((android.support.v7.widget.Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvGoods = finder.castView((android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'"), R.id.rv_goods, "field 'rvGoods'");

  }


  /**
   * Sets both fields back to null so the target stops holding view references after it is unbound.
   */
  @Override
  public void unbind(T target) {


    target.toolbar = null;
    target.rvGoods = null;

  }
}
