/*
 * Connects SplashActivity's three view fields to its layout: bind finds each id in the source,
 * casts the view to the field's type and assigns it, and unbind sets the same fields back to null.
 */
package com.misatia.sxpt.Module.Launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the id is not in the
    // source, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.sv_pic, "field 'svPic'");
    target.svPic = finder.castView(view, R.id.sv_pic, "field 'svPic'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.svPic = null;
    target.tvTime = null;
  }
}
