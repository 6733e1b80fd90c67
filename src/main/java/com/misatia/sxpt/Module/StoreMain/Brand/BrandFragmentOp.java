/*
 * Shows a brand page with three parts: a featured-brand header with an auto-scrolling strip of its
 * goods, the other featured brands, and a paged grid of brands, all filled from one
 * ApiClient.getBrandList request per page. initView wires the views, scroll listeners and click
 * targets, then calls loadData. When pageNumber is 1, loadData rebuilds the header and the
 * featured part of items; on every page it appends one BrandGridBean. The paging fields
 * (pageNumber, canLoadMore, hasMore) are shared by loadData, the touch listener that asks for the
 * next page at the bottom, and the refresh paths, which reset them to page 1.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BrandBean;
import com.misatia.sxpt.Bean.BrandGridBean;
import com.misatia.sxpt.Bean.BrandRecBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.GoodsBrand.BrandDetailActivity;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.Module.Search.SearchActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.FullyLinearLayoutManager;
import com.misatia.sxpt.Utils.CustomView.ObservableScrollView;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AutoPollRecyclerView;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.BrandGoodsAdapter;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ColorUtils;
import com.misatia.sxpt.Utils.toast.ScreenUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own PtrHandler, so the pull-to-refresh frame calls checkCanDoRefresh and
 * onRefreshBegin here.
 */
