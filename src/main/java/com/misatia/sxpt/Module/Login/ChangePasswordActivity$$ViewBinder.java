/*
 * Binds the seven view fields of ChangePasswordActivity from the inflated source and hooks only
 * the change button to the activity's no-argument onViewClicked. Every id is looked up with
 * findRequiredView, so the layout must be set before bind runs. unbind nulls the same seven
 * fields. The send-code text is bound as a plain field here, and its click handler is set up by
 * the activity itself.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = ((Toolbar) finder.castView(((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'"));
        target.etNewPassword = ((EditText) finder.castView(((View) finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'")), R.id.et_new_password, "field 'etNewPassword'"));
        target.etPasswordAgain = ((EditText) finder.castView(((View) finder.findRequiredView(source, R.id.et_password_again, "field 'etPasswordAgain'")), R.id.et_password_again, "field 'etPasswordAgain'"));
        // This lookup feeds both the tvChange field and its click listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
        target.tvChange = ((TextView) finder.castView(view, R.id.tv_change, "field 'tvChange'"));
        // A debounced listener drops rapid repeat taps, so one fast double tap sends a single
        // change request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no view, because only one source is routed to it.
                target.onViewClicked();
            }
        });
        target.tvPhone = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'")), R.id.tv_phone, "field 'tvPhone'"));
        target.etCode = ((EditText) finder.castView(((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'")), R.id.et_code, "field 'etCode'"));
        // No listener is attached here; initViews sets tvSendCode's click handler directly.
        target.tvSendCode = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode'")), R.id.tv_send_code, "field 'tvSendCode'"));
    }

    @Override
    public void unbind(T target) {
        // Releases every field that bind assigned.
        target.toolbar = null;
        target.etNewPassword = null;
        target.etPasswordAgain = null;
        target.tvChange = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
    }
}
