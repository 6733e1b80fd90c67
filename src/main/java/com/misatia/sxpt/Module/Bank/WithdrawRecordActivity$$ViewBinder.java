/*
 * Finds each view the withdraw record screen uses inside the given source and stores it in the
 * matching field of the activity. It also routes taps on the four tab rows and the right-hand
 * title text to the activity's onViewClicked. bind must run before the activity reads any of these
 * fields, and unbind clears them all once the screen is done. Every lookup is required, so a
 * missing id makes bind throw, and the description string names the field that was not found.
 */
package com.misatia.sxpt.Module.Bank;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class WithdrawRecordActivity$$ViewBinder<T extends WithdrawRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The shared view local serves the clickable views: each is looked up once, cast into its
     * field, and then given a listener. Plain fields are looked up and cast in a single
     * expression.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The debouncing listener forwards the tap to onViewClicked and filters out rapid repeat
        // taps, so a quick double tap does not fire two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvAll = finder.castView((View) finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'");
        target.ivAll = finder.castView((View) finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'"), R.id.iv_all, "field 'ivAll'");
        // All four tab rows and tv_right share one handler, and onViewClicked tells them apart by
        // view id.
        view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
        target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUntreated = finder.castView((View) finder.findRequiredView(source, R.id.tv_untreated, "field 'tvUntreated'"), R.id.tv_untreated, "field 'tvUntreated'");
        target.ivUntreated = finder.castView((View) finder.findRequiredView(source, R.id.iv_untreated, "field 'ivUntreated'"), R.id.iv_untreated, "field 'ivUntreated'");
        view = finder.findRequiredView(source, R.id.rl_untreated, "field 'rlUntreated' and method 'onViewClicked'");
        target.rlUntreated = finder.castView(view, R.id.rl_untreated, "field 'rlUntreated'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw'"), R.id.tv_withdraw, "field 'tvWithdraw'");
        target.ivWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw'"), R.id.iv_withdraw, "field 'ivWithdraw'");
        view = finder.findRequiredView(source, R.id.rl_withdraw, "field 'rlWithdraw' and method 'onViewClicked'");
        target.rlWithdraw = finder.castView(view, R.id.rl_withdraw, "field 'rlWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFail = finder.castView((View) finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'"), R.id.tv_fail, "field 'tvFail'");
        target.ivFail = finder.castView((View) finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'"), R.id.iv_fail, "field 'ivFail'");
        view = finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail' and method 'onViewClicked'");
        target.rlFail = finder.castView(view, R.id.rl_fail, "field 'rlFail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llRoot is later used as the anchor for the date popup and for the themed background.
        // rvWithdraw hosts the list, and tvNone shows the empty state.
        target.llRoot = finder.castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target.rvWithdraw = finder.castView((View) finder.findRequiredView(source, R.id.rv_withdraw, "field 'rvWithdraw'"), R.id.rv_withdraw, "field 'rvWithdraw'");
        target.tvNone = finder.castView((View) finder.findRequiredView(source, R.id.tv_none, "field 'tvNone'"), R.id.tv_none, "field 'tvNone'");
    }

    /**
     * Sets every bound field back to null. The click listeners stay on the views, so only the
     * activity's own references are dropped.
     */
    @Override
    public void unbind(T target) {
        target.tvRight = null;
        target.toolbar = null;
        target.tvAll = null;
        target.ivAll = null;
        target.rlAll = null;
        target.tvUntreated = null;
        target.ivUntreated = null;
        target.rlUntreated = null;
        target.tvWithdraw = null;
        target.ivWithdraw = null;
        target.rlWithdraw = null;
        target.tvFail = null;
        target.ivFail = null;
        target.rlFail = null;
        target.llRoot = null;
        target.rvWithdraw = null;
        target.tvNone = null;
    }
}
