/*
 * Lists the user's red packets in a RecyclerView with pull-to-refresh and a load-more footer. When
 * there are none, it shows an empty view with a configurable picture and hint. RedPacketAdapter
 * draws the rows and is wrapped by LoadMoreAdapter, whose footer callback requests the next page.
 * loadData handles the first load, refreshes and paging, and shares pageNo and the redPackets list
 * across those calls. The activity is its own PtrHandler: it decides when a pull may start and
 * reloads page 1.
 */
package com.misatia.sxpt.Module.RedEnvelope;

import android.os.Bundle;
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
import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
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

public class MyRedRacketActivity extends BaseActivity implements PtrHandler {
    private RedPacketAdapter adapter;
    private LoadMoreAdapter wrapperAdapter;
    /**
     * Shared by the inner adapter and loadData. Each page's rows are appended here, and a
     * successful refresh clears the list first.
     */
    private ArrayList<RedPacketBean> redPackets = new ArrayList<>();
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_red_bag)
    RecyclerView rvRedBag;
    @Bind(R.id.red_ptr_frame)
    PtrFrameLayout redPtrFrame;
    @Bind(R.id.tv_go_home)
    MyCornerTextView tvGoHome;
    @Bind(R.id.ll_empty_red)
    LinearLayout llEmptyRed;
    private int pageNo = 1;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    private TitleBar titleBar;
    /**
     * Sent as the page size. A page shorter than this hides the footer; for example, 40 rows
     * returned when 1000 were asked.
     */
    private int pageSize = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_bag);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "我的红包", "");
        // The empty view's picture and hint come from the application's default picture map under
        // this key. An empty configured word falls back to the built-in hint text.
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("gold_discount_integral_no");
        GlideUtils.loadImageResource(this, defaultPicBean.getPicPath(), ivPic, R.drawable.icon_gold);
        tvHint.setText(defaultPicBean.getWord().equals("") ? "您还没有红包呢..." : defaultPicBean.getWord());
        setProgressDialog(titleBar);
        /**
         * 刷新框架
         */
        RefreshViewHead refreshViewHead = new RefreshViewHead(this,redPtrFrame);
        redPtrFrame.setResistance(2);//阻力系数
        redPtrFrame.setHeaderView(refreshViewHead);
        redPtrFrame.setPtrHandler(this);
        // The same head view is both the header and a UI handler, so it receives the pull and
        // refresh state changes it draws.
        redPtrFrame.addPtrUIHandler(refreshViewHead);
        rvRedBag.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RedPacketAdapter(this, redPackets);
        wrapperAdapter = new LoadMoreAdapter(this, adapter);
        // The footer triggers a page load only when it reports more data; hasMore false does
        // nothing.
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadData(false);
                }
            }
        });
        rvRedBag.setAdapter(wrapperAdapter);
        loadData(true);
    }

    @OnClick(R.id.tv_go_home)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go_home) {
            goToMain();
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start only when rvRedBag is scrolled to its top, whatever content view the
        // frame passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvRedBag, header);

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Starts a page-1 request and ends the refresh animation right away; the rows arrive later
        // through the callback.
        loadData(true);
        redPtrFrame.refreshComplete();
    }


    /**
     * A refresh resets to page 1 and replaces the rows on success. Otherwise pageNo is bumped
     * before sending, for example 1 to 2, and stepped back if the request fails.
     */
    public void loadData(final boolean refresh) {
        if (refresh) {
            pageNo = 1;
            wrapperAdapter.showLoading();
        } else {
            pageNo++;
        }
        RequestParams params = new RequestParams();
        // Both values are sent as strings, for example page "2" and pageSize "1000".
        params.put("pageSize", "" + pageSize);
        params.put("page", "" + pageNo);
        ApiClient.getMyRedPackets(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    List<RedPacketBean> list = JsonUtils.fromJsonList(result.getString("dataList"), RedPacketBean.class);
                    // Old rows are cleared only after the new page parsed, so a JSON error leaves
                    // them in place.
                    if (refresh)
                        redPackets.clear();
                    redPackets.addAll(list);
                    if(list.size()<pageSize){
                        wrapperAdapter.hideFooter();
                    }
                    // The empty view is visible exactly when no rows are held after this page is
                    // added.
                    if (llEmptyRed != null) {
                        if (redPackets.size() == 0) {
                            llEmptyRed.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyRed.setVisibility(View.GONE);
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
                // A failed refresh clears all loaded rows and shows the empty view; a failed
                // load-more steps pageNo back. Any error hides the footer.
                if (refresh) {
                    redPackets.clear();
                    if (llEmptyRed != null) {
                        llEmptyRed.setVisibility(View.VISIBLE);
                    }
                } else {
                    pageNo--;
                }
                wrapperAdapter.hideFooter();
                wrapperAdapter.notifyDataSetChanged();
            }
        }, this));
    }
}
