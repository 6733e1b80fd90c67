/*
 * Connects SearchDataActivity's @Bind fields to its views. bind looks up each id in source through
 * the Finder, casts the view to the field's type and assigns it, and unbind clears the same five
 * fields.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchDataActivity$$ViewBinder<T extends SearchDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so every one of
    // these views must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'filterEdit'");
    target.filterEdit = finder.castView(view, R.id.filter_edit, "field 'filterEdit'");
    view = finder.findRequiredView(source, R.id.fl_hot, "field 'flHot'");
    target.flHot = finder.castView(view, R.id.fl_hot, "field 'flHot'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbinding happens.
    target.filterEdit = null;
    target.flHot = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.rvSearch = null;
  }
}
