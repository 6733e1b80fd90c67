/*
 * Connects the activity's fields to views in its inflated layout. bind looks up each of the eight
 * ids in source and casts the found view to the field's type. ButterKnife's findRequiredView
 * throws when an id is absent, so a layout missing one of these views fails at bind time rather
 * than later. unbind clears the same fields.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web.H5Store;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class H5SearchActivity$$ViewBinder<T extends H5SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string such as "field 'tvTitle'" only names the field in the exception raised
   * when the view is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'");
    target.filterEdit = finder.castView((View) finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'"), R.id.filter_edit, "field 'filterEdit'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.wbX5 = finder.castView((View) finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'"), R.id.wb_x5, "field 'wbX5'");
    target.llRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
    target.imgCart = finder.castView((View) finder.findRequiredView(source, R.id.imgCart, "field 'imgCart'"), R.id.imgCart, "field 'imgCart'");
    target.imgShare = finder.castView((View) finder.findRequiredView(source, R.id.imgShare, "field 'imgShare'"), R.id.imgShare, "field 'imgShare'");
  }

  /**
   * Nulls every bound field so the activity stops holding view references once unbinding happens.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.filterEdit = null;
    target.toolbar = null;
    target.wbX5 = null;
    target.llRoot = null;
    target.imgCart = null;
    target.imgShare = null;
  }
}
