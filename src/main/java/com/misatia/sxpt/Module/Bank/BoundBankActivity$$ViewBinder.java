/*
 * Wires the views of BoundBankActivity's layout into its annotated fields and sends clicks on
 * seven views to its single onViewClicked handler. bind looks each id up in the given source,
 * casts the view to the field's declared type and stores it on the target. For clickable ids it
 * also attaches a debouncing listener that forwards the clicked view. bind must run after the
 * layout is inflated, and unbind afterwards releases the stored view references. The quoted
 * description strings only feed the error messages raised when a lookup or cast fails.
 */
package com.misatia.sxpt.Module.Bank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FilterEditText;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

/**
 * The type parameter lets the same binder serve BoundBankActivity or a subclass, since every field
 * it writes is declared on BoundBankActivity and reached through the target.
 */
public class BoundBankActivity$$ViewBinder<T extends BoundBankActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in a fixed order, and each required lookup throws if the id is absent from source. A
     * layout lacking one of these ids therefore fails at the first missing one, with the earlier
     * fields already assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and each assignment replaces the previous view, so
        // a listener must be attached before the next findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_bank_num, "field 'etBankNum'");
        target.etBankNum = finder.castView(view, R.id.et_bank_num, "field 'etBankNum'");
        // The description names both the field and the handler because this id serves both; the
        // same pattern repeats for every clickable id below.
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        // Clicks go through a debouncing wrapper that drops a click arriving in quick succession
        // after another, so a double tap does not start two picker screens or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view to the same method, and onViewClicked
                // tells them apart by view id, so adding a clickable view here also needs a
                // matching case there.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_user_num, "field 'etUserNum'");
        target.etUserNum = finder.castView(view, R.id.et_user_num, "field 'etUserNum'");
        view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
        target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_subbranch, "field 'tvSubbranch' and method 'onViewClicked'");
        target.tvSubbranch = finder.castView(view, R.id.tv_subbranch, "field 'tvSubbranch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The code and money containers are bound only so the activity can switch their visibility
        // by bind type.
        view = finder.findRequiredView(source, R.id.ll_code, "field 'llCode'");
        target.llCode = finder.castView(view, R.id.ll_code, "field 'llCode'");
        view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
        target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
        view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'onViewClicked'");
        target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_money_hint, "field 'tvMoneyHint'");
        target.tvMoneyHint = finder.castView(view, R.id.tv_money_hint, "field 'tvMoneyHint'");
        view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
        target.llMoney = finder.castView(view, R.id.ll_money, "field 'llMoney'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the fields hold the individual/company and operator sections whose
        // visibility the spinners toggle, plus the inputs read when the request is built.
        view = finder.findRequiredView(source, R.id.llIndividual, "field 'llIndividual'");
        target.llIndividual = finder.castView(view, R.id.llIndividual, "field 'llIndividual'");
        view = finder.findRequiredView(source, R.id.llCompanyName, "field 'llCompanyName'");
        target.llCompanyName = finder.castView(view, R.id.llCompanyName, "field 'llCompanyName'");
        view = finder.findRequiredView(source, R.id.llSocialCreditCode, "field 'llSocialCreditCode'");
        target.llSocialCreditCode = finder.castView(view, R.id.llSocialCreditCode, "field 'llSocialCreditCode'");
        view = finder.findRequiredView(source, R.id.llOperators, "field 'llOperators'");
        target.llOperators = finder.castView(view, R.id.llOperators, "field 'llOperators'");
        view = finder.findRequiredView(source, R.id.llManagersFullName, "field 'llManagersFullName'");
        target.llManagersFullName = finder.castView(view, R.id.llManagersFullName, "field 'llManagersFullName'");
        view = finder.findRequiredView(source, R.id.llOperatorIDNumber, "field 'llOperatorIDNumber'");
        target.llOperatorIDNumber = finder.castView(view, R.id.llOperatorIDNumber, "field 'llOperatorIDNumber'");
        // The two spinners are bound as plain Spinner fields; the activity reads only their
        // selected positions, 0 or 1.
        view = finder.findRequiredView(source, R.id.spIndividual, "field 'spIndividual'");
        target.spIndividual = finder.castView(view, R.id.spIndividual, "field 'spIndividual'");
        view = finder.findRequiredView(source, R.id.spOperators, "field 'spOperators'");
        target.spOperators = finder.castView(view, R.id.spOperators, "field 'spOperators'");
        // The agreement image gets no listener here; the activity attaches its own click listener
        // in initViews.
        view = finder.findRequiredView(source, R.id.iv_agree, "field 'iv_agree'");
        target.iv_agree = finder.castView(view, R.id.iv_agree, "field 'iv_agree'");
        view = finder.findRequiredView(source, R.id.llTransitionManager, "field 'llTransitionManager'");
        target.llTransitionManager = finder.castView(view, R.id.llTransitionManager, "field 'llTransitionManager'");
        view = finder.findRequiredView(source, R.id.et_CompanyName, "field 'et_CompanyName'");
        target.et_CompanyName = finder.castView(view, R.id.et_CompanyName, "field 'et_CompanyName'");
        view = finder.findRequiredView(source, R.id.et_SocialCreditCode, "field 'et_SocialCreditCode'");
        target.et_SocialCreditCode = finder.castView(view, R.id.et_SocialCreditCode, "field 'et_SocialCreditCode'");
        view = finder.findRequiredView(source, R.id.et_ManagersFullName, "field 'et_ManagersFullName'");
        target.et_ManagersFullName = finder.castView(view, R.id.et_ManagersFullName, "field 'et_ManagersFullName'");
        view = finder.findRequiredView(source, R.id.et_OperatorIDNumber, "field 'et_OperatorIDNumber'");
        target.et_OperatorIDNumber = finder.castView(view, R.id.et_OperatorIDNumber, "field 'et_OperatorIDNumber'");
        // This id is looked up only for its click and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears every field that bind assigned, so the activity no longer holds the view references;
     * the listeners set in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.etName = null;
        target.etBankNum = null;
        target.tvType = null;
        target.etUserNum = null;
        target.tvBankName = null;
        target.tvSubbranch = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.llCode = null;
        target.etMoney = null;
        target.tvSendMoney = null;
        target.tvMoneyHint = null;
        target.llMoney = null;
        target.tvComplete = null;
        target.llIndividual = null;
        target.llCompanyName = null;
        target.llSocialCreditCode = null;
        target.llOperators = null;
        target.llManagersFullName = null;
        target.llOperatorIDNumber = null;
        target.spIndividual = null;
        target.spOperators = null;
        target.iv_agree = null;
        target.llTransitionManager = null;
        target.et_CompanyName = null;
        target.et_SocialCreditCode = null;
        target.et_ManagersFullName = null;
        target.et_OperatorIDNumber = null;
    }
}
