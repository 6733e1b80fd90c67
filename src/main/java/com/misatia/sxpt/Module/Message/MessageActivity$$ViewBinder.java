/*
 * Copies the toolbar, message list and pull-to-refresh views of a MessageActivity into its fields,
 * and unbind clears them again. Each view is looked up with findRequiredView, so a layout that
 * lacks any of the three ids fails when bind runs.
 */
package com.misatia.sxpt.Module.Message;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is used only in the failure message that is raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'");
    target.rvMessage = finder.castView(view, R.id.rv_message, "field 'rvMessage'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override
  public void unbind(T target) {
    // Sets only the three fields to null and leaves the views themselves untouched.
    target.toolbar = null;
    target.rvMessage = null;
    target.refreshView = null;
  }
}
