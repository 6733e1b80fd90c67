/*
 * Shows a paged list of the current user's withdrawal records, with four status tabs and a
 * date-range filter. onCreate binds the views and calls initViews, which wraps
 * WithdrawRecordAdapter in a LoadMoreAdapter and requests page 1. Tab taps and date picks change
 * the shared filter fields status, startTime and endTime and reload from page 1, while reaching
 * the footer requests the next page. loadRecords sends the filter and page to
 * ApiClient.getSupplierWithdrawalList and merges the reply into records, which the adapter
 * displays. requestGeneration tags each reload so that replies for an older filter are ignored.
 */
package com.misatia.sxpt.Module.Bank;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.WithdrawRecordBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.DatePickerPopup;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawRecordActivity extends BaseActivity {

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.iv_all)
    ImageView ivAll;
    @Bind(R.id.rl_all)
    RelativeLayout rlAll;
    @Bind(R.id.tv_untreated)
    TextView tvUntreated;
    @Bind(R.id.iv_untreated)
    ImageView ivUntreated;
    @Bind(R.id.rl_untreated)
    RelativeLayout rlUntreated;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.iv_withdraw)
    ImageView ivWithdraw;
    @Bind(R.id.rl_withdraw)
    RelativeLayout rlWithdraw;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.iv_fail)
    ImageView ivFail;
    @Bind(R.id.rl_fail)
    RelativeLayout rlFail;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.rv_withdraw)
    RecyclerView rvWithdraw;
    @Bind(R.id.tv_none)
    TextView tvNone;

    private TitleBar titleBar;

    private WithdrawRecordAdapter adapter;
    private LoadMoreAdapter paginationHelper;
    /**
     * The adapter is given this same list object, so it is only cleared and appended and never
     * replaced. The adapter shows the changes after notifyDataSetChanged.
     */
    private ArrayList<WithdrawRecordBean> records = new ArrayList<>();

    private int currentPage = 1;//当前页数
    private int pageSize = 10;//每页的数量
    /**
     * Incremented on every reload. A reply whose captured generation no longer matches belongs to
     * an abandoned filter and is dropped.
     */
    private int requestGeneration = 0;

    /**
     * An empty string means no bound. These values are sent as-is in the request.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * "" means all records, and "0", "1" and "2" match the untreated, withdraw and fail tabs.
     */
    private String status = "";

    /**
     * Built on the first tap of the right title text and then reused. filterByTab sets it to null,
     * so the next tap builds a fresh picker.
     */
    private DatePickerPopup filterPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        // Binding must come before initViews, which uses toolbar, llRoot and rvWithdraw.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.rl_all, R.id.rl_untreated, R.id.rl_withdraw, R.id.rl_fail, R.id.tv_right})
    public void onViewClicked(View view) {
        // A tab refilters only when its status differs from the current one, so tapping the tab
        // already selected sends no request.
        switch (view.getId()) {
            case R.id.rl_all:
                if (!status.equals("")) {
                    filterByTab("all");
                }
                break;
            case R.id.rl_untreated:
                if (!status.equals("0")) {
                    filterByTab("untreated");
                }
                break;
            case R.id.rl_withdraw:
                if (!status.equals("1")) {
                    filterByTab("withdraw");
                }

                break;
            case R.id.rl_fail:
                if (!status.equals("2")) {
                    filterByTab("fail");
                }

                break;
            case R.id.tv_right:
                if (filterPopup == null) {
                    // The picked range replaces both bounds and reloads from page 1, keeping the
                    // current status.
                    filterPopup = new DatePickerPopup(this, new DatePickerPopup.TimeSelectListener() {
                        @Override
                        public void onTimeSelected(String beginTime, String finishTime) {

                            startTime = beginTime;
                            endTime = finishTime;
                            loadRecords(true);

                        }
                    });
                    filterPopup.setAnimationStyle(R.style.popwin_anim_style);
                }
                // Pins the popup to the top right of the window that llRoot belongs to.
                filterPopup.showAtLocation(llRoot.getRootView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
                break;
        }
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "提现记录", "时间");
        setProgressDialog(titleBar);
        applyThemeBackground(llRoot);
        rvWithdraw.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter(this, records);
        // The wrapper adds the footer. The RecyclerView gets the wrapper, not the inner adapter,
        // and later notifications go through the wrapper too.
        paginationHelper = new LoadMoreAdapter(this, adapter);
        paginationHelper.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadRecords(false);
                }
            }
        });
        rvWithdraw.setAdapter(paginationHelper);
        loadRecords(true);
    }

    /**
     * Sets status and highlights the chosen tab: its label turns white and its indicator shows,
     * while the other three dim and hide. An unrecognised name changes none of this but still
     * resets the dates and reloads.
     */
    public void filterByTab(String tab) {
        switch (tab) {
            case "all":
                status = "";
                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvUntreated.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvWithdraw.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvFail.setTextColor(getResources().getColor(R.color.white_transparent70));
                ivAll.setVisibility(View.VISIBLE);
                ivUntreated.setVisibility(View.GONE);
                ivWithdraw.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
            case "untreated":
                status = "0";
                tvAll.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvUntreated.setTextColor(getResources().getColor(R.color.white));
                tvWithdraw.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvFail.setTextColor(getResources().getColor(R.color.white_transparent70));
                ivAll.setVisibility(View.GONE);
                ivUntreated.setVisibility(View.VISIBLE);
                ivWithdraw.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
                break;
            case "withdraw":
                status = "1";
                tvAll.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvUntreated.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvWithdraw.setTextColor(getResources().getColor(R.color.white));
                tvFail.setTextColor(getResources().getColor(R.color.white_transparent70));
                ivAll.setVisibility(View.GONE);
                ivUntreated.setVisibility(View.GONE);
                ivWithdraw.setVisibility(View.VISIBLE);
                ivFail.setVisibility(View.GONE);
                break;
            case "fail":
                status = "2";
                tvAll.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvUntreated.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvWithdraw.setTextColor(getResources().getColor(R.color.white_transparent70));
                tvFail.setTextColor(getResources().getColor(R.color.white));
                ivAll.setVisibility(View.GONE);
                ivUntreated.setVisibility(View.GONE);
                ivWithdraw.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
                break;
        }
        // Switching tabs drops the date range, so the new tab starts with no time filter.
        this.startTime = "";
        this.endTime = "";
        filterPopup = null;
        loadRecords(true);
    }

    /**
     * When isReloadData is true, it restarts at page 1, starts a new generation and shows the
     * loading footer. Otherwise it advances currentPage first, so a load-more after page 1 sends
     * currentPage=2.
     */
    public void loadRecords(final boolean isReloadData) {
        if (isReloadData) {
            currentPage = 1;
            requestGeneration += 1;
            paginationHelper.showLoading();
        } else {
            currentPage += 1;
        }

        RequestParams rPsd = new RequestParams();
        rPsd.put("currentPage", "" + currentPage);
        rPsd.put("pageSize", "" + pageSize);
        rPsd.put("startTime", startTime);
        rPsd.put("endTime", endTime);
        rPsd.put("status", status);
        // Restricts the query to the logged-in user's id.
        rPsd.put("applySupplier", MyApplication.getInstance().getUserInfo().getUserId());
        // Both values are captured per request, so the callbacks compare against the state at send
        // time rather than whatever the fields hold when the reply arrives.
        final int generation = requestGeneration;
        final int requestedPage = currentPage;

        ApiClient.getSupplierWithdrawalList(this, rPsd, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reload started after this request has incremented requestGeneration, so this
                // reply is discarded instead of mixing rows from the old filter into the new list.
                if (generation != requestGeneration) {
                    return;
                }
                try {

                    List newRecords = JsonUtils.fromJsonList(response.getJSONObject("data").getString("list"), WithdrawRecordBean.class);
                    // A reload replaces the contents, while a load-more appends to them.
                    if (isReloadData) {
                        records.clear();
                    }
                    records.addAll(newRecords);

                    // Compares only this page: a page shorter than pageSize hides the footer.
                    if (newRecords.size() < pageSize) {
                        paginationHelper.hideFooter();
                    }
                    if (records.size() == 0) {
                        tvNone.setVisibility(View.VISIBLE);
                    } else {
                        tvNone.setVisibility(View.GONE);
                    }
                    // With pageSize 10, a reply of 10 rows keeps hasMore true, and reaching the
                    // footer triggers another request. A reply of 7 rows hides the footer and sets
                    // hasMore false. A full last page of exactly 10 leads to one further request
                    // that returns 0 rows.
                    paginationHelper.setHasMore(newRecords.size() >= pageSize);
                    paginationHelper.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Undoes the page advance made for a failed load-more, but only if no reload has
                // begun and no later page was requested since. For example, if page 3 fails while
                // currentPage is still 3, it goes back to 2 and the next load-more retries page 3.
                if (generation == requestGeneration && !isReloadData && currentPage == requestedPage) {
                    currentPage -= 1;
                }
            }
        }, this));
    }
}
