/*
 * Wires the register screen's views into a RegisterActivity instance. bind looks up each view by
 * its resource id and casts it into the matching field on the target. For clickable views it also
 * attaches a listener that forwards to the target's onClick, and unbind later clears those same
 * fields. Every lookup is required, so a layout lacking any of these ids fails binding instead of
 * leaving a field null. The activity calls ButterKnife.bind in onCreate before using any field,
 * and ButterKnife.unbind in onDestroy.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * Generic over T so a subclass of RegisterActivity can reuse this binder; the fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity. The description string passed with
   * each id is only used in the error raised when the view is missing or of the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must come right after its
    // own findRequiredView, before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.ll_user_pt, "field 'llUserPt'");
    target.llUserPt = finder.castView(view, R.id.ll_user_pt, "field 'llUserPt'");
    view = finder.findRequiredView(source, R.id.ll_user_ys, "field 'llUserYs'");
    target.llUserYs = finder.castView(view, R.id.ll_user_ys, "field 'llUserYs'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The description names both the field and onClick because this view feeds both: it is stored
    // in tvSendCode and also gets the listener below.
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap calls onClick once. Each listener passes on the clicked view,
    // and its id picks the branch in the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password_ys, "field 'etPasswordYs'");
    target.etPasswordYs = finder.castView(view, R.id.et_password_ys, "field 'etPasswordYs'");
    view = finder.findRequiredView(source, R.id.et_password_pt, "field 'etPasswordPt'");
    target.etPasswordPt = finder.castView(view, R.id.et_password_pt, "field 'etPasswordPt'");
    view = finder.findRequiredView(source, R.id.et_affirm_password_pt, "field 'etAffirmPasswordPt'");
    target.etAffirmPasswordPt = finder.castView(view, R.id.et_affirm_password_pt, "field 'etAffirmPasswordPt'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onClick'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agree2, "field 'ivAgree2' and method 'onClick'");
    target.ivAgree2 = finder.castView(view, R.id.iv_agree2, "field 'ivAgree2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = finder.castView(view, R.id.tv_service, "field 'tvService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress' and method 'onClick'");
    target.rlSelectAddress = finder.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_select_street, "field 'tvStreet' and method 'onClick'");
    target.tvStreet = finder.castView(view, R.id.tv_select_street, "field 'tvStreet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_service2 has no field in the activity, so it is looked up only to receive the click
    // listener.
    view = finder.findRequiredView(source, R.id.tv_service2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs from ButterKnife.unbind in onDestroy. Only the fields are nulled, so the listeners set in
   * bind remain on the views, and any activity code reaching these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.llUserPt = null;
    target.llUserYs = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.etPhone = null;
    target.etAccount = null;
    target.etPasswordYs = null;
    target.etPasswordPt = null;
    target.etAffirmPasswordPt = null;
    target.tvComplete = null;
    target.ivAgree = null;
    target.ivAgree2 = null;
    target.toolbar = null;
    target.tvService = null;
    target.etUsername = null;
    target.etCompanyName = null;
    target.tvSelectCompany = null;
    target.rlSelectAddress = null;
    target.tvClose = null;
    target.rvAddress = null;
    target.llAddress = null;
    target.tvStreet = null;
  }
}
