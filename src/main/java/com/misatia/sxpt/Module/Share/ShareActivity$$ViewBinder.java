/*
 * Connects ShareActivity's toolbar, rv_share list and tv_money text to its layout. bind finds each
 * required id in source and casts it onto the target, and fails at the first missing id. unbind
 * sets the same three fields to null, so the views are no longer held.
 */
package com.misatia.sxpt.Module.Share;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_share, "field 'rvShare'");
    target.rvShare = finder.castView(view, R.id.rv_share, "field 'rvShare'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rvShare = null;
    target.tvMoney = null;
  }
}
