/*
 * Butter Knife binder for CartActivity. bind looks up ll_root as a required view and assigns it to
 * llRoot; unbind clears that reference.
 */
package com.misatia.sxpt.Module.Cart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.misatia.sxpt.R;

public class CartActivity$$ViewBinder<T extends CartActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference lets the view hierarchy be released with the activity.
    target.llRoot = null;
  }
}
