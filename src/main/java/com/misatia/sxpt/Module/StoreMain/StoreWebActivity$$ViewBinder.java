/*
 * Fills StoreWebActivity's view fields from its layout for ButterKnife. The activity's
 * ButterKnife.bind(this) reaches bind, which looks up each id in the source and casts the found
 * view to the type of the matching field. unbind clears the same eight fields so the activity
 * stops holding the views; the activity calls it from onDestroy through ButterKnife.unbind. Every
 * field here must exist in activity_store_web, since each lookup is required.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class StoreWebActivity$$ViewBinder<T extends StoreWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent from the inflated layout, and the quoted field
    // name appears in that error message; castView reports a wrong view type the same way.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_right2, "field 'tvRight2'");
    target.tvRight2 = finder.castView(view, R.id.tv_right2, "field 'tvRight2'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
  }

  @Override
  public void unbind(T target) {
    // After this every bound field is null, so any listener or callback that fires later and
    // touches these fields would hit a NullPointerException.
    target.toolbar = null;
    target.wbX5 = null;
    target.refreshView = null;
    target.tvRight = null;
    target.tvRight2 = null;
    target.llRoot = null;
    target.tvTitle = null;
    target.ivRight = null;
  }
}
