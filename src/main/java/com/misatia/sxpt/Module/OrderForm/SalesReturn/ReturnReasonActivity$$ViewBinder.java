/*
 * Connects ReturnReasonActivity's view fields to the views in a layout source. bind looks up each
 * id, requires that the view exists and casts it to the field's type. unbind clears every field.
 * The quoted field names appear in the error raised when a view is missing or has the wrong type.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class ReturnReasonActivity$$ViewBinder<T extends ReturnReasonActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One temporary is reused for every lookup. Each findRequiredView is followed by castView
        // for the same id, so a view whose class does not match its field fails during bind rather
        // than at first use.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
        target.tvSpecification = (TextView) finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
        view = (View) finder.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer'");
        target.tvManufacturer = (TextView) finder.castView(view, R.id.tv_manufacturer, "field 'tvManufacturer'");
        view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = (View) finder.findRequiredView(source, R.id.et_return_num, "field 'etReturnNum'");
        target.etReturnNum = (EditText) finder.castView(view, R.id.et_return_num, "field 'etReturnNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
        target.tvReason = (TextView) finder.castView(view, R.id.tv_reason, "field 'tvReason'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views, so the fields must be
        // bound again before they are used.
        target.toolbar = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvSpecification = null;
        target.tvManufacturer = null;
        target.tvNum = null;
        target.etReturnNum = null;
        target.tvReason = null;
        target.tvCancel = null;
        target.tvSubmit = null;
    }
}
