/*
 * Shows one product's detail page in a ScrollWebView and lets a logged-in user pick a quantity and
 * add it to the cart. initView reads the goods id and click type from the intent, builds the page
 * URL with or without the user id, and wires the quantity dialog and the cart icon. EventBus
 * events then drive the screen. An OrderBean2 supplies the unit price, stock, group size and
 * purchase limit that the click and quantity methods check against. Other events reload the page,
 * refresh the cart badge or open a share popup. updatePrice recomputes the total from unitPrice
 * after each quantity change.
 */
package com.misatia.sxpt.Module.Goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.SoftInputUtils;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class GoodDetailedActivity extends BaseActivity {

    private TitleBar toolbarHelper;
    /**
     * True only while the last scroll offset reported by the web view is 0; the scroll listener in
     * initView updates it.
     */
    private boolean isAtTop = true;
    public String detailUrl = "";
    public String goodId = "";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    /**
     * unitPrice and total stay 0.0 until an OrderBean2 arrives for a user who is allowed to see
     * prices.
     */
    private double unitPrice = 0.0;
    private double total = 0.0;
    private String clickType = "";
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.tv_down)
    TextView tvDown;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.rl_root_all)
    RelativeLayout rlRootAll;
    private BadgeView cartBadge;
    private BadgeFactory badgeHelper;
    private SharePopup popupWindow = null;
    private AttestationPopupWindow cartPopup=null;
    /**
     * Stock starts at "9999", the purchase limit starts empty (no limit) and the group size starts
     * at 1 until the OrderBean2 handler replaces them. Stock and limit are kept as strings and
     * parsed on each add-to-cart.
     */
    private String stock = "9999";
    private String purchaseLimit = "";
    private int groupSize = 1;
    private String popupTitle = "";
    private String popupSubtitle = "";
    private String popupName = "";
    private String popupNote = "";
    private boolean needsRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detailed);
        // Views must be bound before initView touches toolbar, wbX5 and the other fields.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_add_cart, R.id.tv_down, R.id.tv_add, R.id.iv_right})
    public void onViewClicked(View view) {
        // No button here, including plus and minus, does anything unless checkLogin passes.
        if (MyApplication.getInstance().checkLogin(this)){
            switch (view.getId()) {
                case R.id.tv_add_cart:
                    // An empty or zero quantity only shows a prompt, and no request is sent.
                    if (tvNum.getText().toString().trim().equals("") || tvNum.getText().toString().trim().equals("0")){
                        ToastUtils.showMessage(this,"请输入要购买的数量");
                    }else {
                        int amount = Integer.parseInt(tvNum.getText().toString().trim());
                        // A purchase limit counts only when it is not "null", empty or "0". When a
                        // limit is set, the quantity is checked against the smaller of limit and
                        // stock. With limit "10" and stock "50" the cap is 10, so 12 is refused
                        // with the limit message. With limit "100" and stock "50" the cap is 50.
                        if (!(purchaseLimit.equals("null") || purchaseLimit.equals("") || purchaseLimit.equals("0"))) {
                            if (!stock.equals("")) {
                                //当有库存，限购数量还需要比较，看哪个更少
                                if (Integer.parseInt(purchaseLimit) >= Integer.parseInt(stock)){
                                    if(amount<=Integer.parseInt(stock)){
                                        addToCart(goodId,amount);
                                    } else {
                                        ToastUtils.showMessage(this, "当前商品库存为"+stock+",请重新输入购买数量");
                                    }
                                }else {
                                    if(amount<=Integer.parseInt(purchaseLimit)){
                                        addToCart(goodId,amount);
                                    } else {
                                        ToastUtils.showMessage(this, "当前商品限购数量为"+purchaseLimit+",请重新输入购买数量");
                                    }
                                }
                            }
                        }else {
                            // Without a limit, only stock caps the quantity, and an empty stock
                            // string skips the add.
                            if (!stock.equals("")) {
                                if(amount<=Integer.parseInt(stock)){
                                    addToCart(goodId,amount);
                                } else {
                                    ToastUtils.showMessage(this, "当前商品库存为"+stock+",请重新输入购买数量");
                                }
                            }
                        }
                    }
                    break;
                case R.id.tv_down:
                    // Minus and plus step by one whole group, so with a group of 6 the quantity
                    // goes 6, 12, 18.
                    changeQuantity(-(groupSize));
                    break;
                case R.id.tv_add:
                    changeQuantity(groupSize);
                    break;
                // Cart navigation for this icon happens in the listener initView sets on it, which
                // replaces the bound one.
                case R.id.iv_right:
                    break;
            }
        }
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleAndRightIconVisible(true, "商品详情", true);
        setProgressDialog(toolbarHelper);
        // The goods id and click type come from the intent and are reused when the EmptyBeanI
        // handler rebuilds the page URL.
        goodId = getIntent().getStringExtra("goodid");
        clickType = getIntent().getStringExtra("clickType");
        if (MyApplication.getInstance().isLoggedIn()) {
            // Logged-out visitors get the same URL built with an empty user id.
            detailUrl = ApiClient.buildArticleUrl(this, goodId, MyApplication.getInstance().getUserInfo().getUserId(), clickType);
        } else {
            detailUrl = ApiClient.buildArticleUrl(this, goodId, "", clickType);
        }
        total = 0.0;
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String ua = wbX5.getSettings().getUserAgentString();
        // The loaded page sees ";androidApp" appended to the default user agent.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");
        // Page scripts reach JavaScriptObject through the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new DetailWebViewClient());
        wbX5.loadUrl(detailUrl);
        //隐藏界面上显示“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> views = new ArrayList<>();

                // This runs after every layout pass and hides only the first view whose text
                // matches.
                getWindow().getDecorView().findViewsWithText(views, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);


                int size = views.size();
                if (views != null && views.size() > 0) {
                    views.get(0).setVisibility(View.GONE);
                }
            }
        });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) {
                    isAtTop = true;
                } else {
                    isAtTop = false;
                }
            }
        });

        tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog collects a typed quantity. Its confirm button accepts only a positive
                // multiple of groupSize.
                final TwoButtonDialog dialog=new TwoButtonDialog(GoodDetailedActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("此商品一组为"+groupSize+"盒，必须整组购买");
                dialog.setInput(tvNum.getText().toString(),"请输入想要购买的数量");
                dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                dialog.getInputView().setMaxLines(1);
                dialog.moveCursorToEnd();
                SoftInputUtils.showSoftInput(dialog.getInputView(),GoodDetailedActivity.this);
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String count=dialog.getInputView().getText().toString();
                        if (!count.equals("")&&!count.equals("0")){
                            // With a group of 6, an entry of 14 leaves remainder 2 and is refused,
                            // while 12 is accepted. Empty or "0" input skips this check and closes
                            // the dialog, leaving the quantity unchanged.
                            if(Integer.parseInt(count) % groupSize != 0){
                                //数量不是整组时保留对话框
                                ToastUtils.showToast(GoodDetailedActivity.this, "此商品一组为"+groupSize+"盒，必须整组购买",true);
                                return;
                            }else {
                                tvNum.setText(count);
                                updatePrice();
                            }
                        }
                        // Every path that reaches this line hides the keyboard before dismissing
                        // the dialog.
                        SoftInputUtils.hideSoftInput(dialog.getInputView(),GoodDetailedActivity.this);
                        dialog.dismiss();
                    }
                });
            }
        });
        badgeHelper = new BadgeFactory(this);
        // The badge sits on the cart icon; the EmptyBeanI and EmptyBeanP handlers show or hide it
        // from the stored cart count.
        cartBadge = badgeHelper.createSmallDotBadge(ivRight);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().checkLogin(GoodDetailedActivity.this)){
                    // Audit status "1" opens the cart, and "0" reports that the review is pending.
                    // Any other value shows the attestation popup, which dims the window to half
                    // alpha until PopupDismissListener restores it.
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")){
                        startActivity(new Intent(GoodDetailedActivity.this,CartActivity.class));
                    }else if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                        ToastUtils.showMessage(GoodDetailedActivity.this,"你的采购资质还在审核中");
                    }else {
                        cartPopup = new AttestationPopupWindow(GoodDetailedActivity.this);
                        cartPopup.setAnimationStyle(R.style.popwin_anim_down_style);
                        cartPopup.showAtLocation(rlRootAll.getRootView(), Gravity.BOTTOM, 0, 0);
                        cartPopup.setWindowAlpha(0.5f);
                        cartPopup.setOnDismissListener(new PopupDismissListener());
                    }
                }

            }
        });
        DebugLog.logThird("商品详情url：" + detailUrl);
    }

    public void addToCart(String goodsId, final int quantity){
        // Returns without sending a request when the user is not logged in.
        if (!MyApplication.getInstance().checkLogin(GoodDetailedActivity.this)){
            return;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("goodsId", goodsId);
        // The quantity is sent as decimal text, and goodsTypeId is always sent empty.
        requestParams.put("quantity", quantity + "");
        requestParams.put("goodsTypeId", "");
        ApiClient.addToCart(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showMessage(GoodDetailedActivity.this,"加入购物车成功");
                // On success the promo flag and the stored cart count are both set to "1",
                // whatever the previous count was; the badge handlers later parse this count.
                MyApplication.getInstance().setPromoFlag("1");
                MyApplication.getInstance().setCartCount("1");
            }

            // This callback does nothing on failure.
            @Override
            public void onError(String errormsg) {
            }
        }, this));
    }

    /**
     * 改变购买数量，结果小于1时提示
     * @param change
     */
    public void changeQuantity(int change){
        // An empty field is refused rather than parsed. Otherwise a result of 0 or less is refused
        // and the field keeps its old value: 6 with a change of -6 gives 0, so the field stays at
        // 6.
        if (tvNum.getText().toString().trim().equals("")){
            ToastUtils.showToast(GoodDetailedActivity.this, "请输入要购买的数量");
        }else {
            int total = Integer.parseInt(tvNum.getText().toString().trim()) + change;
            if (total>0) {
                tvNum.setText(total + "");
                updatePrice();
            } else {
                ToastUtils.showToast(GoodDetailedActivity.this, "最小数量不能小于1盒哦");
            }
        }
    }

    public void updatePrice(){
        // Nothing is recomputed while the price label contains the checked character.
        if (!tvPrice.getText().toString().contains("见")) {
            if (!tvNum.getText().toString().trim().equals("")){
                int currnum = Integer.parseInt(tvNum.getText().toString().trim());
                total = calcTotal(unitPrice, currnum);
                tvPrice.setText("总计：" + total);
                // Minus turns green only while the quantity is above 1 and gray otherwise, which
                // marks when a further decrease is possible.
                if (currnum>1){
                    tvDown.setTextColor(ContextCompat.getColor(GoodDetailedActivity.this, R.color.green));
                }else {
                    tvDown.setTextColor(ContextCompat.getColor(GoodDetailedActivity.this, R.color.hint_gray));
                }
            }else {
                tvPrice.setText("总计：0");
                tvDown.setTextColor(ContextCompat.getColor(GoodDetailedActivity.this, R.color.hint_gray));
            }
        }
    }

    /**
     * Multiplies through BigDecimals built from each double's decimal string. So 0.1 times 3 gives
     * 0.3 instead of the raw double product 0.30000000000000004, and 12.5 times 6 gives 75.0.
     */
    public double calcTotal(double a_, double b_){
        BigDecimal a = new BigDecimal(Double.toString(a_));
        BigDecimal b = new BigDecimal(Double.toString(b_));
        return a.multiply(b).doubleValue();
    }

    /**
     * EventBus delivers each posted OrderBean2 here. For a logged-in user allowed to view prices,
     * unitPrice, stock, groupSize and purchaseLimit are set from the bean, the quantity resets to
     * one group and the label to that group's total. The price must then be numeric text for
     * Double.valueOf. Anyone else sees only the bean's price text, and the limits keep their
     * current values.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.OrderBean2 orderBean) {
        if (MyApplication.getInstance().isLoggedIn()){
            if (MyApplication.getInstance().getUserInfo().getViewPrice()){
                unitPrice = Double.valueOf(orderBean.price);
                total = unitPrice;
                stock = orderBean.stock;
                groupSize = orderBean.minSellCount;
                // The limit is stored in string form, which is what onViewClicked tests against
                // "null", empty and "0".
                purchaseLimit = orderBean.onceMaxCount + "";
                tvNum.setText(groupSize+"");
                tvPrice.setText("总计：" + calcTotal(unitPrice, groupSize));
            }else {
                tvPrice.setText(orderBean.price);
            }
        }else {
            tvPrice.setText(orderBean.price);
        }
    }

    /**
     * Rebuilds the page URL for the current login state and reloads it, then refreshes the badge
     * from the stored cart count, which must be integer text.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI orderBean) {
        if (MyApplication.getInstance().isLoggedIn()){
            detailUrl = ApiClient.buildArticleUrl(this, goodId, MyApplication.getInstance().getUserInfo().getUserId(), clickType);
        }else {
            detailUrl = ApiClient.buildArticleUrl(this, goodId, "", clickType);
        }
        wbX5.loadUrl(detailUrl);
        if (MyApplication.getInstance().isLoggedIn()&&cartBadge!=null){
            badgeHelper.updateBadgeVisibility(cartBadge,Integer.parseInt(MyApplication.getInstance().getCartCount()));
        }
    }

    /**
     * Refreshes only the badge: it uses the stored cart count when logged in and zero otherwise.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanP orderBean) {
        if (MyApplication.getInstance().isLoggedIn()){
            badgeHelper.updateBadgeVisibility(cartBadge,Integer.parseInt(MyApplication.getInstance().getCartCount()));
        }else {
            if (cartBadge!=null){
                badgeHelper.updateBadgeVisibility(cartBadge,0);
            }
        }
    }

    /**
     * Keeps the share data from the bean in fields. Any share popup already showing is dismissed
     * first so only one is open, and the new popup dims the window to half alpha.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.AddressBean2 orderBean) {
        popupTitle = orderBean.title;
        popupSubtitle = orderBean.description;
        popupName = orderBean.url;
        popupNote = orderBean.imageUrl;
        if (popupWindow!=null){
            popupWindow.dismiss();
        }
        popupWindow = new SharePopup(this, popupTitle, popupSubtitle, popupName, popupNote);
        popupWindow.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setWindowAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Shared by both popups: any dismissal resets the alpha of whichever popups exist back to 1.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (cartPopup!=null){
                cartPopup.setWindowAlpha(1f);
            }
            if (popupWindow!=null){
                popupWindow.setWindowAlpha(1f);
            }
        }
    }

    /**
     * Keeps same-host navigation inside wbX5, hands other links to WebLinks.openOutside, and
     * blocks ad requests.
     */
    private class DetailWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String detailUrl, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String detailUrl) {
            // The field must be qualified because the parameter named detailUrl shadows it. A null
            // host on the page URL sends every link outside, and returning true means the web view
            // never loads the link on its own.
            String host = Uri.parse(GoodDetailedActivity.this.detailUrl).getHost();
            if (host != null && host.equals(Uri.parse(detailUrl).getHost())) {
                view.loadUrl(detailUrl);
            } else {
                WebLinks.openOutside(view.getContext(), detailUrl);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String detailUrl) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Requests that AdBlockHelper flags as ads get an empty response with no MIME type,
            // encoding or data; all other requests load normally.
            return AdBlockHelper.isAdUrl(webView.getContext(), url) ? new WebResourceResponse(null, null, null) : super.shouldInterceptRequest(webView, url);
        }
    }

}
