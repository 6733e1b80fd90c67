/*
 * Connects LoginActivity's annotated view fields and its click handler to the inflated layout.
 * bind looks up each of the 17 views by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. The eight views named in the activity's @OnClick also
 * get a debouncing listener that forwards to target.onclick. unbind runs after bind and clears the
 * same 17 fields, so the activity stops holding references to those views.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

/**
 * The type bound T lets this code write the package-private fields and call onclick on
 * LoginActivity or any subclass of it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each looked-up view just long enough to cast it and, where needed,
    // attach a listener.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // quoted text names the field, so the failure message points at the binding that broke.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.tv_logo, "field 'tvLogo'");
    target.tvLogo = finder.castView(view, R.id.tv_logo, "field 'tvLogo'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    // The description names both the field and the handler because this one view serves both; a
    // missing view breaks the field and the click at once.
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onclick'");
    target.tvUser = finder.castView(view, R.id.tv_user, "field 'tvUser'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onclick'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgerPassword, "field 'tvForgerPassword' and method 'onclick'");
    target.tvForgerPassword = finder.castView(view, R.id.tv_forgerPassword, "field 'tvForgerPassword'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onclick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onclick'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // llRoot is bound as a field only and gets no listener.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tvOnlineService, "field 'tvOnlineService' and method 'onclick'");
    target.tvOnlineService = finder.castView(view, R.id.tvOnlineService, "field 'tvOnlineService'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCustomerServicePhone, "field 'tvCustomerServicePhone' and method 'onclick'");
    target.tvCustomerServicePhone = finder.castView(view, R.id.tvCustomerServicePhone, "field 'tvCustomerServicePhone'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind are not removed
   * from the views.
   */
  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvLogo = null;
    target.ivBack = null;
    target.ivBg = null;
    target.tvUser = null;
    target.tvMy = null;
    target.tvPassword = null;
    target.tvName = null;
    target.etUsername = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvForgerPassword = null;
    target.tvRegister = null;
    target.tvSendCode = null;
    target.llRoot = null;
    target.tvOnlineService = null;
    target.tvCustomerServicePhone = null;
  }
}
