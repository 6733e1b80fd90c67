/*
 * Binds the iv_pic and tv_complete views of MYActivity's layout to its ivPic and tvComplete
 * fields; ButterKnife fails with the quoted field name if a view is missing. unbind clears both
 * references.
 */
package com.misatia.sxpt.Module.Reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class MYActivity$$ViewBinder<T extends MYActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvComplete = null;
  }
}