public class BrandFragmentOp extends  BaseFragment implements PtrHandler {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.rv_brand_rce)
    AutoPollRecyclerView rvBrandRce;
    @Bind(R.id.ll_brand_rce)
    LinearLayout llBrandRce;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.sv_brand)
    ObservableScrollView svBrand;
    @Bind(R.id.et_title)
    TextView etTitle;
    @Bind(R.id.ib_news)
    ImageButton ibNews;
    @Bind(R.id.ll_right)
    LinearLayout llRight;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;

    /**
     * Adapter for the horizontal strip; recreated on each page-1 load from the first featured
     * brand's goods.
     */
    private BrandGoodsAdapter rceAdapter;
    private com.wenld.multitypeadapter.MultiTypeAdapter adapter;
    /**
     * Featured brands from siftList of the latest page-1 response; index 0 drives the header and
     * strip, and the rest are copied into items.
     */
    private ArrayList<BrandRecBean> brandRecs = new ArrayList<>();
    /**
     * Backing list handed to adapter through setItems, so loadData changes it in place and then
     * notifies; its order is featured brands 1..n-1, then one BrandGridBean per loaded page.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Pixel height of ivHead, measured once after the first layout; scroll offsets from 0 up to it
     * map onto the title-bar fade.
     */
    private int headHeight;
    /**
     * Next page to request, starting at 1; loadData treats 1 as a full reload.
     */
    private int pageNumber = 1;
    /**
     * Also the threshold for the last page: a dataList shorter than 18 ends paging.
     */
    private int pageSize = 18;
    /**
     * Set to 1 only after a full page arrives; the touch listener sets it back to 0 before
     * requesting, so repeated move events at the bottom cannot ask for the same page again while
     * one request is pending.
     */
    private int canLoadMore;//是否可以加载更多
    private Boolean atBottom = false;
    /**
     * Cleared when a short page arrives; set again by the refresh paths and by any page after the
     * first.
     */
    private boolean hasMore = true;
    private String clickType="";
    private BadgeView badgeView;
    private BadgeFactory badgeHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_op, container, false);
        // Views must be bound before initView, which uses every one of them.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Called once from onCreateView. The adapter and both layout managers are in place before
     * loadData sends the first request, and badgeView is created here, which is why onResume
     * checks it for null.
     */
    public void initView() {
        etTitle.setFocusable(true);
        etTitle.setFocusableInTouchMode(true);
        etTitle.requestFocus();
        // The header is set as the frame's header view and also added as a UI handler, so it
        // receives pull and refresh progress.
        RefreshViewHead header = new RefreshViewHead(getActivity(), refreshView);
        refreshView.setResistance(2);
        refreshView.setHeaderView(header);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(header);
        rvBrandRce.setLayoutManager(new LinearLayoutManager(getActivity()
                , LinearLayoutManager.HORIZONTAL, false));
        // 创建 多样式管理器
        adapter = new com.wenld.multitypeadapter.MultiTypeAdapter();
        // 注册各 Bean 的 Binder，每个Binder 对应着一种 ViewHolder
        adapter.register(BrandRecBean.class, new BrandRecAdapter(getActivity()));
        adapter.register(BrandGridBean.class, new BrandGridItem(getActivity()));
        adapter.setItems(items);
        // rvGoods sits inside svBrand, so its own vertical scrolling is turned off and svBrand
        // does the scrolling; svBrand's bottom position is what triggers paging.
        rvGoods.setLayoutManager(new FullyLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(adapter);
        etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MessageActivity.class));
            }
        });
        // Set before loadData so the first request already carries this clickType.
        clickType = "201";
        setScrollListeners();
        loadData();
        badgeHelper = new BadgeFactory(getActivity());
        badgeView = badgeHelper.createBottomBadge(ibNews);
        // Retry from the network panel reuses the current pageNumber, so a failed next-page load
        // is requested again instead of restarting at page 1.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });

    }

    /**
     * Builds the request from the paging fields and app-wide user and location values, then posts
     * it. The callback either rebuilds items (page 1) or appends to them, and then updates the
     * paging state.
     */
    public void loadData() {
        // Called when the request starts, so the pull-to-refresh header closes before the response
        // comes back.
        refreshView.refreshComplete();
        RequestParams params = new RequestParams();
        params.put("pageSize", pageSize+"");
        params.put("pageNumber", pageNumber+"");
        // A logged-out user sends an empty userId.
        params.put("userId", MyApplication.getInstance().isLoggedIn()?
                MyApplication.getInstance().getUserInfo().getUserId():"");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        params.put("longitude", MyApplication.getInstance().getLongitude());
        params.put("latitude", MyApplication.getInstance().getLatitude());
        params.put("clickType", clickType);
        ApiClient.getBrandList(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Any successful response hides the network panel and shows the content again.
                llNetwork.setVisibility(View.GONE);
                svBrand.setVisibility(View.VISIBLE);
                try {
                    // Page 1 clears brandRecs and items first, so a refresh does not duplicate
                    // entries.
                    if (pageNumber == 1) {
                        brandRecs.clear();
                        items.clear();
                        List<BrandRecBean> list1 = JsonUtils.fromJsonList(object.
                                getString("siftList"), BrandRecBean.class);
                        brandRecs.addAll(list1);
                        // An empty siftList skips this block, and the header keeps whatever it
                        // showed before.
                        if (brandRecs.size() >= 1) {
                            rceAdapter = new BrandGoodsAdapter(getActivity(), brandRecs.get(0).getData());
                            rvBrandRce.setAdapter(rceAdapter);
                            // Polling starts only when the strip is wider than the screen. For
                            // example, at 200 px per item, 6 goods (1200 px) exceed a 1080 px
                            // screen and the strip auto-scrolls, while 5 goods (1000 px) stay
                            // still.
                            if (getResources().getDimensionPixelSize(R.dimen.x204) * brandRecs.get(0).getData().size()
                                    > ScreenUtils.getScreenWidth(getActivity())) {
                                rvBrandRce.startPolling();
                            }
                            rceAdapter.setOnItemClickListener(new BrandGoodsAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent i = new Intent(getActivity(), GoodDetailedActivity.class);
                                    // position is reduced modulo the goods count before the
                                    // lookup, so position 7 over 5 goods opens the item at index
                                    // 2.
                                    i.putExtra("goodid", brandRecs.get(0).getData().get(position % brandRecs.get(0).getData().size()).getGoodId());
                                    startActivity(i);
                                }
                            });
                            GlideUtils.loadImage(getActivity(), brandRecs.get(0).getAppBannerPath(), ivHead);
                            tvName.setText(brandRecs.get(0).getName());
                            tvProduct.setText(brandRecs.get(0).getPpDescription());
                            // Reads brandRecs.get(0) at click time, so it follows the latest
                            // page-1 data.
                            ivHead.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
                                    intent.putExtra("brandId", brandRecs.get(0).getBrandId());
                                    intent.putExtra("name", brandRecs.get(0).getName());
                                    intent.putExtra("count", brandRecs.get(0).getCount() + "");
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                        // Featured brands after the first go into items in order, ahead of the
                        // grids; 4 featured brands add 3 items, at indices 1 to 3.
                        if (brandRecs.size() >= 2) {
                            for (int i=0; i < brandRecs.size()-1; i++) {
                                items.add(brandRecs.get(i+1));
                            }
                        }
                    }
                    // The dataList of every page, page 1 included, is wrapped in its own
                    // BrandGridBean and appended, so each loaded page shows as a separate grid.
                    List<BrandBean> list = JsonUtils.fromJsonList(object.
                            getString("dataList"), BrandBean.class);
                    // For pages after the first, hasMore is set to true before the size check
                    // below decides its final value.
                    if (pageNumber > 1)
                        hasMore = true;//能触发上拉
                    BrandGridBean brandGridBean  = new BrandGridBean();
                    brandGridBean.setBrandlist(list);
                    items.add(brandGridBean);
                    // A page shorter than pageSize counts as the last one: paging stops and
                    // pageNumber goes back to 1, so the next load is a full reload. For example,
                    // 12 of 18 ends paging, while exactly 18 allows another load at the bottom.
                    if (list.size() < pageSize) {
                        hasMore = false;//不能触发上拉
                        pageNumber = 1;
                        canLoadMore = 0;
                    } else {
                        canLoadMore = 1;
                    }
                    // One notify covers both the rebuild and the append.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // getString throws when siftList or dataList is missing, and the network panel
                    // is then shown.
                    e.printStackTrace();
                    llNetwork.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String errorCode) {
                // Only NO_NETWORK swaps the content for the retry panel; other error codes leave
                // the views unchanged.
                if (errorCode.equals("NO_NETWORK")) {
                    llNetwork.setVisibility(View.VISIBLE);
                    svBrand.setVisibility(View.GONE);
                }
            }
        }, getActivity()));
    }

    /**
     * Adds two listeners to svBrand. A touch listener requests the next page when a move happens
     * at the very bottom. After ivHead's first layout, a scroll listener fades the title bar.
     */
    public void setScrollListeners() {
        svBrand.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // 当前的Scrollview已经在最底端
                        if (v.getScrollY() + v.getHeight() == svBrand.getChildAt(0).getMeasuredHeight()) {
                            atBottom = true;
                            if (atBottom) {// 当前已经在最底部
                                // canLoadMore is cleared before loadData, so further moves at the
                                // bottom do nothing until a full page arrives.
                                if (canLoadMore == 1 && hasMore) {
                                    pageNumber += 1;
                                    canLoadMore = 0;
                                    atBottom = false;
                                    loadData();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the touch to the scroll view, so it still scrolls
                // normally.
                return false;
            }
        });
        ivHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so headHeight is measured only once. The scroll
                // listener is added only after this point, when the height is known and can be
                // used as a divisor below.
                ivHead.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                headHeight = ivHead.getHeight();
                svBrand.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                        // At the top, the title bar is fully transparent and the search box keeps
                        // a base alpha of 100.
                        if (y <= 0) {
                            rlTitle.setBackgroundColor(Color.argb(0, ColorUtils.getRed(getThemeColor()),
                                    ColorUtils.getGreen(getThemeColor()), ColorUtils.getBlue(getThemeColor())));
                            etTitle.setBackgroundColor(Color.argb(100, 255, 255, 255));
                        } else if (y > 0 && y <= headHeight) {
                            // Between 0 and headHeight, both alphas grow linearly. For example,
                            // with headHeight 400 and y 100, scale is 0.25, the title alpha is 63
                            // (63.75 truncated) and the search-box alpha is 138 (100 + 155 ×
                            // 0.25).
                            float scale = (float) y / headHeight;
                            float alpha = (255 * scale);
                            rlTitle.setBackgroundColor(Color.argb((int) alpha, ColorUtils.getRed(getThemeColor()),
                                    ColorUtils.getGreen(getThemeColor()), ColorUtils.getBlue(getThemeColor())));
                            etTitle.setBackgroundColor(Color.argb((int) (100+155*scale), 255, 255, 255));
                        } else {
                            // Once the header has scrolled past, both the title bar and the search
                            // box are fully opaque.
                            rlTitle.setBackgroundColor(Color.argb(255, ColorUtils.getRed(getThemeColor()),
                                    ColorUtils.getGreen(getThemeColor()), ColorUtils.getBlue(getThemeColor())));
                            etTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks svBrand rather than the content view passed in, so a refresh starts only when svBrand
     * cannot scroll further up.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, svBrand, header);
    }

    /**
     * Resets paging so loadData does a full page-1 rebuild.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        hasMore = true;
        pageNumber = 1;
        canLoadMore = 0;
        loadData();
    }

    /**
     * Runs the same page-1 reload as pull-to-refresh whenever an EmptyBeanI event is delivered.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI bean) {
        hasMore = true;
        pageNumber = 1;
        canLoadMore = 0;
        loadData();
    }
    /**
     * ButterKnife.unbind nulls the bound view fields through the view binder.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * badgeView is created in initView, hence the null check before the count is set to 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        //用户未登录时不需要显示消息数量
        if (!MyApplication.getInstance().isLoggedIn() && badgeView != null)
            badgeHelper.updateBadgeCount(badgeView, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
