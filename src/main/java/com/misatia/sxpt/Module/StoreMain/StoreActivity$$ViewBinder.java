/*
 * Binds the store screen's root layout and bottom navigation view into a StoreActivity's two
 * fields by resource id, and clears both on unbind; findRequiredView fails when a view is missing,
 * and the quoted string names the field in that failure.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class StoreActivity$$ViewBinder<T extends StoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.bottomNav, "field 'bottomNav'");
    target.bottomNav = finder.castView(view, R.id.bottomNav, "field 'bottomNav'");
  }

  @Override public void unbind(T target) {
    target.llRoot = null;
    target.bottomNav = null;
  }
}
