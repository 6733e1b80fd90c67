/*
 * Binds GiftWebActivity's five annotated view fields from the layout and clears them again on
 * unbind. bind looks up each view by id and casts it to the field's type, and unbind sets every
 * field back to null.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartWeb;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class GiftWebActivity$$ViewBinder<T extends GiftWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without any of these ids stops the bind.
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.imgSort, "field 'imgSort'");
    target.imgSort = finder.castView(view, R.id.imgSort, "field 'imgSort'");
    view = finder.findRequiredView(source, R.id.tvSort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tvSort, "field 'tvSort'");
  }

  @Override
  public void unbind(T target) {
    target.etTitle = null;
    target.wbX5 = null;
    target.ivBack = null;
    target.imgSort = null;
    target.tvSort = null;
  }
}
