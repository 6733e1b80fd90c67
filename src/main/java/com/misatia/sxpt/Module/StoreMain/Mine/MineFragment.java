/*
 * Drives the account ("mine") screen and its entry points. initViews picks the host activity,
 * shows the logged-in or logged-out panel, puts badges on the order and message buttons, and
 * schedules a one-time guide popup. When logged in, onResume fires separate requests for order
 * counts, sign-in summary, chain state (which chains a VIP request) and procurement status. Their
 * callbacks write into views and into fields such as signinCount, vipFlag and chainZdAndFd that
 * later clicks read. Clicks go through one login-gated onClick switch, an avatar pick returns via
 * onActivityResult to an upload, and event-bus handlers refresh the panel and toolbar.
 */
package com.misatia.sxpt.Module.StoreMain.Mine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.umeng.analytics.MobclickAgent;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AgreementAccountBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.QueryPurchaseOrdersStatusBean;
import com.misatia.sxpt.Bean.SigninMessageBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.AboutUs.AboutUsActivity;
import com.misatia.sxpt.Module.AboutUs.FeedbackActivity;
import com.misatia.sxpt.Module.AccountPeriod.AccountPeriodActivity;
import com.misatia.sxpt.Module.AccountPeriod.Manage.PeriodManageActivity;
import com.misatia.sxpt.Module.Attention.AttentionActivity;
import com.misatia.sxpt.Module.Bank.BankActivity;
import com.misatia.sxpt.Module.Calender.SigninActivity;
import com.misatia.sxpt.Module.Chain.PurchaseRequisitionActivity;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.Coupon.Redeem.RedeemActivity;
import com.misatia.sxpt.Module.CustomerService.ContactCustomerServiceActivity;
import com.misatia.sxpt.Module.Footprint.FootprintActivity;
import com.misatia.sxpt.Module.Login.ChangeAccountActivity;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Module.Login.SetActivity;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.Module.Mine.MineActivity;
import com.misatia.sxpt.Module.MyWealth.Gold.MyGoldActivity;
import com.misatia.sxpt.Module.MyWealth.Integral.MyIntegralActivity;
import com.misatia.sxpt.Module.MyWealth.MyWeakthActivity;
import com.misatia.sxpt.Module.News.AfficheActivity;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.Module.OrderForm.OrderProblemActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity;
import com.misatia.sxpt.Module.ShopHistory.ShopHistoryActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.Suppliers.SuppliersActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CompanyPopup;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.ImageCompressor;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.vip.VipWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment {

    /**
     * The fields below are filled by MineFragment$$ViewBinder during ButterKnife.bind in
     * onCreateView and reset to null in onDestroyView. They are usable only between those two
     * calls, so asynchronous callbacks that land outside that window find null.
     */
    @Bind(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @Bind(R.id.ib_payment)
    ImageButton ibPayment;
    @Bind(R.id.ib_shipments)
    ImageButton ibShipments;
    @Bind(R.id.ib_receiving)
    ImageButton ibReceiving;
    @Bind(R.id.ib_message)
    ImageButton ibMessage;
    @Bind(R.id.ib_issue)
    ImageButton ibIssue;
    @Bind(R.id.rl_not_login)
    RelativeLayout rlNotLogin;
    @Bind(R.id.rl_already_login)
    RelativeLayout rlAlreadyLogin;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_rank)
    ImageView ivRank;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.iv_set)
    ImageView ivSet;
    /**
     * tvSingin shows the sign-in label that bindSigninMessage sets from the server's isSign value.
     */
    @Bind(R.id.tv_signin)
    TextView tvSingin;
    @Bind(R.id.rl_share)
    RelativeLayout rlShare;
    @Bind(R.id.tv_authentication)
    TextView tvAuthentication;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.rl_notice)
    RelativeLayout rlNotice;
    @Bind(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @Bind(R.id.tv_change_account)
    TextView tvChangeAccount;
    @Bind(R.id.rl_customer)
    RelativeLayout rlCustomer;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tv_redpack_num)
    TextView tvRedpackNum;
    @Bind(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @Bind(R.id.tv_integral_num)
    TextView tvIntegralNum;
    @Bind(R.id.tv_gold_num)
    TextView tvGoldNum;
    @Bind(R.id.ll_treasure)
    LinearLayout llTreasure;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_qd)
    ImageView ivQd;
    @Bind(R.id.ll_signin)
    LinearLayout llSignin;
    @Bind(R.id.rl_qd)
    RelativeLayout rlQd;
    @Bind(R.id.ll_redpack)
    LinearLayout llRedpack;
    @Bind(R.id.ll_coupon)
    LinearLayout llCoupon;
    @Bind(R.id.ll_gold)
    LinearLayout llGold;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    @Bind(R.id.tv_text)
    TextView tvText;
    @Bind(R.id.rl_order)
    RelativeLayout rlOrder;
    @Bind(R.id.ib_audit)
    ImageButton ibAudit;
    @Bind(R.id.ll_audit)
    LinearLayout llAudit;
    @Bind(R.id.ll_payment)
    LinearLayout llPayment;
    @Bind(R.id.ll_shipments)
    LinearLayout llShipments;
    @Bind(R.id.ll_receiving)
    LinearLayout llReceiving;
    @Bind(R.id.ll_issue)
    LinearLayout llIssue;
    @Bind(R.id.rl_treasure)
    RelativeLayout rlTreasure;
    @Bind(R.id.rl_attention)
    RelativeLayout rlAttention;
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @Bind(R.id.rl_foot)
    RelativeLayout rlFoot;
    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.rl_supplier)
    RelativeLayout rlSupplier;
    @Bind(R.id.rl_period)
    RelativeLayout rlPeriod;
    @Bind(R.id.rl_period_manage)
    RelativeLayout rlPeriodManage;
    @Bind(R.id.rl_redeem)
    RelativeLayout rlRedeem;
    @Bind(R.id.rl_complain)
    RelativeLayout rlComplain;
    /**
     * Tv_Vip_Open is the VIP button; loadChainState decides whether it is visible at all, and
     * loadVipStatus sets its text and background.
     */
    @Bind(R.id.tv_vip_open)
    TextView Tv_Vip_Open;
    @Bind(R.id.imgVip)
    ImageView imgVip;
    @Bind(R.id.tvExpireDate)
    TextView tvExpireDate;
    @Bind(R.id.rl_PurchaseRequisition)
    RelativeLayout rlPurchaseRequisition;
    /**
     * Both procurement panels are shown or hidden only by loadProcurementInfo, according to the
     * agreement-account response.
     */
    @Bind(R.id.llProcurementRequirementsAll)
    LinearLayout llProcurementRequirementsAll;
    @Bind(R.id.llProcurementRequirements)
    LinearLayout llProcurementRequirements;
    @Bind(R.id.tvSubmitted)
    TextView tvSubmitted;
    @Bind(R.id.tvOrderHasBeenPlaced)
    TextView tvOrderHasBeenPlaced;
    @Bind(R.id.tvShipped)
    TextView tvShipped;
    @Bind(R.id.tvReceived)
    TextView tvReceived;

    /**
     * Snapshot of the stored user, refreshed by setLoginState when logged in and by onResume.
     */
    private UserBean userBean = null;
    private SigninMessageBean signinMessage;
    /**
     * badgeManager and the four badges stay null until initViews runs. loadOrderCounts,
     * updateBadges, bindSigninMessage and onResume test badgeManager, badgePayment or badgeMessage
     * for null and skip badge updates before that.
     */
    private BadgeFactory badgeManager;
    private BadgeView badgePayment, badgeShipments, badgeReceiving, badgeMessage;

    /**
     * Only one of these is set, chosen by isStore in initViews, and the other stays null. Every
     * later use, in ivBack's listener and the share case, repeats the same isStore test.
     */
    private StoreActivity storeActivity;
    private MineActivity mineActivity;

    /**
     * Request code passed to the image picker and checked in onActivityResult to recognise the
     * avatar pick.
     */
    private final int REQUEST_CODE_IMAGE = 100;
    private final int RESULT_CODE_IMAGE = 101;
    /**
     * signinCount, integralSum and isSign copy values from bindSigninMessage and are sent as
     * extras when the sign-in screen opens. Before the first response they hold 0, 0 and "0".
     */
    private int signinCount = 0;
    private int integralSum = 0;
    private String isSign = "0";
    /**
     * Defaults to true. When the host is a MineActivity, setIsStore(false) must be called before
     * onCreateView; otherwise initViews casts getActivity() to StoreActivity and the cast fails.
     */
    private boolean isStore = true;
    /**
     * vipFlag stays null until loadVipStatus succeeds; vipMsg and vipStatus are written in the
     * same callback.
     */
    private String vipFlag, vipMsg = "";
    private int vipStatus = 0;
    /**
     * Holds the "chain" value from the last loadChainState response; "1" means the VIP entry was
     * hidden.
     */
    private String chainState = "";
    /**
     * Stays 0 until loadProcurementInfo succeeds. It is then forwarded as the "isFDorZD" extra by
     * all five purchase requisition entries in onClick.
     */
    private int chainZdAndFd;

    /**
     * Binding has to happen before initViews, which reads the bound fields immediately.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);

        initViews();

        return view;
    }

    public void initViews() {
        if (isStore) {
            storeActivity = (StoreActivity) getActivity();
        } else {
            mineActivity = (MineActivity) getActivity();
        }

        applyThemeBackground(llToolbar);
        llToolbar.setFocusable(true);
        llToolbar.setFocusableInTouchMode(true);
        llToolbar.requestFocus();

        // setLoginState touches only views bound above, so it can run before the badges below
        // exist.
        setLoginState(MyApplication.getInstance().isLoggedIn());

        updateToolbarBackground();

        // Badges sit on the three order-state buttons and the message button. Their numbers come
        // from loadOrderCounts, updateBadges, bindSigninMessage, and the zeroing in onResume.
        badgeManager = new BadgeFactory(getActivity());
        badgePayment = badgeManager.createTopBadge(ibPayment);
        badgeShipments = badgeManager.createTopBadge(ibShipments);
        badgeReceiving = badgeManager.createTopBadge(ibReceiving);
        badgeMessage = badgeManager.createTopBadge(ibMessage);

        // These five views have no listener in the binder, so their clicks are set here. They skip
        // the checkLogin gate that onClick applies and work for a logged-out user.
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        rlNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AfficheActivity.class));
            }
        });

        rlAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });

        rlCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().startActivity(new Intent(getActivity(), ContactCustomerServiceActivity.class));
            }
        });

        // Inside StoreActivity, back returns to the main tab through goToMain; inside MineActivity
        // it finishes the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStore) {
                    storeActivity.goToMain();
                } else {
                    getActivity().finish();
                }

            }
        });

        // Runs 500 ms later on the UI thread, when the view may already be unbound. rlSupplier
        // being null means onDestroyView ran, and the popup is skipped.
        Runnable runnableOfGuide = new Runnable() {
            @Override
            public void run() {
                if (rlSupplier != null) {
                    showGuidePopup();
                }
            }
        };
        ThreadUtils.runOnUiThreadDelayed(runnableOfGuide, 500);
    }

    /**
     * Each listed id reaches this handler through the binder, and each has a case in the switch
     * below.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.rl_supplier, R.id.rl_kank, R.id.rl_foot, R.id.rl_order, R.id.ll_OrderHasBeenPlaced, R.id.ll_coupon,
            R.id.ll_gold, R.id.ll_issue, R.id.ll_payment, R.id.ll_Shipped, R.id.ll_redpack, R.id.ll_shipments, R.id.ll_receiving, R.id.rl_share,
            R.id.ll_integral, R.id.rl_redeem, R.id.ll_Received, R.id.rl_period, R.id.rl_period_manage, R.id.ll_Submitted, R.id.iv_set,
            R.id.ib_message, R.id.rl_complain, R.id.rl_qd, R.id.iv_head, R.id.tv_change_account, R.id.rl_attention, R.id.rl_info, R.id.rl_PurchaseRequisition,
            R.id.rl_record, R.id.rl_treasure, R.id.tv_vip_open})
    void onClick(View view) {
        // checkLogin receives the activity and gates every case; when it returns false, no screen
        // is opened.
        if (MyApplication.getInstance().checkLogin(getActivity())) {
            switch (view.getId()) {
                // All five purchase requisition entries open one screen and differ only by "type":
                // 0 for the full list, 1 submitted, 2 order placed, 3 shipped, 4 received. Each
                // also carries chainZdAndFd as "isFDorZD".
                case R.id.rl_PurchaseRequisition:
                    Intent intentPurchase = new Intent(getActivity(), PurchaseRequisitionActivity.class);
                    intentPurchase.putExtra("type", 0);
                    intentPurchase.putExtra("isFDorZD", chainZdAndFd);
                    getActivity().startActivity(intentPurchase);
                    break;
                case R.id.ll_Submitted:
                    Intent intentS = new Intent(getActivity(), PurchaseRequisitionActivity.class);
                    intentS.putExtra("type", 1);
                    intentS.putExtra("isFDorZD", chainZdAndFd);
                    getActivity().startActivity(intentS);
                    break;
                case R.id.ll_OrderHasBeenPlaced:
                    Intent intentO = new Intent(getActivity(), PurchaseRequisitionActivity.class);
                    intentO.putExtra("type", 2);
                    intentO.putExtra("isFDorZD", chainZdAndFd);
                    getActivity().startActivity(intentO);
                    break;
                case R.id.ll_Shipped:
                    Intent intentSH = new Intent(getActivity(), PurchaseRequisitionActivity.class);
                    intentSH.putExtra("type", 3);
                    intentSH.putExtra("isFDorZD", chainZdAndFd);
                    getActivity().startActivity(intentSH);
                    break;
                case R.id.ll_Received:
                    Intent intentP = new Intent(getActivity(), PurchaseRequisitionActivity.class);
                    intentP.putExtra("type", 4);
                    intentP.putExtra("isFDorZD", chainZdAndFd);
                    getActivity().startActivity(intentP);
                    break;
                case R.id.rl_attention:
                    // Only audit status "1" opens the screen; "0" and any other value show the
                    // same toast. The value read here is overwritten with certificateAuditStatus
                    // each time loadUserInfo succeeds.
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        startActivity(new Intent(getActivity(), AttentionActivity.class));
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                        ToastUtils.showToast(getActivity(), "你还没有商品的采购资质，无法查看关注的商品");
                    } else {
                        ToastUtils.showToast(getActivity(), "你还没有商品的采购资质，无法查看关注的商品");
                    }
                    break;
                case R.id.rl_foot:
                    startActivity(new Intent(getActivity(), FootprintActivity.class));
                    break;
                case R.id.rl_record:
                    startActivity(new Intent(getActivity(), ShopHistoryActivity.class));
                    break;
                // Same audit rule as rl_attention: "1" opens the suppliers list, and every other
                // value shows the account-opening toast.
                case R.id.rl_supplier:
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        startActivity(new Intent(getActivity(), SuppliersActivity.class));
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                        ToastUtils.showToast(getActivity(), "你还没有商品的采购资质，无法开户");
                    } else {
                        ToastUtils.showToast(getActivity(), "你还没有商品的采购资质，无法开户");
                    }
                    break;
                case R.id.rl_redeem:
                    startActivity(new Intent(getActivity(), RedeemActivity.class));
                    break;
                // Extras come from the last bindSigninMessage. If no response has arrived yet, the
                // screen gets 0, 0 and "0".
                case R.id.rl_qd:
                    Intent intent = new Intent(getActivity(), SigninActivity.class);
                    intent.putExtra("signinCount", signinCount);
                    intent.putExtra("integral", integralSum);
                    intent.putExtra("isSign", isSign);
                    startActivity(intent);
                    break;
                case R.id.ll_issue:
                    startActivity(new Intent(getActivity(), OrderProblemActivity.class));
                    break;
                case R.id.rl_share:
                    // Uses whichever host isStore selected: StoreActivity.showPromoPopup or
                    // MineActivity.showSharePopup.
                    if (isStore) {
                        storeActivity.showPromoPopup();
                    } else {
                        mineActivity.showSharePopup();
                    }
                    break;
                case R.id.tv_change_account:
                    startActivity(new Intent(getActivity(), ChangeAccountActivity.class));
                    break;
                // The three order states open the order list with "postion" as a string: "1" for
                // ll_payment, "2" for ll_shipments, "3" for ll_receiving. rl_order opens the same
                // list without the extra.
                case R.id.ll_payment:
                    // 待付款
                    Intent intentPayment = new Intent(getActivity(), OrderFormActivity.class);
                    intentPayment.putExtra("postion", "1");
                    startActivity(intentPayment);
                    break;
                case R.id.ll_shipments:
                    Intent intentShipments = new Intent(getActivity(), OrderFormActivity.class);
                    intentShipments.putExtra("postion", "2");
                    startActivity(intentShipments);
                    break;
                case R.id.ll_receiving:
                    Intent intentReceiving = new Intent(getActivity(), OrderFormActivity.class);
                    intentReceiving.putExtra("postion", "3");
                    startActivity(intentReceiving);
                    break;
                case R.id.tv_vip_open:
                    // vipFlag is null until loadVipStatus succeeds, and "-1".equals(null) is
                    // false, so an early tap opens the VIP page. Only the server value "-1" gives
                    // the toast instead.
                    if ("-1".equals(vipFlag)) {
                        ToastUtils.showToast(getContext(), "敬请期待");
                    } else {
                        Intent intent6 = new Intent(getActivity(), VipWebActivity.class);
                        getActivity().startActivity(intent6);
                    }
                    break;
                // Crop on and single selection; the picked image comes back through
                // onActivityResult under REQUEST_CODE_IMAGE.
                case R.id.iv_head:
                    // 选择图片
                    ImagePicker.getInstance().setCrop(true);
                    ImagePicker.getInstance().setMultiMode(false);

                    Intent intentImage = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intentImage, REQUEST_CODE_IMAGE);
                    break;
                case R.id.iv_set:
                    startActivity(new Intent(getActivity(), SetActivity.class));
                    break;
                case R.id.rl_info:
                    // Certificate status "-1" or "2" opens CustomerOneActivity. "0" or "1" opens
                    // EnterpriseActivity with that number as "state", so status "1" gives state 1.
                    // Any other value opens EnterpriseActivity with no "state" extra.
                    String status = MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();
                    if (status.equals("-1") || status.equals("2")) {
                        startActivity(new Intent(getActivity(), CustomerOneActivity.class));
                    } else {
                        Intent intentInfo = new Intent(getActivity(), EnterpriseActivity.class);
                        if (status.equals("0")) {
                            intentInfo.putExtra("state", 0);
                        } else if (status.equals("1")) {
                            intentInfo.putExtra("state", 1);
                        } else if (status.equals("2")) {
                            intentInfo.putExtra("state", 2);
                        }
                        startActivity(intentInfo);
                    }
                    break;

                case R.id.ll_coupon:
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                    break;
                case R.id.ll_integral:
                    startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                    break;
                case R.id.ll_gold:
                    startActivity(new Intent(getActivity(), MyGoldActivity.class));
                    break;
                case R.id.ll_redpack:
                    startActivity(new Intent(getActivity(), MyRedRacketActivity.class));
                    break;
                case R.id.rl_order:
                    startActivity(new Intent(getActivity(), OrderFormActivity.class));
                    break;
                case R.id.ib_message:
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                    break;
                case R.id.rl_complain:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case R.id.rl_kank:
                    startActivity(new Intent(getActivity(), BankActivity.class));
                    break;
                case R.id.rl_treasure:
                    startActivity(new Intent(getActivity(), MyWeakthActivity.class));
                    break;
                case R.id.rl_period:
                    getActivity().startActivity(new Intent(getActivity(), AccountPeriodActivity.class));
                    break;
                case R.id.rl_period_manage:
                    getActivity().startActivity(new Intent(getActivity(), PeriodManageActivity.class));
                    break;
            }
        }
    }

    /**
     * isLogin picks which panel shows and whether the wealth row is visible. true also fills
     * avatar, rank logo, name and authentication label from the stored user.
     */
    public void setLoginState(boolean isLogin) {
        if (isLogin) {
            llTreasure.setVisibility(View.VISIBLE);
            rlAlreadyLogin.setVisibility(View.VISIBLE);
            rlNotLogin.setVisibility(View.GONE);

            userBean = MyApplication.getInstance().getUserInfo();
            DefaultPicBean headPic = MyApplication.getInstance().getDefaultPicMap().get("head_pic");
            // An empty head picture path falls back to the default picture registered under
            // "head_pic", so "" loads headPic.getPicPath().
            GlideUtils.loadCircleAvatar(getContext(), userBean.getHeadPicturePath().equals("") ? headPic.getPicPath() : userBean.getHeadPicturePath(), ivHead);

            // An empty level logo path hides the rank icon; a non-empty path loads the logo
            // without changing the icon's visibility.
            if (userBean.getAccountLevelLogoPath().equals("")) {
                ivRank.setVisibility(View.GONE);
            } else {
                GlideUtils.loadImageWithBorder(getContext(), userBean.getAccountLevelLogoPath(), ivRank, R.color.transparent);
            }

            // An empty user name falls back to the login name. The label reads "[已认证]" only for
            // audit status "1", and any other value gives "[未认证]".
            tvName.setText(userBean.getUserName().equals("") ? userBean.getLoginName() : userBean.getUserName());
            tvAuthentication.setText(userBean.getAuditStatus().equals("1") ? "[已认证]" : "[未认证]");
            scrollView.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
        } else {
            llTreasure.setVisibility(View.GONE);
            rlAlreadyLogin.setVisibility(View.GONE);
            rlNotLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called before onCreateView, because initViews reads the flag to choose the host
     * cast. Back and share clicks read it again later.
     */
    public void setIsStore(boolean isStore) {
        this.isStore = isStore;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_IMAGE) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                // Only the first selected image is used, which matches the single-selection mode
                // set before the picker opened.
                File file = new File(images.get(0).path);
                Map<String, RequestBody> params = new HashMap<>();
                // The compressed copy is sent as multipart part "attachFile" under the fixed name
                // "abc.png". The user id and setFlag "099" travel as plain-text parts.
                File mFile = ImageCompressor.compressImage(getContext(), file);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("attachFile", "abc.png", fileBody);
                params.put("userId", RequestBody.create(MediaType.parse("text/plain"), MyApplication.getInstance().getUserInfo().getUserId()));
                params.put("setFlag", RequestBody.create(MediaType.parse("text/plain"), "099"));

                HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // 成功
                        ToastUtils.showToast(getActivity(), "修改成功", true);
                        // On success, the server's filePath replaces the avatar on screen and in
                        // the persisted user, so a later setLoginState loads the new picture. A
                        // missing filePath is caught and only printed.
                        try {
                            String filePath = result.getString("filePath");
                            GlideUtils.loadCircleAvatar(getContext(), filePath, ivHead);
                            UserBean user = MyApplication.getInstance().getUserInfo();
                            user.setHeadPicturePath(filePath);
                            AppPrefs.getInstance().setUser(user); // 更新用户信息
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Upload errors are ignored, and the avatar and stored user stay unchanged.
                    @Override
                    public void onError(String error) {

                    }
                }, getActivity());
                ApiClient.uploadPicture(getActivity(), params, part, httpObserver);

            } else {
                Toast.makeText(getActivity(), "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 加载我的页面的订单数量
     */
    public void loadOrderCounts() {
        // Sends no parameters. The response maps countPaying to the payment badge, countPaid to
        // shipments and countDelivered to receiving.
        RequestParams params = new RequestParams();
        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A null badgePayment means initViews has not created the badges, and the
                    // counts are dropped. Otherwise a countPaying of 3 shows 3 on the payment
                    // badge.
                    if (null != badgePayment) {
                        badgeManager.updateBadgeCount(badgePayment, result.getInt("countPaying"));
                        badgeManager.updateBadgeCount(badgeShipments, result.getInt("countPaid"));
                        badgeManager.updateBadgeCount(badgeReceiving, result.getInt("countDelivered"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        ApiClient.queryOrdersStatus(getActivity(), params, httpObserver);
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Logged-out users send no request, so sign-in views keep their previous values.
        if (!MyApplication.getInstance().isLoggedIn())
            return;
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("sessionId", MyApplication.getInstance().getUserInfo().getSessionId());

        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A non-null parse updates the sign-in views and the application's cart count
                    // before the audit status is handled.
                    signinMessage = JsonUtils.fromJson(result.toString(), SigninMessageBean.class);
                    if (null != signinMessage) {
                        bindSigninMessage(signinMessage);
                        MyApplication.getInstance().setCartCount(signinMessage.getCartHaveData());
                    }
                    //更新认证状态
                    UserBean userBean = MyApplication.getInstance().getUserInfo();
                    // Both certificate and audit status receive the server's
                    // certificateAuditStatus, and the user is then persisted. After this response,
                    // the rl_attention, rl_supplier and rl_info checks in onClick all follow that
                    // one value. A missing key throws after the sign-in views were already
                    // updated.
                    userBean.setCertificateAuditStatus(result.getString("certificateAuditStatus"));
                    userBean.setAuditStatus(result.getString("certificateAuditStatus"));
                    AppPrefs.getInstance().setUser(userBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        ApiClient.signBoard(getActivity(), params, httpObserver);
    }

    /**
     * 更新顶部的消息数量
     *
     * @param signinMessage
     */
    public void updateBadges(SigninMessageBean signinMessage) {
        // Before initViews the badgeManager is null, and only order counts are requested; their
        // callback still drops them if badges are missing. When logged in with a message, the
        // message badge is set and counts reloaded. Otherwise all four badges are zeroed.
        if (null != badgeManager) {
            if (MyApplication.getInstance().isLoggedIn() && signinMessage != null) {
                badgeManager.updateBadgeCount(badgeMessage, signinMessage.getUnReadMSGCount());
                loadOrderCounts();
            } else {// 未登录状态显示空
                if (null != badgePayment) {
                    badgeManager.updateBadgeCount(badgeMessage, 0);
                    badgeManager.updateBadgeCount(badgePayment, 0);
                    badgeManager.updateBadgeCount(badgeShipments, 0);
                    badgeManager.updateBadgeCount(badgeReceiving, 0);
                }
            }
        } else {
            loadOrderCounts();
        }
    }

    public void bindSigninMessage(SigninMessageBean signinMessage) {
        this.signinMessage = signinMessage;
        // Does nothing until the badges exist, so a summary arriving before initViews leaves the
        // views and the copied fields untouched.
        if (null != signinMessage && null != badgeMessage) {
            badgeManager.updateBadgeCount(badgeMessage, signinMessage.getUnReadMSGCount());

            // isSign "0" shows "签到"; any other value shows "已签到".
            if (signinMessage.getIsSign().equals("0")) {
                tvSingin.setText("签到");
            } else {
                tvSingin.setText("已签到");
            }
            // getIntegralSum is stored in an int below, so it is concatenated into a string first.
            // setText with a bare int would be read as a resource id.
            tvIntegralNum.setText("" + signinMessage.getIntegralSum() + "");
            tvRedpackNum.setText(signinMessage.getRedPacketCount());// 获取红包
            tvCouponNum.setText(signinMessage.getCouponCount());
            tvGoldNum.setText(signinMessage.getGoldSum());

            // These copies feed the extras sent when the sign-in row is tapped.
            signinCount = signinMessage.getSigninCount();
            integralSum = signinMessage.getIntegralSum();
            isSign = signinMessage.getIsSign();
        }
    }

    /**
     * 查询chain状态，为"1"时隐藏VIP入口
     */
    private void loadChainState() {
        // The VIP status request runs only from this callback when chain is not "1", so it always
        // follows a chain response. With chain "1", the button, icon and expiry line are hidden
        // and no VIP request is made.
        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    chainState = result.getString("chain");
                    if ("1".equals(chainState)) {
                        Tv_Vip_Open.setVisibility(View.GONE);
                        imgVip.setVisibility(View.GONE);
                        tvExpireDate.setVisibility(View.GONE);
                    } else {
                        Tv_Vip_Open.setVisibility(View.VISIBLE);
                        loadVipStatus();//获取vip状态
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        ApiClient.isChainDrugStores(getContext(), new RequestParams(), httpObserver);
    }

    /**
     * 获取vip状态
     */
    private void loadVipStatus() {
        String userId = MyApplication.getInstance().getUserInfo().getUserId();
        RequestParams params = new RequestParams();
        params.put("accountId", userId);
        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // "0" shows the open button with no icon or expiry. "1" shows renewal text,
                    // the icon and "<vipMsg>到期". "2" shows the expiry in days with the not-opened
                    // icon and keeps the button text. "-1" hides all three, and other values
                    // change nothing. For example, flag "2" with vipMsg "5" gives "您的会员已过期5天".
                    vipFlag = result.getString("isVip");//0 未开通 1已开通 2 已过期
                    if ("0".equals(vipFlag)) {
                        Tv_Vip_Open.setText("开通VIP");
                        Tv_Vip_Open.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_yellow_20));
                        imgVip.setVisibility(View.GONE);
                        tvExpireDate.setVisibility(View.GONE);
                    } else if ("1".equals(vipFlag)) {
                        Tv_Vip_Open.setText("VIP续费");
                        Tv_Vip_Open.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.round_yellow_20));
                        imgVip.setVisibility(View.VISIBLE);
                        tvExpireDate.setVisibility(View.VISIBLE);
                        vipMsg = result.getString("vipMsg");
                        tvExpireDate.setText(vipMsg + "到期");
                        vipStatus = 1;
                    } else if ("2".equals(vipFlag)) {
                        vipMsg = result.getString("vipMsg");
                        tvExpireDate.setVisibility(View.VISIBLE);
                        tvExpireDate.setText("您的会员已过期" + vipMsg + "天");
                        imgVip.setImageResource(R.mipmap.icon_vip_didnot_open);
                        imgVip.setVisibility(View.VISIBLE);
                        vipStatus = 2;
                    } else if ("-1".equals(vipFlag)) {
                        tvExpireDate.setVisibility(View.GONE);
                        imgVip.setVisibility(View.GONE);
                        Tv_Vip_Open.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        });
        ApiClient.getVipState(getContext(), params, httpObserver);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.FlagHolder holder) {
        setLoginState(holder.checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, four requests start without waiting for one another, and their callbacks
        // may land in any order. Each writes its own views, except that loadChainState goes on to
        // start loadVipStatus. When logged out, the badges are zeroed if they exist.
        if (MyApplication.getInstance().isLoggedIn()) {
            loadOrderCounts();
            loadUserInfo();
            userBean = MyApplication.getInstance().getUserInfo();
            loadChainState();
            loadProcurementInfo();
        } else {
            if (null != badgePayment) {
                badgeManager.updateBadgeCount(badgeMessage, 0);
                badgeManager.updateBadgeCount(badgePayment, 0);
                badgeManager.updateBadgeCount(badgeShipments, 0);
                badgeManager.updateBadgeCount(badgeReceiving, 0);
            }
        }

        // Pairs with onPageEnd in onPause for page tracking under the same name.
        MobclickAgent.onPageStart("MineFragment");
    }

    private void loadProcurementInfo() {
        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject responseBody) {
                // isChainZdAndFd of 0 or 1 with isChain true shows both panels and requests the
                // per-state counts. With isChain false, visibility is left as it was, and any
                // other value hides both panels. Counts map countPaying to submitted, countPaid to
                // order placed, countDelivered to shipped and countReceived to received.
                Gson gson = new Gson();
                AgreementAccountBean agreementAccountBean = gson.fromJson(responseBody.toString(), AgreementAccountBean.class);
                chainZdAndFd = agreementAccountBean.getIsChainZdAndFd();
                if (chainZdAndFd == 1 || chainZdAndFd == 0) {
                    if (agreementAccountBean.isChain()) {
                        llProcurementRequirementsAll.setVisibility(View.VISIBLE);
                        llProcurementRequirements.setVisibility(View.VISIBLE);
                        //查询采购单各状态数量
                        HttpObserver httpObserver = new HttpObserver(new ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject responseBody) {
                                QueryPurchaseOrdersStatusBean queryPurchaseOrdersStatusBean = gson.fromJson(responseBody.toString(), QueryPurchaseOrdersStatusBean.class);
                                tvSubmitted.setText(queryPurchaseOrdersStatusBean.getCountPaying() + "");
                                tvOrderHasBeenPlaced.setText(queryPurchaseOrdersStatusBean.getCountPaid() + "");
                                tvShipped.setText(queryPurchaseOrdersStatusBean.getCountDelivered() + "");
                                tvReceived.setText(queryPurchaseOrdersStatusBean.getCountReceived() + "");
                            }

                            @Override
                            public void onError(String error) {

                            }
                        });
                        ApiClient.queryPurchaseOrdersStatus(getContext(), new RequestParams(), httpObserver);
                    }

                } else {
                    llProcurementRequirementsAll.setVisibility(View.GONE);
                    llProcurementRequirements.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String error) {
                // Errors are only logged; the panels keep their previous visibility and
                // chainZdAndFd keeps its last value.
                DebugLog.logFirst(error);
            }
        });
        ApiClient.isAgreementAccount(getContext(), new RequestParams(), httpObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MineFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, all bound fields are null; the delayed guide
        // runnable checks rlSupplier for this reason.
        ButterKnife.unbind(this);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU event) {
        // Fired for the theme event, so the toolbar background follows the current theme settings
        // without recreating the fragment.
        updateToolbarBackground();
    }

    private void updateToolbarBackground() {
        // When both theme flags are set, Glide loads the stored title image with full disk caching
        // and a placeholder, and the image becomes the background once ready. Otherwise any
        // drawable is removed and the plain R.color.bule color applied.
        if (AppPrefs.getInstance().isThereTheme() && AppPrefs.getInstance().isTheme()) {
            Glide.with(this)
                    .load(AppPrefs.getInstance().getMyTitleBg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.bar_home_n)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            llToolbar.setBackground(resource);
                        }
                    });
        } else {
            llToolbar.setBackground(null);
            llToolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));
        }
    }

    /**
     * Kept in a field so DismissListener can restore the window alpha after the popup closes.
     */
    private CompanyPopup guidePopup;

    public void showGuidePopup() {
        // Shows once per stored flag, only for a logged-in user. The flag is saved before the
        // popup is created, so a second call does nothing even if showing fails.
        if (MyApplication.getInstance().isLoggedIn() && !AppPrefs.getInstance().getShowMine()) {
            int[] location = new int[2];
            // The row's y position in the window becomes the scroll offset, so a row at y=1200
            // scrolls the view to 1200.
            rlSupplier.getLocationInWindow(location);
            scrollView.scrollTo(0, location[1]);

            AppPrefs.getInstance().setShowMine(true);
            guidePopup = new CompanyPopup(getActivity(), new CompanyPopup.OnConfirmListener() {
                @Override
                public void onConfirm() {

                }
            });
            // showAsDropDown places the popup below rlSupplier, and the negative offset, converted
            // from 110 dp to pixels for the screen density, lifts it up over the row.
            guidePopup.showAsDropDown(rlSupplier, 0, -ConvertUtils.dp2px(110.0F));
            // The window is dimmed to 0.6 while the popup shows; the dismiss listener returns it
            // to 1.0.
            guidePopup.setWindowAlpha(0.6f);
            guidePopup.setOnDismissListener(new DismissListener());
        }
    }

    /**
     * Inner class so it can read guidePopup, which showGuidePopup assigns before registering this
     * listener.
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            if (guidePopup != null) {
                guidePopup.setWindowAlpha(1.0f);
            }
        }
    }
}
