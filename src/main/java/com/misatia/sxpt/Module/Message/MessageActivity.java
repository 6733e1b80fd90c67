/*
 * Shows the signed-in user's messages as a list that can be pulled down to refresh and that loads
 * further pages as it scrolls. initViews wraps a MessageAdapter inside a LoadMoreAdapter and
 * starts the first load. Pull-to-refresh calls loadMessages with true and the load-more footer
 * calls it with false. Both paths share pageIndex and the messages list that the adapter renders.
 * Tapping an order message marks it read and opens the order detail screen.
 */
package com.misatia.sxpt.Module.Message;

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
import com.misatia.sxpt.Bean.MessageBean;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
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

public class MessageActivity extends BaseActivity implements PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_message)
    RecyclerView rvMessage;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    private TitleBar toolbarHelper;
    private LoadMoreAdapter wrapperAdapter;
    private MessageAdapter messageAdapter;
    /**
     * The same list object is handed to MessageAdapter, so loadMessages changes it in place and
     * then notifies wrapperAdapter instead of replacing it.
     */
    private ArrayList<MessageBean> messages = new ArrayList<MessageBean>();
    /**
     * The server's page numbers start at 1. Refresh resets this to 1, each load-more raises it
     * first, and a failed load-more lowers it back.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request; a reply with fewer items than this is treated as the last page.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must run after setContentView so the bound views exist before initViews uses them.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "消息中心", "");
        setProgressDialog(toolbarHelper);

        // The header is both drawn as the pull header and registered as a UI handler, so it
        // follows the pull progress, while this activity decides whether a refresh may start.
        RefreshViewHead refreshViewHead = new RefreshViewHead(this, refreshView);
        refreshView.setResistance(2);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        // Only the wrapper is set on the RecyclerView, so data changes are announced through
        // wrapperAdapter.
        messageAdapter = new MessageAdapter(this, messages);
        wrapperAdapter = new LoadMoreAdapter(this, messageAdapter);
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean moreStatus) {
                // A page is requested only when the footer reports that more pages may exist.
                if (moreStatus) {
                    loadMessages(false);
                }
            }
        });
        rvMessage.setAdapter(wrapperAdapter);
        // The first load runs after the adapter is attached, because a refresh calls
        // wrapperAdapter.showLoading.
        loadMessages(true);
        messageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The message is marked read only in the local list and the row is redrawn without
                // its unread marker; nothing here sends the change to the server.
                messages.get(position).setIsRead("1");
                messageAdapter.notifyDataSetChanged();
                // 消息类型 1-订单信息  2-物流信息  3-系统通知
                switch (messages.get(position).getMessageType()) {
                    case "1"://订单信息

                        Intent intent = new Intent(MessageActivity.this, ShopOrderDetaileActivity.class);
                        intent.putExtra("orderId", messages.get(position).getOrderId());
                        intent.putExtra("orderStatus", messages.get(position).getOrderStatus());
                        // The message title is passed as the status text for the order detail
                        // screen.
                        intent.putExtra("orderStatusStr", messages.get(position).getMessageTitle());
                        startActivity(intent);

                        break;
                    case "2"://物流信息

                        break;
                    case "3"://系统通知

                        break;
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when rvMessage is already scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvMessage, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadMessages(true);
        // refreshComplete is called right after the request is sent, not when it returns, so the
        // header closes before the new data arrives.
        refreshView.refreshComplete();
    }

    public void loadMessages(final boolean refresh) {
        // Without a login the screen closes before any page counter or list state changes.
        if (!MyApplication.getInstance().checkLogin(this)) {
            finish();
            return;
        }

        // A refresh starts again from page 1 and shows the loading footer; a load-more moves on,
        // for example from page 1 to page 2.
        if (refresh) {
            pageIndex = 1;
            wrapperAdapter.showLoading();
        } else {
            pageIndex++;
        }

        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("pageSize", pageSize + "");
        params.put("pageIndex", pageIndex + "");

        final HttpObserver observer = new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Parses the "data" array into beans; a missing or malformed "data" value
                    // throws JSONException, which is handled in the catch below.
                    List<MessageBean> list = JsonUtils.fromJsonList(object.getString("data"), MessageBean.class);
                    // The list is cleared only after a successful reply, so the old rows stay
                    // visible while a refresh is in flight.
                    if (refresh) {
                        messages.clear();
                    }
                    messages.addAll(list);
                    // For example, 7 items with pageSize 10 means this is the last page, so the
                    // footer is hidden.
                    if (list.size() < pageSize) {
                        wrapperAdapter.hideFooter();
                    }
                    wrapperAdapter.setHasMore(true);
                    wrapperAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment so that the next load-more asks for the same page
                    // again, for example going back from 3 to 2.
                    if (!refresh) {
                        pageIndex--;
                    }
                    wrapperAdapter.hideFooter();
                    wrapperAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                // An error on refresh clears the list; a failed load-more keeps earlier pages.
                if (refresh) {
                    messages.clear();
                } else {
                    // Rolls back the page advanced by this load-more so that it can be retried.
                    pageIndex--;
                }
                wrapperAdapter.hideFooter();
                wrapperAdapter.notifyDataSetChanged();
            }
        }, this);
        // The observer also receives this activity, and its callbacks update the list and footer
        // when the request ends.
        ApiClient.getSysMessageList(this, params, observer);
    }

}
