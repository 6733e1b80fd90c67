/*
 * Copies four views from the inflated activity layout into the activity's bound fields, and clears
 * them again. bind looks up each view by its id with findRequiredView, which fails with the given
 * field description if the id is absent. It then casts the view to the field's type. unbind nulls
 * the same four fields, so the activity stops holding the views.
 */
package com.misatia.sxpt.Module.Payment.PaymentWeb;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

public class PaymentWebActivity$$ViewBinder<T extends PaymentWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.wb_x5, "field 'wbX5'");
    target.wbX5 = (ScrollWebView) finder.castView(view, R.id.wb_x5, "field 'wbX5'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.wbX5 = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
