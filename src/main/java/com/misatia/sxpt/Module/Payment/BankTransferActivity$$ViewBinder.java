/*
 * Binds BankTransferActivity's twelve view fields to their layout ids. The three image slots and
 * the release button also get click listeners that all forward to the one onViewClicked, where the
 * view id selects the action. Every lookup is required, so the layout must contain each id. unbind
 * nulls the same twelve fields but leaves the listeners attached.
 */
package com.misatia.sxpt.Module.Payment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;

public class BankTransferActivity$$ViewBinder<T extends com.misatia.sxpt.Module.Payment.BankTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string is used only in the error raised when an id is missing or the view
    // has the wrong type, naming the field that failed.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_oid, "field 'tvOid'");
    target.tvOid = (TextView) finder.castView(view, R.id.tv_oid, "field 'tvOid'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = (TextView) finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = (TextView) finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    // From here on the description also names onViewClicked, since these views are looked up once
    // for both the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = (ImageView) finder.castView(view, R.id.iv_pic1, "field 'ivPic1'");
    // Debouncing lets one click through and ignores the rest until a posted reset runs, so a
    // double tap on a slot opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = (ImageView) finder.castView(view, R.id.iv_pic2, "field 'ivPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = (ImageView) finder.castView(view, R.id.iv_pic3, "field 'ivPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    // tv_release is cast to MyCornerTextView, so the view under this id in the layout must be of
    // that type.
    target.tvRelease = (MyCornerTextView) finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears fields only; the views keep their listeners, which still hold the target.
    target.toolbar = null;
    target.tvOid = null;
    target.tvMoney = null;
    target.tvName = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvRemark = null;
    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.tvRelease = null;
  }
}
