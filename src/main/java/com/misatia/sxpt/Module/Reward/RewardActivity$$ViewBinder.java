/*
 * Binds the wb_x5 web view of RewardActivity's layout to its wbX5 field, with ButterKnife failing
 * if the view is missing, and clears the field on unbind.
 */
package com.misatia.sxpt.Module.Reward;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
  }

  @Override public void unbind(T target) {
    target.wbX5 = null;
  }
}
