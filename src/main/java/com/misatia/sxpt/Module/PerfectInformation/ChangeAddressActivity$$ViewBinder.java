/*
 * Connects ChangeAddressActivity's view fields and its click handler to the layout. Each view is
 * looked up by id as required, cast to the field's type and stored on the target. tv_next,
 * rl_stress and rl_address forward their clicks to onViewClicked through debouncing listeners, and
 * unbind clears the six stored fields.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class ChangeAddressActivity$$ViewBinder<T extends ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = (View) finder.findRequiredView(source, R.id.et_address_det, "field 'etAddressDet'");
        target.etAddressDet = (EditText) finder.castView(view, R.id.et_address_det, "field 'etAddressDet'");
        view = (View) finder.findRequiredView(source, R.id.et_reason, "field 'etReason'");
        target.etReason = (EditText) finder.castView(view, R.id.et_reason, "field 'etReason'");
        // tv_next is both stored as a field and wired to the click handler, so one lookup serves
        // both.
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = (MyCornerTextView) finder.castView(view, R.id.tv_next, "field 'tvNext'");
        // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked,
        // which matters for the submit button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_stress, "field 'tvStress'");
        target.tvStress = (TextView) finder.castView(view, R.id.tv_stress, "field 'tvStress'");
        // rl_stress and rl_address are looked up only to attach listeners. No field keeps them, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_stress, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the activity's views be released after unbinding.
        target.toolbar = null;
        target.tvAddress = null;
        target.etAddressDet = null;
        target.etReason = null;
        target.tvNext = null;
        target.tvStress = null;
    }
}
