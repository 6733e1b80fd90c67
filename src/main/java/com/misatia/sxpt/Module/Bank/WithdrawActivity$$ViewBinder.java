/*
 * Connects the withdrawal screen's eleven views to the activity's fields and sends clicks on the
 * send-code and complete views to onViewClicked. bind finds each required view by id and casts it
 * to the field's type. unbind sets all eleven fields back to null, while the click listeners stay
 * on the views.
 */
package com.misatia.sxpt.Module.Bank;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, R.id.tv_account_name, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tv_account_name, "field 'tvAccountName'");
    view = finder.findRequiredView(source, R.id.tv_account_number, "field 'tvAccountNumber'");
    target.tvAccountNumber = finder.castView(view, R.id.tv_account_number, "field 'tvAccountNumber'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // This view is both stored and given a click handler, so the error text for a missing view
    // names the field and the method.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // The debouncing listener forwards a click to doClick and ignores further clicks until the
    // first has been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    // The complete button gets the same handler, and onViewClicked tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; nothing is removed from the views.
    target.toolbar = null;
    target.tvBalance = null;
    target.tvWithdraw = null;
    target.tvAccountName = null;
    target.tvAccountNumber = null;
    target.tvBank = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etRemark = null;
    target.tvComplete = null;
  }
}
