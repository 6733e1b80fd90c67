/*
 * Shows the current user's gold coin history as a paged list that can be filtered to all, income
 * or expense records, refreshed by pulling down and extended by scrolling to the footer. Every
 * path to the data goes through loadData: a refresh returns to page 1 and raises requestSeq, a
 * load-more moves to the next page, and replies whose sequence is out of date are ignored.
 * goldList holds the rows that GoldAdapter draws, and the LoadMoreAdapter that wraps it sits on
 * the RecyclerView and controls the footer.
 */
package com.misatia.sxpt.Module.MyWealth.Gold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.GoldBean;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGoldActivity extends BaseActivity implements PtrHandler {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_expend)
    TextView tvExpend;
    @Bind(R.id.rv_gold)
    RecyclerView rvGold;
    @Bind(R.id.order_ptr_frame)
    PtrFrameLayout orderPtrFrame;
    @Bind(R.id.ll_empty_gold)
    LinearLayout llEmptyGold;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    /**
     * Rows drawn by GoldAdapter; loadData clears this list or appends to it, then notifies the
     * wrapping adapter.
     */
    private ArrayList<GoldBean> goldList = new ArrayList<>();
    private TitleBar titleBar;
    private GoldAdapter goldAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Page index starting at 1. A refresh resets it to 1, it is raised before each load-more
     * request, and it is lowered again if that request fails.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    /**
     * Filter value sent to the server: 0 all, 1 income, 2 expense, set by the tab clicks.
     */
    private int selectType = 0;
    /**
     * Raised on each refresh. A callback keeps the value from when its request was sent and drops
     * the reply if a newer refresh has started since, so a slow reply for an old filter cannot
     * overwrite the current list.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gold);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.tv_all, R.id.tv_income, R.id.tv_expend, R.id.tv_right})
    public void onViewClicked(View view) {
        // Each of the three filter tabs sets selectType, reloads from page 1, and colors the
        // chosen tab red and the other two in the normal text color.
        switch (view.getId()) {
            case R.id.tv_all:
                selectType = 0;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                break;
            case R.id.tv_income:
                selectType = 1;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                break;
            case R.id.tv_expend:
                selectType = 2;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.red));
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, StoreWebActivity.class);
                String url = ApiClient.baseUrl + "/jinbi.html";
                // Chooses the rules page by region: a provinceId2 of "21" gives baseUrl +
                // "/jinbi21.html", and any other value gives baseUrl + "/jinbi9.html".
                if (MyApplication.getInstance().getProvinceId2().equals("21")) {
                    url = ApiClient.baseUrl + "/jinbi" + MyApplication.getInstance().getProvinceId2() + ".html";
                } else {
                    url = ApiClient.baseUrl + "/jinbi9.html";
                }
                intent.putExtra("url", url);
                intent.putExtra("title", "使用规则");
                startActivity(intent);
                break;
        }
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "金币明细", "使用规则");
        GlideUtils.loadImageResource(this, MyApplication.getInstance().getDefaultPicMap().get("gold_discount_integral_no").getPicPath(), ivPic, R.drawable.icon_gold);
        setProgressDialog(titleBar);
        //初始化RefreshView，设置下拉刷新的回调
        RefreshViewHead orderRefreshHead = new RefreshViewHead(this, orderPtrFrame);
        // A resistance of 2.0 makes the header move half as far as the finger drags.
        orderPtrFrame.setResistance(2.0f);
        orderPtrFrame.setHeaderView(orderRefreshHead);
        orderPtrFrame.setPtrHandler(this);
        // The head is registered both as the header view and as a UI handler, so it also gets the
        // pull and refresh state changes it displays.
        orderPtrFrame.addPtrUIHandler(orderRefreshHead);
        rvGold.setLayoutManager(new LinearLayoutManager(this));
        goldAdapter = new GoldAdapter(this, goldList);
        // The wrapper, not GoldAdapter, is set on the RecyclerView, so data change notices are
        // sent through loadMoreAdapter.
        loadMoreAdapter = new LoadMoreAdapter(this, goldAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // A load-more callback fetches the next page only when hasMore is true.
                if (hasMore) {
                    loadData(false);
                }
            }
        });
        rvGold.setAdapter(loadMoreAdapter);
        loadData(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when rvGold cannot scroll further up; the list is checked
        // directly rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvGold, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(true);
        // refreshComplete is called right after the request is sent, so the header retracts
        // without waiting for the reply.
        orderPtrFrame.refreshComplete();
    }

    /**
     * refresh = true starts again at page 1 and shows the loading footer; refresh = false asks for
     * the page after pageNumber and appends its rows.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            pageNumber = 1;
            requestSeq++;
            loadMoreAdapter.showLoading();
        } else {
            pageNumber++;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("treasureType", "2");
        requestParams.put("pageSize", pageSize + "");
        requestParams.put("pageNumber", pageNumber + "");
        requestParams.put("selectType", selectType + "");
        // Saved now so that both callbacks can compare it with requestSeq when the reply comes
        // back. A load-more request uses the sequence of the refresh before it.
        final int seq = requestSeq;
        ApiClient.getIntegralAndGoldDetail(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (seq != requestSeq) return;
                List<GoldBean> list;
                try {
                    // The records are read as a JSON string under the "date" key. If that key is
                    // missing, getString throws, and the catch leaves the list and the footer
                    // unchanged.
                    String date = jsonObject.getString("date");
                    list = JsonUtils.fromJsonList(date, GoldBean.class);
                    if (refresh) {
                        goldList.clear();
                    }
                    goldList.addAll(list);
                    // A short page marks the end of the data. With pageSize 15, a reply of 15 rows
                    // keeps the footer so that scrolling requests the next page, while a reply of
                    // 7 rows hides it.
                    if (list.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    // The empty view follows the whole accumulated list, not just the last page.
                    // It is skipped once unbind has cleared the field.
                    if (llEmptyGold != null) {
                        if (goldList.size() == 0) {
                            llEmptyGold.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGold.setVisibility(View.GONE);
                        }
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                // Out-of-date errors are dropped in the same way as out-of-date successes.
                if (seq != requestSeq) return;
                // An error on a refresh empties the list; an error on a later page keeps the rows
                // and steps pageNumber back. Either way the footer is hidden and the empty view is
                // left as it was.
                if (refresh) {
                    goldList.clear();
                } else {
                    pageNumber--;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));
    }
}
