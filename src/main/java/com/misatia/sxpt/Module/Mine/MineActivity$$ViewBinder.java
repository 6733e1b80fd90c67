/*
 * Copies MineActivity's root layout and fragment container into its fields, and unbind nulls both.
 * Each view is looked up as required, so a missing id fails as soon as bind runs.
 */
package com.misatia.sxpt.Module.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class MineActivity$$ViewBinder<T extends MineActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.llRoot = null;
    target.fragmentContainer = null;
  }
}
