/*
 * Wires a CustomerThreeActivity to its layout. bind looks up each view by id in the source and
 * casts it into the matching target field. For the clickable ids it installs a listener that
 * forwards to target.onViewClicked. unbind clears the eight fields that bind set. bind must run
 * before any of those fields are read.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class CustomerThreeActivity$$ViewBinder<T extends CustomerThreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout missing any of these views fails the
    // whole bind rather than leaving a field null. The quoted text names the field or method that
    // the failure concerns.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_invoice, "field 'etInvoice'");
    target.etInvoice = finder.castView(view, R.id.et_invoice, "field 'etInvoice'");
    view = finder.findRequiredView(source, R.id.et_account_name, "field 'etAccountName'");
    target.etAccountName = finder.castView(view, R.id.et_account_name, "field 'etAccountName'");
    view = finder.findRequiredView(source, R.id.et_tfn, "field 'etTfn'");
    target.etTfn = finder.castView(view, R.id.et_tfn, "field 'etTfn'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_bank_account, "field 'etBankAccount'");
    target.etBankAccount = finder.castView(view, R.id.et_bank_account, "field 'etBankAccount'");
    // tvGeneral and tvSpecially are both kept in a field and made clickable, so one lookup serves
    // both, and the description mentions both uses.
    view = finder.findRequiredView(source, R.id.tv_general, "field 'tvGeneral' and method 'onViewClicked'");
    target.tvGeneral = finder.castView(view, R.id.tv_general, "field 'tvGeneral'");
    // Each listener is a DebouncingOnClickListener, so rapid repeated taps collapse into one call.
    // All five clickable views route to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specially, "field 'tvSpecially' and method 'onViewClicked'");
    target.tvSpecially = finder.castView(view, R.id.tv_specially, "field 'tvSpecially'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_lift, tv_right and tv_next get only a listener and no field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_lift, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etInvoice = null;
    target.etAccountName = null;
    target.etTfn = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.tvGeneral = null;
    target.tvSpecially = null;
  }
}
