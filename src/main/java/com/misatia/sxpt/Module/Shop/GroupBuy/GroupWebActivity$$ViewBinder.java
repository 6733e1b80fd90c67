/*
 * Attaches the group-buy web screen's toolbar, scrolling web view, pull-to-refresh frame and
 * right-hand text to the views with these ids, and clears all four references in unbind.
 */
package com.misatia.sxpt.Module.Shop.GroupBuy;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupWebActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Shop.GroupBuy.GroupWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The web view is cast to ScrollWebView and the refresh frame to PtrFrameLayout. A layout that
    // uses other classes for these ids fails here, at bind time.
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.wbX5 = null;
    target.refreshView = null;
    target.tvRight = null;
  }
}
