/*
 * Binds ForgetPasswordTwoActivity's toolbar and both password fields by id, and sends clicks on
 * the complete view to its onViewClicked. unbind nulls the three fields again but leaves the
 * listener in place.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ForgetPasswordTwoActivity$$ViewBinder<T extends ForgetPasswordTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_affirm_password, "field 'etAffirmPassword'");
    target.etAffirmPassword = finder.castView(view, R.id.et_affirm_password, "field 'etAffirmPassword'");
    // The complete view gets no field, only a debounced listener, so a rapid double tap is handled
    // as one click.
    view = finder.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etNewPassword = null;
    target.etAffirmPassword = null;
  }
}
