/*
 * Connects each view field of EnterpriseActivity to its widget in the layout and later drops those
 * references. bind looks up each id through the Finder in the given source, casts the result to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * ButterKnife drives the pair: bind runs when the activity calls ButterKnife.bind, and unbind
 * belongs after it, once the views are no longer needed, so the activity stops holding them.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misatia.sxpt.R;

/**
 * The type parameter lets this binder serve EnterpriseActivity or any subclass, since it only
 * writes fields declared on EnterpriseActivity; those fields must stay non-private for these
 * direct assignments to compile.
 */
public class EnterpriseActivity$$ViewBinder<T extends com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view just long enough to cast it, so the same two-step pattern
    // repeats for every field.
    View view;
    // findRequiredView throws when the id is absent, and the quoted field description is what
    // appears in that message. Each of these ids must therefore exist in the layout set before
    // binding.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the field type, so a widget of another class under
    // this id makes binding fail here rather than at a later use.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_contact_name, "field 'tvContactName'");
    target.tvContactName = (TextView) finder.castView(view, R.id.tv_contact_name, "field 'tvContactName'");
    view = finder.findRequiredView(source, R.id.tv_company_address, "field 'tvCompanyAddress'");
    target.tvCompanyAddress = (TextView) finder.castView(view, R.id.tv_company_address, "field 'tvCompanyAddress'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = (TextView) finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneeName = (TextView) finder.castView(view, R.id.tv_consignee_name, "field 'tvConsigneeName'");
    view = finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneePhone = (TextView) finder.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.tvConsigneeAddress = (TextView) finder.castView(view, R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.tv_consignee_detaddress, "field 'tvConsigneeDetaddress'");
    target.tvConsigneeDetaddress = (TextView) finder.castView(view, R.id.tv_consignee_detaddress, "field 'tvConsigneeDetaddress'");
    view = finder.findRequiredView(source, R.id.tv_pic_one, "field 'tvPicOne'");
    target.tvPicOne = (TextView) finder.castView(view, R.id.tv_pic_one, "field 'tvPicOne'");
    view = finder.findRequiredView(source, R.id.tv_pic_two, "field 'tvPicTwo'");
    target.tvPicTwo = (TextView) finder.castView(view, R.id.tv_pic_two, "field 'tvPicTwo'");
    view = finder.findRequiredView(source, R.id.tv_pic_three, "field 'tvPicThree'");
    target.tvPicThree = (TextView) finder.castView(view, R.id.tv_pic_three, "field 'tvPicThree'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_stress, "field 'tvStress'");
    target.tvStress = (TextView) finder.castView(view, R.id.tv_stress, "field 'tvStress'");
    view = finder.findRequiredView(source, R.id.tv_sh_stress, "field 'tvShStress'");
    target.tvShStress = (TextView) finder.castView(view, R.id.tv_sh_stress, "field 'tvShStress'");
    // This field and rlSelectAddressConsignee are cast to RelativeLayout, not TextView. Changing
    // either widget's class in the layout requires changing the field type and this cast together.
    view = finder.findRequiredView(source, R.id.rl_select_address, "field 'rlSelectAddress'");
    target.rlSelectAddress = (RelativeLayout) finder.castView(view, R.id.rl_select_address, "field 'rlSelectAddress'");
    view = finder.findRequiredView(source, R.id.tv_sile, "field 'tvSile'");
    target.tvSile = (TextView) finder.castView(view, R.id.tv_sile, "field 'tvSile'");
    view = finder.findRequiredView(source, R.id.tv_address_two, "field 'tvAddressTwo'");
    target.tvAddressTwo = (TextView) finder.castView(view, R.id.tv_address_two, "field 'tvAddressTwo'");
    view = finder.findRequiredView(source, R.id.rl_select_address_consignee, "field 'rlSelectAddressConsignee'");
    target.rlSelectAddressConsignee = (RelativeLayout) finder.castView(view, R.id.rl_select_address_consignee, "field 'rlSelectAddressConsignee'");
    view = finder.findRequiredView(source, R.id.tv_drug_select, "field 'tvDrugSelect'");
    target.tvDrugSelect = (TextView) finder.castView(view, R.id.tv_drug_select, "field 'tvDrugSelect'");
    view = finder.findRequiredView(source, R.id.tv_pic_four, "field 'tvPicFour'");
    target.tvPicFour = (TextView) finder.castView(view, R.id.tv_pic_four, "field 'tvPicFour'");
    view = finder.findRequiredView(source, R.id.tv_pic_five, "field 'tvPicFive'");
    target.tvPicFive = (TextView) finder.castView(view, R.id.tv_pic_five, "field 'tvPicFive'");
    view = finder.findRequiredView(source, R.id.tv_pic_six, "field 'tvPicSix'");
    target.tvPicSix = (TextView) finder.castView(view, R.id.tv_pic_six, "field 'tvPicSix'");
    // tvRight is assigned last; the activity attaches its click listener only later, after the
    // network response, so the field is set by then.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here. A field added to bind without a matching null
    // here would keep its view reachable after unbind.
    target.toolbar = null;
    target.tvCompanyName = null;
    target.tvContactName = null;
    target.tvCompanyAddress = null;
    target.tvDetailAddress = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvConsigneeAddress = null;
    target.tvConsigneeDetaddress = null;
    target.tvPicOne = null;
    target.tvPicTwo = null;
    target.tvPicThree = null;
    target.tvState = null;
    target.tvAddress = null;
    target.tvStress = null;
    target.tvShStress = null;
    target.rlSelectAddress = null;
    target.tvSile = null;
    target.tvAddressTwo = null;
    target.rlSelectAddressConsignee = null;
    target.tvDrugSelect = null;
    target.tvPicFour = null;
    target.tvPicFive = null;
    target.tvPicSix = null;
    target.tvRight = null;
  }
}
