/*
 * Shows a paged, pull-to-refresh list of orders, filtered by a fixed status list, with an
 * empty-state view and a go-home action. onCreate binds views and then builds the title bar,
 * refresh header and a RecyclerView whose order adapter is wrapped by a load-more adapter.
 * Pull-to-refresh, load-more and the first load all go through loadOrders, whose callbacks fill
 * the shared orders list and update currentPage and openedPosition. The load-more adapter must
 * exist before the first load, because a refresh calls its showLoading.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.OrderCentreBean;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderProblemActivity extends BaseActivity implements PtrHandler{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.order_ptr_frame)
    PtrFrameLayout orderPtrFrame;
    @Bind(R.id.tv_go_home)
    TextView tvGoHome;
    @Bind(R.id.ll_empty_order)
    LinearLayout llEmptyOrder;

    private OrderAdapter orderAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    private TitleBar titleBar;

    /**
     * Backing list handed to OrderAdapter; it is changed in place, so the adapter sees new data
     * after a notify.
     */
    private ArrayList<OrderCentreBean> orders = new ArrayList<>();
    /**
     * One-based page number, changed before each request is sent.
     */
    private int currentPage = 1;
    /**
     * Sent as showCount; a page returning fewer items than this hides the load-more footer.
     */
    private int pageSize = 5;
    /**
     * -1 means no item is expanded.
     */
    private int openedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_problem);
        // Must run before initViews, which reads the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "问题订单","");
        setProgressDialog(titleBar);

        // The header is set as the header view and also added as a UI handler, so it receives the
        // pull and refresh state changes.
        RefreshViewHead head = new RefreshViewHead(this, orderPtrFrame);
        orderPtrFrame.setResistance(2.0F);
        orderPtrFrame.setHeaderView(head);
        orderPtrFrame.setPtrHandler(this);
        orderPtrFrame.addPtrUIHandler(head);

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new OrderAdapter(this, orders, new OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int action, int position) {
                switch (action) {
                    // open the order detail page
                    case 1:
                        Intent intent = new Intent(OrderProblemActivity.this, ShopOrderDetaileActivity.class);
                        intent.putExtra("orderId", orders.get(position).getOrderId());
                        intent.putExtra("orderStatus",orders.get(position).getOrderStatus());
                        intent.putExtra("orderStatusStr",orders.get(position).getOrderStatusStr());
                        startActivity(intent);
                        break;
                    // expand the item's extra options and collapse the previously expanded one
                    case 4:
                        orders.get(position).setOpenMore(true);
                        if (openedPosition != -1 && openedPosition != position) {
                            orders.get(openedPosition).setOpenMore(false);
                        }
                        openedPosition = position;
                        // Notifies the wrapping adapter, which is the one attached to rvOrder.
                        loadMoreAdapter.notifyDataSetChanged();
                        break;

                }

            }
        });
        // The wrapper adds the footer around the order rows and reports when the end of the list
        // is reached.
        loadMoreAdapter = new LoadMoreAdapter(this, orderAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadOrders(false);
                }
            }
        });
        rvOrder.setAdapter(loadMoreAdapter);
        // Runs after loadMoreAdapter is assigned, because a refreshing load calls its showLoading.
        loadOrders(true);
    }


    @OnClick(R.id.tv_go_home)
    public void onViewClicked(View view) {
        // Switches on the id although only tv_go_home is bound to this handler.
        switch (view.getId()) {
            case R.id.tv_go_home:
                goToMain();
                break;

        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refreshing is allowed only while rvOrder can't scroll further up; rvOrder is checked
        // instead of the passed content view.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrder, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadOrders(true);
        // Called right after the request starts, so the header closes before the response comes
        // back.
        orderPtrFrame.refreshComplete();
    }

    public void loadOrders(final boolean refresh) {
        // A refresh restarts at page 1; a load-more moves to the next page before the request,
        // e.g. 2 becomes 3.
        if (refresh) {
            currentPage = 1;
            loadMoreAdapter.showLoading();
        } else {
            currentPage++;
        }
        RequestParams params = new RequestParams();
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("orderStatus", "8,9,11");
        params.put("showCount", "" + pageSize);
        params.put("currentPage", "" + currentPage);
        ApiClient.getNewMyOrders(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject subObject) {
                try {
                    List<OrderCentreBean> dataList = JsonUtils.fromJsonList(subObject.getString("dataList"), OrderCentreBean.class);
                    // The old list is cleared only once a response arrives, so it stays visible
                    // while a refresh is in flight.
                    if (refresh) {
                        orders.clear();
                        openedPosition = -1;
                    }
                    orders.addAll(dataList);
                    // Example: with pageSize 5, a page of 3 orders hides the footer.
                    if (dataList.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    // Guarded so the callback does nothing to the empty view when the field is
                    // null.
                    if (null != llEmptyOrder) {
                        if (orders.size() == 0) {
                            llEmptyOrder.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyOrder.setVisibility(View.GONE);
                        }
                    }
                    // Set after every successful response, whatever the page size.
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // On a JSON error the list is left as it was and no notify is sent.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // A failed refresh empties the list; a failed later page keeps the loaded orders
                // and steps the page back.
                if (refresh) {
                    orders.clear();
                    openedPosition = -1;
                } else {
                    // Example: a failed page 3 returns the counter to 2, so the next load-more
                    // asks for page 3 again.
                    currentPage--;
                }
                if (null != llEmptyOrder) {
                    llEmptyOrder.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
                }
                // The footer is hidden after a failure of either kind.
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));
    }
}
