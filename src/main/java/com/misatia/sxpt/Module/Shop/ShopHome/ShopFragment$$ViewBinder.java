/*
 * Binds the fragment's web view and pull-to-refresh container from its inflated root, and nulls
 * both on unbind. ShopFragment binds in onCreateView before using either field.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
  }

  @Override public void unbind(T target) {
    target.wbX5 = null;
    target.refreshView = null;
  }
}
