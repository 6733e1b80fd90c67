/*
 * Connects three views from ManufacturerActivity's layout to its fields through ButterKnife. bind
 * looks up each id in source and casts the view to the field's type, and unbind sets the fields
 * back to null. findRequiredView fails with the given field description when an id is missing from
 * the layout.
 */
package com.misatia.sxpt.Module.Commodity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class ManufacturerActivity$$ViewBinder<T extends ManufacturerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_manufacturer, "field 'rvManufacturer'");
    target.rvManufacturer = finder.castView(view, R.id.rv_manufacturer, "field 'rvManufacturer'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.rvManufacturer = null;
    target.ivBack = null;
    target.toolbar = null;
  }
}
