/*
 * Connects WebSearchResultActivity's five view fields, including the ScrollWebView, to the views
 * found by id, and nulls them in unbind. Each lookup is required, so an id missing from the layout
 * makes bind fail with the quoted field name.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;

public class WebSearchResultActivity$$ViewBinder<T extends WebSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.filterEdit = finder.castView((View) finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'"), R.id.filter_edit, "field 'filterEdit'");
    target.tvSearch = finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The wb_x5 view is cast to the field's ScrollWebView type, so the layout must declare that
    // view type.
    target.wbX5 = finder.castView((View) finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'"), R.id.wb_x5, "field 'wbX5'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any code reading toolbar or wbX5 sees null.
    target.ivBack = null;
    target.filterEdit = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.wbX5 = null;
  }
}
