/*
 * Lists lottery tickets in a paged, two-column grid split over three tabs, and each tab sends its
 * own "isUsed" value. init wires pull-to-refresh, the load-more footer and item clicks, then
 * starts the first load. loadCoupons fetches a page through ApiClient.getMyDrawTicket, and its
 * callbacks merge the result into couponList, the same list object RedeemAdapter renders. A tab
 * switch updates couponType and the adapter's type before reloading from page one. Both callbacks
 * drop replies for a tab that is no longer selected.
 */
package com.misatia.sxpt.Module.Coupon.Redeem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.misatia.sxpt.Bean.RedeemBean;
import com.misatia.sxpt.Module.StoreMain.H5Web.SxWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.AppPrefs;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends BaseActivity implements PtrHandler{

    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.coupon_ptr_frame)
    PtrFrameLayout couponPtrFrame;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.ll_empty_coupon)
    LinearLayout llEmptyCoupon;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    /**
     * couponAdapter draws the rows, and loadMoreAdapter wraps it with the footer; the RecyclerView
     * holds the wrapper, so every change is notified through loadMoreAdapter.
     */
    private RedeemAdapter couponAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Shared by reference with couponAdapter, so it is changed in place with clear and addAll.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<RedeemBean> couponList = new ArrayList<>();
    // value sent as "isUsed": "0", "1" or "2", one per tab
    private String couponType = "0";
    /**
     * One-based page index. A refresh resets it to 1, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private int pageNumber = 1;
    /**
     * A page with fewer items than this is treated as the last page and hides the footer.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        // Binding must come before init, which reads every bound view.
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "抽奖券", "");
        setProgressDialog(titleBar);
        //设置图片
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("gold_discount_integral_no");
        GlideUtils.loadImageResource(this, defaultPicBean.getPicPath(), ivPic, R.drawable.icon_gold);

        // The header is both the view that is drawn and a UI handler that follows pull progress,
        // while the activity decides when a pull may start and what it does.
        RefreshViewHead header = new RefreshViewHead(this, couponPtrFrame);
        couponPtrFrame.setResistance(2.0f);
        couponPtrFrame.setHeaderView(header);
        couponPtrFrame.setPtrHandler(this);
        couponPtrFrame.addPtrUIHandler(header);

        rvCoupon.setLayoutManager(new GridLayoutManager(this,2));
        couponAdapter = new RedeemAdapter(this, couponList);
        loadMoreAdapter = new LoadMoreAdapter(this, couponAdapter);
        // The footer reports hasMore, and only then is the next page requested; that page is
        // appended rather than replacing the list.
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadCoupons(false);
                }
            }
        });
        rvCoupon.setAdapter(loadMoreAdapter);

        // Item taps open the draw web page on the first tab, and on the second tab only when the
        // ticket's hasLottery is "1"; the third tab ignores taps. On the second tab, these are the
        // rows that RedeemAdapter marks with the cj_look icon.
        couponAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (couponType.equals("2")){
                    return;
                }
                if (couponType.equals("1")){
                    if (! couponList.get(position).getHasLottery().equals("1")){
                        return;
                    }
                }
                Intent intent = new Intent(RedeemActivity.this,SxWebActivity.class);
                // The page receives the stored user's id and certificate audit status as query
                // parameters.
                intent.putExtra("url","/activity/luckyDraw.html?userId="+AppPrefs.getInstance().getUser().getUserId()+"&certificateAuditStatus="+AppPrefs.getInstance().getUser().getCertificateAuditStatus());
                intent.putExtra("title","中奖信息");
                startActivity(intent);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Any non-null "showTwo" extra opens the screen on the second tab, whatever its value. It
        // repeats the tv_two styling but leaves loading to the single call below, so only one
        // request is sent.
        if (getIntent().getStringExtra("showTwo") != null){
            tvOne.setTextColor(ContextCompat.getColor(RedeemActivity.this, R.color.textgrayish));
            tvTwo.setTextColor(ContextCompat.getColor(RedeemActivity.this, R.color.bule));
            tvThree.setTextColor(ContextCompat.getColor(RedeemActivity.this, R.color.textgrayish));
            ivOne.setVisibility(View.GONE);
            ivTwo.setVisibility(View.VISIBLE);
            ivThree.setVisibility(View.GONE);
            couponType = "1";
            couponAdapter.setType(couponType);
        }
        loadCoupons(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks rvCoupon rather than the content argument, so a pull starts only when the grid is
        // scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCoupon, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadCoupons(true);
    }

    /**
     * Each branch highlights its own label, shows only its own indicator, sets couponType and
     * passes it to the adapter so that rows bind in that tab's style, then reloads from page one.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.bule));
                tvTwo.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                tvThree.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                ivOne.setVisibility(View.VISIBLE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.GONE);
                couponType = "0";
                couponAdapter.setType(couponType);
                loadCoupons(true);
                break;
            case R.id.tv_two:
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                tvTwo.setTextColor(ContextCompat.getColor(this, R.color.bule));
                tvThree.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.GONE);
                couponType = "1";
                couponAdapter.setType(couponType);
                loadCoupons(true);
                break;
            case R.id.tv_three:
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                tvTwo.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                tvThree.setTextColor(ContextCompat.getColor(this, R.color.bule));
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                ivThree.setVisibility(View.VISIBLE);
                couponType = "2";
                couponAdapter.setType(couponType);
                loadCoupons(true);
                break;
        }
    }

    /**
     * Example: after two pages pageNumber is 2, so a load-more asks for page 3, while a refresh
     * asks for page 1 and puts the footer into its loading state.
     */
    public void loadCoupons(final boolean isRefresh) {
        if(isRefresh){
            pageNumber = 1;
            loadMoreAdapter.showLoading();
        }else{
            pageNumber = pageNumber+1;
        }
        RequestParams requestParams = new RequestParams();
        requestParams.put("isUsed", "" + couponType);
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("pageNumber", "" + pageNumber);
        requestParams.put("useType", "");
        // Records the tab this request is for. Suppose the user moves from tab "0" to tab "1"
        // before the reply arrives: couponType becomes "1", both callbacks return without touching
        // the list, and rows from the old tab never mix into the new one.
        final String requestType = couponType;

        ApiClient.getMyDrawTicket(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                if (!requestType.equals(couponType)) {
                    return;
                }
                // Only a refresh started by pulling leaves the header spinning, and the null check
                // covers a reply that arrives after the views were unbound.
                if (isRefresh && couponPtrFrame != null && couponPtrFrame.isRefreshing()) {
                    couponPtrFrame.refreshComplete();
                }
                try {
                    if (isRefresh) {
                        // Clearing happens only once the reply arrives, so the old rows stay
                        // visible while page one loads.
                        couponList.clear();
                    }
                    List<RedeemBean> list = JsonUtils.fromJsonList(json.getString("dataList"), RedeemBean.class);
                    couponList.addAll(list);
                    // Example: a page of 7 items is under 10, so the footer is hidden because
                    // nothing more is expected; a full page of 10 keeps the footer.
                    if (list.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    if (llEmptyCoupon != null){
                        // The empty state depends on the whole merged list, so an empty later page
                        // does not show it while earlier rows remain.
                        if (couponList.size() == 0) {
                            llEmptyCoupon.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyCoupon.setVisibility(View.GONE);
                        }
                    }

                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadMoreAdapter.hideFooter();
                    loadMoreAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onError(String result) {
                if (!requestType.equals(couponType)) {
                    return;
                }
                if (isRefresh && couponPtrFrame != null && couponPtrFrame.isRefreshing()) {
                    couponPtrFrame.refreshComplete();
                }
                // A failed refresh empties the list. A failed load-more steps pageNumber back: if
                // page 3 fails, it returns to 2 and the next load-more asks for 3 again.
                if (isRefresh) {
                    couponList.clear();
                } else {
                    pageNumber = pageNumber - 1;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));


    }

}
