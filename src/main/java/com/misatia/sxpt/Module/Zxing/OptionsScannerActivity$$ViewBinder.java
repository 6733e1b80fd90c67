/*
 * Assigns OptionsScannerActivity's toolbar and scanner view fields from the layout by id, failing
 * on a missing view. unbind sets both fields back to null so the activity no longer holds its
 * views.
 */
package com.misatia.sxpt.Module.Zxing;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class OptionsScannerActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Zxing.OptionsScannerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.scanner_view, "field 'mScannerView'");
    target.mScannerView = finder.castView(view, R.id.scanner_view, "field 'mScannerView'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.mScannerView = null;
  }
}
