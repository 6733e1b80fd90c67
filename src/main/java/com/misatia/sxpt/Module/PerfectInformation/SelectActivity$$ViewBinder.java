/*
 * Binds SelectActivity's three view fields to their views by id in bind, and sets them back to
 * null in unbind. findRequiredView looks each id up in source, and castView casts the found view
 * to the field's type.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class SelectActivity$$ViewBinder<T extends com.misatia.sxpt.Module.PerfectInformation.SelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in ButterKnife's error if the id is not found in source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_select, "field 'rvSelect'");
    target.rvSelect = finder.castView(view, R.id.rv_select, "field 'rvSelect'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvSelect = null;
    target.tvRight = null;
  }
}
