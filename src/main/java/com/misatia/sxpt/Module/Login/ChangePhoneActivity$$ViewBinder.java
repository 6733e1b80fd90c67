/*
 * Binds the six view fields of ChangePhoneActivity from the inflated source and routes clicks on
 * the send-code text and the next button to the activity's onViewClicked(View). bind must run
 * after the layout is set, because findRequiredView resolves each id in the source. unbind nulls
 * the same six fields. Both listeners are ButterKnife debounced listeners, which drop rapid repeat
 * taps.
 */
package com.misatia.sxpt.Module.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = ((Toolbar) finder.castView(((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'")), R.id.toolbar, "field 'toolbar'"));
        target.tvPhone = ((TextView) finder.castView(((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'")), R.id.tv_phone, "field 'tvPhone'"));
        target.etPhone = ((EditText) finder.castView(((View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'")), R.id.et_phone, "field 'etPhone'"));
        target.etCode = ((EditText) finder.castView(((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'")), R.id.et_code, "field 'etCode'"));
        // One lookup serves both the tvCode field and its listener; the local view is reused below
        // for tv_next.
        View view = (View) finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = ((TextView) finder.castView(view, R.id.tv_code, "field 'tvCode'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The passed view's id lets onViewClicked choose between sending a code and moving
                // on.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        // tvNext is cast to MyCornerTextView so the activity can call setfilColor on it.
        target.tvNext = ((MyCornerTextView) finder.castView(view, R.id.tv_next, "field 'tvNext'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind.
        target.toolbar = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCode = null;
        target.tvNext = null;
    }
}
