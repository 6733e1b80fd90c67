/*
 * Shows a paged list of coupons the logged-in user can claim, with pull-to-refresh and load-more.
 * initViews wraps a CouponAdapter in a LoadMoreAdapter over the shared coupons list, and
 * loadCoupons fills that list page by page. A refresh restarts at page 1, while load-more advances
 * pageIndex. Tapping an unreceived row calls receiveCoupon, which removes that row on success.
 * Without a login the activity finishes before any request.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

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
import com.misatia.sxpt.Bean.CouponBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawCouponActivity extends BaseActivity implements PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @Bind(R.id.coupon_ptr_frame)
    PtrFrameLayout couponPtrFrame;
    private TitleBar toolbarHelper;
    private LoadMoreAdapter wrapperAdapter;
    private CouponAdapter couponAdapter;
    /**
     * Backing list shared by reference with CouponAdapter. loadCoupons and receiveCoupon change it
     * and then notify the wrapper adapter.
     */
    private ArrayList<CouponBean> coupons = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1, load-more
     * increments it before the request, and a failed load-more decrements it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_coupon);
        // Must run before initViews, which reads the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        toolbarHelper = new TitleBar(this, this.toolbar);
        toolbarHelper.setTitleWithRightText(true, "优惠券", "");
        this.setProgressDialog(toolbarHelper);

        RefreshViewHead refreshViewHead = new RefreshViewHead(this, couponPtrFrame);
        couponPtrFrame.setResistance(2f);
        couponPtrFrame.setHeaderView(refreshViewHead);
        couponPtrFrame.setPtrHandler(this);
        couponPtrFrame.addPtrUIHandler(refreshViewHead);

        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(this, coupons);
        // The RecyclerView is given this wrapper, so change notifications go through
        // wrapperAdapter rather than couponAdapter.
        wrapperAdapter = new LoadMoreAdapter(this, couponAdapter);
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean canLoadMore) {
                if (canLoadMore) {
                    loadCoupons(false);
                }
            }
        });
        rvCoupon.setAdapter(wrapperAdapter);

        couponAdapter.setDrawListener(new DrawClickListener() {
            @Override
            public void onDrawClick(int position) {
                receiveCoupon(coupons.get(position).getCouponId(), position);
            }
        });

        // When checkLogin returns false the activity finishes without loading, so loadCoupons is
        // only reached from this branch with a logged-in user.
        if (!MyApplication.getInstance().checkLogin(this)) {
            finish();
        } else {
            loadCoupons(true);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests rvCoupon rather than the content view passed in, so a pull starts a refresh only
        // when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCoupon, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        loadCoupons(true);
        couponPtrFrame.refreshComplete();
    }

    public void loadCoupons(final boolean refresh) {
        if (refresh) {
            // For example, after loading pages 1 to 3 pageIndex is 3, and a refresh sets it back
            // to 1 and shows the loading state.
            pageIndex = 1;
            wrapperAdapter.showLoading();
        } else {
            pageIndex++;
        }

        RequestParams param = new RequestParams();
        param.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        param.put("pageSize", "" + pageSize);
        param.put("pageIndex", "" + pageIndex);

        ApiClient.getAllCoupons(this, param, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    List<CouponBean> list = JsonUtils.fromJsonList(response.getString("dataList"), CouponBean.class);
                    // On refresh the old rows are cleared only once the new page has arrived, so
                    // the list stays visible until then.
                    if (refresh) coupons.clear();
                    coupons.addAll(list);
                    // A page shorter than pageSize hides the footer, for example 7 items when 10
                    // were asked for.
                    if (list.size() < pageSize)
                        wrapperAdapter.hideFooter();
                    wrapperAdapter.setHasMore(true);
                    wrapperAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String res) {
                // A failed refresh empties the list. A failed load-more undoes the increment, so
                // pageIndex 3 goes back to 2 and the next load-more asks for page 3 again.
                if (refresh) coupons.clear();
                else pageIndex--;
                wrapperAdapter.hideFooter();
                wrapperAdapter.notifyDataSetChanged();
            }
        }));
    }

    public void receiveCoupon(final String couponId, final int position) {
        RequestParams param = new RequestParams();
        param.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        param.put("couponId", couponId);
        ApiClient.receiveCoupon(this, param, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.show(DrawCouponActivity.this, "已领取");
                // position is the one captured at tap time, and removing it shifts every later row
                // up by one.
                coupons.remove(position);
                wrapperAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String res) {
            }
        }, this));
    }
}
