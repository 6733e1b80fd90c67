/*
 * Binds BenefitsActivity's toolbar and wbX5 web view from source by id, failing if either is
 * missing, and unbind sets both fields back to null.
 */
package com.misatia.sxpt.Module.AboutUs;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class BenefitsActivity$$ViewBinder<T extends BenefitsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.wbX5 = null;
  }
}
