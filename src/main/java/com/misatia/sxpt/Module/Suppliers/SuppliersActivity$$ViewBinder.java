/*
 * Connects SuppliersActivity's toolbar, list and refresh-layout fields to the views with matching
 * ids in the activity's layout, and clears them again on unbind. Lookups are required, so bind
 * must run after the layout is set or it fails on the first missing id.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class SuppliersActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Suppliers.SuppliersActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_suppliers, "field 'rvSuppliers'");
    target.rvSuppliers = finder.castView(view, R.id.rv_suppliers, "field 'rvSuppliers'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvSuppliers = null;
    target.refreshView = null;
  }
}
