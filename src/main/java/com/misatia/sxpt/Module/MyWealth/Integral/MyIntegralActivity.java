/*
 * Shows the user's star-coin records as a paged list with pull-to-refresh, a load-more footer and
 * three filter tabs for all, income and expense. onCreate binds the views, and initView sets up
 * the title bar, the refresh frame and the adapters before starting the first load. Every refresh,
 * whether from startup, a pull or a tab, goes through loadData(true), and reaching the footer goes
 * through loadData(false). loadData builds each request from the shared fields pageNumber,
 * selectType and requestSeq, and its callbacks read them again when results arrive.
 */
package com.misatia.sxpt.Module.MyWealth.Integral;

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
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.GoldBean;
import com.misatia.sxpt.Module.MyWealth.Gold.GoldAdapter;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.JsonUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyIntegralActivity extends BaseActivity implements PtrHandler {

    private TitleBar titleBar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_expend)
    TextView tvExpend;
    @Bind(R.id.rv_integral)
    RecyclerView rvIntegral;
    @Bind(R.id.order_ptr_frame)
    PtrFrameLayout orderPtrFrame;
    @Bind(R.id.tv_order_integral)
    TextView tvOrderIntegral;
    @Bind(R.id.tv_sigin_integral)
    TextView tvSiginIntegral;
    @Bind(R.id.ll_integral)
    LinearLayout llIntegral;
    @Bind(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @Bind(R.id.tv_time_integral)
    TextView tvTimeIntegral;
    @Bind(R.id.tv_limit_integral)
    TextView tvLimitIntegral;
    @Bind(R.id.ll_empty_integral)
    LinearLayout llEmptyIntegral;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Backing list shared with goldAdapter. The callbacks change it in place and then notify
     * loadMoreAdapter, so the field has to keep pointing at this same list.
     */
    private ArrayList<GoldBean> goldList = new ArrayList<>();
    private GoldAdapter goldAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * One-based page index: a refresh resets it to 1, and each load-more raises it before the
     * request is built.
     */
    private int pageNumber = 1;
    private int pageSize = 15;
    private int selectType = 0;//查询星币的类型 0~所有，1~收入，2~支出
    /**
     * Generation counter raised only by refreshes. Each request captures its value, and a response
     * whose captured value no longer matches is ignored.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        // Binding has to follow setContentView, because the views are found in the inflated
        // layout, and precede initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        //设置标题栏
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "星币明细", "");
        setProgressDialog(titleBar);

        GlideUtils.loadImageResource(this, MyApplication.getInstance().getDefaultPicMap().get("gold_discount_integral_no").getPicPath(), ivPic, R.drawable.icon_gold);

        // The refresh header is both the frame's header view and one of its UI handlers, so it
        // receives the pull and refresh state changes it draws.
        RefreshViewHead refreshViewHead = new RefreshViewHead(this, orderPtrFrame);
        orderPtrFrame.setResistance(2f);
        orderPtrFrame.setHeaderView(refreshViewHead);
        orderPtrFrame.setPtrHandler(this);
        orderPtrFrame.addPtrUIHandler(refreshViewHead);

        rvIntegral.setLayoutManager(new LinearLayoutManager(this));
        goldAdapter = new GoldAdapter(this, goldList);
        // goldAdapter is wrapped so a footer row can follow the records; the RecyclerView is given
        // the wrapper rather than goldAdapter.
        loadMoreAdapter = new LoadMoreAdapter(this, goldAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // The next page is requested only when the footer reports more data, which avoids
                // requesting past the last page.
                if (hasMore)
                    loadData(false);
            }
        });
        rvIntegral.setAdapter(loadMoreAdapter);

        loadData(true);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks rvIntegral rather than the passed content view, so a pull starts a refresh only
        // while the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvIntegral, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(true);
        // refreshComplete runs right after loadData sends the request, not when the response
        // returns, so the header collapses before the new data arrives.
        orderPtrFrame.refreshComplete();
    }

    public void loadData(final boolean refresh) {
        // A refresh restarts at page 1 under a new requestSeq and shows the footer's loading
        // state; a load-more stays in the current generation and moves to the next page.
        if (refresh) {
            pageNumber = 1;
            requestSeq++;
            loadMoreAdapter.showLoading();
        } else {
            pageNumber++;
        }
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("treasureType", "1");
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");
        params.put("selectType", selectType + "");
        // Captured so the callbacks can tell whether a newer refresh has started since this
        // request was sent. A load-more still pending when a refresh begins is also dropped,
        // because the refresh raised requestSeq.
        final int seq = requestSeq;
        ApiClient.getIntegralAndGoldDetail(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (seq != requestSeq) return;
                try {
                    List<GoldBean> goldData = JsonUtils.fromJsonList(response.getString("date"), GoldBean.class);
                    // The summary totals are written only on a refresh, and only then is the list
                    // cleared, so a load-more appends its page to the records already shown.
                    if (refresh) {
                        goldList.clear();
                        tvUseIntegral.setText(response.getString("totalScore"));
                        tvLimitIntegral.setText(response.getString("pastDueScore"));
                        tvOrderIntegral.setText(response.getString("totalOrderScore"));
                        tvSiginIntegral.setText(response.getString("totalSingScore"));
                    }
                    goldList.addAll(goldData);

                    //加载下一页判断
                    if (goldData.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    //空页面
                    if (llEmptyIntegral != null) {
                        // The empty view depends on the whole merged list, not on this page, so an
                        // empty later page leaves it hidden.
                        if (goldList.size() == 0) {
                            llEmptyIntegral.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyIntegral.setVisibility(View.GONE);
                        }
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Same stale-response check as in onSuccess, so an error from a superseded request
                // changes neither the list nor pageNumber.
                if (seq != requestSeq) return;
                // A refresh clears the list; a load-more keeps it and steps pageNumber back.
                if (refresh) {
                    goldList.clear();
                } else {
                    // If the request for page 3 fails, pageNumber steps back to 2, and the next
                    // load-more asks for page 3 again.
                    pageNumber--;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));
    }


    @OnClick({R.id.tv_right, R.id.tv_all, R.id.tv_income, R.id.tv_expend})
    public void onViewClicked(View view) {
        Intent toWeb;
        switch (view.getId()) {
            case R.id.tv_right:
                toWeb = new Intent(this, StoreWebActivity.class);
                // Opens the usage-rules page in StoreWebActivity, passing ApiClient.rulesPath as
                // the url extra.
                toWeb.putExtra("url", ApiClient.rulesPath);
                toWeb.putExtra("title", "使用规则");
                startActivity(toWeb);
                break;
            case R.id.tv_all:
                // selectType is set before loadData(true) so the new request carries the chosen
                // filter. The refresh also raises requestSeq, which discards any pending response
                // for the previous tab.
                selectType = 0;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                llIntegral.setVisibility(View.GONE);
                break;
            case R.id.tv_income:
                selectType = 1;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                // The llIntegral breakdown row is visible only on the income tab; the other two
                // tabs hide it.
                llIntegral.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_expend:
                selectType = 2;
                loadData(true);
                tvAll.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvIncome.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                tvExpend.setTextColor(ContextCompat.getColor(this, R.color.red));
                llIntegral.setVisibility(View.GONE);
                break;
        }
    }
}
