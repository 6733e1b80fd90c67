/*
 * Connects the BankActivity layout to the activity's view fields and click handler. bind looks up
 * each id in the source, casts it to the field's type and stores it on the target. The four
 * clickable views (right title text, unbind, add-card and apply) all route to
 * target.onViewClicked. unbind clears the same ten fields again.
 */
package com.misatia.sxpt.Module.Bank;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class BankActivity$$ViewBinder<T extends BankActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The found view is kept in view so the click listener below is attached to the same
        // instance that was stored in the field.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener ignores a second click that arrives before the first one's
        // handling is done, so a double tap does not start two screens or dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views such as the toolbar are looked up and cast in one step, with no
        // listener.
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
        target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_add_bank, "field 'ivAddBank' and method 'onViewClicked'");
        target.ivAddBank = finder.castView(view, R.id.iv_add_bank, "field 'ivAddBank'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The amount, card name, card number and bank container are only written by the activity,
        // so they get no click handling.
        target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'"), R.id.tv_withdraw, "field 'tvWithdraw'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBankName = finder.castView((View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'"), R.id.tv_bank_name, "field 'tvBankName'");
        target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
        target.llBank = finder.castView((View) finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'"), R.id.ll_bank, "field 'llBank'");
    }

    @Override
    public void unbind(T target) {
        target.tvRight = null;
        target.toolbar = null;
        target.tvUnbind = null;
        target.ivAddBank = null;
        target.tvMoney = null;
        target.tvWithdraw = null;
        target.tvComplete = null;
        target.tvBankName = null;
        target.tvNumber = null;
        target.llBank = null;
    }
}
