/*
 * Connects SearchActivity's view fields to its layout. bind looks up seven ids in source and
 * stores each one on the target, cast to the field's type. unbind sets the same seven fields back
 * to null. bind has to run after the layout is set, because every lookup is required.
 */
package com.misatia.sxpt.Module.Search;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Search.SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text in its message when the id is absent, so a
    // layout that lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.filter_edit, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.fl_lately, "field 'flLately'");
    target.flLately = finder.castView(view, R.id.fl_lately, "field 'flLately'");
    view = finder.findRequiredView(source, R.id.fl_hot, "field 'flHot'");
    target.flHot = finder.castView(view, R.id.fl_hot, "field 'flHot'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released while the activity object is still held.
    target.etTitle = null;
    target.flLately = null;
    target.flHot = null;
    target.rvType = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.toolbar = null;
  }
}
