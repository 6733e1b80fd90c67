/*
 * Shows one shop: a header with the name, logo, account state and follow state loaded from the
 * server, and four web-page tabs in a pager. onCreate binds the views, then initView builds the
 * titles list and a title-keyed fragment map shared with ShopPagerAdapter and requests the header.
 * The header response fills shopBean, which the click handler needs before it opens the detail or
 * supplier screens or changes the follow state. Bus events lock or unlock paging and the first
 * tab's refresh, or open a manufacturer picker whose result filters the goods tab.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.ManufacturerBean;
import com.misatia.sxpt.Bean.ShopBean;
import com.misatia.sxpt.Bean.TitleBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Commodity.ManufacturerActivity;
import com.misatia.sxpt.Module.Shop.Classify.ClassifyActivity;
import com.misatia.sxpt.Module.Suppliers.SupplierDetActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.CustomViewPager;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class ShopHomeActivity extends BaseActivity {

    private TitleBar toolbarHelper;
    private ShopPagerAdapter pagerAdapter;
    /**
     * Fragments are keyed by tab title, while titles supplies their order, so each title must be
     * unique or a later fragment replaces an earlier one.
     */
    private HashMap<String , ShopFragment> fragments = new HashMap<>();
    private ArrayList<TitleBean> titles = new ArrayList<>();
    private ShopBean shopBean;
    /**
     * Replaced from the launching intent in initView and sent with every tab url and shop request.
     */
    private String shopId = "";

    /**
     * The request code for the manufacturer picker started in onEventMainThread and matched in
     * onActivityResult.
     */
    private final int requestCode = 100;
    private ArrayList<ManufacturerBean> manufacturers = new ArrayList<>();//厂商列表
    /**
     * The manufacturer chosen in the picker; the "全部" entry is turned into an empty string.
     */
    private String manufacturerName = "";


    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_company)
    TextView tvCompany;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.shop_tab)
    PagerSlidingTabStrip shopTab;
    @Bind(R.id.shop_pager)
    CustomViewPager shopPager;
    @Bind(R.id.tv_account_status)
    TextView tvAccountStatus;
    @Bind(R.id.iv_attention)
    ImageView ivAttention;
    @Bind(R.id.ll_attention)
    LinearLayout llAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home);
        // Binding must happen before initView, which uses the bound toolbar, pager, tab strip and
        // edit text.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.ll_attention, R.id.tv_fl, R.id.tv_cart, R.id.tv_company, R.id.rl_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fl:
                Intent intent = new Intent(this, ClassifyActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.tv_cart:
                // checkLogin gates the cart. Audit status "1" opens it, "0" shows an under-review
                // toast, and any other value shows a no-qualification toast.
                if (MyApplication.getInstance().checkLogin(this)){
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")){
                        startActivity(new Intent(this, CartActivity.class));
                    }else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                        ToastUtils.showMessage(this, "你的采购资质还在审核中");
                    }else {
                        ToastUtils.showMessage(this, "你还未获取采购资质，无法跳到购物车");
                    }
                }

                break;
            case R.id.tv_company:

                break;
            case R.id.ll_attention:
                // With an opened account the button toggles follow according to the followed flag.
                // Otherwise it acts as an open-account entry that leads to the supplier detail
                // page under the same audit-status rule as the cart. Until the header has loaded,
                // shopBean is null and the click does nothing.
                if (shopBean != null && shopBean.isKaiHu()) {
                    if (followed) {
                        unfollowShop();
                    } else {
                        followShop();
                    }
                } else {
                    if (shopBean != null) {
                        if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")){
                            Intent intent1 = new Intent(this, SupplierDetActivity.class);
                            intent1.putExtra("supplierId", shopBean.getSupplierId());
                            intent1.putExtra("title", shopBean.getShopName());
                            startActivity(intent1);
                        }else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                            ToastUtils.showMessage(this, "你的采购资质还在审核中");
                        }else {
                            ToastUtils.showMessage(this, "你还未有采购资质,无法开户");
                        }
                    }

                }
                break;
            case R.id.rl_root:
                // The detail screen receives the loaded shopBean together with shopId; before the
                // header has loaded the click is ignored.
                if (shopBean != null) {
                    Intent intent3 = new Intent(this, ShopDetailActivity.class);
                    intent3.putExtra("shopBean", shopBean);
                    intent3.putExtra("shopId", shopId);
                    startActivity(intent3);
                }
                break;
        }
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.showBackButton();

        setProgressDialog(toolbarHelper);
        applyThemeBackground(rlRoot, shopTab);

        // getStringExtra returns null when the extra is absent, which replaces the "" default;
        // string concatenation then writes "null" into the tab urls.
        shopId = getIntent().getStringExtra("shopId");

        // The order of these tabs fixes the page order. Index 0 is the page that onEventMainThread
        // reaches by position, and the "商品" title is the key onActivityResult uses to reach the
        // goods page.
        TitleBean titleBean1 = new TitleBean();
        titleBean1.setTitle("首页");
        titleBean1.setWeburl(ApiClient.baseUrl + "/shop/index.html");

        titles.add(titleBean1);
        TitleBean titleBean2 = new TitleBean();
        titleBean2.setTitle("商品");
        titleBean2.setWeburl(ApiClient.baseUrl + "/shop/goods.html");

        titles.add(titleBean2);
        TitleBean titleBean3 = new TitleBean();
        titleBean3.setTitle("新品");
        titleBean3.setWeburl(ApiClient.baseUrl + "/shop/newGoods.html");

        titles.add(titleBean3);
        TitleBean titleBean4 = new TitleBean();
        titleBean4.setTitle("公告");
        titleBean4.setWeburl(ApiClient.baseUrl + "/shop/announcement.html");

        titles.add(titleBean4);
        // Each tab url gets the shop id appended; for example, shopId 42 makes the second tab load
        // ApiClient.baseUrl + "/shop/goods.html?shopId=42".
        for (int i = 0; i < titles.size(); i++) {
            ShopFragment fragment = new ShopFragment();
            fragment.setUrlWithParams(titles.get(i).getWeburl() + "?shopId=" + shopId);
            Log.e("链接",titles.get(i).getWeburl() + "?shopId=" + shopId);
            fragments.put(titles.get(i).getTitle(), fragment);
        }
        // The adapter shares this same titles list and fragments map, so the pager shows exactly
        // these fragment instances.
        pagerAdapter = new ShopPagerAdapter(getSupportFragmentManager(), titles, fragments);
        shopTab.setIndicatorWidth(100);

        shopPager.setAdapter(pagerAdapter);
        shopTab.setViewPager(shopPager);
        // An off-screen limit of 3 with four tabs keeps every page alive once it has been created,
        // so switching tabs does not rebuild the web pages.
        shopPager.setOffscreenPageLimit(3);
        shopPager.setCurrentItem(0);
        // Starts as setScanScroll(true); bus events "1" and "2" later set it to false and true.
        shopPager.setScanScroll(true);

        // The header request is sent only after the tabs exist; its callback fills the header
        // views.
        loadShopInfo();

        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to send, done, or an Enter key-down; event can be null for soft-keyboard
                // actions, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction())) {
                    // Empty text shows a tip and returns true, which consumes the action.
                    // Non-empty text hides the keyboard and returns false, which leaves the
                    // default handling to run.
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtils.showTip(ShopHomeActivity.this,"请输入要搜索的内容");
                        return true;
                    }
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. Only the picker's result is
        // handled, and a null intent, as when the picker is closed without a result, leaves the
        // filter unchanged.
        if (requestCode == this.requestCode) {
            if (data != null) {
                manufacturerName =  data.getStringExtra("facturerName");
                // "全部" is the entry the picker list always starts with, and it becomes an empty
                // filter before it is passed to the goods fragment through sendUserInfo.
                if (manufacturerName.equals("全部")){
                    manufacturerName = "";
                }
                fragments.get("商品").sendUserInfo(manufacturerName);
            }
        }
    }

    /**
     * Called once shopBean is set. An opened account shows the server's follow state and syncs
     * followed; otherwise the attention button reads as an open-account prompt, and followed and
     * the icon keep their previous state.
     */
    public void refreshAccountStatus() {
        if (shopBean.isKaiHu()) {
            tvAccountStatus.setText("已开户");
            if (shopBean.isFollowStatus()) {
                followed = true;
                tvAttention.setText("已关注");
                ivAttention.setVisibility(View.GONE);
            } else {
                followed = false;
                tvAttention.setText("关注");
                ivAttention.setVisibility(View.VISIBLE);
            }
        } else {
            tvAccountStatus.setText("未开户");
            tvAttention.setText("去开户");
        }
    }

    public void loadShopInfo() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("shopId", shopId);
        // onSuccess parses the whole JSON response into ShopBean and fills the name, the status
        // and the logo. onError does nothing, so a failed request leaves the header blank and
        // shopBean null, which keeps the header clicks inert.
        ApiClient.getShopIndexTop(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                shopBean = JsonUtils.fromJson(jsonObject + "", ShopBean.class);
                tvCompany.setText(shopBean.getShopName());
                refreshAccountStatus();
                GlideUtils.loadImage(ShopHomeActivity.this, shopBean.getLogo(), ivHead);
            }

            @Override
            public void onError(String s) {

            }
        }, this));
    }

    /**
     * Mirrors the server's follow state for opened accounts. It is set by refreshAccountStatus and
     * by the follow and unfollow callbacks, and read by the attention click.
     */
    private boolean followed = false;

    /**
     * The label, icon, followed flag and shopBean change only on success, so after a failed call
     * the button stays as it was and another tap retries the same action.
     */
    public void followShop() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("shopId", shopId);
        ApiClient.isFollowShop(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                tvAttention.setText("已关注");
                ivAttention.setVisibility(View.GONE);
                followed = true;
                shopBean.setFollowStatus(1);
                ToastUtils.showMessage(ShopHomeActivity.this, "关注成功");
            }

            @Override
            public void onError(String s) {

            }
        }, this));
    }

    /**
     * The inverse of followShop, with the same rule that state changes only on success.
     */
    public void unfollowShop() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("shopId", shopId);
        ApiClient.isNotFollowShop(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                tvAttention.setText("关注");
                ivAttention.setVisibility(View.VISIBLE);
                followed = false;
                shopBean.setFollowStatus(0);
                ToastUtils.showMessage(ShopHomeActivity.this, "已取消关注");
            }

            @Override
            public void onError(String s) {

            }
        }, this));
    }

    /**
     * Receives pairs from the event bus: second selects the action and first carries the data. "1"
     * locks paging and the refresh of the first tab, "2" restores both, and "0" treats first as a
     * comma-separated manufacturer list; any other type is ignored.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.PairBean o) {
        String type = o.second;

        switch (type) {
            case "1":
                shopPager.setScanScroll(false);
                fragments.get(titles.get(0).getTitle()).setCanRefresh(false);
                break;
            case "2":
                shopPager.setScanScroll(true);
                fragments.get(titles.get(0).getTitle()).setCanRefresh(true);
                break;
            case "0":
                // For example, first "A,B" builds the list [全部, A, B]. The list is cleared first
                // so that repeated events don't pile up entries, and an empty string shows a
                // no-manufacturer tip instead.
                if (!o.first.equals("")) {
                    manufacturers.clear();
                    String[] strings = o.first.split(",");

                    ManufacturerBean manufacturerBean = new ManufacturerBean();
                    manufacturerBean.setManufacturerName("全部");
                    manufacturers.add(manufacturerBean);

                    for (int i = 0; i < strings.length; i++) {
                        ManufacturerBean manufacturerBean1 = new ManufacturerBean();
                        manufacturerBean1.setManufacturerName(strings[i]);

                        manufacturers.add(manufacturerBean1);
                    }
                    Intent intent1 = new Intent(this, ManufacturerActivity.class);
                    intent1.putExtra("manufacturerList", manufacturers);
                    // The picker's reply comes back through onActivityResult under this request
                    // code.
                    startActivityForResult(intent1, requestCode);
                } else {
                    ToastUtils.showTip(this, "暂无厂商信息");
                }
                break;
        }
    }
}
