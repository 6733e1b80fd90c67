/*
 * Connects MineFragment's layout to the fragment. bind looks up each view id in the inflated
 * layout and casts it into the matching fragment field. On most clickable ids it also installs a
 * listener that forwards to the fragment's single onClick(View), which then switches on the view
 * id. unbind reverses only the field half: it sets every bound field back to null and leaves the
 * views and their listeners alone. bind must run on a fully inflated layout before any field is
 * read, which MineFragment does through ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView.
 */
package com.misatia.sxpt.Module.StoreMain.Mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.misatia.sxpt.R;

/**
 * The bound T lets bind write MineFragment's package-private fields and call its package-private
 * onClick directly, since this class sits in the same package.
 */
public class MineFragment$$ViewBinder<T extends com.misatia.sxpt.Module.StoreMain.Mine.MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, findRequiredView fails with an
   * exception whose message carries the quoted description, such as "field 'llToolbar'". A layout
   * edit that drops any of these ids therefore breaks the whole screen at bind time instead of
   * leaving a null field; source is the root view handed to ButterKnife.bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below closes over target, not over this
    // variable, so reassigning it does not redirect earlier listeners.
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar'");
    // The found view ends up in a LinearLayout field, so if the layout uses another widget class
    // for ll_toolbar this assignment fails. Changing a widget type in the layout needs the field
    // type in MineFragment changed to match.
    target.llToolbar = finder.castView(view, R.id.ll_toolbar, "field 'llToolbar'");
    view = finder.findRequiredView(source, R.id.ib_payment, "field 'ibPayment'");
    target.ibPayment = finder.castView(view, R.id.ib_payment, "field 'ibPayment'");
    view = finder.findRequiredView(source, R.id.ib_shipments, "field 'ibShipments'");
    target.ibShipments = finder.castView(view, R.id.ib_shipments, "field 'ibShipments'");
    view = finder.findRequiredView(source, R.id.ib_receiving, "field 'ibReceiving'");
    target.ibReceiving = finder.castView(view, R.id.ib_receiving, "field 'ibReceiving'");
    // The description names both the field and the method because this id feeds the ibMessage
    // field and also the shared click handler; it appears only in the failure message.
    view = finder.findRequiredView(source, R.id.ib_message, "field 'ibMessage' and method 'onClick'");
    target.ibMessage = finder.castView(view, R.id.ib_message, "field 'ibMessage'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still pending re-enable, which it posts back to the view. The flag is
    // shared by all these listeners, so a fast double tap, even across two different rows, opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, and the fragment tells sources apart by
        // view.getId(). A new clickable id therefore needs a case in that switch as well as a
        // listener here.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_issue, "field 'ibIssue'");
    target.ibIssue = finder.castView(view, R.id.ib_issue, "field 'ibIssue'");
    view = finder.findRequiredView(source, R.id.rl_not_login, "field 'rlNotLogin'");
    target.rlNotLogin = finder.castView(view, R.id.rl_not_login, "field 'rlNotLogin'");
    view = finder.findRequiredView(source, R.id.rl_already_login, "field 'rlAlreadyLogin'");
    target.rlAlreadyLogin = finder.castView(view, R.id.rl_already_login, "field 'rlAlreadyLogin'");
    // ivHead is clickable; the fragment's case for iv_head opens the image picker whose result
    // becomes the new avatar upload.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_rank, "field 'ivRank'");
    target.ivRank = finder.castView(view, R.id.iv_rank, "field 'ivRank'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    // tvLogin gets no listener here. MineFragment attaches its click handler itself in initViews,
    // as it does for rlNotice, rlAboutUs, rlCustomer and ivBack, so those clicks bypass the
    // login-gated onClick.
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onClick'");
    target.ivSet = finder.castView(view, R.id.iv_set, "field 'ivSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id tv_signin is stored in the field spelled tvSingin; the description string and
    // the field name must match what MineFragment declares, not the id.
    view = finder.findRequiredView(source, R.id.tv_signin, "field 'tvSingin'");
    target.tvSingin = finder.castView(view, R.id.tv_signin, "field 'tvSingin'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication'");
    target.tvAuthentication = finder.castView(view, R.id.tv_authentication, "field 'tvAuthentication'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.rl_notice, "field 'rlNotice'");
    target.rlNotice = finder.castView(view, R.id.rl_notice, "field 'rlNotice'");
    view = finder.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs'");
    target.rlAboutUs = finder.castView(view, R.id.rl_about_us, "field 'rlAboutUs'");
    view = finder.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'onClick'");
    target.tvChangeAccount = finder.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_customer, "field 'rlCustomer'");
    target.rlCustomer = finder.castView(view, R.id.rl_customer, "field 'rlCustomer'");
    // scrollView is driven by the fragment twice: scrolled to the top whenever the logged-in panel
    // is applied, and scrolled to the supplier row before the guide popup shows.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_redpack_num, "field 'tvRedpackNum'");
    target.tvRedpackNum = finder.castView(view, R.id.tv_redpack_num, "field 'tvRedpackNum'");
    view = finder.findRequiredView(source, R.id.tv_coupon_num, "field 'tvCouponNum'");
    target.tvCouponNum = finder.castView(view, R.id.tv_coupon_num, "field 'tvCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_integral_num, "field 'tvIntegralNum'");
    target.tvIntegralNum = finder.castView(view, R.id.tv_integral_num, "field 'tvIntegralNum'");
    view = finder.findRequiredView(source, R.id.tv_gold_num, "field 'tvGoldNum'");
    target.tvGoldNum = finder.castView(view, R.id.tv_gold_num, "field 'tvGoldNum'");
    view = finder.findRequiredView(source, R.id.ll_treasure, "field 'llTreasure'");
    target.llTreasure = finder.castView(view, R.id.ll_treasure, "field 'llTreasure'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_qd, "field 'ivQd'");
    target.ivQd = finder.castView(view, R.id.iv_qd, "field 'ivQd'");
    view = finder.findRequiredView(source, R.id.ll_signin, "field 'llSignin'");
    target.llSignin = finder.castView(view, R.id.ll_signin, "field 'llSignin'");
    // Only rlQd carries the sign-in click; ivQd and llSignin above are bound as plain fields with
    // no listener.
    view = finder.findRequiredView(source, R.id.rl_qd, "field 'rlQd' and method 'onClick'");
    target.rlQd = finder.castView(view, R.id.rl_qd, "field 'rlQd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_redpack, "field 'llRedpack' and method 'onClick'");
    target.llRedpack = finder.castView(view, R.id.ll_redpack, "field 'llRedpack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gold, "field 'llGold' and method 'onClick'");
    target.llGold = finder.castView(view, R.id.ll_gold, "field 'llGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
    target.llIntegral = finder.castView(view, R.id.ll_integral, "field 'llIntegral'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ibAudit and llAudit are bound without a click listener, unlike the payment, shipment,
    // receiving and issue rows that follow.
    view = finder.findRequiredView(source, R.id.ib_audit, "field 'ibAudit'");
    target.ibAudit = finder.castView(view, R.id.ib_audit, "field 'ibAudit'");
    view = finder.findRequiredView(source, R.id.ll_audit, "field 'llAudit'");
    target.llAudit = finder.castView(view, R.id.ll_audit, "field 'llAudit'");
    view = finder.findRequiredView(source, R.id.ll_payment, "field 'llPayment' and method 'onClick'");
    target.llPayment = finder.castView(view, R.id.ll_payment, "field 'llPayment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shipments, "field 'llShipments' and method 'onClick'");
    target.llShipments = finder.castView(view, R.id.ll_shipments, "field 'llShipments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_receiving, "field 'llReceiving' and method 'onClick'");
    target.llReceiving = finder.castView(view, R.id.ll_receiving, "field 'llReceiving'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_issue, "field 'llIssue' and method 'onClick'");
    target.llIssue = finder.castView(view, R.id.ll_issue, "field 'llIssue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_treasure, "field 'rlTreasure' and method 'onClick'");
    target.rlTreasure = finder.castView(view, R.id.rl_treasure, "field 'rlTreasure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_attention, "field 'rlAttention' and method 'onClick'");
    target.rlAttention = finder.castView(view, R.id.rl_attention, "field 'rlAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rlRecord' and method 'onClick'");
    target.rlRecord = finder.castView(view, R.id.rl_record, "field 'rlRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_foot, "field 'rlFoot' and method 'onClick'");
    target.rlFoot = finder.castView(view, R.id.rl_foot, "field 'rlFoot'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo' and method 'onClick'");
    target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_supplier, "field 'rlSupplier' and method 'onClick'");
    target.rlSupplier = finder.castView(view, R.id.rl_supplier, "field 'rlSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_period, "field 'rlPeriod' and method 'onClick'");
    target.rlPeriod = finder.castView(view, R.id.rl_period, "field 'rlPeriod'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_period_manage, "field 'rlPeriodManage' and method 'onClick'");
    target.rlPeriodManage = finder.castView(view, R.id.rl_period_manage, "field 'rlPeriodManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_redeem, "field 'rlRedeem' and method 'onClick'");
    target.rlRedeem = finder.castView(view, R.id.rl_redeem, "field 'rlRedeem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_complain, "field 'rlComplain' and method 'onClick'");
    target.rlComplain = finder.castView(view, R.id.rl_complain, "field 'rlComplain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field Tv_Vip_Open is written exactly as MineFragment declares it; the id tv_vip_open and
    // the field name differ in case and must each stay in step with their own source.
    view = finder.findRequiredView(source, R.id.tv_vip_open, "field 'Tv_Vip_Open' and method 'onClick'");
    target.Tv_Vip_Open = finder.castView(view, R.id.tv_vip_open, "field 'Tv_Vip_Open'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgVip, "field 'imgVip'");
    target.imgVip = finder.castView(view, R.id.imgVip, "field 'imgVip'");
    view = finder.findRequiredView(source, R.id.tvExpireDate, "field 'tvExpireDate'");
    target.tvExpireDate = finder.castView(view, R.id.tvExpireDate, "field 'tvExpireDate'");
    view = finder.findRequiredView(source, R.id.rl_PurchaseRequisition, "field 'rlPurchaseRequisition' and method 'onClick'");
    target.rlPurchaseRequisition = finder.castView(view, R.id.rl_PurchaseRequisition, "field 'rlPurchaseRequisition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llProcurementRequirementsAll, "field 'llProcurementRequirementsAll'");
    target.llProcurementRequirementsAll = finder.castView(view, R.id.llProcurementRequirementsAll, "field 'llProcurementRequirementsAll'");
    view = finder.findRequiredView(source, R.id.llProcurementRequirements, "field 'llProcurementRequirements'");
    target.llProcurementRequirements = finder.castView(view, R.id.llProcurementRequirements, "field 'llProcurementRequirements'");
    view = finder.findRequiredView(source, R.id.tvSubmitted, "field 'tvSubmitted'");
    target.tvSubmitted = finder.castView(view, R.id.tvSubmitted, "field 'tvSubmitted'");
    view = finder.findRequiredView(source, R.id.tvOrderHasBeenPlaced, "field 'tvOrderHasBeenPlaced'");
    target.tvOrderHasBeenPlaced = finder.castView(view, R.id.tvOrderHasBeenPlaced, "field 'tvOrderHasBeenPlaced'");
    view = finder.findRequiredView(source, R.id.tvShipped, "field 'tvShipped'");
    target.tvShipped = finder.castView(view, R.id.tvShipped, "field 'tvShipped'");
    view = finder.findRequiredView(source, R.id.tvReceived, "field 'tvReceived'");
    target.tvReceived = finder.castView(view, R.id.tvReceived, "field 'tvReceived'");
    // rl_kank and the four ll_ ids after it have no field in MineFragment. The view is fetched
    // only to attach the listener and is not stored, so unbind has nothing to clear for them, yet
    // a missing id still fails bind.
    view = finder.findRequiredView(source, R.id.rl_kank, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Submitted, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_OrderHasBeenPlaced, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Shipped, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last click-only lookup; like the others it still throws during bind if ll_Received is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_Received, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the fields assigned in bind, so the fragment holds no view references after its
   * view is torn down. Listeners stay attached to the views, and any code that reads a field after
   * this point sees null.
   */
  @Override
  public void unbind(T target) {
    // Each field assigned in bind has a line here. Adding a bound field needs a matching line, or
    // the fragment keeps that view after unbind.
    target.llToolbar = null;
    target.ibPayment = null;
    target.ibShipments = null;
    target.ibReceiving = null;
    target.ibMessage = null;
    target.ibIssue = null;
    target.rlNotLogin = null;
    target.rlAlreadyLogin = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivRank = null;
    target.tvRank = null;
    target.tvLogin = null;
    target.ivSet = null;
    target.tvSingin = null;
    target.rlShare = null;
    target.tvAuthentication = null;
    target.llRoot = null;
    target.rlNotice = null;
    target.rlAboutUs = null;
    target.tvChangeAccount = null;
    target.rlCustomer = null;
    target.scrollView = null;
    target.tvRedpackNum = null;
    target.tvCouponNum = null;
    target.tvIntegralNum = null;
    target.tvGoldNum = null;
    target.llTreasure = null;
    target.ivBack = null;
    target.ivQd = null;
    target.llSignin = null;
    target.rlQd = null;
    target.llRedpack = null;
    target.llCoupon = null;
    target.llGold = null;
    target.llIntegral = null;
    target.tvText = null;
    target.rlOrder = null;
    target.ibAudit = null;
    target.llAudit = null;
    target.llPayment = null;
    target.llShipments = null;
    target.llReceiving = null;
    target.llIssue = null;
    target.rlTreasure = null;
    target.rlAttention = null;
    target.rlRecord = null;
    target.rlFoot = null;
    target.rlInfo = null;
    target.rlSupplier = null;
    target.rlPeriod = null;
    target.rlPeriodManage = null;
    target.rlRedeem = null;
    target.rlComplain = null;
    target.Tv_Vip_Open = null;
    target.imgVip = null;
    target.tvExpireDate = null;
    target.rlPurchaseRequisition = null;
    target.llProcurementRequirementsAll = null;
    target.llProcurementRequirements = null;
    target.tvSubmitted = null;
    target.tvOrderHasBeenPlaced = null;
    target.tvShipped = null;
    target.tvReceived = null;
  }
}
