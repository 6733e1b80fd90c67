/*
 * Shows a paged news list with pull-to-refresh at the top and a load-more footer at the bottom,
 * and opens an article screen on tap. initView wires the refresh header and handler, wraps
 * NewsAdapter in a LoadMoreAdapter and requests the first page. A pull calls onRefreshBegin and
 * the footer calls onLoadMore. Both end in loadNews, which shares pageIndex and the news list with
 * the request callbacks.
 */
package com.misatia.sxpt.Module.News;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.NewsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends BaseActivity implements PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_news)
    RecyclerView rvNews;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;

    private TitleBar toolbarHelper;
    private NewsAdapter adapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * The inner NewsAdapter shows this list directly, so clearing or adding items here and then
     * calling notifyDataSetChanged on the wrapper updates the rows.
     */
    private ArrayList<NewsBean> news = new ArrayList<>();

    /**
     * Pages are counted from 1. pageIndex holds the page most recently requested, or the last
     * page loaded after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "头条", "");
        setProgressDialog(toolbarHelper);

        RefreshViewHead head = new RefreshViewHead(this, refreshView);
        // A resistance of 2 damps the pull, so the header moves less than the finger.
        refreshView.setResistance(2f);
        refreshView.setHeaderView(head);
        refreshView.setPtrHandler(this);
        // The same head object is both the header view and a UI handler, so it follows the pull
        // and refresh states it displays.
        refreshView.addPtrUIHandler(head);

        rvNews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, news);
        loadMoreAdapter = new LoadMoreAdapter(this, adapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isHas) {
                // A request for the next page is sent only when the footer passes true.
                if (isHas)
                    loadNews(false);
            }
        });
        rvNews.setAdapter(loadMoreAdapter);
        loadNews(true);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(NewsActivity.this, NesDetailActivity.class);
                intent.putExtra("articleId", news.get(position).getArticleId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // This checks rvNews instead of the content view passed in, so a pull starts only while
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rvNews, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // refreshComplete is called from the request's callbacks once the reply arrives.
        loadNews(true);
    }

    /**
     * A refresh restarts at page 1 and shows the footer's loading state, while a load-more moves
     * one page forward. For example, after the first page succeeds pageIndex is 1. The next
     * load-more asks for page 2, and if it fails onError sets pageIndex back to 1, so the
     * following attempt asks for page 2 again.
     */
    public void loadNews(final boolean reresh) {
        if (reresh) {
            pageIndex = 1;
            loadMoreAdapter.showLoading();
        } else {
            // The page number advances before the request and is rolled back if it fails.
            pageIndex++;
        }
        RequestParams params = new RequestParams();
        params.put("pageSize", "" + pageSize);
        params.put("pageIndex", "" + pageIndex);
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        ApiClient.getStoreArticleHydtList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Only a load started by a pull has a running refresh to end, so the first load
                // and load-more skip this call.
                if (refreshView.isRefreshing())
                    refreshView.refreshComplete();
                try {
                    // Old rows are cleared only after the "data" string parses, so a malformed
                    // refresh reply leaves the current list on screen, unlike onError.
                    List<NewsBean> beans = JsonUtils.fromJsonList(jsonObject.getString("data"), NewsBean.class);
                    if (reresh) {
                        news.clear();
                    }
                    news.addAll(beans);
                    // A page shorter than pageSize, such as 7 items against 10, hides the footer;
                    // a full page of 10 keeps it.
                    if (beans.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (!reresh)
                        pageIndex--;
                }
            }

            @Override
            public void onError(String msg) {
                if (refreshView.isRefreshing())
                    refreshView.refreshComplete();
                // A failed refresh empties the whole list; a failed load of a later page keeps it.
                if (reresh) {
                    news.clear();
                } else {
                    pageIndex--;
                }
                // After any failure the footer is hidden and the list is redrawn to show whether
                // it was cleared.
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }));
    }
}
