/*
 * Bridges JavaScript in the app's web pages to native screens and events. Page scripts call the
 * annotated methods, mostly with a JSON string argument. Each call then does one of three things:
 * it starts an Activity with intent extras copied from that JSON, it posts a small holder object
 * on the default EventBus for whichever screen subscribes, or it opens a dialog or popup. The
 * hosting Activity is the shared state: it is the Intent context, the target of runOnUiThread and
 * the page closed by finish(). Many entry points first check the login state kept by
 * MyApplication, and a few request CALL_PHONE before offering a call dialog. JSON errors are
 * caught and printed, so a malformed or incomplete payload stops the call after whatever steps
 * already ran.
 */
package com.misatia.sxpt.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.OrderInfoBean;
import com.misatia.sxpt.Module.Attention.AttentionActivity;
import com.misatia.sxpt.Module.Calender.SigninActivity;
import com.misatia.sxpt.Module.Chain.PRSubmittedSuccessfullyActivity;
import com.misatia.sxpt.Module.Chain.PurchaseActivity;
import com.misatia.sxpt.Module.Commodity.CommodityActivity;
import com.misatia.sxpt.Module.Coupon.DrawCoupon.WebCouponActivity;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.Coupon.Redeem.RedeemActivity;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.Goods.PhotoBrowserActivity;
import com.misatia.sxpt.Module.KindGood.KindActivity;
import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Module.Login.RegisterActivity;
import com.misatia.sxpt.Module.Login.ServiceActivity;
import com.misatia.sxpt.Module.Mine.MineActivity;
import com.misatia.sxpt.Module.MyWealth.MyWeakthActivity;
import com.misatia.sxpt.Module.News.AfficheActivity;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
import com.misatia.sxpt.Module.Payment.PaymentWeb.PaymentWebActivity;
import com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity;
import com.misatia.sxpt.Module.Shop.GroupBuy.GroupSucceedActivity;
import com.misatia.sxpt.Module.Shop.GroupBuy.GroupWebActivity;
import com.misatia.sxpt.Module.StoreMain.Cart.CartWeb.GiftWebActivity;
import com.misatia.sxpt.Module.StoreMain.H5Web.H5Store.H5SearchActivity;
import com.misatia.sxpt.Module.StoreMain.H5Web.H5Store.H5StoreActivity;
import com.misatia.sxpt.Module.StoreMain.H5Web.SxWebActivity;
import com.misatia.sxpt.Module.StoreMain.PromotionsActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareTextPopup;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.WebActivity.NoTitleBgWebActivity;
import com.misatia.sxpt.vip.VipExclusiveActivity;
import com.misatia.sxpt.vip.VipProtocolActivity;
import com.misatia.sxpt.vip.VipWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own beyond the constructor arguments, so one instance can be registered on
 * a page and called repeatedly; every call builds fresh intents and event objects.
 */
public class JavaScriptObject {


    /**
     * Host Activity for all bridge calls; it supplies the Intent context, runs UI work through
     * runOnUiThread and is closed by the methods that call finish().
     */
    private Activity mContext;
    /**
     * Set only by the ScrollWebView constructor; the other constructor leaves it null.
     */
    private ScrollWebView webView;
    /**
     * Set only by the Tencent X5 WebView constructor; the ScrollWebView constructor leaves it
     * null.
     */
    private WebView mWebView;

    /**
     * Used when the page lives in a ScrollWebView; only webView is assigned here.
     */
    public JavaScriptObject(Activity mContext, ScrollWebView webView) {
        this.mContext = mContext;
        this.webView = webView;
    }

    /**
     * Used when the page lives in an X5 WebView; only mWebView is assigned here.
     */
    public JavaScriptObject(Activity mContext, WebView webView) {
        this.mContext = mContext;
        this.mWebView = webView;
    }

    /**
     * Opens the announcement list without any argument or login check.
     */
    @JavascriptInterface
    public void scrollLow(){
        mContext.startActivity(new Intent(mContext, AfficheActivity.class));
    }

