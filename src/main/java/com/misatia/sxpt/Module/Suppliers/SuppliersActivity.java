/*
 * Shows the user's suppliers as a paged list with pull-to-refresh and load-more, and opens a
 * supplier's detail screen when a row is tapped. initViews wires the pull header, wraps
 * SupplierAdapter in LoadMoreAdapter and issues the first request. loadSuppliers is the single
 * entry point for the first load, pull refresh, load-more and event-driven reloads, and all of
 * them share pageNumber and the suppliers list. A refresh resets to page 1 and replaces the rows,
 * while load-more advances the page and appends; a failed load-more steps the page back.
 */
package com.misatia.sxpt.Module.Suppliers;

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
import com.misatia.sxpt.Bean.SupplierBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 供应商列表
 */
public class SuppliersActivity extends BaseActivity implements PtrHandler {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_suppliers)
    RecyclerView rvSuppliers;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;

    private TitleBar titleBar;
    private SupplierAdapter supplierAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Backing list handed to SupplierAdapter. Replies are merged in here before the wrapper is
     * notified, and item clicks index into it by position.
     */
    private ArrayList<SupplierBean> suppliers = new ArrayList<>();

    /**
     * Page number of the most recent request, starting at 1. loadSuppliers sets it before sending,
     * and onError undoes a load-more increment so the same page is asked for again.
     */
    private int pageNumber = 1;
    /**
     * Rows per request. A reply shorter than this is treated as the last page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suppliers);
        // Binding must follow setContentView so the @Bind fields exist before initViews uses them.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");

        setProgressDialog(titleBar);

        // The header serves both as the visible pull view and as a UI handler that follows pull
        // and refresh states. This activity is the PtrHandler that decides when a pull may start
        // and what a refresh does.
        RefreshViewHead header = new RefreshViewHead(this, refreshView);
        refreshView.setResistance(2.0f);
        refreshView.setHeaderView(header);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(header);

        rvSuppliers.setLayoutManager(new LinearLayoutManager(this));
        supplierAdapter = new SupplierAdapter(this, suppliers);
        // 包装Adapter 用于实现加载更多
        loadMoreAdapter = new LoadMoreAdapter(SuppliersActivity.this, supplierAdapter);
        // 设置加载更多监听器
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // Only a true hasMore requests the next page, and loadSuppliers(false) advances
                // pageNumber before sending.
                if (hasMore) {
                    loadSuppliers(false);
                }
            }
        });
        rvSuppliers.setAdapter(loadMoreAdapter);

        // Must come after loadMoreAdapter is created, because a refresh call uses it immediately
        // through showLoading.
        loadSuppliers(true);  //加载数据

        //item点击事件
        supplierAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes the suppliers list directly. The supplier id and name go to the
                // detail screen as the extras "supplierId" and "title".
                Intent intent = new Intent(SuppliersActivity.this, SupplierDetActivity.class);
                intent.putExtra("supplierId", suppliers.get(position).getSupplierId());
                intent.putExtra("title", suppliers.get(position).getSupplierName());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when rvSuppliers is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvSuppliers, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Sends the page-1 request, then calls refreshComplete at once, so the header closes
        // without waiting for the reply.
        loadSuppliers(true);
        refreshView.refreshComplete();
    }

    /**
     * 供应商列表数据
     */
    public void loadSuppliers(final boolean refresh) {
        // refresh=true goes to page 1, shows the loading footer and replaces the list on success.
        // refresh=false moves one page on and appends. For example, after the first load
        // pageNumber is 1, and two load-mores request pages 2 and 3.
        if (refresh) {
            pageNumber = 1;
            loadMoreAdapter.showLoading();
        } else {
            pageNumber += 1;
        }

        RequestParams params = new RequestParams();
        // userId comes from the logged-in user's info. Each parameter is sent as a string by
        // concatenating with "".
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId() + "");
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");

        ApiClient.getSupplierInfo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The "data" field holds a JSON array string that is parsed into beans. A
                    // missing field throws JSONException, which is only printed and leaves the
                    // list as it was.
                    List<SupplierBean> lists = JsonUtils.fromJsonList(response.getString("data"), SupplierBean.class);
                    // Clearing happens only on success, so the old rows stay visible while a
                    // refresh is in flight.
                    if (refresh) {
                        suppliers.clear();
                    }
                    suppliers.addAll(lists);
                    // Fewer rows than pageSize means there is no further page. For example, 7 rows
                    // with pageSize 10 hide the footer, while exactly 10 keep it.
                    if (lists.size() < pageSize) {
                        loadMoreAdapter.hideFooter(); //隐藏加载更多
                    }
                    loadMoreAdapter.setHasMore(true);
                    // The wrapper is notified, not SupplierAdapter, because the wrapper is the
                    // adapter attached to the RecyclerView.
                    loadMoreAdapter.notifyDataSetChanged();   //更新列表数据
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed refresh empties the list. A failed load-more steps pageNumber back so
                // the next load-more asks for the same page.
                if (refresh) {
                    suppliers.clear();
                } else {
                    pageNumber -= 1;
                }
                loadMoreAdapter.hideFooter(); //隐藏加载更多
                loadMoreAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanT event) {
        loadSuppliers(true);
    }
}
