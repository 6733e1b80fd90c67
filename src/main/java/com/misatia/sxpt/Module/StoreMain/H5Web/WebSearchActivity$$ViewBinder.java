/*
 * Connects WebSearchActivity's six view fields to the views in its layout, and clears them again.
 * bind looks up each id in the source, casts the view to the field's type and assigns it. unbind
 * sets each of those fields back to null, so after it the activity's view fields can no longer be
 * used.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class WebSearchActivity$$ViewBinder<T extends WebSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the layout set by setContentView before binding.
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.flLately = finder.castView((View) finder.findRequiredView(source, R.id.fl_lately, "field 'flLately'"), R.id.fl_lately, "field 'flLately'");
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.filterEdit = finder.castView((View) finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'"), R.id.filter_edit, "field 'filterEdit'");
    target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.tvClean = finder.castView((View) finder.findRequiredView(source, R.id.tv_clean, "field 'tvClean'"), R.id.tv_clean, "field 'tvClean'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.flLately = null;
    target.ivBack = null;
    target.filterEdit = null;
    target.tvSearch = null;
    target.tvClean = null;
  }
}