    /**
     * Reads topLineUrl from the JSON and opens it in StoreWebActivity under a fixed
     * announcement-detail title; a missing topLineUrl throws, is caught and nothing opens.
     */
    @JavascriptInterface
    public void topLine(String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String title = jsonObject.getString("topLineUrl");
            Intent intent = new Intent(mContext, StoreWebActivity.class);
            intent.putExtra("url", title);
            intent.putExtra("title", "通知公告详情");
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bridge calls do not arrive on the main thread, so the parse and launch are moved onto the UI
     * thread; both stairTypeId and goodsTypeId must be present or the catch swallows the call.
     */
    @JavascriptInterface
    public void checkAll(final String value) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Parsing happens inside the Runnable, so a JSON error is caught on the UI
                    // thread and the category screen is simply not opened.
                    JSONObject jsonObject = new JSONObject(value);
                    String stairId = jsonObject.getString("stairTypeId");
                    String secondId = jsonObject.getString("goodsTypeId");
                    Intent intent = new Intent(mContext, KindActivity.class);
                    intent.putExtra("stairTypeId", stairId);
                    intent.putExtra("goodsTypeId", secondId);
                    mContext.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void saleMore() {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    /**
     * Opens the commodity list filtered by category name: typeName becomes the typeData extra and
     * searchData is given a fixed value.
     */
    @JavascriptInterface
    public void xymcomm(final String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String name = jsonObject.getString("typeName");
            Intent intent = new Intent(mContext, CommodityActivity.class);
            intent.putExtra("searchData", "");
            intent.putExtra("typeData", name);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a banner or picture tap by its appPicJump code. All three keys are read with
     * getString before the switch, so a missing key aborts every case; codes other than those
     * handled fall through and do nothing.
     */
    @JavascriptInterface
    public void new_url(final String value) {
        Log.e("", value + "");
        try {
            JSONObject jsonObject = new JSONObject(value);
            String type = jsonObject.getString("appPicJump");
            String url = jsonObject.getString("jumpUrl");
            String title = jsonObject.getString("");

            // Case 1 is accepted but starts nothing; cases 2 to 5 share the same title and differ
            // in target screen and login rule.
            switch (type) {
                case "1":
                    break;
                case "2":

                    // Only URLs containing /redPack.html need a login here; any other URL for code
                    // 2 opens in StoreWebActivity even for a guest.
                    if (url.contains("/redPack.html") && !MyApplication.getInstance().isLoggedIn()) {
                        ToastUtils.showToast(mContext, "");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, StoreWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        // An empty jumpUrl suppresses the launch, so code 2 with no link does
                        // nothing for logged-in users.
                        if (url != null && !url.equals("")) {
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                case "3":
                    // Code 3 needs a login regardless of URL and opens the promotions screen
                    // instead of the generic web screen.
                    if (!MyApplication.getInstance().isLoggedIn()) {
                        ToastUtils.showToast(mContext, "");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {

                        Intent intent = new Intent(mContext, PromotionsActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        if (url != null && !url.equals("")) {
                            mContext.startActivity(intent);
                        }
                    }

                    break;
                case "4":
                    if (!MyApplication.getInstance().isLoggedIn()) {
                        ToastUtils.showToast(mContext, "");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        // Code 4 ignores jumpUrl and passes the user's invite code as the url
                        // extra, so the target page is derived from the invite code, not from the
                        // payload link.
                        String inviteCode = "" + MyApplication.getInstance().getUserInfo().getInviteCode();

                        Intent intent = new Intent(mContext, StoreWebActivity.class);
                        intent.putExtra("url", inviteCode);
                        intent.putExtra("title", title);
                        if (inviteCode != null && !inviteCode.equals("")) {
                            mContext.startActivity(intent);
                        }
                    }
                    break;

                // Code 5 needs a login and tags the intent with type 5; unlike codes 2 to 4 it
                // does not skip an empty URL.
                case "5":
                    if (!MyApplication.getInstance().isLoggedIn()) {
                        ToastUtils.showToast(mContext, "");
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {

                        Intent intent = new Intent(mContext, StoreWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", title);
                        intent.putExtra("type", "5");
                        mContext.startActivity(intent);
                    }
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value read from brandName is passed on as the brandid extra that CommodityActivity uses
     * to filter by brand.
     */
    @JavascriptInterface
    public void brand_url(final String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String id = jsonObject.getString("brandName");
            Intent intent = new Intent(mContext, CommodityActivity.class);
            intent.putExtra("brandid", id);  //品牌id
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same launch as xymcomm, but the category comes from typeIndex instead of typeName.
     */
    @JavascriptInterface
    public void type_more(final String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String name = jsonObject.getString("typeIndex");
            Intent intent = new Intent(mContext, CommodityActivity.class);
            intent.putExtra("searchData", "");
            intent.putExtra("typeData", name);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Authorized users go straight to the goods detail screen. Others are asked for CALL_PHONE
     * and, once granted, shown a dialog offering to ring their salesman. The JSON is parsed only
     * on the authorized path, so a bad payload from an unauthorized user still reaches the dialog.
     */
    @JavascriptInterface
    public void goods(final String value) {
        try {
            if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
                JSONObject jsonObject = new JSONObject(value);
                String id = jsonObject.getString("goodsId");
                Intent intent = new Intent(mContext, GoodDetailedActivity.class);
                intent.putExtra("goodid", id);
                intent.putExtra("clickType", "");
                mContext.startActivity(intent);
            } else {
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                // The dialog is built only in onGranted; a denial leaves the user with no prompt
                // at all because onDenied is empty.
                PermissionHelper helper = new PermissionHelper(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The salesman's phone is read once when permission is granted, and the
                        // click handler captures it as final.
                        final String phone = AppPrefs.getInstance().getUser().getSalesManPhone();
                        final TwoButtonDialog dialog = new TwoButtonDialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.showTitle("");
                        dialog.setFirstText("您账号还未授权，可以联系客服操作");
                        dialog.setRightButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Chooses the number to dial: when the stored salesman phone is
                                // empty a fixed fallback is used, otherwise the stored phone.
                                final String number;
                                if (phone.equals("")) {
                                    number = "";
                                } else {
                                    number = phone;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + number));
                                // ACTION_CALL needs CALL_PHONE at the moment of the call, so the
                                // permission is checked again; if it was revoked the handler
                                // returns and leaves the dialog open.
                                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                                    mContext.startActivity(intent);
                                else {
                                    return;
                                }
                                // Reached only after the call intent has been started, so the
                                // dialog closes only on a successful dial attempt.
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                helper.requestPermissions(permissions);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Forwards stock and purchase limits from a product page to the native screen as an OrderBean2
     * event. Posting happens on the UI thread, so main-thread subscribers update views directly.
     */
    @JavascriptInterface
    public void price(final String value) {
        Log.e("param", value);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    DataBeanHolder.OrderBean2 orderInfo = new DataBeanHolder.OrderBean2();

                    // The price field is filled from the loginState key, so subscribers reading
                    // price receive whatever the page sends under loginState.
                    orderInfo.price = jsonObject.getString("loginState");
                    orderInfo.stock = jsonObject.getString("stock");
                    // getInt accepts a JSON number or a numeric string such as "5"; any other text
                    // throws and no event is posted.
                    orderInfo.minSellCount = jsonObject.getInt("minSellCount");
                    orderInfo.onceMaxCount = jsonObject.getString("onceMaxCount");

                    EventBus.getDefault().post(orderInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Only an explicit logIn of "0" triggers checkLogin; optString turns a missing key into an
     * empty string, so absent or other values do nothing.
     */
    @JavascriptInterface
    public void concerned(final String value) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String logIn = jsonObject.optString("logIn");
            if (logIn.equals("0")) {
                MyApplication.getInstance().checkLogin(mContext);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Delegates to MyApplication.checkLogin unconditionally; the returned flag is ignored because
     * nothing follows.
     */
    @JavascriptInterface
    public void noLogin() {
        MyApplication.getInstance().checkLogin(mContext);
    }

    //优惠券
    @JavascriptInterface
    public void jumpCoupon() {
        //判断是否登陆

        if (!MyApplication.getInstance().isLoggedIn()) {
            // Guests get a toast and the login screen; the coupon list opens only when isLoggedIn
            // reports true.
            ToastUtils.showToast(mContext, "");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            mContext.startActivity(new Intent(mContext, CouponActivity.class));
        }
    }

    //我的红包
    @JavascriptInterface
    public void jumpPacket() {
        //判断是否登陆
        if (!MyApplication.getInstance().isLoggedIn()) {
            // Same login gate as jumpCoupon, leading to the red-packet list instead.
            ToastUtils.showToast(mContext, "");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            mContext.startActivity(new Intent(mContext, MyRedRacketActivity.class));
        }
    }

    //领券中心
    @JavascriptInterface
    public void jumpLingquan() {
        // Opens the coupon-claim centre at the fixed ApiClient.couponUrl with no login check;
        // WebCouponActivity handles any login need itself.
        Intent intent = new Intent(mContext, WebCouponActivity.class);
        intent.putExtra("url", ApiClient.couponUrl);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    //玩法攻略
    @JavascriptInterface
    public void jumpGonglue() {
        // Opens the gameplay guide page from ApiClient.GONGLUE_URL in the generic store web
        // screen.
        Intent intent = new Intent(mContext, StoreWebActivity.class);
        intent.putExtra("url", ApiClient.GONGLUE_URL);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    //用外部应用打开链接
    @JavascriptInterface
    public void gotoWBLink(String str) {
        // Hands the url field to whichever installed app handles ACTION_VIEW for it, such as a
        // browser, so the link leaves this app.
        try {
            JSONObject jsonObject = new JSONObject(str);
            Uri uri = Uri.parse(jsonObject.optString("url"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //授权提醒弹框
    @JavascriptInterface
    public void authorizeAlert() {


        // Same permission and call-dialog flow as the unauthorized branch of goods, but shown
        // unconditionally, without checking isAuthorize.
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        PermissionHelper helper = new PermissionHelper(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                final String phone = AppPrefs.getInstance().getUser().getSalesManPhone();
                final TwoButtonDialog dialog = new TwoButtonDialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("");
                dialog.setFirstText("您账号还未授权，可以联系客服操作");
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same dial-or-fallback choice as in goods; the dialog stays open if
                        // CALL_PHONE has been withdrawn before the click.
                        final String number;
                        if (phone.equals("")) {
                            number = "";
                        } else {
                            number = phone;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + number));
                        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                            mContext.startActivity(intent);
                        else {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        });
        helper.requestPermissions(permissions);

    }

    @JavascriptInterface
    public void jumpRegister() {
        // Opens the native registration screen, unlike jumpZhuce which opens a web page.
        Intent intent = new Intent(mContext, RegisterActivity.class);
        mContext.startActivity(intent);
    }


    //注册
    @JavascriptInterface
    public void jumpZhuce() {
        // Opens the post-registration web page at ApiClient.registerOkUrl.
        Intent intent = new Intent(mContext, StoreWebActivity.class);
        intent.putExtra("url", ApiClient.registerOkUrl);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    //优惠
    @JavascriptInterface
    public void jumpYouhui() {
        // Identical launch to jumpJingPin: the same built URL and step 0, so both bridge names
        // lead to the same WebCouponActivity page.
        Intent intent = new Intent(mContext, WebCouponActivity.class);
        intent.putExtra("url", ApiClient.buildJingPinUrl("", ""));
        intent.putExtra("title", "");
        intent.putExtra("step", "0");
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpHaoxi() {
        // Opens the page at ApiClient.haoxiPath in the generic store web screen.
        Intent intent = new Intent(mContext, StoreWebActivity.class);
        intent.putExtra("url", ApiClient.haoxiPath);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    //精品
    @JavascriptInterface
    public void jumpJingPin() {
        // The step extra selects which section of the WebCouponActivity page is shown; jumpJingPin
        // and jumpYouhui pass 0, jumpXinPin passes 1.
        Intent intent = new Intent(mContext, WebCouponActivity.class);
        intent.putExtra("url", ApiClient.buildJingPinUrl("", ""));
        intent.putExtra("title", "");
        intent.putExtra("step", "0");
        mContext.startActivity(intent);
    }

    //新品
    @JavascriptInterface
    public void jumpXinPin() {
        // Same URL as jumpJingPin but with step 1, which is the only difference between the two
        // calls.
        Intent intent = new Intent(mContext, WebCouponActivity.class);
        intent.putExtra("url", ApiClient.buildJingPinUrl("", ""));
        intent.putExtra("title", "");
        intent.putExtra("step", "1");
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void jumpsale() {
        // Opens the sale page at ApiClient.saleUrl without a step extra.
        Intent intent = new Intent(mContext, WebCouponActivity.class);
        intent.putExtra("url", ApiClient.saleUrl);
        intent.putExtra("title", "");
        mContext.startActivity(intent);
    }

    //商品详情
    @JavascriptInterface
    public void details(String value) {
        // Behaves exactly like goods: authorized users open the goods detail screen, others go
        // through the CALL_PHONE request and the salesman call dialog.
        try {
            if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
                JSONObject jsonObject = new JSONObject(value);
                String id = jsonObject.getString("goodsId");
                Intent intent = new Intent(mContext, GoodDetailedActivity.class);
                intent.putExtra("goodid", id);
                intent.putExtra("clickType", "");
                mContext.startActivity(intent);
            } else {
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                PermissionHelper helper = new PermissionHelper(mContext, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        final String phone = AppPrefs.getInstance().getUser().getSalesManPhone();
                        final TwoButtonDialog dialog = new TwoButtonDialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.showTitle("");
                        dialog.setFirstText("您账号还未授权，可以联系客服操作");
                        dialog.setRightButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same dial-or-fallback choice as in goods and authorizeAlert.
                                final String number;
                                if (phone.equals("")) {
                                    number = "";
                                } else {
                                    number = phone;
                                }
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + number));
                                if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                                    mContext.startActivity(intent);
                                else {
                                    return;
                                }
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDenied() {

                    }
                });
                helper.requestPermissions(permissions);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //点击订单
    @JavascriptInterface
    public void jumpOrder() {
        // Guests see a toast and the login screen; logged-in users open their order list.
        if (!MyApplication.getInstance().isLoggedIn()) {
            ToastUtils.showToast(mContext, "");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            mContext.startActivity(new Intent(mContext, OrderFormActivity.class));
        }
    }


    /**
     * Posts the page's share data as an AddressBean2 event: shareUrl, shareTitle, shareImage and
     * shareDesc map to url, title, imageUrl and description. All four keys are required.
     */
    @JavascriptInterface
    public void jumpShare(final String value) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(value);

                    DataBeanHolder.AddressBean2 shopInfo = new DataBeanHolder.AddressBean2();
                    shopInfo.url = jsonObject.getString("shareUrl");
                    shopInfo.title = jsonObject.getString("shareTitle");
                    shopInfo.imageUrl = jsonObject.getString("shareImage");
                    shopInfo.description = jsonObject.getString("shareDesc");
                    EventBus.getDefault().post(shopInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 弹出邀请码窗口
     */

    @JavascriptInterface
    public void invitationCode(final String str) {
        // The popup must be created and shown on the UI thread, hence runOnUiThread; it is
        // anchored at the bottom of the Activity's content view and shows the inviteCode value.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    ShareTextPopup popup = new ShareTextPopup(mContext, jsonObject.getString("inviteCode"));
                    popup.showAtLocation((View) mContext.getWindow().getDecorView().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @JavascriptInterface
    public void jumpShare1() {
        // Stays empty for guests, and the launch below runs only for a non-empty invite code, so a
        // guest ends up on the login screen alone.
        String inviteCode = "";
        //判断是否登陆
        if (!MyApplication.getInstance().isLoggedIn()) {
            ToastUtils.showToast(mContext, "");
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // For a logged-in user the invite code is turned into a string and used as the url
            // extra of StoreWebActivity.
            inviteCode = "" + MyApplication.getInstance().getUserInfo().getInviteCode();
        }
        Intent intent = new Intent(mContext, StoreWebActivity.class);
        intent.putExtra("url", inviteCode);
        intent.putExtra("title", "");

        if (inviteCode != null && !inviteCode.equals("")) {
            mContext.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void pageVideo() {
        // Posts a BooleanBean with flag false; closeVideo posts the same type with flag true, so
        // subscribers branch on the flag.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.BooleanBean booleanBean = new DataBeanHolder.BooleanBean();
                booleanBean.flag = false;
                EventBus.getDefault().post(booleanBean);
            }
        });

    }

    @JavascriptInterface
    public void closeVideo() {
        // Counterpart of pageVideo: flag true distinguishes the close request on the shared
        // BooleanBean event.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.BooleanBean booleanBean = new DataBeanHolder.BooleanBean();
                booleanBean.flag = true;
                EventBus.getDefault().post(booleanBean);
            }
        });
    }

    /**
     * checkLogin returns whether the user may continue; a false result stops here and no screen is
     * started by this method.
     */
    @JavascriptInterface
    public void jumpFollow() {
        //判断是否登陆
        if (!MyApplication.getInstance().checkLogin(mContext))
            return;
        mContext.startActivity(new Intent(mContext, AttentionActivity.class));
    }

    @JavascriptInterface
    public void jumpWealth() {
        //判断是否登陆
        if (!MyApplication.getInstance().checkLogin(mContext))
            return;
        // Reached only when checkLogin returned true; opens the wealth screen.
        mContext.startActivity(new Intent(mContext, MyWeakthActivity.class));
    }


    /**
     * Opens jumpUrl in StoreWebActivity tagged with type 2; a missing jumpUrl aborts the launch.
     */
    @JavascriptInterface
    public void jumpActivity(final String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String url = jsonObject.getString("jumpUrl");
            Intent intent = new Intent(mContext, StoreWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            intent.putExtra("type", "2");
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Same launch as jumpActivity, including type 2; the rule page is just another jumpUrl.
     */
    @JavascriptInterface
    public void jumpActivityRule(final String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            String url = jsonObject.getString("jumpUrl");
            Intent intent = new Intent(mContext, StoreWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            intent.putExtra("type", "2");
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The value read from the payload is passed on as the rxData extra of CommodityActivity.
     */
    @JavascriptInterface
    public void jumpRx(final String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            String id = jsonObject.getString("");
            Intent intent = new Intent(mContext, CommodityActivity.class);
            intent.putExtra("rxData", id);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the photo browser on a comma-separated image list. For imgUrl "a.jpg,b.jpg,c.jpg" and
     * index 1, albums has three entries and num is 1, so the browser starts on b.jpg. split drops
     * trailing empty entries, so "a.jpg,b.jpg," yields two.
     */
    @JavascriptInterface
    public void imgBig(final String str) {
        Log.e("", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            // index is not checked against the list length here; PhotoBrowserActivity receives it
            // as given.
            int index = jsonObject.getInt("index");
            String strImgUrl = jsonObject.getString("imgUrl");
            String[] albums = strImgUrl.split(",");
            Intent intent = new Intent(mContext, PhotoBrowserActivity.class);
            intent.putExtra("albums", albums);
            intent.putExtra("num", index);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @JavascriptInterface
    public void addSuccess() {
        // Records that something was added by setting both the promo flag and the cart count to
        // "1" on the application object; no event is posted.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.getInstance().setPromoFlag("1");
                MyApplication.getInstance().setCartCount("1");
            }
        });
    }


    @JavascriptInterface
    public void showCart() {
        // Posts an EmptyBeanAg; the event carries no data, so its type alone tells subscribers to
        // show the cart.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAg());
            }
        });
    }

    @JavascriptInterface
    public void showGroup() {
        // showGroup, valueSearch and showRegister all post a ShopInfoBean with only shopName set;
        // subscribers must tell the requests apart by that field, and showShare posts the same
        // type with the share fields filled.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.ShopInfoBean shopInfo = new DataBeanHolder.ShopInfoBean();
                shopInfo.shopName = "";
                EventBus.getDefault().post(shopInfo);

            }
        });
    }

    @JavascriptInterface
    public void valueSearch() {
        // Same event type and field as showGroup; only the shopName value identifies this request
        // to subscribers.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.ShopInfoBean shopInfo = new DataBeanHolder.ShopInfoBean();
                shopInfo.shopName = "";
                EventBus.getDefault().post(shopInfo);

            }
        });
    }

    @JavascriptInterface
    public void showRegister() {
        // Same event type and field as showGroup and valueSearch.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.ShopInfoBean shopInfo = new DataBeanHolder.ShopInfoBean();
                shopInfo.shopName = "";
                EventBus.getDefault().post(shopInfo);
            }
        });
    }

    /**
     * Generic page router. type picks the target, title is optional and a required boolean decides
     * between fixed native screens and URL-based ones. A missing type or boolean aborts the whole
     * call.
     */
    @JavascriptInterface
    public void pageJump(final String str) {

        try {
            JSONObject object = new JSONObject(str);
            String pageName = object.getString("type");
            String title = object.optString("title");
            boolean hasUrl = object.getBoolean("");
            if (!hasUrl) {
                // Native targets without a URL. Sign-in and VIP need checkLogin to pass; the
                // category list and the about page do not. Unknown type values do nothing.
                switch (pageName) {
                    case "sign"://签到
                        if (MyApplication.getInstance().checkLogin(mContext)) {
                            Intent intent = new Intent(mContext, SigninActivity.class);
                            mContext.startActivity(intent);
                        }

                        break;
                    case "allType"://全部分类
                        Intent intent = new Intent(mContext, KindActivity.class);
                        intent.putExtra("stairTypeId", "");
                        mContext.startActivity(intent);
                        break;
                    case "about"://关于
                        // The about page URL carries the current region. For example, with
                        // province 11 and city 101 the query becomes ?provinceId=11&cityId=101
                        // appended to ApiClient.summaryUrl.
                        String url = ApiClient.summaryUrl + "?provinceId=" + MyApplication.getInstance().getProvinceId2()
                                + "&cityId=" + MyApplication.getInstance().getCityId2();
                        Intent intent1 = new Intent(mContext, StoreWebActivity.class);
                        intent1.putExtra("url", url);
                        intent1.putExtra("title", "");
                        mContext.startActivity(intent1);
                        break;
                    case "VipAvtivity"://会员
                        if (MyApplication.getInstance().checkLogin(mContext))
                            mContext.startActivity(new Intent(mContext, VipWebActivity.class));
                        break;
                }
            } else {
                // In the URL branch the url key is required and an empty URL skips every case,
                // including VipExclusive, which does not itself use the URL.
                String url = object.getString("url");
                if (!url.equals("")) {
                    switch (pageName) {
                        // Transparent-title pages need a login and carry the page's own title; the
                        // star-coin store case below also needs a login but passes a fixed title.
                        case "TransparentTitle":
                        if (MyApplication.getInstance().checkLogin(mContext)){
                            Intent intent3 = new Intent(mContext, NoTitleBgWebActivity.class);
                            intent3.putExtra("url", url);
                            intent3.putExtra("title", title);
                            mContext.startActivity(intent3);
                        }
                        break;
                        case "starCoinStore"://星币商城
                            if (MyApplication.getInstance().checkLogin(mContext)){
                                Intent intent4 = new Intent(mContext, H5StoreActivity.class);
                                intent4.putExtra("url", url);
                                intent4.putExtra("title", "");
                                mContext.startActivity(intent4);
                            }

                            break;
                        case "VipExclusive"://会员专享
                            if (MyApplication.getInstance().checkLogin(mContext))
                                mContext.startActivity(new Intent(mContext, VipExclusiveActivity.class));
                            break;
                            // The search case needs no login. optString never returns null, so the
                            // title extra is always set, holding an empty string when the page
                            // sent none.
                            case "otherSearch":
                            //搜索（H5）
                            Intent intent2 = new Intent(mContext, H5SearchActivity.class);
                            intent2.putExtra("url", url);
                            intent2.putExtra("type", "otherSearch");
                            if (title != null)
                                intent2.putExtra("title", title);
                            mContext.startActivity(intent2);
                            break;
                        // Any other type value with a URL opens in SxWebActivity; this is the
                        // fallback for H5 pages without a dedicated screen.
                        default:
                            Intent intent5 = new Intent(mContext, SxWebActivity.class);
                            intent5.putExtra("url", url);
                            intent5.putExtra("title", "");
                            mContext.startActivity(intent5);

                    }
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the manufacturersList JSON text on unparsed as the first field of a PairBean, with
     * second set to "0"; touchMove posts the same type with only second set, so second tells the
     * two apart.
     */
    @JavascriptInterface
    public void showFac(final String str) {
        Log.e("", str);
        try {
            JSONObject jsonObject = new JSONObject(str);
            String json = jsonObject.getString("manufacturersList");
            DataBeanHolder.PairBean pairBean = new DataBeanHolder.PairBean();
            pairBean.second = "0";
            pairBean.first = json;
            EventBus.getDefault().post(pairBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 触摸移动列表
     */
    @JavascriptInterface
    public void touchMove(String boo) {
        // first is left unset and second carries the page's string as is, so subscribers read the
        // touch state from second alone.
        DataBeanHolder.PairBean pairBean = new DataBeanHolder.PairBean();
        pairBean.second = boo;
        EventBus.getDefault().post(pairBean);
    }

    //拼团-跳转商品详情
    @JavascriptInterface
    public void jumpGroupBuyDetail(String s) {
        // Both jumpUrl and title are required; GroupWebActivity gets them as url and title.
        try {
            JSONObject jsonObject = new JSONObject(s);
            String url = jsonObject.getString("jumpUrl");
            String name = jsonObject.getString("title");
            Intent intent = new Intent(mContext, GroupWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", name);
            mContext.startActivity(intent);
        } catch (JSONException e) {

            e.printStackTrace();
        }

    }

    //拼团-申请拼团成功
    @JavascriptInterface
    public void addGroupBuySuccess() {
        // Starts the success screen and then finishes the current page, so going back from the
        // success screen skips the group-buy form.
        Intent intent = new Intent(mContext, GroupSucceedActivity.class);
        mContext.startActivity(intent);
        mContext.finish();

    }

    @JavascriptInterface
    public void setDrugsType(String s) {
        try {
            // optString lets a missing drugsType through as an empty name, so an event is posted
            // even then.
            JSONObject jsonObject = new JSONObject(s);
            DataBeanHolder.NameBean name = new DataBeanHolder.NameBean();
            name.name = jsonObject.optString("drugsType");
            EventBus.getDefault().post(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //联系客服
    @JavascriptInterface
    public void contactService() {

        // Same permission-then-dialog flow as authorizeAlert, but it dials the customer-service
        // number from AppPrefs and also shows that number as the dialog text.
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        PermissionHelper helper = new PermissionHelper(mContext, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                final String servicePhone = AppPrefs.getInstance().getServiceTel();
                final TwoButtonDialog dialog = new TwoButtonDialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("");
                // The dialog text falls back to a fixed string when no service number is stored;
                // otherwise it shows the number itself.
                dialog.setFirstText(servicePhone.equals("") ? "" : servicePhone);
                dialog.setRightButton("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same dial-or-fallback choice used by the salesman dialogs, here applied
                        // to the service number.
                        final String number;
                        if (servicePhone.equals("")) {
                            number = "";
                        } else {
                            number = servicePhone;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + number));
                        if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
                            mContext.startActivity(intent);
                        else {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onDenied() {

            }
        });
        helper.requestPermissions(permissions);

    }

    //分享
    @JavascriptInterface
    public void showShare(final String str) {
        // Posts share data as a ShopInfoBean rather than AddressBean2. shareUrl goes into
        // shopAddress, shareTitle into shopPhone, shareImage into shopLogo and shareDesc into
        // shopNote, so subscribers must read the fields by this mapping.
        Log.e("", str);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    DataBeanHolder.ShopInfoBean shopInfo = new DataBeanHolder.ShopInfoBean();
                    shopInfo.shopName = "";
                    shopInfo.shopAddress = jsonObject.getString("shareUrl");
                    shopInfo.shopPhone = jsonObject.getString("shareTitle");
                    shopInfo.shopLogo = jsonObject.getString("shareImage");
                    shopInfo.shopNote = jsonObject.getString("shareDesc");

                    EventBus.getDefault().post(shopInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 唤起红包雨
     */
    @JavascriptInterface
    public void showRedPacketRain() {
        // The event is an empty RedPacketRainBean; its type alone starts the red-packet rain on
        // the subscribing screen.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.RedPacketRainBean str = new DataBeanHolder.RedPacketRainBean();
                EventBus.getDefault().post(str);
            }
        });
    }

    /**
     * 唤起注册
     */
    @JavascriptInterface
    public void showRegiserPage(String str) {
        // Opens the registration page from jumpUrl in StoreWebActivity; a missing jumpUrl aborts
        // the launch.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String url = jsonObject.getString("jumpUrl");
            Intent intent = new Intent(mContext, StoreWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * H5搜索
     */

    @JavascriptInterface
    public void jumpSearch(String search) {
        // Opens a shop-scoped commodity search: shopId and key are both required and become the
        // shopId and typeData extras.
        try {
            JSONObject jsonObject = new JSONObject(search);
            Log.e("", "" + search);
            Intent intent = new Intent(mContext, CommodityActivity.class);
            intent.putExtra("searchData", "");
            intent.putExtra("shopId", jsonObject.getString("shopId"));
            intent.putExtra("typeData", jsonObject.getString("key"));
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前页面
     */

    @JavascriptInterface
    public void backShop(String url) {
        // The url argument is ignored; the call only closes the hosting Activity.
        mContext.finish();
    }

    @JavascriptInterface
    public void jumpHome() {
        // jumpHome, toStoreIndex and jumpToHome all post the same EmptyBeanZ event, so the
        // subscriber performs one action for all three bridge names.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
            }
        });
    }

    @JavascriptInterface
    public void jumpWanshan() {
        // The hint is shown before the event is posted; EmptyBeanAc carries no data, so its type
        // is the whole message.
        ToastUtils.showHint(mContext, "");
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAc());
            }
        });
    }

    //星币商城
    //我的订单
    @JavascriptInterface
    public void toOrder() {
        // Opens the star-coin order list by relative page path; toAllOrder opens the same path but
        // also closes the current page.
        Intent intent = new Intent(mContext, SxWebActivity.class);
        intent.putExtra("url", "/starCoinStore/allOrder.html");
        intent.putExtra("title", "");
        mContext.startActivity(intent);

    }

    //签到中心
    @JavascriptInterface
    public void toSign() {
        Intent intent = new Intent(mContext, SigninActivity.class);
        mContext.startActivity(intent);
    }

    //商品详情
    @JavascriptInterface
    public void toGoodsDetail(String str) {
        // The goods id is passed as a separate goodsId extra, while the url extra stays the fixed
        // goods detail page path.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String goodsId = jsonObject.getString("");

            Intent intent = new Intent(mContext, SxWebActivity.class);
            intent.putExtra("url", "/starCoinStore/goodsDetail.html");
            intent.putExtra("title", "");
            intent.putExtra("goodsId", goodsId);
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //跳转到订单物流
    @JavascriptInterface
    public void toOrderLogistics(String str) {
        // orderId is required here (getString), whereas toOrderDetail uses optString and passes an
        // empty id when it is missing.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String orderId = jsonObject.getString("orderId");
            Intent intent = new Intent(mContext, SxWebActivity.class);
            intent.putExtra("url", "/starCoinStore/orderLogistics.html");
            intent.putExtra("title", "");
            intent.putExtra("orderId", orderId);
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //兑换成功
    @JavascriptInterface
    public void toOrderSuccess(String str) {
        // The argument is not read. The success page opens and the current page closes, so back
        // navigation does not return to the exchange form.
        Intent intent = new Intent(mContext, SxWebActivity.class);
        intent.putExtra("url", "/starCoinStore/orderSuccess.html");
        intent.putExtra("title", "");
        mContext.startActivity(intent);
        mContext.finish();
    }

    //分类更多
    @JavascriptInterface
    public void toMoreType(String str) {
        // The type key, empty if missing, is passed as the type extra for the star-coin category
        // page.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String typeId = jsonObject.optString("type");
            Intent intent = new Intent(mContext, H5SearchActivity.class);
            intent.putExtra("url", "/starCoinStore/types.html");
            intent.putExtra("type", typeId);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //星币商城首页
    @JavascriptInterface
    public void toStoreIndex(String str) {
        // The argument is ignored; posts the same EmptyBeanZ home event as jumpHome.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
            }
        });
    }

    //星币全部订单
    @JavascriptInterface
    public void toAllOrder(String str) {
        // Same page as toOrder, but the current page is closed after the list opens.
        Intent intent = new Intent(mContext, SxWebActivity.class);
        intent.putExtra("url", "/starCoinStore/allOrder.html");
        intent.putExtra("title", "");
        mContext.startActivity(intent);
        mContext.finish();
    }

    //订单详情
    @JavascriptInterface
    public void toOrderDetail(String str) {
        // A missing orderId still opens the detail page, with an empty id extra.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String orderId = jsonObject.optString("orderId");
            Intent intent = new Intent(mContext, SxWebActivity.class);
            intent.putExtra("url", "/starCoinStore/orderDetail.html");
            intent.putExtra("title", "");
            intent.putExtra("orderId", orderId);

            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void jumpMeHome() {

        // checkLogin must pass before the redeem screen opens; showTwo 2 is the value handed to
        // RedeemActivity.
        if (!MyApplication.getInstance().checkLogin(mContext))
            return;
        Intent intent4 = new Intent(mContext, RedeemActivity.class);
        intent4.putExtra("showTwo", "2");
        mContext.startActivity(intent4);
    }

    @JavascriptInterface
    public void setCartsNum(String str) {
        try {
            // The cart count stays as text; a missing cartsNum posts an empty string rather than
            // failing.
            JSONObject jsonObject = new JSONObject(str);
            String cartNum = jsonObject.optString("cartsNum");
            DataBeanHolder.TextBean TextBean = new DataBeanHolder.TextBean();
            TextBean.text = cartNum;
            EventBus.getDefault().post(TextBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * 回首页
     */

    @JavascriptInterface
    public void jumpToHome() {
        // Posts the same EmptyBeanZ event as jumpHome and toStoreIndex.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());

            }
        });
    }

    /**
     * 确认订单
     */

    @JavascriptInterface
    public void sureOrder(String str) {
        // Passes the goods list, the free-gift list and the selection count through as raw
        // strings; missing keys become empty extras instead of aborting the order confirmation.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String resultstr = jsonObject.optString("goodsList");
            String whiteStr = jsonObject.optString("largessGoodsListStr");
            String seleNum = jsonObject.optString("seleNum");
            Intent intent = new Intent(mContext, PaymentWebActivity.class);
            intent.putExtra("goodsList", resultstr);
            intent.putExtra("largessGoodsListStr", whiteStr);
            intent.putExtra("seleNum", seleNum);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * H5查看全部订单
     */
    @JavascriptInterface
    public void jumpAllOrder() {
        // Posts a SettingsBean with enabled false and no other fields; jumpPay posts the same type
        // with enabled true, which is how subscribers tell view-all-orders from pay.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DataBeanHolder.SettingsBean settingsBean = new DataBeanHolder.SettingsBean();
                settingsBean.enabled = false;
                EventBus.getDefault().post(settingsBean);

            }
        });
    }

    /**
     * 去支付
     */
    @JavascriptInterface
    public void jumpPay(String str) {
        // Payment request carried on the shared SettingsBean: title holds orderId, subtitle holds
        // orderNO and note holds orderPayType. Missing keys become empty strings, and it is posted
        // from the bridge thread, not through runOnUiThread.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String orderId = jsonObject.optString("orderId");
            String orderNo = jsonObject.optString("orderNO");
            String type = jsonObject.optString("orderPayType");
            DataBeanHolder.SettingsBean shopInfo = new DataBeanHolder.SettingsBean();
            shopInfo.enabled = true;
            shopInfo.title = orderId;
            shopInfo.subtitle = orderNo;
            shopInfo.note = type;
            EventBus.getDefault().post(shopInfo);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 全场赠
     */

    @JavascriptInterface
    public void jumpFullSendSearch(String param) {
        try {

            // Both ids are optional; GiftWebActivity receives empty strings when the page omits
            // them.
            JSONObject jsonObject = new JSONObject(param);
            String voucherSelectId = jsonObject.optString("voucherSelectId");
            String thisSelectGoodsIds = jsonObject.optString("thisSelectGoodsIds");

            Intent intent = new Intent(mContext, GiftWebActivity.class);
            intent.putExtra("voucherSelectId", voucherSelectId);
            intent.putExtra("thisSelectGoodsIds", thisSelectGoodsIds);
            mContext.startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前页并通知购物车
     */
    @JavascriptInterface
    public void jumpCart(String param) {
        // The JSON is parsed before switching threads, so a malformed payload neither closes the
        // page nor posts; only a successful parse reaches finish and the event.
        try {
            final JSONObject jsonObject = new JSONObject(param);
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The page is finished before the event is posted, so the cart receives
                    // seleall in mail and seleNum in fax after this page is closing.
                    mContext.finish();
                    DataBeanHolder.ContactInfoBean shopInfo = new DataBeanHolder.ContactInfoBean();
                    shopInfo.phone = "";

                    shopInfo.mail = jsonObject.optString("seleall");
                    shopInfo.fax = jsonObject.optString("seleNum");
                    EventBus.getDefault().post(shopInfo);
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转首页、个人中心或活动页
     */
    @JavascriptInterface
    public void jumpShop(String param) {
        // The shopId is saved to AppPrefs before the type is examined, so it is stored even when
        // the type matches no case and nothing opens.
        try {
            Log.e("jumpShop======", param);
            JSONObject jsonObject = new JSONObject(param);
            String shopId = jsonObject.optString("shopId");
            AppPrefs.getInstance().setShopId(shopId);
            String jumpUrl = jsonObject.optString("jumpUrl");
            String type = jsonObject.optString("type");
            String title = jsonObject.optString("title");
            // home opens the store main screen without a login check; the personal-centre and
            // activity cases need checkLogin to pass, and activity opens jumpUrl in SxWebActivity.
            switch (type) {
                case "home":
                    //首页
                    Intent intent2 = new Intent(mContext, StoreActivity.class);
                    intent2.putExtra("title", title);
                    mContext.startActivity(intent2);
                    break;
                case ""://个人中心
                    if (MyApplication.getInstance().checkLogin(mContext)) {
                        mContext.startActivity(new Intent(mContext, MineActivity.class));
                    }
                    break;
                case "activity":
                    if (MyApplication.getInstance().checkLogin(mContext)) {
                        Intent intent = new Intent(mContext, SxWebActivity.class);
                        intent.putExtra("url", jumpUrl);
                        intent.putExtra("title", title);
                        mContext.startActivity(intent);
                    }
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * h5跳转vip会员页
     */
    @JavascriptInterface
    public void jumpVip() {

        //判断是否登陆
        if (MyApplication.getInstance().checkLogin(mContext)) {
            // Reached only if checkLogin allowed it; opens the VIP-exclusive screen directly.
            mContext.startActivity(new Intent(mContext, VipExclusiveActivity.class));
        }

    }

    @JavascriptInterface
    public void IntentSalesAgreement() {//经营协议

        // The url extra is an int here, so ServiceActivity must read it with getIntExtra; a
        // getStringExtra lookup would find nothing.
        Intent intent = new Intent(mContext, ServiceActivity.class);
        intent.putExtra("url", 1);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void IntentVipActivity() {//会员页

        // Opens the VIP web screen when checkLogin passes; pageJump's VipAvtivity case does the
        // same.
        if (MyApplication.getInstance().checkLogin(mContext)) {
            mContext.startActivity(new Intent(mContext, VipWebActivity.class));
        }
    }


    @JavascriptInterface
    public void showPopAttestation() {
        // The popup dims the window to half opacity when shown, and the dismiss listener restores
        // full opacity; without the listener the window would stay dimmed after closing.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showHint(mContext, "");
                final AttestationPopupWindow popup = new AttestationPopupWindow(mContext);
                popup.setAnimationStyle(R.style.popwin_anim_down_style);
                popup.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                popup.setWindowAlpha(0.5f);
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        popup.setWindowAlpha(1.0f);
                    }
                });
            }
        });
    }

    @JavascriptInterface
    public void openVip(final String param) {
        // Posts a ContactBean with name in contactName, vipId in contactPhone and payName in
        // contactEmail; all three keys are required or nothing is posted.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(param);

                    DataBeanHolder.ContactBean shopInfo = new DataBeanHolder.ContactBean();
                    shopInfo.contactName = jsonObject.getString("name");
                    shopInfo.contactPhone = jsonObject.getString("vipId");
                    shopInfo.contactEmail = jsonObject.getString("payName");
                    EventBus.getDefault().post(shopInfo);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void jumpVipProtocol() {
        // Opens the VIP protocol screen with no login check.
        mContext.startActivity(new Intent(mContext, VipProtocolActivity.class));
    }

    @JavascriptInterface
    public void checkMember() {
        // Only closes the hosting Activity; no result or event is passed back.
        mContext.finish();

    }


    @JavascriptInterface
    public void change() {

        // Posted directly from the calling thread without runOnUiThread; EmptyBeanN has no fields,
        // so its type is the signal.
        EventBus.getDefault().post(new DataBeanHolder.EmptyBeanN());
    }

    @JavascriptInterface
    public void jumpOrderDetails(String param){
        try {
            // accountId and orderId are both required; orderStatus is fixed at 0 for orders opened
            // from the page.
            JSONObject jsonObject = new JSONObject(param);
            String shopId = jsonObject.getString("accountId");
            String orderId = jsonObject.getString("orderId");
            Intent intent = new Intent(mContext, ShopOrderDetaileActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("accountId", shopId);
            intent.putExtra("orderStatus", "0");
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void orderInfo(String params){
        try{
            // Gson maps the whole payload onto OrderInfoBean by field name, and the result is
            // wrapped and posted. Gson returns null for null or empty input, in which case the
            // holder carries a null bean. Any parse failure is logged through DebugLog instead of
            // printed.
            Gson gson=new Gson();
            OrderInfoBean orderInfoBean= gson.fromJson(params, OrderInfoBean.class);
            DataBeanHolder.OrderInfoHolder orderInfoHolder=new DataBeanHolder.OrderInfoHolder();
            orderInfoHolder.orderInfo=orderInfoBean;

            EventBus.getDefault().post(orderInfoHolder);
        }catch (Exception e){
            DebugLog.logFirst(e.toString());
        }
    }

    @JavascriptInterface
    public void sureRequisitionForm(String param){
        try {
            // Like sureOrder but targets PurchaseActivity and adds storeId; every field is
            // optional and becomes an empty extra when missing.
            JSONObject jsonObject = new JSONObject(param);
            String goodsList = jsonObject.optString("goodsList");
            String largessGoodsListStr = jsonObject.optString("largessGoodsListStr");
            String storeId = jsonObject.optString("storeId");
            String seleNum = jsonObject.optString("seleNum");
            Intent intent = new Intent(mContext, PurchaseActivity.class);
            intent.putExtra("goodsList", goodsList);
            intent.putExtra("largessGoodsListStr", largessGoodsListStr);
            intent.putExtra("seleNum", seleNum);
            intent.putExtra("storeId", storeId);
            mContext.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void PRSubmittedSuccessfully(String str){
        try {
            // The intent is built first, but the start and finish come after the key lookup, so a
            // missing key leaves the current page open and starts nothing.
            Intent intent=new Intent(mContext, PRSubmittedSuccessfullyActivity.class);
            JSONObject jsonObject = new JSONObject(str);
            intent.putExtra("",jsonObject.getString(""));
            mContext.startActivity(intent);
            // Closing the submitting page after starting the success screen keeps the user from
            // returning to the submitted form.
            mContext.finish();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
