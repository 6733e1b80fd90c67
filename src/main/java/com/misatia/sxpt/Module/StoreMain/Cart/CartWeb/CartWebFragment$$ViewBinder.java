/*
 * Looks up the six views of CartWebFragment by id inside the given source and stores each one in
 * the matching target field. findRequiredView fails when an id is missing from the layout, and
 * castView converts each view to its field's type. bind must run before the fragment uses these
 * fields.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartWeb;

import android.view.View;

import com.misatia.sxpt.R;

public class CartWebFragment$$ViewBinder<T extends CartWebFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  /**
   * Clears the same six fields so that the target holds no views after its layout is released.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.wbX5 = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.refreshView = null;
  }
}
