/*
 * Wires BankBindingActivity's web view field to the sv_web view in the bound layout, and clears
 * that field again on unbind.
 */
package com.misatia.sxpt.Module.Payment;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;

public class BankBindingActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Payment.BankBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field name in its message, when sv_web is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.sv_web, "field 'wbX5'");
    target.wbX5 = (ScrollWebView) finder.castView(view, R.id.sv_web, "field 'wbX5'");
  }

  @Override
  public void unbind(T target) {
    target.wbX5 = null;
  }
}
