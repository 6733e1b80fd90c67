/*
 * Looks up each view that PayOrderActivity needs in the inflated layout, stores it in the
 * activity's matching field, and attaches click listeners that forward taps to the activity's
 * onViewClicked handlers. ButterKnife.bind(this) in the activity's onCreate reaches bind, so bind
 * must run after setContentView for the ids to be found. Each lookup and cast carries a
 * description of the field it fills, and that description appears in the error if the id is
 * missing or the view has the wrong type. unbind reverses bind by nulling the same 26 fields.
 */
package com.misatia.sxpt.Module.Payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * The bound T lets the same binder fill a subclass of PayOrderActivity. The fields it writes are
 * package-private in the activity, so this class must stay in the same package to reach them.
 */
public class PayOrderActivity$$ViewBinder<T extends PayOrderActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if R.id.toolbar is absent from the layout rather than leaving
        // the field null. castView then converts the View to the field's declared Toolbar type and
        // fails with the same description on a mismatch.
        target.toolbar = finder.castView(finder.findRequiredView(source,
                R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvOid = finder.castView(finder.findRequiredView(source,
                R.id.tv_oid, "field 'tvOid'"), R.id.tv_oid, "field 'tvOid'");
        target.tvMoney = finder.castView(finder.findRequiredView(source,
                R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        // One View local is reused for each clickable id because the found view is needed twice:
        // once cast into the field and once to attach the listener.
        View view;
        view = finder.findRequiredView(source, R.id.rb_alpay, "field 'rbAlpay' and method 'onViewClicked'");
        target.rbAlpay = finder.castView(view,R.id.rb_alpay, "field 'rbAlpay'");
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on a later main-thread pass, so a quick burst of taps on any of these
        // views reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view so onViewClicked(View) can switch on its id. The
                // listeners for rb_wxpay, rb_bankpay, rb_deduction, tv_pay and tv_bank_transfer
                // have the same shape.
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rb_wxpay, "field 'rbWxpay' and method 'onViewClicked'");
        target.rbWxpay = finder.castView(view,R.id.rb_wxpay, "field 'rbWxpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rb_bankpay, "field 'rbBankpay' and method 'onViewClicked'");
        target.rbBankpay = finder.castView(view,R.id.rb_bankpay, "field 'rbBankpay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.rb_deduction, "field 'rbDeduction' and method 'onViewClicked'");
        target.rbDeduction = finder.castView(view, R.id.rb_deduction, "field 'rbDeduction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = finder.castView(view,R.id.tv_pay, "field 'tvPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscounts = finder.castView(finder.findRequiredView(source,
                R.id.tv_discounts, "field 'tvDiscounts'"), R.id.tv_discounts,
                "field 'tvDiscounts'");
        target.llDiscounts = finder.castView(finder.findRequiredView(source,
                R.id.ll_discounts, "field 'llDiscounts'"), R.id.ll_discounts,
                "field 'llDiscounts'");
        target.llpayment = finder.castView(finder.findRequiredView(source,
                R.id.ll_payment, "field 'llpayment'"), R.id.ll_payment,
                "field 'llpayment'");
        target.tvPayment = finder.castView(finder.findRequiredView(source,
                R.id.tv_payment, "field 'tvPayment'"), R.id.tv_payment,
                "field 'tvPayment'");
        // The activity uses this layout's root view as the anchor when it shows the bank card
        // popup.
        target.rlRoot = finder.castView(finder.findRequiredView(source,
                R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'");
        target.ivLine = finder.castView(finder.findRequiredView(source,
                R.id.iv_line, "field 'ivLine'"), R.id.iv_line, "field 'ivLine'");
        // rlBank, rlAlipay and rlWxpay are the payment-method rows whose visibility the activity
        // switches from server responses.
        target.rlBank = finder.castView(finder.findRequiredView(source,
                R.id.rl_bank, "field 'rlBank'"), R.id.rl_bank, "field 'rlBank'");
        target.rlAlipay = finder.castView(finder.findRequiredView(source,
                R.id.rl_alipay, "field 'rlAlipay'"), R.id.rl_alipay, "field 'rlAlipay'");
        target.rlWxpay = finder.castView(finder.findRequiredView(source,
                R.id.rl_wxpay, "field 'rlWxpay'"), R.id.rl_wxpay, "field 'rlWxpay'");
        view = finder.findRequiredView(source, R.id.tv_bank_transfer, "field 'tvBankTransfer' and method 'onViewClicked'");
        target.tvBankTransfer = finder.castView(view, R.id.tv_bank_transfer, "field 'tvBankTransfer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llBankTransfer = finder.castView(finder.findRequiredView(source,
                R.id.ll_bank_transfer, "field 'llBankTransfer'"), R.id.ll_bank_transfer,
                "field 'llBankTransfer'");
        target.tvTotalAmount = finder.castView(finder.findRequiredView(source,
                R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount,
                "field 'tvTotalAmount'");
        target.tvBalanceDiscounts = finder.castView(finder.findRequiredView(source,
                R.id.tv_balance_discounts, "field 'tvBalanceDiscounts'"), R.id.tv_balance_discounts,
                "field 'tvBalanceDiscounts'");
        target.tvBalance = finder.castView(finder.findRequiredView(source,
                R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance,
                "field 'tvBalance'");
        target.tvDeduction = finder.castView(finder.findRequiredView(source,
                R.id.tv_deduction, "field 'tvDeduction'"), R.id.tv_deduction,
                "field 'tvDeduction'");
        // rl_deduction is the one clickable view wired to the no-argument onViewClicked(), so taps
        // on this row run that overload and not the id switch.
        view = finder.findRequiredView(source, R.id.rl_deduction, "field 'rlDeduction' and method 'onViewClicked'");
        target.rlDeduction = finder.castView(view, R.id.rl_deduction, "field 'rlDeduction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.llBalanceDiscounts = finder.castView(finder.findRequiredView(source,
                R.id.ll_balance_discounts, "field 'llBalanceDiscounts'"), R.id.ll_balance_discounts,
                "field 'llBalanceDiscounts'");
        target.llMoney = finder.castView(finder.findRequiredView(source,
                R.id.ll_money, "field 'llMoney'"), R.id.ll_money,
                "field 'llMoney'");
    }

    /**
     * Nulls exactly the 26 fields that bind filled, so the activity keeps no view references. The
     * listeners set in bind stay on the views, and any activity code that touches these fields
     * after unbind throws NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvOid = null;
        target.tvMoney = null;
        target.rbAlpay = null;
        target.rbWxpay = null;
        target.rbBankpay = null;
        target.rbDeduction = null;
        target.tvPay = null;
        target.tvDiscounts = null;
        target.llDiscounts = null;
        target.llpayment = null;
        target.tvPayment = null;
        target.rlRoot = null;
        target.ivLine = null;
        target.rlBank = null;
        target.rlAlipay = null;
        target.rlWxpay = null;
        target.tvBankTransfer = null;
        target.llBankTransfer = null;
        target.tvTotalAmount = null;
        target.tvBalanceDiscounts = null;
        target.tvBalance = null;
        target.tvDeduction = null;
        target.rlDeduction = null;
        target.llBalanceDiscounts = null;
        target.llMoney = null;
    }
}
