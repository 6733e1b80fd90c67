/*
 * Connects a ClassifyActivity's toolbar, all-goods row and category list to their layout views by
 * id, and clears those references again in unbind.
 */
package com.misatia.sxpt.Module.Shop.Classify;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class ClassifyActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Shop.Classify.ClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the view to exist. The quoted field name appears in the error
    // ButterKnife raises when the view is missing or cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rl_all_good, "field 'rlAllGood'");
    target.rlAllGood = finder.castView(view, R.id.rl_all_good, "field 'rlAllGood'");
    view = finder.findRequiredView(source, R.id.rv_classify, "field 'rvClassify'");
    target.rvClassify = finder.castView(view, R.id.rv_classify, "field 'rvClassify'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rlAllGood = null;
    target.rvClassify = null;
  }
}
