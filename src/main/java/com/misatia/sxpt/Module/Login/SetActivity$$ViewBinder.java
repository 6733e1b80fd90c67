/*
 * Implements ButterKnife's ViewBinder for SetActivity. bind fills the toolbar, text, row, switch
 * and cover fields from the source. It attaches a DebouncingOnClickListener to eight clickable
 * views, and all of them forward to the single onViewClicked, which tells them apart by id. unbind
 * clears the eight fields.
 */
package com.misatia.sxpt.Module.Login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
    /**
     * target is final so that the anonymous listeners below can capture it.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
        target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
        view = finder.findRequiredView(source, R.id.tvVersionCoder, "field 'tvVersionCoder'");
        target.tvVersionCoder = finder.castView(view, R.id.tvVersionCoder, "field 'tvVersionCoder'");
        // The description names both the field and the method, so if rl_password is missing the
        // error reports both uses.
        view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onViewClicked'");
        target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
        // DebouncingOnClickListener drops further clicks until its re-enable runnable runs on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlSwitchBusiness, "field 'rlSwitchBusiness' and method 'onViewClicked'");
        target.rlSwitchBusiness = finder.castView(view, R.id.rlSwitchBusiness, "field 'rlSwitchBusiness'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_Logout, "field 'rl_Logout' and method 'onViewClicked'");
        target.rl_Logout = finder.castView(view, R.id.rl_Logout, "field 'rl_Logout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.SwitcherTheme, "field 'SwitcherTheme'");
        target.SwitcherTheme = finder.castView(view, R.id.SwitcherTheme, "field 'SwitcherTheme'");
        view = finder.findRequiredView(source, R.id.viewCover, "field 'viewCover'");
        // viewCover is declared as a plain View, so it is assigned without a cast.
        target.viewCover = view;
        // These five views are bound only for clicks and have no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.rl_clean, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_push, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlCheckingUpdate, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fields so the activity no longer holds the views. The click listeners stay
     * attached to the views.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvCache = null;
        target.tvVersionCoder = null;
        target.rlPassword = null;
        target.rlSwitchBusiness = null;
        target.rl_Logout = null;
        target.SwitcherTheme = null;
        target.viewCover = null;
    }
}
