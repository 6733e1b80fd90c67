/*
 * Connects InformationActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching field on the target and stores it there. It also gives
 * thirteen of the views a click listener that sends every click to the single onViewClicked
 * method, which tells the views apart by id. unbind undoes only the field part, setting each of
 * the forty view fields back to null. bind must run after the layout is set, because every lookup
 * is required and fails if the id is absent.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * Typed on T so the same binder also serves any subclass of InformationActivity; every write goes
 * through target, so the bound fields must stay visible to this package.
 */
public class InformationActivity$$ViewBinder<T extends InformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below attaches to the view fetched
    // just before it, so a lookup and its listener must stay together when lines are moved.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView's result type is inferred from the field it is assigned to, so changing a field's
    // declared type changes the cast without touching this line.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.et_company_phone, "field 'etCompanyPhone'");
    target.etCompanyPhone = finder.castView(view, R.id.et_company_phone, "field 'etCompanyPhone'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany'");
    target.tvSelectCompany = finder.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_consignee_name, "field 'etConsigneeName'");
    target.etConsigneeName = finder.castView(view, R.id.et_consignee_name, "field 'etConsigneeName'");
    view = finder.findRequiredView(source, R.id.et_consignee_phone, "field 'etConsigneePhone'");
    target.etConsigneePhone = finder.castView(view, R.id.et_consignee_phone, "field 'etConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.tv_select_consignee, "field 'tvSelectConsignee'");
    target.tvSelectConsignee = finder.castView(view, R.id.tv_select_consignee, "field 'tvSelectConsignee'");
    view = finder.findRequiredView(source, R.id.et_consignee_address, "field 'etConsigneeAddress'");
    target.etConsigneeAddress = finder.castView(view, R.id.et_consignee_address, "field 'etConsigneeAddress'");
    // The description names both the field and the click method because this view is used for
    // both, so a missing tv_pic_one is reported with both names.
    view = finder.findRequiredView(source, R.id.tv_pic_one, "field 'tvPicOne' and method 'onViewClicked'");
    target.tvPicOne = finder.castView(view, R.id.tv_pic_one, "field 'tvPicOne'");
    // DebouncingOnClickListener ignores further clicks, on this or any other debounced view, until
    // the main thread runs the task it posts after a click, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_two, "field 'tvPicTwo' and method 'onViewClicked'");
    target.tvPicTwo = finder.castView(view, R.id.tv_pic_two, "field 'tvPicTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_three, "field 'tvPicThree' and method 'onViewClicked'");
    target.tvPicThree = finder.castView(view, R.id.tv_pic_three, "field 'tvPicThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.scllview, "field 'scllview'");
    target.scllview = finder.castView(view, R.id.scllview, "field 'scllview'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_sile, "field 'tvSile' and method 'onViewClicked'");
    target.tvSile = finder.castView(view, R.id.tv_sile, "field 'tvSile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_referee_name, "field 'etRefereeName'");
    target.etRefereeName = finder.castView(view, R.id.et_referee_name, "field 'etRefereeName'");
    view = finder.findRequiredView(source, R.id.et_consignor_name, "field 'etConsignorName'");
    target.etConsignorName = finder.castView(view, R.id.et_consignor_name, "field 'etConsignorName'");
    view = finder.findRequiredView(source, R.id.et_consignor_phone, "field 'etConsignorPhone'");
    target.etConsignorPhone = finder.castView(view, R.id.et_consignor_phone, "field 'etConsignorPhone'");
    view = finder.findRequiredView(source, R.id.et_consignor_ID, "field 'etConsignorID'");
    target.etConsignorID = finder.castView(view, R.id.et_consignor_ID, "field 'etConsignorID'");
    // rbType and rbType1 are only stored here; the activity reads rbType.isChecked() at submit
    // time to choose the zmdcky value.
    view = finder.findRequiredView(source, R.id.rb_type1, "field 'rbType1'");
    target.rbType1 = finder.castView(view, R.id.rb_type1, "field 'rbType1'");
    view = finder.findRequiredView(source, R.id.rb_type, "field 'rbType'");
    target.rbType = finder.castView(view, R.id.rb_type, "field 'rbType'");
    view = finder.findRequiredView(source, R.id.et_invoice_title, "field 'etInvoiceTitle'");
    target.etInvoiceTitle = finder.castView(view, R.id.et_invoice_title, "field 'etInvoiceTitle'");
    view = finder.findRequiredView(source, R.id.et_deposit_name, "field 'etDepositName'");
    target.etDepositName = finder.castView(view, R.id.et_deposit_name, "field 'etDepositName'");
    view = finder.findRequiredView(source, R.id.et_bank_name, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.et_bank_name, "field 'etBankName'");
    view = finder.findRequiredView(source, R.id.et_bank_account, "field 'etBankAccount'");
    target.etBankAccount = finder.castView(view, R.id.et_bank_account, "field 'etBankAccount'");
    view = finder.findRequiredView(source, R.id.et_duty_paragraph, "field 'etDutyParagraph'");
    target.etDutyParagraph = finder.castView(view, R.id.et_duty_paragraph, "field 'etDutyParagraph'");
    view = finder.findRequiredView(source, R.id.et_principal_name, "field 'etPrincipalName'");
    target.etPrincipalName = finder.castView(view, R.id.et_principal_name, "field 'etPrincipalName'");
    view = finder.findRequiredView(source, R.id.tv_goodsType, "field 'tvGoodsType' and method 'onViewClicked'");
    target.tvGoodsType = finder.castView(view, R.id.tv_goodsType, "field 'tvGoodsType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise rbType2 is read at submit time to choose the fplx value.
    view = finder.findRequiredView(source, R.id.rb_type2, "field 'rbType2'");
    target.rbType2 = finder.castView(view, R.id.rb_type2, "field 'rbType2'");
    view = finder.findRequiredView(source, R.id.rb_type3, "field 'rbType3'");
    target.rbType3 = finder.castView(view, R.id.rb_type3, "field 'rbType3'");
    view = finder.findRequiredView(source, R.id.tv_pic_four, "field 'tvPicFour' and method 'onViewClicked'");
    target.tvPicFour = finder.castView(view, R.id.tv_pic_four, "field 'tvPicFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_five, "field 'tvPicFive' and method 'onViewClicked'");
    target.tvPicFive = finder.castView(view, R.id.tv_pic_five, "field 'tvPicFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pic_six, "field 'tvPicSix' and method 'onViewClicked'");
    target.tvPicSix = finder.castView(view, R.id.tv_pic_six, "field 'tvPicSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_complete is bound to a MyCornerTextView field, so the inferred cast makes this lookup
    // fail if the layout puts a plain TextView under that id.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two address rows get a listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_select_address_consignee, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap here lets onViewClicked open the region picker for the company address.
    view = finder.findRequiredView(source, R.id.rl_select_address, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references so the activity no longer holds the views; the click
   * listeners set in bind are not removed and stay on the views.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind assigns them; any field added to bind needs a
    // matching line here.
    target.toolbar = null;
    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.etContactName = null;
    target.tvCompanyAddress = null;
    target.tvSelectCompany = null;
    target.etDetailAddress = null;
    target.etConsigneeName = null;
    target.etConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.tvSelectConsignee = null;
    target.etConsigneeAddress = null;
    target.tvPicOne = null;
    target.tvPicTwo = null;
    target.tvPicThree = null;
    target.tvRight = null;
    target.rvAddress = null;
    target.scllview = null;
    target.tvClose = null;
    target.llAddress = null;
    target.tvSile = null;
    target.etRefereeName = null;
    target.etConsignorName = null;
    target.etConsignorPhone = null;
    target.etConsignorID = null;
    target.rbType1 = null;
    target.rbType = null;
    target.etInvoiceTitle = null;
    target.etDepositName = null;
    target.etBankName = null;
    target.etBankAccount = null;
    target.etDutyParagraph = null;
    target.etPrincipalName = null;
    target.tvGoodsType = null;
    target.rbType2 = null;
    target.rbType3 = null;
    target.tvPicFour = null;
    target.tvPicFive = null;
    target.tvPicSix = null;
    target.tvComplete = null;
  }
}
