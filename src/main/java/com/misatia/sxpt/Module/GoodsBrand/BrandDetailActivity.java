/*
 * Shows one brand's page: a header with logo, banner and description, and a paged list of its
 * goods that grows as the user scrolls. onCreate binds the views and calls initViews, which reads
 * the brand id and name from the launching intent, wires the adapter and listeners, and requests
 * page one. loadGoods sends the paging state to the brand goods API, and its callback appends or
 * replaces the goods and fills the header. The scroll listener, the callback and the event handler
 * share pageNumber, hasMore and loadMoreReady, which together decide when another page may be
 * requested.
 */
package com.misatia.sxpt.Module.GoodsBrand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BrandGoodsBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandDetailActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.lv_goods)
    MyListView lvGoods;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    @Bind(R.id.scllview)
    ScrollView scrollView;
    @Bind(R.id.sc_banner)
    ScaleImageView scBanner;


    private BrandGoodsAdapter adapter;
    private List<BrandGoodsBean> goods = new ArrayList<>();
    private TitleBar titleBar;
    private String brandId;

    private Boolean isLoadingMore = false;
    /**
     * Becomes false once a page returns fewer than pageSize items, which stops scroll loading
     * until a refresh event sets it back to true.
     */
    private boolean hasMore = true;
    private int pageNumber = 1;
    private int pageSize = 6;
    /**
     * Set to 1 by a response that returned a full page. Set to 0 when a request starts or the last
     * page arrives. The scroll listener only requests another page while it is 1.
     */
    private int loadMoreReady;
    @Bind(R.id.etv_info)
    ExpandableTextView etvInfo;
    @Bind(R.id.tv_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_detail);
        // Binding must follow setContentView so the ids exist in the inflated layout, and must
        // come before initViews, which uses the fields.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbarTitle.setFocusable(true);
        toolbarTitle.setFocusableInTouchMode(true);
        toolbarTitle.requestFocus();
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleAndRightIconVisible(true, getIntent().getStringExtra("name"), false);
        setProgressDialog(titleBar);

        brandId = getIntent().getStringExtra("brandId");
        tvName.setText(getIntent().getStringExtra("name"));

        scBanner.setRatio(1000, 400);
        adapter = new BrandGoodsAdapter(BrandDetailActivity.this, goods);
        lvGoods.setAdapter(adapter);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Bottom detection example: a ScrollView 800 high over content 2000 high reaches
                // the bottom at scrollY 1200, because 1200 + 800 = 2000.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //v.getScrollY()是ScrollView滚动距离  顶部处就是0
                    //v.getHeight()是ScrollView的高
                    //scrollView.getChildAt(0).getMeasuredHeight()是包含ScrollView滚动剩余高度在内的整个内容高度
                    int scrollY = v.getScrollY();
                    int scrollHeight = v.getHeight();
                    int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                    if (scrollY == 0) {
                        System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                    }
                    if ((scrollY + scrollHeight) == scrollViewMeasuredHeight) {
                        Log.e("---", "滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
                        isLoadingMore = true;
                        // Move events keep arriving while the finger stays at the bottom. Clearing
                        // loadMoreReady before the request means only the first of them loads a
                        // page, and the next page waits until the response sets it back to 1.
                        if (isLoadingMore && loadMoreReady == 1 && hasMore) {
                            pageNumber++;
                            loadMoreReady = 0;
                            isLoadingMore = false;
                            loadGoods();
                        }
                    }
                }
                // Returning false leaves the touch to the ScrollView, so it still scrolls.
                return false;
            }
        });

        etvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        loadGoods();
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrandDetailActivity.this, GoodDetailedActivity.class);
                // position indexes the same list the adapter was given through setGoods, so the
                // tapped row maps to its good.
                intent.putExtra("goodid", goods.get(position).getGoodId());
                intent.putExtra("clickType", "406");
                startActivity(intent);
            }

        });
    }

    /**
     * Requests page pageNumber of pageSize goods for brandId, along with province, location and
     * the user id, which is empty when nobody is logged in.
     */
    public void loadGoods() {
        RequestParams params = new RequestParams();
        params.put("brandId", brandId + "");
        params.put("pageSize", pageSize + "");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        params.put("pageNumber", pageNumber + "");
        params.put("userId", MyApplication.getInstance().isLoggedIn()?MyApplication.getInstance().getUserInfo().getUserId():"");
        params.put("longitude", MyApplication.getInstance().getLongitude());
        params.put("latitude", MyApplication.getInstance().getLatitude());
        params.put("clickType", "202");
        ApiClient.getBrandGoods(this, params, new HttpObserver
                (new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // count is the total reported by the server, not the size of this
                            // page.
                            tvNum.setText("共" + jsonObject.getString("count") + "商品");
                            List<BrandGoodsBean> myGoods = JsonUtils.fromJsonList(jsonObject.getString("data"), BrandGoodsBean.class);
                            // Later pages are appended to the shared list. Page one clears the old
                            // list and points goods at the parsed list, which is why
                            // adapter.setGoods below hands the new reference to the adapter. Page
                            // one also fills the description, logo and banner.
                            if (pageNumber > 1) {
                                hasMore = true;
                                goods.addAll(myGoods);
                            } else {
                                goods.clear();
                                goods = myGoods;
                                if (jsonObject.getString("description").equals("")) {
                                    etvInfo.setVisibility(View.GONE);
                                } else {
                                    etvInfo.setVisibility(View.VISIBLE);
                                    etvInfo.setText(jsonObject.getString("description"));
                                }

                                GlideUtils.loadImage(BrandDetailActivity.this, jsonObject.getString("logoPath"), ivPic);
                                GlideUtils.loadImageResource(BrandDetailActivity.this,jsonObject.getString("brandBanner"),scBanner,R.color.white);
                                tvName.setShadowLayer(12,7,8,ContextCompat.getColor(BrandDetailActivity.this, R.color.textgrayish));
                            }
                            // A short page marks the end. With pageSize 6, a page of 4 sets
                            // hasMore to false and resets pageNumber to 1, so no further scroll
                            // load runs. A full page of 6 sets loadMoreReady to 1, which allows
                            // the next page.
                            if (myGoods.size() < pageSize) {
                                hasMore = false;
                                pageNumber = 1;
                                loadMoreReady = 0;
                            } else {
                                loadMoreReady = 1;
                            }
                            adapter.setGoods(goods);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }

                }, this));
    }

    /**
     * Each EmptyBeanI event restarts paging at page one and reloads, so the list and header are
     * rebuilt from the first response.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI bean) {
        isLoadingMore = false;
        hasMore = true;
        loadMoreReady = 0;
        pageNumber = 1;
        loadGoods();
    }
}
