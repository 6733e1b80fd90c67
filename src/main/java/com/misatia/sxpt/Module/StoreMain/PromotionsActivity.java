/*
 * Shows a promotion page: a banner picture, a background colour and a grid of recommended goods,
 * all fetched from a URL built from ApiClient.baseUrl and the "url" intent extra. initViews sets
 * up the title bar, grid and listeners, then calls loadPromotions for page 1. Further pages are
 * fetched from a ScrollView touch listener when the content is dragged to its exact bottom. That
 * listener is gated by loadState, which is 1 only after a full page arrived, and by hasMore. The
 * right-hand title text opens StoreWebActivity with ApiClient.rulesPath.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.PromotionsBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionsActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sv_pic)
    ScaleImageView svPic;
    @Bind(R.id.gv_goods)
    MyGridView gvGoods;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.scllview)
    ScrollView scrollView;
    @Bind(R.id.tv_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private PromotionsAdapter goodsAdapter;
    private List<PromotionsBean> promotions = new ArrayList<>();
    /**
     * Starts at 0 and is set to 1 only after a full page. It drops back to 0 while a next-page
     * request is pending or after a short page, so the scroll listener fires at most one request
     * at a time.
     */
    private int loadState;
    private Boolean reachedBottom = false;
    /**
     * loadPromotions appends its parameters to this value with "&", not "?".
     */
    private String url;
    private String title;
    private boolean hasMore = true;
    private TitleBar toolbarHelper;
    private int pageIndex = 1;
    /**
     * A reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotions);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        svPic.setRatio(750,400);
        // The "url" extra is appended as it is to the base URL; a missing extra would add the text
        // "null".
        url = ApiClient.baseUrl + getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, title, "活动规则");
        //设置标题默认获取焦点
        toolbarTitle.setFocusable(true);
        toolbarTitle.setFocusableInTouchMode(true);
        toolbarTitle.requestFocus();
        goodsAdapter = new PromotionsAdapter(this, promotions);
        gvGoods.setAdapter(goodsAdapter);
        // Paging is driven by touch moves on the ScrollView rather than by grid scrolling, because
        // the grid sits inside the scroll view's content.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //ScrollView滑动到顶部

                    int scrollY = v.getScrollY();// 当前scrollview视图的最顶端到scrollview这个控件最顶端的距离
                    int scrollViewMeasuredHeight = v.getHeight();
                    // A ScrollView holds a single child, so its measured height is the full
                    // scrollable content height.
                    int scrollViewHeight = scrollView.getChildAt(0).getMeasuredHeight(); // scrollviewContainer的高度
                    if (scrollY == 0) {
                        System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                    }
                    //ScrollView滑动到底部
                    if (scrollY + scrollViewMeasuredHeight == scrollViewHeight) {
                        Log.e("---", "滑动到了底部 scrollViewMeasuredHeight="
                                + scrollViewHeight);
                        reachedBottom = true;
                        // reachedBottom is always true at this point, so the gate is really
                        // loadState == 1 and hasMore. For example, a pageIndex of 1 becomes 2 and
                        // loadState goes to 0, so later move events do nothing until the reply
                        // arrives.
                        if (reachedBottom && loadState == 1 && hasMore) {
                            pageIndex = pageIndex + 1;
                            loadState = 0;
                            reachedBottom = false;
                            loadPromotions();
                        }
                    }
                }
                // Returning false leaves the touch event to the ScrollView, so normal scrolling
                // still works.
                return false;
            }
        });
        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PromotionsActivity.this, GoodDetailedActivity.class);
                // position indexes promotions, which is the same list last handed to the adapter.
                intent.putExtra("goodid", promotions.get(position).getGoodsId());
                startActivity(intent);
            }
        });
        loadPromotions();
        //打开优惠规则页面
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PromotionsActivity.this, StoreWebActivity.class);
                intent.putExtra("url", ApiClient.rulesPath);
                intent.putExtra("title", "活动规则");
                startActivity(intent);
            }
        });
    }

    public void loadPromotions() {
        String userId = MyApplication.getInstance().getUserInfo().getUserId();
        // For example, with pageIndex 2 the request ends with "&pageIndex=2&pageSize=9&userId="
        // followed by the user id.
        ApiClient.fetchByUrl(this, url + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&userId=" + userId, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The banner and background colour are applied again on every page, not only
                    // on the first.
                    GlideUtils.loadImage(PromotionsActivity.this, response.getString("pictureUrl"), svPic);
                    llRoot.setBackgroundColor(Color.parseColor(response.getString("colour")));
                    List<PromotionsBean> resultList = JsonUtils.fromJsonList(response.getString("innerRecommendGoods"), PromotionsBean.class);
                    // Later pages are appended to the current list. Page 1 replaces promotions
                    // with the parsed list object itself.
                    if (pageIndex > 1) {
                        hasMore = true;
                        promotions.addAll(resultList);
                    } else {
                        promotions.clear();
                        promotions = resultList;
                    }
                    // With pageSize 9, a reply of 9 rows sets loadState to 1 and allows the next
                    // page. A reply of 5 sets hasMore to false, resets pageIndex to 1 and sets
                    // loadState to 0, which stops further loading from the scroll listener.
                    if (resultList.size() < pageSize) {
                        hasMore = false;
                        pageIndex = 1;
                        loadState = 0;
                    } else {
                        loadState = 1;
                    }
                    // The list is handed to the adapter again because promotions may now be a
                    // different object than the one the adapter was built with.
                    goodsAdapter.setPromotions(promotions);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // Only a failed later page is rolled back, by returning pageIndex to the previous
                // value and reopening loadState. A failed first page leaves loadState at 0, so
                // scrolling loads nothing.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    loadState = 1;
                }
            }
        }));
    }



}
