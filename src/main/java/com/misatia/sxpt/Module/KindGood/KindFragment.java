/*
 * Shows one category's goods as a paged two-column grid with pull-to-refresh. Pages come from the
 * goods search endpoint and go into the goods list, which GoodsAdapter renders inside a
 * LoadMoreAdapter footer wrapper. Setup is lazy: setupList runs once per created view, either in
 * onCreateView when the page is already visible or in setUserVisibleHint when it becomes visible.
 * The owning KindActivity passes in filters and keywords through setFilter and setKeyword, shows
 * the quantity popup, and gets the new cart count after addToCart. Taps on a product or its cart
 * icon depend on login, authorization and audit status.
 */
package com.misatia.sxpt.Module.KindGood;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CategoryCodeMapper;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.HttpHelper;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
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
 * 分类
 */
public class KindFragment extends BaseFragment implements PtrHandler {

    @Bind(R.id.rv_kind)
    RecyclerView rvKind;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;//刷新
    @Bind(R.id.tv_hint)
    TextView tvHint;

    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Kept in a field so DismissListener can restore the window alpha when this popup closes.
     */
    private AttestationPopupWindow dimPopup = null;

    private LoadMoreAdapter loadMoreAdapter;
    private GoodsAdapter goodsAdapter;
    private KindActivity kindActivity;

    /**
     * GoodsAdapter is built on this list, and loadGoods changes it in place and notifies the
     * wrapper, so it must not be swapped for a new list.
     */
    private ArrayList<CommodityBean> goods = new ArrayList<>();

    /**
     * Stored with any "STORE_" prefix removed; clickType holds the mapped code taken from the
     * unstripped id.
     */
    private String typeId = "";
    private String seniorType = "";
    private String noMedicineType = "";
    private String secondaryType = "";
    private String clickType = "";

    /**
     * Makes setupList run only once per created view.
     */
    private boolean dataLoaded = false;

    private int pageSize = 10;
    /**
     * Pages are numbered from 1 in requests: a refresh sets 1, and each load-more adds 1 before
     * sending.
     */
    private int pageNum = 0;

    private String keyword = "";

