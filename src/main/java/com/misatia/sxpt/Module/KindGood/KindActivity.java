/*
 * Shows goods grouped by category. It fetches the category list, builds one KindFragment per
 * category keyed by type id, and puts them into a tab strip over a ViewPager. A keyword confirmed
 * with Enter filters only the current page's fragment, and clearing the field or switching pages
 * after a search removes that filter. A toolbar badge shows the cart entry count, and
 * showCommodityPopup opens an add-to-cart popup that dims the window until it is dismissed.
 */
package com.misatia.sxpt.Module.KindGood;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.TypeBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.PagerSlidingTabStrip;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KindActivity extends BaseActivity implements View.OnKeyListener {

    private TitleBar toolbarHelper;

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_cart)
    ImageButton ivCart;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.kind_tab)
    PagerSlidingTabStrip kindTab;
    @Bind(R.id.iv_line)
    ImageView ivLine;
    @Bind(R.id.kind_pager)
    ViewPager kindPager;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;


    /**
     * Maps each category's type id to its fragment, while typeList keeps the same categories in
     * page order. So page i's fragment is fragmentsByTypeId.get(typeList.get(i).getTypeId()). Both
     * are cleared and refilled together on each successful load.
     */
    private HashMap<String, KindFragment> fragmentsByTypeId = new HashMap<>();
    private ArrayList<TypeBean> typeList = new ArrayList<>();
    private String stairTypeId = "";
    /**
     * Category to open first, read from the intent. "all" sends an empty filter to the server, and
     * the value is emptied once its page is selected, so later reloads do not jump to it again.
     */
    private String goodsTypeId = "";
    private KindPagerAdapter kindPagerAdapter;

    private BadgeFactory badgeHelper;
    private BadgeView cartBadge;
    private int cartCount = 0;
    private String searchKeyword = "";
    /**
     * Index of the page whose fragment holds a search keyword, or -1 when none does. The text
     * watcher and page listener use it to clear exactly that fragment.
     */
    private int searchedPageIndex = -1;

    private AddCartPopup popupWindow = null;  //弹出窗口


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kind);
        // Binding must follow setContentView, because the binder finds the views in the inflated
        // layout, and must precede initViews, which uses them.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        // 标题栏状态栏管理
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setLiftVisible(true);

        ivCart.setVisibility(View.VISIBLE);
        ivCart.setBackgroundResource(R.mipmap.nav_cart);
        super.setProgressDialog(toolbarHelper);
        applyThemeBackground(kindTab, ivLine);

        ivCart.setBackgroundResource(R.mipmap.nav_cart);
        badgeHelper = new BadgeFactory(this);
        cartBadge = badgeHelper.createBottomBadge(ivCart);

        if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
            loadCartCount();
        }

        stairTypeId = getIntent().getStringExtra("stairTypeId");
        goodsTypeId = getIntent().getStringExtra("goodsTypeId");

        loadTypeList("1");

        kindPagerAdapter = new KindPagerAdapter(getSupportFragmentManager(), this.typeList, this.fragmentsByTypeId);

        etTitle.setOnKeyListener(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field, whether by the user or by the page listener, clears the
                // keyword on the searched fragment and forgets that page, so it shows its
                // unfiltered list again.
                if (s.length() == 0) {
                    searchKeyword = "";
                    if (searchedPageIndex != -1) {
                        fragmentsByTypeId.get(typeList.get(searchedPageIndex).getTypeId()).setKeyword(searchKeyword);
                        searchedPageIndex = -1;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        kindTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: search on page 2, then swipe to page 3. The field is non-empty and
                // searchedPageIndex is 2, so the text is cleared. That fires onTextChanged with
                // length 0, which clears page 2's keyword and resets the index to -1. Text that
                // was typed but never confirmed is left alone.
                if (!etTitle.getText().toString().trim().equals("")) {

                    if (searchedPageIndex != -1) {
                        searchKeyword = "";
                        etTitle.setText("");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.et_title, R.id.iv_cart, R.id.tv_refresh})
    public void onViewClicked(View view) {
        // A tap on the search field itself does nothing here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cart:
                // checkLogin gates the cart. Only a user whose audit status is "1" reaches
                // CartActivity; others get a tip instead.
                if (MyApplication.getInstance().checkLogin(this)) {
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        startActivity(new Intent(this, CartActivity.class));
                    } else {
                        ToastUtils.showTip(this, "您还未有采购资质");
                    }
                }

                break;
            case R.id.et_title:
                break;
            case R.id.tv_refresh:
                loadTypeList("1");
                break;
        }

    }

    public void updateCartCount(int count) {
        this.cartCount = count;
        badgeHelper.updateBadgeCount(cartBadge, this.cartCount);
    }

    public void loadTypeList(String clickType) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("typeId", clickType);
        // A guest sends an empty userId.
        requestParams.put("userId", MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        requestParams.put("provinceId", MyApplication.getInstance().getProvinceId2());
        requestParams.put("clickType", "111");
        requestParams.put("noMedicineType", goodsTypeId.equals("all") ? "" : goodsTypeId);

        ApiClient.getAllGoodsTypeByOrgId(this, requestParams, new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        llNetwork.setVisibility(View.GONE);

                        try {

                            // Both collections are cleared first, so a refresh replaces the
                            // categories instead of appending duplicates. A type id repeated in
                            // the response leaves one map entry, the later fragment, while
                            // typeList keeps both entries.
                            typeList.clear();
                            fragmentsByTypeId.clear();

                            typeList.addAll(JsonUtils.fromJsonList(jsonObject.getString("typeList"), TypeBean.class));

                            for (int i = 0; i < typeList.size(); i++) {
                                KindFragment fragment = new KindFragment();
                                fragment.setFilter(typeList.get(i).getTypeId(), typeList.get(i).getTypeName(), typeList.get(i).getTypeId());

                                fragmentsByTypeId.put(typeList.get(i).getTypeId(), fragment);
                            }

                            // A new adapter over the refilled lists is set on the pager before the
                            // tab strip is linked, so the tabs come from the freshly loaded pages.
                            kindPagerAdapter = new KindPagerAdapter(getSupportFragmentManager(), typeList, fragmentsByTypeId);

                            kindTab.setIndicatorWidth(100);
                            kindPager.setAdapter(kindPagerAdapter);
                            kindTab.setViewPager(kindPager);
                            // Keeping as many offscreen pages as there are categories leaves every
                            // fragment alive, so a page keeps its keyword and list when the user
                            // swipes away.
                            kindPager.setOffscreenPageLimit(typeList.size());

                            // Example: with goodsTypeId "12" and type ids ["10","12","15"], page 1
                            // is selected and goodsTypeId becomes empty.
                            if (!goodsTypeId.equals("")) {
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (goodsTypeId.equals(typeList.get(i).getTypeId())) {
                                        kindPager.setCurrentItem(i);
                                        goodsTypeId = "";
                                        break;
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // A response without "typeList", or with bad JSON, shows the network
                            // bar, whose refresh button retries the load. By then the lists may
                            // already be cleared.
                            e.printStackTrace();
                            llNetwork.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Only "NO_NETWORK" shows the retry bar; other errors leave the screen as
                        // it is.
                        if (error.equals("NO_NETWORK")) {
                            llNetwork.setVisibility(View.VISIBLE);
                        }
                    }
                }, this)

        );
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
            loadCartCount();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter runs the search, so one press searches once; the key-down is
        // not consumed.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
            String keyword = etTitle.getText().toString();
            // An empty field shows a prompt and consumes the key. Text made only of spaces passes
            // this check and is searched as an empty keyword after trimming.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.showToast(this, "请输入要搜索的内容");
                return true;
            }

            searchKeyword = keyword.trim();
            // The bounds check skips the search while no categories are loaded. Otherwise the
            // current page's fragment gets the keyword, and its index is recorded for later
            // clearing.
            if (kindPager.getCurrentItem() < typeList.size()) {
                fragmentsByTypeId.get(typeList.get(kindPager.getCurrentItem()).getTypeId()).setKeyword(searchKeyword);
                searchedPageIndex = kindPager.getCurrentItem();
            }

            hideKeyboard();
            return true;
        }
        return false;

    }

    public void showCommodityPopup(int itemId, CommodityBean commodity, AddCartPopup.AddCartListener addCartListener) {
        // The popup starts at the commodity's minimum sell count. Each call replaces the field, so
        // the dismiss listener restores alpha through the popup opened last.
        popupWindow = new AddCartPopup(this, itemId, commodity, commodity.getMinSellCount(), addCartListener);
        // 设置动画
        popupWindow.setAnimationStyle(R.style.popwin_anim_down_style);
        popupWindow.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        // 设置背景色
        popupWindow.setWindowAlpha(0.5f);

        popupWindow.setOnDismissListener(new DismissAlphaListener());

    }

    public void loadCartCount() {
        // Guests send no request, and the badge keeps its last count.
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", MyApplication.getInstance().getUserInfo().getUserId());

        ApiClient.getNewCartList(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray orderList = jsonObject.getJSONArray("datas");
                    // The badge counts entries in "datas", not their quantities: three entries
                    // with two items each show 3.
                    cartCount = orderList.length();

                    badgeHelper.updateBadgeCount(cartBadge, cartCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    class DismissAlphaListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            if (popupWindow != null) {
                popupWindow.setWindowAlpha(1.0f);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
