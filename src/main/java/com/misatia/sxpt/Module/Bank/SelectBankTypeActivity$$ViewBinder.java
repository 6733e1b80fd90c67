/*
 * Connects the views of the bank-type selection screen to the activity's fields, and disconnects
 * them again. bind finds each required view by its id in the given source and casts it to the
 * field's type. unbind sets the same five fields back to null, so the activity must not use them
 * after unbinding.
 */
package com.misatia.sxpt.Module.Bank;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class SelectBankTypeActivity$$ViewBinder<T extends SelectBankTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.filter_edit, "field 'clearEditText'");
    target.clearEditText = finder.castView(view, R.id.filter_edit, "field 'clearEditText'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvType = null;
    target.tvTitle = null;
    target.clearEditText = null;
    target.tvSearch = null;
  }
}