    public KindFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allkinds,container,false);
        ButterKnife.bind(this,view);
        // The hint is true for the current pager page, and also by default for a fragment that is
        // not in a pager.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            setupList();
        }
        return view;
    }

    public void setupList(){
        // The empty-state picture comes from the app's default-picture map under the key "search".
        DefaultPicBean picBean = MyApplication.getInstance().getDefaultPicMap().get("search");
        GlideUtils.loadImageResource(getActivity(),picBean.getPicPath(),ivPic,R.drawable.icon_search);

        //初始化刷新框架
        RefreshViewHead refreshViewHead = new RefreshViewHead(getActivity(), refreshView);
        refreshView.setResistance(2.0f);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        //获得activity
        kindActivity = (KindActivity) getActivity();

        rvKind.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        goodsAdapter=new GoodsAdapter(getActivity(), goods, new GoodsAdapter.OnAddCartListener() {
            @Override
            public void onAddCartClick(final int position) {
                if (MyApplication.getInstance().checkLogin(getActivity())) {
                    // Audit status "1" opens the quantity popup, "0" shows an under-review toast,
                    // and any other value opens the attestation popup.
                    if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        kindActivity.showCommodityPopup(position, goods.get(position), new AddCartPopup.AddCartListener() {
                            @Override
                            public void onAddToCart(int id, String num) {

                                // Quantity and stock are parsed as ints, and a quantity equal to
                                // stock is allowed: with stock 5, 5 is added and 6 shows the
                                // low-stock toast. The popup's id is passed to addToCart, which
                                // uses it as an index into goods.
                                if (Integer.parseInt(num) <= Integer.parseInt(goods.get(position).getStock())) {
                                    addToCart(id, num);
                                } else {
                                    ToastUtils.showToast(getActivity(), "商品库存不足");
                                }
                            }
                        });
                    }
                else if(MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")){
                        ToastUtils.showToast(getActivity(), "你的采购资质还在审核中");
                    }
                else{
                        dimPopup=new AttestationPopupWindow(getActivity());
                        dimPopup.setAnimationStyle(R.style.popwin_anim_down_style);
                        // The popup opens at the bottom of the root and dims the window to 0.5;
                        // DismissListener sets it back to 1.0.
                        dimPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                        dimPopup.setWindowAlpha(0.5f);
                        dimPopup.setOnDismissListener(new DismissListener());
                    }


                }
            }
        });
        loadMoreAdapter=new LoadMoreAdapter(getActivity(),goodsAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // The next page is requested only when the footer reports more.
                if (hasMore) {
                    loadGoods(false);
                }
            }
        });
        rvKind.setAdapter(loadMoreAdapter);
        goodsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (MyApplication.getInstance().checkLogin(getActivity())) {


                    // An unauthorized user gets a contact-customer-service dialog instead of the
                    // detail screen, but only after CALL_PHONE is granted; a denial does nothing.
                    if(!MyApplication.getInstance().getUserInfo().isAuthorize()){

                        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};

                        new PermissionHelper(getActivity(), new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // The salesman phone is read from the stored user when permission
                                // is granted, not when the item is tapped.
                                final String phone = AppPrefs.getInstance().getUser().getSalesManPhone();

                                final TwoButtonDialog dialog;

                                dialog =new TwoButtonDialog(getActivity());

                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.show();
                                dialog.showTitle("");
                                dialog.setFirstText("您账号还未授权，可以联系客服操作");

                                dialog.setRightButton("", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String tel = phone.equals("") ? "" : phone;

                                        // ACTION_CALL places the call directly, which is why
                                        // CALL_PHONE is requested first.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + tel));
                                        startActivity(intent);

                                        dialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void onDenied() {

                            }
                        }).requestPermissions(permissions);
                    }else {
                        // Authorized users open the detail screen, with the item's searchId passed
                        // under "goodid".
                        Intent intent = new Intent(getActivity(), GoodDetailedActivity.class);
                        intent.putExtra("goodid", goods.get(position).getSearchId());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


        // The first load starts at page 1 and shows the loading footer.
        loadGoods(true);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down starts a refresh only when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvKind, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadGoods(true);//加载商品
        // refreshComplete is called right after the request is sent, so the header closes without
        // waiting; the list changes when onResult arrives.
        refreshView.refreshComplete();
    }

    public void setKeyword(String Keyword) {
        this.keyword = Keyword;
        // loadMoreAdapter exists only after setupList, so a keyword set earlier is only stored and
        // used by the first load.
        if (loadMoreAdapter != null) {
            loadGoods(true);//加载商品
        }
    }

    /**
     * Only stores the filter; nothing is loaded until the next loadGoods call.
     */
    public void setFilter(String typeId, String seniorType, String noMedicineType) {
        this.clickType =CategoryCodeMapper.mapCategoryCode(typeId);
        this.seniorType = seniorType;
        this.noMedicineType = noMedicineType;
        // "STORE_" is 6 characters, so "STORE_42" is stored as "42"; a null typeId is stored as
        // null.
        if(typeId != null && typeId.contains("STORE_"))
        {
            this.typeId=typeId.substring(6);
        }else {
            this.typeId=typeId;
        }
    }

    public void loadGoods(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
            // A refresh shows the loading footer, and the old items stay until a parsed response
            // clears them.
            loadMoreAdapter.showLoading();
        } else {
            pageNum++;
        }
        RequestParams params = new RequestParams();
        params.put("senior", seniorType.equals("") ? "" : seniorType);
        params.put("secondary", "");
        params.put("thirdly", "");
        params.put("isSaleGoods", "0");
        params.put("isNewGoods", "0");
        // userId is sent empty when no one is logged in.
        params.put("userId", MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        params.put("isSalesVolume", "0");
        params.put("isRetailprice", "0");
        params.put("brand", "");
        params.put("key", keyword);
        params.put("isLargess", "0");
        params.put("isGift", "");
        params.put("manufacturer", "");
        params.put("agentType", "");
        params.put("rxType", "");
        params.put("medicareType", "");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        params.put("pageSize",""+pageSize);
        params.put("pageNum", ""+pageNum);
        params.put("longitude",MyApplication.getInstance().getLongitude());
        params.put("latitude",MyApplication.getInstance().getLatitude());
        params.put("clickType", clickType == null ? "" : clickType);
        params.put("","");
        // The value "all" is sent as an empty noMedicineType filter.
        params.put("noMedicineType",noMedicineType.equals("all")?"":noMedicineType);
        HttpHelper.postFormWithHeaders(getActivity(),ApiClient.baseUrl+"/goods/search.do",params,new HttpHelper.ResultCallback(){
            @Override
            public void onResult(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    List<CommodityBean> commodityBeans = JsonUtils.fromJsonList(jsonObject.getString("searchData"), CommodityBean.class);
                    // The list is cleared only after the response parses, so a request that fails
                    // to parse leaves the previous items in place.
                    if (refresh) {
                        goods.clear();
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                    goods.addAll(commodityBeans);
                    // A short page means the end was reached; for example 7 items against a
                    // pageSize of 10 hides the footer.
                    if (commodityBeans.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }

                    if (llEmptyGood != null) {
                        if (goods.size() == 0) {
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                    }

                    loadMoreAdapter.setHasMore(true);
                    // The inserted range is the new tail. With 10 items before and 10 new ones,
                    // goods holds 20 and the range starts at 10 with count 10; after a refresh the
                    // clear makes it start at 0.
                    loadMoreAdapter.notifyItemRangeInserted(goods.size() - commodityBeans.size(), commodityBeans.size());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void addToCart(int position, String num) {
        RequestParams params = new RequestParams();
        params.put("userId",MyApplication.getInstance().getUserInfo().getUserId());
        // position indexes goods, and the request sends that item's searchId.
        params.put("goodsId",goods.get(position).getSearchId());
        params.put("quantity",num);
        params.put("goodsTypeId","");
        ApiClient.addToCart(getActivity(),params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    int count = result.getInt("count");
                    // The server's count updates the cart badge in KindActivity.
                    kindActivity.updateCartCount(count);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // These flags are set on every success, even when reading count fails.
                MyApplication.getInstance().setPromoFlag("1");
                MyApplication.getInstance().setCartCount("1");
            }

            @Override
            public void onError(String error) {

            }
        },getActivity()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false before the view is attached, so a hint that arrives before
        // onCreateView leaves setup to the check there.
        if (isVisibleToUser && isVisible() && !dataLoaded) {
            dataLoaded=true;
            setupList();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI event) {
        // Each posted EmptyBeanI event reloads the list from page 1.
        loadGoods(true); //更新商品
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Reset so the next created view runs setupList again.
        dataLoaded = false;
    }
    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            // Sets the window back to full opacity when the attestation popup closes.
            if (dimPopup!=null) {
                dimPopup.setWindowAlpha(1.0f);
            }

        }
    }
}
