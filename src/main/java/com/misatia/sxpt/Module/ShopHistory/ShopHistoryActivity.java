/*
 * Shows a paged list of past purchases with pull-to-refresh, load-more at the list end and a
 * goods-name search. onCreate binds the views, and then initViews wires the title bar, the refresh
 * header, the HistoryAdapter wrapped in a LoadMoreAdapter and the listeners, and starts the first
 * load. Every trigger ends in loadHistory: a pull, the search button, the Enter key, clearing the
 * filter field, or reaching the footer. loadHistory shares page, keyword and historyList with its
 * network callbacks. A refresh restarts at page 1 and replaces the rows, while a load-more asks
 * for the next page, appends it, and steps page back if the request fails.
 */
package com.misatia.sxpt.Module.ShopHistory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.HistoryBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopHistoryActivity extends BaseActivity implements View.OnKeyListener,PtrHandler{
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    private TitleBar toolbarHelper;
    private HistoryAdapter historyAdapter;
    /**
     * The same list instance is handed to HistoryAdapter and changed in place by loadHistory, and
     * the item click reads from it by position.
     */
    private ArrayList<HistoryBean> historyList = new ArrayList<HistoryBean>();
    /**
     * 1-based page number, sent as currentPage; reset to 1 on each refresh.
     */
    private int page = 1;
    /**
     * Sent as showCount; a reply shorter than this is taken as the last page and hides the footer.
     */
    private int pageSize = 10;
    private LoadMoreAdapter wrapperAdapter;
    /**
     * An empty string means no filter. It is set only to trimmed, non-empty search text, or back
     * to empty when the filter field is cleared.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_history);
        // Must come after setContentView and before initViews, because initViews uses the bound
        // fields right away.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.initFilterSearch();
        setProgressDialog(toolbarHelper);

        //初始化刷新条
        RefreshViewHead refreshViewHead = new RefreshViewHead(this, refreshView);
        refreshView.setResistance(2f);
        refreshView.setHeaderView(refreshViewHead);
        // Registering this activity as the handler makes checkCanDoRefresh and onRefreshBegin
        // below control the pull. The header is also added as a UI handler so it can follow the
        // pull state.
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        //初始化列表
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this, historyList);
        // The RecyclerView gets the wrapper rather than historyAdapter, so the footer and loading
        // states live in the wrapper, and data changes are notified through it.
        wrapperAdapter = new LoadMoreAdapter(this, historyAdapter);
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean loadMoreEnabled) {
                // A load-more callback with loadMoreEnabled false is ignored, so page is not
                // advanced.
                if (loadMoreEnabled) {
                    loadHistory(false);
                }
            }
        });

        rvHistory.setAdapter(wrapperAdapter);

        loadHistory(true);

        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(ShopHistoryActivity.this, GoodDetailedActivity.class);
                intent.putExtra("goodid", historyList.get(position).getGoodsId());
                intent.putExtra("clickType", "401");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        filterEdit.setOnKeyListener(this);
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only when the field becomes empty. It drops the keyword and reloads the
                // unfiltered list, while typing non-empty text does not start a search by itself.
                if (s.length() == 0) {
                    keyword = "";
                    loadHistory(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same check-then-search logic as onKey, so the button and the Enter
                // key behave the same way.
                String searchStr = filterEdit.getText().toString().trim();
                // The emptiness check runs on the trimmed text, so whitespace-only input is
                // refused like empty input.
                if (TextUtils.isEmpty(searchStr)) {
                    ToastUtils.show(ShopHistoryActivity.this, "请输入要搜索的内容");
                } else {
                    keyword = searchStr.trim();
                    loadHistory(true);
                    hideKeyboard();
                }
            }
        });

    }

    //检测是否能下拉刷新
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks rvHistory rather than the content argument, so a pull starts only when the list
        // itself is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvHistory, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadHistory(true);
    }

    /**
     * When refresh is true, page is reset to 1 and the rows are replaced. When it is false, page
     * is incremented first, for example from 3 to 4, and the new rows are appended; on error it
     * goes back to 3, so a retry asks for the same page.
     */
    public void loadHistory(final boolean refresh) {
        if (refresh) {
            page = 1;
            wrapperAdapter.showLoading();
            getString(R.string.loading);
        } else {
            page++;
        }
        RequestParams requestParams = new RequestParams();
        // An empty keyword is still sent as goodsName, which is the unfiltered request.
        requestParams.put("goodsName", keyword);
        requestParams.put("showCount", pageSize + "");
        requestParams.put("currentPage", page + "");
        ApiClient.getHistoryGoods(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The pull-to-refresh header is stopped on every reply, whether or not the load
                // came from a pull.
                if (null != refreshView) {
                    refreshView.refreshComplete();
                }
                try {
                    // If the reply has no parsable "result", a JSONException skips all the list
                    // updates below, so the old rows stay on screen.
                    List<HistoryBean> resultList = JsonUtils.fromJsonList(response.getString("result"), HistoryBean.class);
                    if (refresh) {
                        // The old rows are cleared only after the new page has parsed, so a
                        // refresh whose reply fails to parse keeps the previous rows.
                        historyList.clear();
                    }
                    historyList.addAll(resultList);
                    // With pageSize 10, a reply of 7 rows hides the footer. A reply of exactly 10
                    // keeps it, so one more request may come back empty.
                    if (resultList.size() < pageSize) {
                        wrapperAdapter.hideFooter();
                    }
                    if (null != llEmptyGood) {
                        // The empty view depends on the whole list, not on the last page. Its hint
                        // text depends on whether a keyword is active: no purchases at all, or no
                        // match for the search.
                        if (historyList.size() == 0) {
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                        if (keyword.equals("")) {
                            tvHint.setText("还没有在云禾购买过商品呢~");
                        } else {
                            tvHint.setText("搜索不到该条件的商品哦~");
                        }
                    }
                    wrapperAdapter.setHasMore(true);
                    wrapperAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                if (null != refreshView) {
                    refreshView.refreshComplete();
                }
                // A failed refresh empties the list; a failed later page keeps loaded rows.
                if (refresh) {
                    historyList.clear();
                } else {
                    page--;
                }
                // The footer is hidden after any error, so no further load-more fires until a
                // refresh brings it back.
                wrapperAdapter.hideFooter();
                wrapperAdapter.notifyDataSetChanged();
            }
        }, this));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one Enter press starts one search rather than one for the
        // key going down and another for it coming up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            String searchStr = filterEdit.getText().toString().trim();
            if (TextUtils.isEmpty(searchStr)) {
                ToastUtils.show(ShopHistoryActivity.this, "请输入要搜索的内容");
                return true;
            } else {
                keyword = searchStr.trim();
                loadHistory(true);
                hideKeyboard();
                // Enter is consumed in both branches; every other key returns false and goes on to
                // the field's normal handling.
                return true;
            }
        }
        return false;
    }
}
