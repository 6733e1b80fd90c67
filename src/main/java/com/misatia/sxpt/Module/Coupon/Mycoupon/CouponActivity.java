/*
 * Shows the signed-in user's coupons in a paged pull-to-refresh list split into two tabs by the
 * usedState filter. loadCoupons is the one path to the server: a refresh resets to page 1 and
 * replaces the list, and any other call moves to the next page and appends. Pull-down, tab clicks,
 * the load-more footer and a successful coupon exchange all lead into loadCoupons. The coupons
 * list is the same instance the adapter renders, so it is only cleared or appended, never
 * reassigned.
 */
package com.misatia.sxpt.Module.Coupon.Mycoupon;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.misatia.sxpt.Bean.CouponBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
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

public class CouponActivity extends BaseActivity implements PtrHandler {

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
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.ll_empty_coupon)
    LinearLayout llEmptyCoupon;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * Backing list shared with CouponAdapter by reference; changes here show up once the load-more
     * adapter is notified.
     */
    private ArrayList<CouponBean> coupons = new ArrayList<>();
    private CouponAdapter adapter;

    private LoadMoreAdapter loadMoreAdapter;
    private int usedState = 0; // 0可使用 2 已过期
    /**
     * 1-based page index sent with each request; reset on refresh, raised before a next-page
     * request and lowered again if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Also the end-of-data test: a page with fewer items than this hides the footer. For example,
     * 23 coupons arrive as 10, 10 and 3, and the third page hides it.
     */
    private int pageSize = 10;

    private TitleBar toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come first, because initView dereferences the bound toolbar, frame and
        // list.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "我的优惠券", "");
        setProgressDialog(toolbarHelper);

        GlideUtils.loadImageResource(this, MyApplication.getInstance().getDefaultPicMap().get("gold_discount_integral_no").getPicPath(), ivPic, R.drawable.icon_gold);
        RefreshViewHead refreshViewHead = new RefreshViewHead(this, couponPtrFrame);

        // With resistance 2, the content moves half as far as the finger while pulling.
        couponPtrFrame.setResistance(2);

        couponPtrFrame.setHeaderView(refreshViewHead);
        couponPtrFrame.setPtrHandler(this);
        // The header is both the drawn view and a UI handler, so it receives pull progress and
        // refresh state changes.
        couponPtrFrame.addPtrUIHandler(refreshViewHead);

        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The exchange callback maps the tapped row position back into the shared list to get the
        // voucher code id.
        adapter = new CouponAdapter(this, coupons, false, new CouponAdapter.ChangeListener() {
            @Override
            public void onChangeClick(int position) {
                exchangeCoupon(coupons.get(position).getVoucherCodeId());
            }
        });
        loadMoreAdapter = new LoadMoreAdapter(this, adapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // The next page is fetched only while the adapter reports more pages.
                if (hasMore) {
                    loadCoupons(false);
                }
            }
        });
        rvCoupon.setAdapter(loadMoreAdapter);

        // Long clicks return true and are consumed; plain clicks fall through to an empty handler.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // 点击条目不做处理
            }
        });

        // The first load uses refresh mode, so the loading footer is shown and paging starts at 1.
        loadCoupons(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when rvCoupon is scrolled to its top; rvCoupon is checked
        // rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCoupon, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadCoupons(true);
        // The header is closed as soon as loadCoupons returns, independent of the request's
        // callbacks.
        couponPtrFrame.refreshComplete();
    }

    @OnClick({R.id.tv_one, R.id.tv_three})
    public void onViewClicked(View view) {
        // Each tab paints its own label red and the other grey, shows only its own indicator, sets
        // the filter and the adapter style, then reloads from page 1. For example, tapping
        // tv_three sends isUsed 2 and rows are drawn with the unavailable background.
        switch (view.getId()) {
            case R.id.tv_one:
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.red));
                tvThree.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                ivOne.setVisibility(View.VISIBLE);
                ivThree.setVisibility(View.GONE);
                usedState = 0;
                adapter.setUnavailable(false);
                loadCoupons(true);
                break;
            case R.id.tv_three:
                tvOne.setTextColor(ContextCompat.getColor(this, R.color.textgrayish));
                tvThree.setTextColor(ContextCompat.getColor(this, R.color.red));
                ivOne.setVisibility(View.GONE);
                ivThree.setVisibility(View.VISIBLE);
                usedState = 2;
                adapter.setUnavailable(true);
                loadCoupons(true);
                break;
        }
    }

    public void loadCoupons(final boolean refresh) {
        // A refresh also shows the loading footer; a next page raises pageNumber first, so the
        // request below asks for the new page.
        if (refresh) {
            pageNumber = 1;
            loadMoreAdapter.showLoading();
        } else {
            pageNumber += 1;
        }
        RequestParams r = new RequestParams();
        r.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        r.put("isUsed", "" + usedState);  //0查询可用的  2已过期
        r.put("pageSize", "" + pageSize);
        r.put("pageNumber", "" + pageNumber);
        r.put("useType", "");
        ApiClient.getMyVoucherAndReceive(this, r, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // dataList holds this page's coupons; available and expired are totals, read
                    // only on refresh to relabel the tabs.
                    List<CouponBean> couponBeans = JsonUtils.fromJsonList(obj.getString("dataList"), CouponBean.class);
                    if (refresh) {
                        tvOne.setText("可使用(" + obj.getInt("available") + ")");//可使用的总数
                        tvThree.setText("已过期(" + obj.getInt("expired") + ")");//已过期的总数
                        // The clear waits for a successful response, so old rows stay visible
                        // while a refresh is in flight.
                        coupons.clear();
                    }
                    coupons.addAll(couponBeans);
                    // A short page means there are no further pages. With pageSize 10, a page of 7
                    // hides the footer, while a full page of 10 leaves it for one more request.
                    if (couponBeans.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    // llEmptyCoupon becomes null once the binder's unbind has cleared it, so the
                    // check avoids touching a cleared view.
                    if (null != llEmptyCoupon) {
                        if (coupons.size() == 0) {
                            llEmptyCoupon.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyCoupon.setVisibility(View.GONE);
                        }
                    }
                    // Load-more stays enabled after each success; the short-page test above is
                    // what hides the footer.
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {
                // On a refresh error the list is emptied; a failed next page is stepped back. The
                // footer is hidden. The empty view is not updated here.
                if (refresh) {
                    coupons.clear();
                } else {
                    pageNumber -= 1;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, this));
    }

    /**
     * Converts one voucher by its code id; on success it reloads from page 1 and sets the
     * application-wide promo flag to "1".
     */
    public void exchangeCoupon(String voucherCodeId) {
        RequestParams r = new RequestParams();
        r.put("voucherCodeId", voucherCodeId);
        ApiClient.exchangeVoucherCode(this, r, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(CouponActivity.this, "转换成功");
                loadCoupons(true);
                MyApplication.getInstance().setPromoFlag("1");
            }

            @Override
            public void onError(String message) {

            }
        }, this));

    }

}
