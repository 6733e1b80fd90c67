/*
 * Binds PhotoBrowserActivity's position label and pager. Each view is looked up by id in source
 * and cast into the target's field, and findRequiredView throws if one is missing. unbind nulls
 * both fields.
 */
package com.misatia.sxpt.Module.Goods;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class PhotoBrowserActivity$$ViewBinder<T extends PhotoBrowserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.vp_photo, "field 'vpPhoto'");
    target.vpPhoto = finder.castView(view, R.id.vp_photo, "field 'vpPhoto'");
  }

  @Override public void unbind(T target) {
    target.tvPosition = null;
    target.vpPhoto = null;
  }
}
