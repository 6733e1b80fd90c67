/*
 * ButterKnife binder for PaymentSutatsActivity. bind looks up twelve required views by id in the
 * source, casts each to its field's type and stores it on the target. unbind nulls the same twelve
 * fields.
 */
package com.misatia.sxpt.Module.Payment;

import android.view.View;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

public class PaymentSutatsActivity$$ViewBinder<T extends PaymentSutatsActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is absent from the inflated layout, and the quoted field
     * text names the field in that error. Every id here must exist in the layout, and castView
     * needs the view to match the field's declared type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.ivPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'"), R.id.iv_pic, "field 'ivPic'");
        target.tvGreenBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_green_btn, "field 'tvGreenBtn'"), R.id.tv_green_btn, "field 'tvGreenBtn'");
        target.tvWhiteBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_white_btn, "field 'tvWhiteBtn'"), R.id.tv_white_btn, "field 'tvWhiteBtn'");
        target.tvOrderYH = finder.castView((View) finder.findRequiredView(source, R.id.tv_orderYH, "field 'tvOrderYH'"), R.id.tv_orderYH, "field 'tvOrderYH'");
        target.tvOriginalPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
        target.tvAmountPayable = finder.castView((View) finder.findRequiredView(source, R.id.tv_amountPayable, "field 'tvAmountPayable'"), R.id.tv_amountPayable, "field 'tvAmountPayable'");
        target.tvShare = finder.castView((View) finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
        target.tvSucceed = finder.castView((View) finder.findRequiredView(source, R.id.tv_succeed, "field 'tvSucceed'"), R.id.tv_succeed, "field 'tvSucceed'");
        // This id has no underscore, unlike its neighbours, and must match the layout exactly.
        target.tvExportDetails = finder.castView((View) finder.findRequiredView(source, R.id.tvExportDetails, "field 'tvExportDetails'"), R.id.tvExportDetails, "field 'tvExportDetails'");
        target.llDelivery = finder.castView((View) finder.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery'"), R.id.ll_delivery, "field 'llDelivery'");
    }

    /**
     * Clears every field set in bind, so the activity no longer holds its views. A field added to
     * bind needs a matching line here.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.tvMoney = null;
        target.ivPic = null;
        target.tvGreenBtn = null;
        target.tvWhiteBtn = null;
        target.tvOrderYH = null;
        target.tvOriginalPrice = null;
        target.tvAmountPayable = null;
        target.tvShare = null;
        target.tvSucceed = null;
        target.tvExportDetails = null;
        target.llDelivery = null;
    }
}
