/*
 * Resolves data-binding layouts in two steps: getLayoutId turns a root view's tag string into a
 * layout resource id, and getDataBinder turns that id and the inflated view into a new binding
 * object. Both methods are switch tables over the same 28 layouts. A layout added to one table
 * needs a matching case in the other, or the lookup ends in 0 or null. The class holds no changing
 * instance state, and convertBrIdToString maps a variable id back to its name.
 */
package android.databinding;

import com.misatia.sxpt.R;

/**
 * Maps each layout that the app inflates through DataBindingUtil to its binding class. A layout's
 * root view carries the tag "layout/&lt;name&gt;_0".
 */
class DataBinderMapper {
    /**
     * API level 19 held as a compile-time constant; because it is static final with a literal
     * value, it is inlined wherever it is read.
     */
    final static int TARGET_MIN_SDK = 19;

    /**
     * The mapper keeps no fields that change, so one instance can answer any number of lookups.
     */
    public DataBinderMapper() {
    }

    /**
     * Each call constructs a new binding object around the given view, so calling it twice for the
     * same view yields two distinct bindings. The id is the one getLayoutId returned; for example,
     * R.layout.view_title gives a TitleBarBinding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            // Each case pairs one layout with exactly one binding class, and the view passed in
            // must be the root inflated from that same layout.
            case R.layout.activity_binding_to_the_bank_card:
                return new com.misatia.sxpt.binding.BankInfoBinding(bindingComponent, view);
            case R.layout.activity_certificate_retransmission:
                return new com.misatia.sxpt.binding.RetransmissionBinding(bindingComponent, view);
            case R.layout.activity_contact_customer_service2:
                return new com.misatia.sxpt.binding.ContactCustomerServiceBinding(bindingComponent, view);
            case R.layout.activity_invoice_web:
                return new com.misatia.sxpt.binding.InvoiceBinding(bindingComponent, view);
            case R.layout.activity_jian_zhen_bao_service:
                return new com.misatia.sxpt.binding.JianzhenBinding(bindingComponent, view);
            case R.layout.activity_merchant_authentication:
                return new com.misatia.sxpt.binding.MerchantAuthenticationBinding(bindingComponent, view);
            case R.layout.activity_no_title_bg_web:
                return new com.misatia.sxpt.binding.NoTitleBinding(bindingComponent, view);
            case R.layout.activity_p_r_submitted_successfully:
                return new com.misatia.sxpt.binding.SubmittedSuccessfullyBinding(bindingComponent, view);
            case R.layout.activity_purchase:
                return new com.misatia.sxpt.binding.PurchaseBinding(bindingComponent, view);
            case R.layout.activity_purchase_requisition:
                return new com.misatia.sxpt.binding.DemandListBinding(bindingComponent, view);
            case R.layout.activity_switch_business:
                return new com.misatia.sxpt.binding.SwitchBusinessBinding(bindingComponent, view);
            case R.layout.activity_vip:
                return new com.misatia.sxpt.binding.VipOpenBinding(bindingComponent, view);
            case R.layout.activity_vip_exclusive:
                return new com.misatia.sxpt.binding.VipExclusiveBinding(bindingComponent, view);
            case R.layout.activity_vip_protocol:
                return new com.misatia.sxpt.binding.VipProtocolBinding(bindingComponent, view);
            case R.layout.activity_vip_web:
                return new com.misatia.sxpt.binding.WebVipBinding(bindingComponent, view);
            // The fragment layout gets its own class, DemandListBinding2, separate from the
            // DemandListBinding built for activity_purchase_requisition.
            case R.layout.fragment_purchase_requisition:
                return new com.misatia.sxpt.binding.DemandListBinding2(bindingComponent, view);
            case R.layout.fragment_web_kinds_select:
                return new com.misatia.sxpt.binding.AllKindBinding(bindingComponent, view);
            case R.layout.item_commodity_list:
                return new com.misatia.sxpt.binding.DrugItemBinding(bindingComponent, view);
            case R.layout.item_copy_oeder:
                return new com.misatia.sxpt.binding.AccountItemBinding(bindingComponent, view);
            case R.layout.item_demand_list:
                return new com.misatia.sxpt.binding.OrderItemBinding(bindingComponent, view);
            case R.layout.popup_copy_order:
                return new com.misatia.sxpt.binding.CopyOrderDialogBinding(bindingComponent, view);
            case R.layout.popup_network_protocol:
                return new com.misatia.sxpt.binding.ProtocolDialogBinding(bindingComponent, view);
            case R.layout.popup_share_file:
                return new com.misatia.sxpt.binding.WxShareDialogBinding(bindingComponent, view);
            case R.layout.popup_vip_successfully_opened:
                return new com.misatia.sxpt.binding.GiveawayBinding(bindingComponent, view);
            case R.layout.retransmission_item:
                return new com.misatia.sxpt.binding.ExpiredCertificateBinding(bindingComponent, view);
            case R.layout.view_debug_url:
                return new com.misatia.sxpt.binding.UrlSettingBinding(bindingComponent, view);
            case R.layout.view_my_header:
                return new com.misatia.sxpt.binding.HeaderBinding(bindingComponent, view);
            case R.layout.view_title:
                return new com.misatia.sxpt.binding.TitleBarBinding(bindingComponent, view);
        }
        // Any id not listed, including 0 from an unknown tag, falls through to null instead of
        // throwing, so callers must check for null.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views; it reads neither the views array nor
     * bindingComponent and returns null for every layoutId.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a merge root.
        return null;
    }

    /**
     * Matches the whole tag string exactly, case included. "layout/view_title_0" gives
     * R.layout.view_title, while "layout/view_title_1" or "view_title_0" gives 0, because only the
     * _0 forms with the layout/ prefix are listed.
     */
    int getLayoutId(String tag) {
        // The guard is needed because a switch on a null String throws NullPointerException; a
        // view with no tag therefore maps to 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_binding_to_the_bank_card_0":
                return R.layout.activity_binding_to_the_bank_card;
            case "layout/activity_certificate_retransmission_0":
                return R.layout.activity_certificate_retransmission;
            case "layout/activity_contact_customer_service2_0":
                return R.layout.activity_contact_customer_service2;
            case "layout/activity_invoice_web_0":
                return R.layout.activity_invoice_web;
            case "layout/activity_jian_zhen_bao_service_0":
                return R.layout.activity_jian_zhen_bao_service;
            case "layout/activity_merchant_authentication_0":
                return R.layout.activity_merchant_authentication;
            case "layout/activity_no_title_bg_web_0":
                return R.layout.activity_no_title_bg_web;
            case "layout/activity_p_r_submitted_successfully_0":
                return R.layout.activity_p_r_submitted_successfully;
            case "layout/activity_purchase_0":
                return R.layout.activity_purchase;
            case "layout/activity_purchase_requisition_0":
                return R.layout.activity_purchase_requisition;
            case "layout/activity_switch_business_0":
                return R.layout.activity_switch_business;
            case "layout/activity_vip_0":
                return R.layout.activity_vip;
            case "layout/activity_vip_exclusive_0":
                return R.layout.activity_vip_exclusive;
            case "layout/activity_vip_protocol_0":
                return R.layout.activity_vip_protocol;
            case "layout/activity_vip_web_0":
                return R.layout.activity_vip_web;
            case "layout/fragment_purchase_requisition_0":
                return R.layout.fragment_purchase_requisition;
            case "layout/fragment_web_kinds_select_0":
                return R.layout.fragment_web_kinds_select;
            case "layout/item_commodity_list_0":
                return R.layout.item_commodity_list;
            // The tag has to repeat the layout's spelling exactly, item_copy_oeder included, or
            // the lookup falls to 0.
            case "layout/item_copy_oeder_0":
                return R.layout.item_copy_oeder;
            case "layout/item_demand_list_0":
                return R.layout.item_demand_list;
            case "layout/popup_copy_order_0":
                return R.layout.popup_copy_order;
            case "layout/popup_network_protocol_0":
                return R.layout.popup_network_protocol;
            case "layout/popup_share_file_0":
                return R.layout.popup_share_file;
            case "layout/popup_vip_successfully_opened_0":
                return R.layout.popup_vip_successfully_opened;
            case "layout/retransmission_item_0":
                return R.layout.retransmission_item;
            case "layout/view_debug_url_0":
                return R.layout.view_debug_url;
            case "layout/view_my_header_0":
                return R.layout.view_my_header;
            case "layout/view_title_0":
                return R.layout.view_title;
        }
        // 0 is never a valid resource id, so it serves as the not-found result; passed on to
        // getDataBinder, it yields null.
        return 0;
    }

    /**
     * Only id 0 has a name: 0 returns "_all", and any other id, such as 1 or -1, returns null.
     */
    String convertBrIdToString(int id) {
        // BR holds only _all (id 0); no layout declares a variable.
        return id == 0 ? "_all" : null;
    }
}
