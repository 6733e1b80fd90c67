/*
 * Lists the user's browsing footprints, grouped by date, in a RecyclerView that loads further
 * pages on scroll. initView builds the title bar, wraps FootprintAdapter in a LoadMoreAdapter and
 * starts a refresh. loadFootprints then requests pages keyed by the endTime cursor returned with
 * the previous page. Each response appends its date groups to footprintList, the list the adapter
 * displays. Through setHasMore it also decides whether the load-more listener fetches again.
 */
package com.misatia.sxpt.Module.Footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.FootprintBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FootprintActivity extends BaseActivity {


    /**
     * Wraps the toolbar and is also handed to setProgressDialog.
     */
    private TitleBar titleBarHelper;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_footprint)
    RecyclerView rvFootprint;

    /**
     * Shared by reference with FootprintAdapter; loadFootprints changes it in place and then
     * notifies through loadMoreAdapter.
     */
    private ArrayList<FootprintBean> footprintList = new ArrayList<>();
    private FootprintAdapter footprintAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * An empty value asks the server for the first page; a refresh resets it to that.
     */
    private String endTime = "";//上一页返回的结束时间
    /**
     * Counts date groups per request; a shorter page is treated as the last one.
     */
    private int pageSize = 3;//每页长度（条数）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footprint);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBarHelper = new TitleBar(this, toolbar);
        titleBarHelper.setTitleWithRightText(true, "我的足迹", "");

        setProgressDialog(titleBarHelper);

        rvFootprint.setLayoutManager(new LinearLayoutManager(this));
        footprintAdapter = new FootprintAdapter(this, footprintList);
        loadMoreAdapter = new LoadMoreAdapter(this, footprintAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // Fetches only while the adapter reports more pages.
                if (hasMore) {
                    loadFootprints(false);
                }
            }
        });
        rvFootprint.setAdapter(loadMoreAdapter);
        // The first load is a refresh, which resets the cursor and shows the loading footer.
        loadFootprints(true);
    }

    //加载列表
    public void loadFootprints(final boolean refresh) {
        // Resets the cursor so the request starts from the newest page, and shows the loading
        // footer.
        if (refresh) {
            endTime = "";
            loadMoreAdapter.showLoading();
        }
        RequestParams params = new RequestParams();
        params.put("pageSize", "" + pageSize); //分页大小
        params.put("dateStr", "" + endTime); //分页开始的标记
        ApiClient.getBrowseMarkList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) { //返回结果
                try {
                    // Each FootprintBean is one date group parsed from "dateList". On refresh, the
                    // old entries are cleared only after this parse succeeds, so they stay visible
                    // until new data arrives.
                    List<FootprintBean> myFootprintList = JsonUtils.fromJsonList(result.getString("dateList"), FootprintBean.class);
                    if (refresh)
                        footprintList.clear();
                    footprintList.addAll(myFootprintList);
                    // Stored as the cursor sent as dateStr on the next request.
                    endTime = result.getString("endTime");
                    // Example with pageSize 3: a page of 2 groups hides the footer and sets
                    // hasMore false, so scrolling stops fetching. A page of 3 keeps hasMore true,
                    // so a total that is an exact multiple of 3 needs one more request returning
                    // fewer.
                    if (myFootprintList.size() < pageSize) {//最后一页
                        loadMoreAdapter.hideFooter();
                    }
                    loadMoreAdapter.setHasMore(myFootprintList.size() >= pageSize);
                    // Notifies through the wrapper because that is the adapter attached to the
                    // RecyclerView, so items and footer update together.
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // On error during a refresh the list is emptied; the footer is hidden in either
                // case, and items from earlier pages are kept.
                if (refresh)
                    footprintList.clear();
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));

    }

}
