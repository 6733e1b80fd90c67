/*
 * Shows a paged, filterable list of promotional goods with a coupon header, a keyword box and two
 * drop-down filters for goods type and sale type. loadData sends the current keyword, filter ids
 * and page to the server; a reload resets to page 1 and rebuilds the list behind a placeholder
 * bean at index 0, while load-more appends the next page. The filter popups are built lazily from
 * type lists fetched once in initView, and index 0 of each list is a "全部" entry that clears its
 * filter. Pull-to-refresh, the search button, Enter, clearing the box and an EmptyBeanS event all
 * trigger a full reload.
 */
package com.misatia.sxpt.Module.StoreMain.Promotion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.DrugBean;
import com.misatia.sxpt.Bean.PromotionBean;
import com.misatia.sxpt.Bean.RankBean;
import com.misatia.sxpt.Bean.SaleBean;
import com.misatia.sxpt.Module.Coupon.DrawCoupon.DrawCouponActivity;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.RankPopupWindow;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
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

public class PromotionFragment extends BaseFragment implements  View.OnKeyListener, PtrHandler {


    @Bind(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    private TitleBar toolbarHelper;
    private LoadMoreAdapter loadMoreAdapter;

    @Bind(R.id.rv_promotion)
    RecyclerView rvPromotion;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    private PromotionAdapter promotionAdapter;
    /**
     * Shared by reference with PromotionAdapter: loadData mutates it in place and then notifies,
     * so it must never be reassigned.
     */
    private ArrayList<PromotionBean> promotions = new ArrayList<>();

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.tv_goodtype)
    TextView tvGoodtype;
    @Bind(R.id.tv_salestype)
    TextView tvSalestype;
    /**
     * Null until the first tap after the matching type list has loaded; after that the same popup
     * is reused.
     */
    private RankPopupWindow goodTypePopup = null;
    private RankPopupWindow saleTypePopup = null;
    private ArrayList<RankBean> saleRanks = new ArrayList<>();
    private ArrayList<RankBean> goodTypeRanks = new ArrayList<>();
    /**
     * drugs and goodTypeRanks are parallel lists, so a popup index i refers to drugs.get(i); the
     * same holds for sales and saleRanks.
     */
    private ArrayList<DrugBean> drugs = new ArrayList<>();
    private List<SaleBean> sales=new ArrayList<>();

