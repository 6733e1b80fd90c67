/*
 * Shows a paged product search list whose filters come first from the launching Intent and then
 * from sort buttons, a label filter popup, a manufacturer picker and the search box. loadGoods
 * posts every filter field with a page number to /goods/search.do and fills commodityList, the
 * manufacturer list and the agent-type labels from the response. A refresh, whether from a button,
 * Enter, a cleared box, a pull-down or an event, calls loadGoods(true), which restarts at page 1
 * and replaces the list. The load-more footer calls loadGoods(false) to append the next page.
 * Adding to the cart and opening the cart are gated by login and audit status, and the cart badge
 * follows the server's count. Each popup dims the window to half alpha, and DismissListener
 * restores full alpha when it closes.
 */
package com.misatia.sxpt.Module.Commodity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.LabelBean;
import com.misatia.sxpt.Bean.ManufacturerBean;
import com.misatia.sxpt.Bean.RankBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ScreenPopupWindow;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.HttpHelper;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品搜索列表页面
 */
public class CommodityActivity extends BaseActivity implements View.OnKeyListener,OnAddToCartListener, PtrHandler {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @Bind(R.id.iv_commodity_cart)
    ImageView ivCommodityCart;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_root_rank)
    LinearLayout llRootRnak;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    @Bind(R.id.tv_comprehensive)
    TextView tvComprehensive;            // 综合排序
    @Bind(R.id.tv_sales)
    TextView tvSales;                    // 销量排序
    @Bind(R.id.tv_manufacturer)
    TextView tvManufacturer;             // 选择厂家
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Attached to ivCommodityCart; it shows the cart count, or "99+" once the count reaches 99.
     */
    private BadgeView cartBadge;
    /**
     * Built on the first ll_screen click and reused afterwards, so its confirm callback persists;
     * once it exists, loadGoods pushes fresh agent-type labels into it.
     */
    private ScreenPopupWindow filterPopup = null;           // 药品标签筛选弹窗
    private AddCartPopup quantityPopup = null;              // 添加商品到购物车选择数量弹窗
    /**
     * Holds the AttestationPopupWindow shown from the cart icon when the audit status is neither
     * "1" nor "0"; a new one is created on each such click.
     */
    private AttestationPopupWindow sortPopup;               // 采购资质未通过弹窗
    private TitleBar toolbarHelper;
    private ArrayList<RankBean> rankList = new ArrayList<>();
    /**
     * True while the list uses one column with a LinearLayoutManager; switchMode flips it.
     */
    private boolean gridMode = true;

    private CommodityAdapter commodityAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Layout type given to CommodityAdapter at start, the same value switchMode sets for the
     * single-column layout.
     */
    private final int initialSort = 0;
    private final int firstPage = 1;
    private final int manufacturerRequestCode = 100;         // 选择厂家传值
    /**
     * The adapter was built on this same list object, so clear and addAll in loadGoods followed by
     * a notify on loadMoreAdapter update the screen; item clicks and addToCart index into it by
     * adapter position.
     */
    private ArrayList<CommodityBean> commodityList = new ArrayList<>();
    private ArrayList<LabelBean> agentTypeLabels = new ArrayList<>();
    private ArrayList<LabelBean> categoryLabels = new ArrayList<>();
    private ArrayList<LabelBean> rxLabels = new ArrayList<>();    // 药品标签列表

    // 接口所需参数
    private String agentType = "";             // 代理商筛选筛选类型（全部：""; 其他：具体标题）
    /**
     * Set to "1" by an rxData extra at launch; the filter popup sets "0", "1" or "".
     */
    private String rxType = "";                // 处方药标签类型（全部：""; OTC:0, 处方药:1）
    private String medicareType = "";          // 医保类型
    private String manufacturerName = "";      // 厂家名称
    private String searchKeyword = "";         // 搜索关键词
    private String brandId = "";               // 品牌id
    /**
     * tv_sales only acts while this is "0", so further taps on it do nothing until
     * tv_comprehensive sets it back to "0".
     */
    private String salesSortType = "0";        // 销量排序类型（默认综合排序：0； 默认销量：1）
    private String newGoodsSortType = "0";     // 新品排序类型
    private String seniorCategory = "";        // 最高级分类
    private String secondaryCategory = "";     // 第二级分类
    private String thirdlyCategory = "";       // 第三级分类
    private float coordinates[] = new float[2];

    private int cartCount = 0;
    /**
     * One-based page sent with each search: a refresh resets it to 1 and load-more increments it
     * before the request, so after a refresh, two load-mores ask for pages 2 and 3.
     */
    private int pageNum = 1;
    /**
     * Also the end-of-data test: a response with fewer than 10 items hides the load-more footer.
     */
    private int pageSize = 10;
    /**
     * Read from the Intent, where it may be null, in which case loadGoods sends "". Sort, filter,
     * manufacturer and Enter actions overwrite it before reloading, while tv_refresh and clearing
     * the box keep the last value.
     */
    private String clickType ="";
    private String shopId = "";

    private ArrayList<ManufacturerBean> manufacturers = new ArrayList<>();

    /**
     * Single handler for the seven ids given listeners by the view binder; each case either
     * changes filter or sort fields and reloads page 1, or opens another screen or popup.
     */
    @OnClick({R.id.iv_right, R.id.tv_manufacturer, R.id.tv_comprehensive, R.id.tv_sales, R.id.iv_commodity_cart, R.id.ll_screen, R.id.tv_refresh})
    void onclick(View view){
        switch (view.getId()){
            case R.id.iv_right:
                switchMode();               // 切换商品显示模式
                break;
            case R.id.ll_screen:            // 标签筛选
                if (filterPopup == null){
                    // The confirm callback maps the choices: no first label clears agentType,
                    // otherwise its title is used; a second label titled "OTC" gives rxType "0",
                    // any other title "1", and none gives "".
                    filterPopup = new ScreenPopupWindow(this, agentTypeLabels, categoryLabels, rxLabels, new ScreenPopupWindow.ScreenConfirmListener() {
                        @Override
                        public void onFilterConfirmed(LabelBean bean1, LabelBean bean2, LabelBean bean3) {
                            if (bean1 != null ){
                                agentType = bean1.getTitle();
                            } else {
                                agentType = "";
                            }
                            if (bean2 != null){
                                if (bean2.getTitle().equals("OTC")){
                                    rxType = "0";
                                } else {
                                    rxType = "1";
                                }
                            } else {
                                rxType = "";
                            }
                            clickType = "505";
                            loadGoods(true);
                        }
                    });
                    filterPopup.setAnimationStyle(R.style.popwin_anim_style);
                }
                // With rxType "1", for example after an rxData launch, the popup is told to select
                // its default labels before it is shown.
                if (rxType.equals("1")){
                    filterPopup.selectDefaultLabels();
                }
                // Refreshes the first label group with the latest agent labels; the flag is true
                // while an agent type is chosen.
                filterPopup.updateFirstGroup(agentTypeLabels,!agentType.equals(""));
                filterPopup.showAtLocation(llRoot.getRootView(), Gravity.RIGHT | Gravity.TOP,0,0);
                setBackgroundAlpha(0.5f);
                // A new DismissListener is set on each show and puts the window alpha back to 1
                // when the popup closes.
                filterPopup.setOnDismissListener(new DismissListener());
                break;
            case R.id.tv_comprehensive:         // 综合排序
                // Sets both sort values back to "0" and moves the red highlight from sales to
                // comprehensive.
                tvComprehensive.setText("综合");
                newGoodsSortType = "0";
                tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvSales.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                salesSortType = "0";
                clickType = "505";
                loadGoods(true);
                break;
            case R.id.tv_sales:                  // 销量排序
                // The guard stops repeat taps from reloading while sales sort is already active.
                if (salesSortType.equals("0")){
                    tvSales.setTextColor(ContextCompat.getColor(this, R.color.red));
                    tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                    salesSortType = "1";
                    clickType = "505";
                    loadGoods(true);
                }
                break;
            case R.id.tv_manufacturer:           // 生产厂家选择
                Intent manufacturerIntent = new Intent(CommodityActivity.this,ManufacturerActivity.class);
                // The list comes from the latest search response with a "全部" entry first; the
                // choice comes back in onActivityResult under manufacturerRequestCode.
                manufacturerIntent.putExtra("manufacturerList",manufacturers);
                startActivityForResult(manufacturerIntent,manufacturerRequestCode);
                break;
            case R.id.iv_commodity_cart:         // 操作购物车
                // Does nothing here when checkLogin returns false; audit status "1" opens the
                // cart, "0" shows a pending notice, and any other value shows the attestation
                // popup over a dimmed window.
                if (MyApplication.getInstance().checkLogin(this)){
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")){
                        startActivity(new Intent(CommodityActivity.this, CartActivity.class));
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                        ToastUtils.showToast(this, "你的采购资质还在审核中");
                    } else {
                        sortPopup = new AttestationPopupWindow(this);
                        sortPopup.setAnimationStyle(R.style.popwin_anim_down_style);
                        sortPopup.showAtLocation(rlRoot.getRootView(), Gravity.BOTTOM,0,0);
                        setBackgroundAlpha(0.5f);
                        sortPopup.setOnDismissListener(new DismissListener());
                    }
                }
                break;

            case R.id.tv_refresh:
                loadGoods(true);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity);
        // Binding has to follow setContentView so the views exist, and precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setRightActions(true,true);
        setProgressDialog(toolbarHelper);

        GlideUtils.loadImageResource(CommodityActivity.this,MyApplication.getInstance().getDefaultPicMap().get("search").getPicPath(),ivPic,R.drawable.icon_search);

        // 搜索内容传递
        clickType = getIntent().getStringExtra("clickType");
        if (getIntent().getStringExtra("searchData") != null){
            searchKeyword = getIntent().getStringExtra("searchData");
            seniorCategory = getIntent().getStringExtra("typeData");
            // An empty searchData puts the senior category in the box, while searchKeyword stays
            // "".
            etTitle.setText(getIntent().getStringExtra("searchData").equals("")? seniorCategory :getIntent().getStringExtra("searchData"));
        }

        // 搜索品牌跳转列表
        if (getIntent().getStringExtra("brandid") != null){
            brandId = getIntent().getStringExtra("brandid");
            etTitle.setText(brandId);
        }

        // 分类进入该界面
        if (getIntent().getStringExtra("type") != null){
            // A type of "2" fills secondaryCategory; any other non-null type fills
            // thirdlyCategory.
            if (getIntent().getStringExtra("type").equals("2")){
                secondaryCategory = getIntent().getStringExtra("secondary");
                etTitle.setText(secondaryCategory);
            } else {
                thirdlyCategory = getIntent().getStringExtra("thirdly");
                etTitle.setText(thirdlyCategory);
            }
        }
        // 处方药跳转
        if (getIntent().getStringExtra("rxData") != null) {
            rxType = "1";
        }
        // 店铺跳转
        if (getIntent().getStringExtra("shopId") != null) {
            shopId = getIntent().getStringExtra("shopId");
        }

        // 下拉刷新头部
        final RefreshViewHead head = new RefreshViewHead(this, refreshView);
        // The activity itself is the PtrHandler, and the header is also registered as a UI handler
        // so it follows the pull state.
        refreshView.setResistance(2);
        refreshView.setHeaderView(head);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(head);

        // 设置默认排序
        tvComprehensive.setTextColor(ContextCompat.getColor(this, R.color.red));
        // The starting state matches gridMode true: list icon, linear manager and layout type
        // initialSort.
        ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.list));
        rvCommodity.setLayoutManager(new LinearLayoutManager(CommodityActivity.this));
        commodityAdapter = new CommodityAdapter(CommodityActivity.this, commodityList, initialSort);
        commodityAdapter.setCartClickListener(this);

        // The wrapper, not commodityAdapter, is set on the RecyclerView, so loadGoods and
        // addToCart notify loadMoreAdapter.
        loadMoreAdapter = new LoadMoreAdapter(this, commodityAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // A page is fetched only when the callback passes hasMore as true.
                if (hasMore) {
                    loadGoods(false);
                }
            }
        });
        rvCommodity.setAdapter(loadMoreAdapter);
        // First search: page 1 with the filters read from the Intent above.
        loadGoods(true);

        // item被点击
        commodityAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(CommodityActivity.this, GoodDetailedActivity.class);
                // position indexes commodityList directly; the detail screen gets the search id,
                // the retail price and click type "407".
                intent.putExtra("goodid", commodityList.get(position).getSearchId());
                intent.putExtra("goodPrice",commodityList.get(position).getRetailprice());
                intent.putExtra("clickType","407");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        cartBadge = new BadgeView(this, ivCommodityCart);
        cartBadge.setTextSize(9);
        cartBadge.setGravity(Gravity.CENTER);
        cartBadge.setBackgroundResource(R.drawable.design_red_point);
        cartBadge.setBadgePosition(9);
        // Stays hidden until loadCartCount reports a positive count.
        cartBadge.hideBadge();
        loadCartCount();
        etTitle.setOnKeyListener(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box clears the keyword and reloads page 1; any other edit waits
                // until Enter is handled in onKey.
                if (s.length() == 0){
                    searchKeyword = "";
                    loadGoods(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, any category or brand value moves into searchKeyword and is cleared,
                // so later searches use the keyword alone. If several are set, the last non-empty
                // one in the order senior, brand, secondary, thirdly wins. Example: a launch with
                // brandid "X" sends brand "X"; after focus, key "X" and brand "".
                if (hasFocus){
                    if (!seniorCategory.equals("")){
                        searchKeyword = seniorCategory;
                        seniorCategory = "";
                    }
                    if (!brandId.equals("")){
                        searchKeyword = brandId;
                        brandId = "";
                    }
                    if (!secondaryCategory.equals("")){
                        searchKeyword = secondaryCategory;
                        secondaryCategory = "";
                    }
                    if (!thirdlyCategory.equals("")){
                        searchKeyword = thirdlyCategory;
                        thirdlyCategory = "";
                    }
                }
            }
        });

        // 排序默认数据
        RankBean rankBean = new RankBean();
        rankBean.setName("按综合");
        rankBean.setSelect(true);

        RankBean rankBean2 = new RankBean();
        rankBean2.setName("按新品");
        rankBean2.setSelect(false);

        rankList.add(rankBean);
        rankList.add(rankBean2);

    }

    @Override
    public void onAddToCart(final int position) {
        if (!MyApplication.getInstance().checkLogin(this)){
            return;
        }
        String totalQuantity = commodityList.get(position).getMinSellCount();
        // A new popup is built on every call, starting from the item's minimum sell count; the
        // confirmed quantity string is parsed to an int for addToCart.
        quantityPopup = new AddCartPopup(CommodityActivity.this, position, commodityList.get(position), totalQuantity, new AddCartPopup.AddCartListener() {
            @Override
            public void onAddToCart(int position,String quantity) {
                addToCart(position,Integer.parseInt(quantity));
            }
        });

        quantityPopup.setAnimationStyle(R.style.popwin_anim_down_style);
        quantityPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM,0,0);
        setBackgroundAlpha(0.5f);
        quantityPopup.setOnDismissListener(new DismissListener());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manufacturer request is handled, and a null data leaves the filter as it was.
        // "全部" is shown on the button but sent as an empty name.
        if (requestCode == manufacturerRequestCode && data != null){
            manufacturerName = data.getStringExtra("facturerName");
            tvManufacturer.setText(manufacturerName);
            if (manufacturerName.equals("全部")){
                manufacturerName = "";
            }
            clickType = "504";
            loadGoods(true);
        }
    }

    public void loadGoods(final boolean refresh){

        // A refresh restarts at page 1 and shows the loading footer; a load-more increments
        // pageNum before building the request.
        if (refresh){
            pageNum = 1;
            loadMoreAdapter.showLoading();
            getString(R.string.loading);
        } else {
            pageNum ++;
        }

        RequestParams params = new RequestParams();
        // Every filter field goes into every request, empty strings included; userId is "" when no
        // one is logged in.
        params.put("senior",seniorCategory);
        params.put("secondary",secondaryCategory);
        params.put("thirdly",thirdlyCategory);
        params.put("isSaleGoods","0");
        params.put("isNewGoods",newGoodsSortType);
        params.put("userId",MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        params.put("isSalesVolume",salesSortType);
        params.put("isRetailprice","0");
        params.put("brand",brandId);
        params.put("key",searchKeyword);
        params.put("shopId",shopId);
        params.put("manufacturer",manufacturerName);
        params.put("agentType",agentType);
        params.put("rxType",rxType);
        params.put("medicareType",medicareType);
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        params.put("pageSize",pageSize+"");
        params.put("pageNum",pageNum+"");
        params.put("longitude",MyApplication.getInstance().getLongitude());
        params.put("latitude",MyApplication.getInstance().getLatitude());
        params.put("clickType",clickType == null ? "" : clickType);

        HttpHelper.postFormWithHeaders(CommodityActivity.this, ApiClient.baseUrl + "/goods/search.do", params, new HttpHelper.ResultCallback() {
            @Override
            public void onResult(String result) {
                // A response hides the network-error layout, which is shown again only if parsing
                // throws a JSONException.
                llNetwork.setVisibility(View.GONE);
                try {
                    JSONObject response = new JSONObject(result);
                    List<CommodityBean> list = JsonUtils.fromJsonList(response.getString("searchData"), CommodityBean.class);
                    // A refresh replaces the list and a load-more appends to it.
                    if (refresh){
                        commodityList.clear();
                    }
                    commodityList.addAll(list);
                    // Example: with 10 per page, a page 3 that returns 4 items hides the footer.
                    if (list.size() < pageSize){
                        loadMoreAdapter.hideFooter();
                    }

                    // The empty layout depends on the whole merged list, so a short later page
                    // does not show it.
                    if (llEmptyGood != null ){
                        if (commodityList.size() == 0){
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                    }

                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();

                    JSONArray manufacturerArray = response.getJSONArray("manufacturers");
                    // Rebuilt on every response, with a "全部" entry carrying an empty id first; the
                    // other entries carry only a name.
                    manufacturers.clear();
                    ManufacturerBean allManufacturerBean = new ManufacturerBean();
                    allManufacturerBean.setManufacturerName("全部");
                    allManufacturerBean.setManufacturerId("");
                    manufacturers.add(allManufacturerBean);
                    for (int i = 0; i < manufacturerArray.length(); i++){
                        ManufacturerBean manufacturerBean = new ManufacturerBean();
                        manufacturerBean.setManufacturerName(manufacturerArray.getString(i));
                        manufacturers.add(manufacturerBean);
                    }

                    JSONArray jsonArray = response.getJSONArray("agentTypeList");
                    // Rebuilt with type "1" for each title, then pushed into the filter popup if
                    // it has been created.
                    agentTypeLabels.clear();
                    for (int i=0; i < jsonArray.length(); i++){
                        LabelBean agents = new LabelBean();
                        agents.setType("1");
                        agents.setTitle(jsonArray.getString(i));
                        agentTypeLabels.add(agents);
                    }
                    if (filterPopup != null){
                        filterPopup.updateFirstGroup(agentTypeLabels,!agentType.equals(""));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    llNetwork.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 加载购物车数量
     */
    public void loadCartCount(){
        // With no login the request is skipped and the badge stays hidden.
        if (!MyApplication.getInstance().isLoggedIn()){
            return;
        }
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getNewCartList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    JSONArray cartArray = data.getJSONArray("datas");
                    // The count is the number of entries in "datas", not their quantities; 5
                    // entries show "5", while 99 or 120 show "99+" because the test is < 99.
                    cartCount = cartArray.length();
                    if (cartCount > 0){
                        if (cartCount < 99){
                            cartBadge.setText("" + cartCount);
                            cartBadge.showBadge(true);
                        } else {
                            cartBadge.setText("99+");
                            cartBadge.showBadge(true);
                        }
                    } else {
                        cartBadge.hideBadge();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * 添加商品到购物车
     */
    public void addToCart(final int position, final int quantity){
        // Uses the logged-in user's id directly, so it expects the login check in onAddToCart to
        // have passed.
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", commodityList.get(position).getSearchId());
        params.put("quantity", quantity+"");
        params.put("goodsTypeId","");
        ApiClient.addToCart(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The badge uses the server's "count". The item records the added quantity and
                    // the list is redrawn through the wrapper adapter.
                    cartCount = data.getInt("count");
                    MyApplication.getInstance().setPromoFlag("1");
                    MyApplication.getInstance().setCartCount("1");
                    commodityList.get(position).setNum(quantity);
                    loadMoreAdapter.notifyDataSetChanged();
                    if (cartCount < 99){
                        cartBadge.setText("" + cartCount);
                    } else {
                        cartBadge.setText("99+");
                    }
                    cartBadge.showBadge(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        },this));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling down is allowed only when rvCommodity cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCommodity, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header is closed right after the reload starts, not when the response arrives.
        loadGoods(true);
        refreshView.refreshComplete();
    }

    /**
     * 切换布局模式
     */
    private void switchMode(){
        // 单列和双列
        if (gridMode){
            // gridMode true means single column now, so this switches to two columns with layout
            // type 1 and the "big" icon; the else branch restores the list. The adapter is
            // notified so rows are rebuilt for the new type.
            ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.big));
            commodityAdapter.setLayoutType(1);
            rvCommodity.setLayoutManager(new GridLayoutManager(CommodityActivity.this, 2));
            commodityAdapter.notifyDataSetChanged();
            gridMode = false;
        } else {
            ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.list));
            commodityAdapter.setLayoutType(0);
            rvCommodity.setLayoutManager(new LinearLayoutManager(CommodityActivity.this));
            commodityAdapter.notifyDataSetChanged();
            gridMode = true;
        }
    }
    /**
     * 设置屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha){

        // Alpha on the window's attributes dims the whole window: 0.5 while a popup shows, 1 when
        // DismissListener runs.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }
    /**
     * 弹窗关闭时将背景透明度改回来
     */
    class DismissListener implements PopupWindow.OnDismissListener{

        @Override
        public void onDismiss() {

            setBackgroundAlpha(1f);
        }

    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of Enter is handled, so one press searches once. Empty text shows a
        // warning and consumes the key; the trim comes after the empty check, so text of only
        // spaces searches with an empty keyword.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP){
            String searchTitle = etTitle.getText().toString();
            if (TextUtils.isEmpty(searchTitle)){
                ToastUtils.showWarning(CommodityActivity.this, "请输入要搜索的内容");
                return true;
            }
            searchKeyword = searchTitle.trim();
            clickType = "505";
            loadGoods(true);
            hideKeyboard();
            return true;
        }

        // Other keys return false so the EditText handles them as usual.
        return false;
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI event){
        loadGoods(true);
        refreshView.refreshComplete();
    }

}