    private String searchKeyword="";//模糊搜索关键字
    private String goodsTypeId="";//商品分类编号
    private String saleTypeId="";//促销分类编号
    /**
     * 1-based page number; reloads reset it to 1 and load-more increments it before the request is
     * sent.
     */
    private int pageIndex=1;
    private int pageSize=10;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    public void initView() {
        toolbarHelper = new TitleBar(getActivity(), toolbar);
        toolbarHelper.setRightActions(false, false);
        //设置刷新样式
        RefreshViewHead header = new RefreshViewHead(getActivity(), refreshView);
        refreshView.setResistance(2.0f);
        refreshView.setHeaderView(header);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(header);
        rvPromotion.setLayoutManager(new LinearLayoutManager(getActivity()));

        promotionAdapter = new PromotionAdapter(getActivity(), promotions);
        // The RecyclerView gets the load-more wrapper, which wraps promotionAdapter and drives the
        // paging callback below.
        loadMoreAdapter = new LoadMoreAdapter(getActivity(), promotionAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // hasMore reflects the last page's size, so a short page stops further page
                // requests.
                if (hasMore) {
                    loadData(false,false);
                }
            }
        });
        rvPromotion.setAdapter(loadMoreAdapter);
        promotionAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position 0 is the placeholder bean shown as the coupon header, so it opens the
                // coupon screen rather than a goods detail.
                if(position==0){
                    //优惠券
                    Intent coupon=new Intent(getActivity(), DrawCouponActivity.class);
                    getActivity().startActivity(coupon);
                }else{
                    Intent detailed=new Intent(getActivity(), GoodDetailedActivity.class);
                    // Because the placeholder occupies index 0, list positions line up directly
                    // with promotions indices here.
                    detailed.putExtra("goodid",promotions.get(position).getSearchId());
                    getActivity().startActivity(detailed);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The first page load and both type-list fetches start in parallel; the filters stay inert
        // until their lists arrive.
        loadData(true, true);
        loadSaleTypes();
        loadGoodTypes();
        etTitle.setOnKeyListener(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box drops the keyword and reloads the unfiltered list, without
                // needing a press of search.
                if(s.length()==0){
                    searchKeyword="";
                    loadData(true,true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_goodtype, R.id.tv_salestype,R.id.tv_search})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goodtype:
                // Before the goods types have loaded, goodTypeRanks is empty, so the tap neither
                // builds nor shows a popup.
                if (goodTypePopup == null&&goodTypeRanks.size()>0) {
                    goodTypePopup = new RankPopupWindow(getActivity(), new RankPopupWindow.RankSelectedListener() {
                        @Override
                        public void onRankSelected(int position) {
                            // Index 0 is the "全部" entry, which has no type id, so the filter is
                            // cleared instead of reading an id.
                            if(position==0){
                                goodsTypeId="";
                            }else {
                                goodsTypeId=drugs.get(position).getTypeId();
                            }
                            // The label is set from drugs at the same index, so choosing 0 shows
                            // "全部".
                            tvGoodtype.setText(drugs.get(position).getTypeName());
                            loadData(true,true);
                        }
                    },goodTypeRanks);
                }
                if (goodTypePopup != null) {
                    goodTypePopup.showAsDropDown(tvGoodtype, 0, 0);
                }
                break;
            case R.id.tv_salestype:
                if (saleTypePopup == null&&saleRanks.size()>0) {
                    saleTypePopup = new RankPopupWindow(getActivity(), new RankPopupWindow.RankSelectedListener() {
                        @Override
                        public void onRankSelected(int position) {
                            tvSalestype.setText(sales.get(position).getSaleTypeName());
                            // The same index-0 rule applies to sale types: the "全部" entry clears
                            // saleTypeId.
                            if(position==0){
                                saleTypeId="";
                            }else {
                                saleTypeId=sales.get(position).getSaleTypeId();
                            }
                            loadData(true, true);
                        }
                    },saleRanks);
                }
                if (saleTypePopup != null) {
                    saleTypePopup.showAsDropDown(tvSalestype, 0, 0);
                }
                break;
            case R.id.tv_search:
                String keyWord=etTitle.getText().toString().trim();
                // The box is checked after trim, so a whitespace-only entry is rejected too.
                if(TextUtils.isEmpty(keyWord)){
                    ToastUtils.showToast(getActivity(),"请输入要搜索的内容");
                }else {
                    searchKeyword=keyWord.trim();
                    loadData(true,true);
                    hideKeyboard();
                }
                break;
        }
    }

    /**
     * isReLoad true restarts at page 1 and replaces the list; false requests the next page and
     * appends it.
     */
    public void loadData(final boolean isReLoad,boolean isShow) {
        if (isShow) {
            getString(R.string.loading);
        }
        if (isReLoad) {
            pageIndex = 1;
            loadMoreAdapter.showLoading();
         } else {
            pageIndex=pageIndex+1;
        }
        RequestParams mParams = new RequestParams();
        //促销活动编号
        mParams.put("saleActivityId","");
        //搜索内容
        mParams.put("goodName", searchKeyword);
        ///分类编号
        mParams.put("goodsTypeId",goodsTypeId);
        ///促销分类编号
        mParams.put("saleTypeId",saleTypeId);
        ///会员编号
        mParams.put("userId",MyApplication.getInstance().isLoggedIn()?MyApplication.getInstance().getUserInfo().getUserId():"");
        //每页显示数量
        mParams.put("pageSize", pageSize+"");
        //页码
        mParams.put("pageIndex", pageIndex+"");
        // The two callbacks below capture isReLoad, so each response is applied as a reload or an
        // append according to the call that made it.
        ApiClient.getSaleGoods(getActivity(), mParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonBean) {
                // The view can be unbound before the response arrives, since onDestroyView nulls
                // refreshView, hence the null check.
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                try {
                    // If "dataList" is missing, the JSONException skips every list change below,
                    // but the refresh indicator has already been stopped.
                    List<PromotionBean> list= JsonUtils.fromJsonList(jsonBean.getString("dataList"),PromotionBean.class);
                    if(isReLoad){
                        promotions.clear();
                        // Re-adding an empty bean keeps index 0 as the coupon header; appended
                        // pages skip this, so only one placeholder exists.
                        promotions.add(new PromotionBean());
                    }
                    promotions.addAll(list);
                    // A page shorter than pageSize is the last one: with pageSize 10, a page of 10
                    // keeps hasMore true and the next load-more asks for page 2, while a page of 4
                    // hides the footer and sets hasMore false.
                    if(list.size()<pageSize){
                        loadMoreAdapter.hideFooter();
                    }
                    loadMoreAdapter.setHasMore(list.size()>=pageSize);
                    loadMoreAdapter.notifyDataSetChanged();
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String jsonString) {
                if (refreshView != null) {
                    refreshView.refreshComplete();
                }
                // A failed reload empties the list entirely, placeholder included; a failed
                // load-more instead steps pageIndex back so the next attempt asks for the same
                // page again.
                if (isReLoad) {
                    promotions.clear();
                } else {
                    pageIndex=pageIndex-1;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        },getActivity()));
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The RecyclerView is tested as the content, so a pull starts a refresh only when the list
        // is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvPromotion, header);
    }

    public void loadSaleTypes() {
        RequestParams params = new RequestParams();
        params.put("saleActivityId","");
        ApiClient.getSaleGoodsTypeList(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonBean) {
                try {
                    // The "全部" entry is added first, so it lands at index 0 ahead of the server's
                    // sale types.
                    SaleBean dt1=new SaleBean();
                    dt1.setSaleTypeName("全部");
                    sales.add(dt1);

                    List<SaleBean> list= JsonUtils.fromJsonList(jsonBean.getString("dataList"),SaleBean.class);
                    sales.addAll(list);
                    saleRanks.clear();
                    // One RankBean is built per sale type in the same order, and only the first
                    // starts out selected.
                    for (int i = 0; i <sales.size() ; i++) {
                        RankBean bean=new RankBean();
                        bean.setName(sales.get(i).getSaleTypeName());
                        if(i==0){
                            bean.setSelect(true);
                        }else{
                            bean.setSelect(false);
                        }
                        // Since saleRanks was just cleared, inserting at i appends, which keeps
                        // the indices aligned with sales.
                        saleRanks.add(i,bean);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String jsonString) {

            }
        }));
    }

    public void loadGoodTypes() {
        RequestParams params = new RequestParams();
        params.put("userId","");
        ApiClient.getAllGoodsType(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonBean) {
                try {
                    DrugBean dt1=new DrugBean();
                    dt1.setTypeName("全部");
                    drugs.add(dt1);

                    // Goods types are read from "typeData", whereas the other two requests read
                    // "dataList".
                    List<DrugBean> list= JsonUtils.fromJsonList(jsonBean.getString("typeData"),DrugBean.class);
                    drugs.addAll(list);
                    goodTypeRanks.clear();
                    // Same construction as the sale types: index 0 is "全部", selected by default,
                    // and every index matches drugs.
                    for (int i = 0; i <drugs.size() ; i++) {
                        RankBean bean=new RankBean();
                        bean.setName(drugs.get(i).getTypeName());
                        if(i==0){
                            bean.setSelect(true);
                        }else{
                            bean.setSelect(false);
                        }
                        goodTypeRanks.add(i,bean);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String jsonString) {
            }
        }));
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(true,true);
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter is consumed on both its down and up events, but the search runs only on
        // ACTION_DOWN, so one press searches once.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            String keyWord=etTitle.getText().toString().trim();
            if(TextUtils.isEmpty(keyWord)){
                ToastUtils.showToast(getActivity(),"请输入要搜索的内容");
            }else {
                searchKeyword=keyWord.trim();
                loadData(true,true);
                hideKeyboard();
            }
            return true;
        }
        // Other keys return false so that normal typing still reaches the EditText.
        return false;
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanS bean) {
        // An EmptyBeanS event reloads from page 1 with isShow false.
        loadData(true,false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which is why the network callbacks check
        // refreshView before using it.
        ButterKnife.unbind(this);
    }
}
