/*
 * Shows one page-filtered list of purchase requisitions fetched from the server, with per-row
 * actions (expand details, copy to cart, export PDF, delete, return, view logistics) and bulk
 * actions (generate orders, export) over the selected rows. newInstance stores the state filter
 * and the isFDorZD flag as arguments; onCreateView inflates the layout and calls setupViews, which
 * reads them, builds the row adapter and triggers the first loadOrders. orderList is shared by the
 * adapter, the bulk actions and every network callback, and each item's select flag is the only
 * record of what the user has ticked. The select-all checkbox and the per-row checkboxes keep each
 * other in step, and EventBus messages reload page one of the matching tab after another tab
 * changes an order.
 */
package com.misatia.sxpt.Module.Chain;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.ChainProcurementDetailsBean;
import com.misatia.sxpt.Bean.CreatePurchaseOrderBean;
import com.misatia.sxpt.Bean.CreatePurchasePdfBean;
import com.misatia.sxpt.Bean.DeletePurchaseOrderBean;
import com.misatia.sxpt.Bean.PurchaseOrdersBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Logistics.LogisticsActivity;
import com.misatia.sxpt.Module.OrderForm.BindingBaseAdapter;
import com.misatia.sxpt.Module.Payment.PaymentWeb.PaymentWebActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.DemandListBinding2;
import com.misatia.sxpt.binding.DrugItemBinding;
import com.misatia.sxpt.binding.OrderItemBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding one tab of requisitions; several instances with different status arguments can
 * coexist and signal each other through EventBus.
 */
public class PurchaseRequisitionFragment extends BaseFragment {
    private DemandListBinding2 binding;
    /**
     * Row adapter built in setupViews; its convert callback recomputes every row view and rebinds
     * all listeners on each bind.
     */
    private BindingBaseAdapter<PurchaseOrdersBean.PurchaseOrdersInfoListBean, OrderItemBinding> adapter = null;
    /**
     * Rows loaded so far across all pages; page one replaces it and later pages append, so the
     * adapter positions used by delete and return index straight into it.
     */
    private List<PurchaseOrdersBean.PurchaseOrdersInfoListBean> orderList = new ArrayList<>();
    /**
     * Server state filter sent as purchaseOrderState; the empty string is the all-orders tab, the
     * only one that sends the search keyword and reacts to UrlBean and string events, while "0" is
     * the tab that reacts to EmptyBeanA.
     */
    private String status;
    /**
     * One-based page number; reset to 1 by pull-to-refresh and by the event handlers, incremented
     * by load-more.
     */
    private int currentPage = 1;
    /**
     * Search text sent only when status is empty; replaced by the url field of a UrlBean event.
     */
    private String searchKeyword = "";
    private int isFDorZD;//1 enables selection and the bulk actions

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_requisition, container, false);
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        // Requires arguments set through newInstance; missing keys fall back to "" (all orders)
        // and 0 (no selection bar).
        status = getArguments().getString("status", "");
        isFDorZD = getArguments().getInt("isFDorZD", 0);
        // The bottom bar with select-all and the bulk buttons is shown only in selection mode;
        // loadOrders hides it again when page one comes back empty.
        if(isFDorZD==1){
            binding.clIsZD.setVisibility(View.VISIBLE);
        }
        // Rows are recycled, so convert must reset every view it can change: the collapse header,
        // the details panel, the checkbox and all action button visibilities.
        adapter = new BindingBaseAdapter<PurchaseOrdersBean.PurchaseOrdersInfoListBean, OrderItemBinding>(getContext(), R.layout.item_demand_list) {

            @Override
            protected void convert(OrderItemBinding binding, PurchaseOrdersBean.PurchaseOrdersInfoListBean item, RecyclerView.ViewHolder holder) {
                binding.tvDemandListNum.setText(item.getOid());
                binding.tvCreateTime.setText(TimeUtils.millis2String(item.getCreatTime()));
                binding.tvDrugStoreName.setText(item.getCompanyNameBk());
                binding.tvPurchaseMoney.setText("￥" + item.getGoodsTotalAmount());
                binding.tvPurchaseStatus.setText(item.getPurchaseState());
                // Restores the collapsed header text and arrow, since a recycled view may still
                // show the expanded state of another order.
                binding.tvRvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.down_s), null);
                binding.tvRvStatus.setText("查看详情  ");
                // Delete is hidden and the status text green unless the state switch below says
                // otherwise.
                int tvDeleteVisibility = View.GONE;
                int tvStatusColor = R.color.green;

                int tvReturnVisibility;
                int tvViewLogisticsVisibility;
                int tvExportVisibility;
                // The details panel starts hidden on each bind; together with the fresh clicked
                // and isShow arrays below, a row that is rebound forgets its expanded state and
                // fetches its details again on the next expand.
                binding.llDetails.setVisibility(View.GONE);
                // While select-all is checked, each bound row is forced to selected and its model
                // flag set, so the tick also covers rows appended by load-more.
                if (PurchaseRequisitionFragment.this.binding.cbAllDemandList.isChecked()) {
                    binding.cbSelect.setChecked(true);
                    orderList.get(holder.getAdapterPosition()).setSelect(true);
                } else {
                    if (item.isSelect()) {
                        binding.cbSelect.setChecked(true);
                    } else {
                        binding.cbSelect.setChecked(false);
                    }
                }
                if(isFDorZD==1){
                    binding.cbSelect.setVisibility(View.VISIBLE);
                }

                // Picks the status colour and action buttons from purchaseOrderState; for example
                // state 1 gives black text, a visible delete button and no export, state 3 gives
                // blue text with logistics and export, and state 0 shows return only in selection
                // mode; any other value hides return, logistics and export and keeps green.
                switch (item.getPurchaseOrderState()) {
                    case 0:
                        if(isFDorZD==1){
                            tvReturnVisibility = View.VISIBLE;
                            tvViewLogisticsVisibility = View.GONE;
                            tvExportVisibility = View.VISIBLE;
                        } else {
                            tvReturnVisibility = View.GONE;
                            tvViewLogisticsVisibility = View.GONE;
                            tvExportVisibility = View.VISIBLE;
                        }
                        break;
                    case 1:
                        tvStatusColor = R.color.textblack;
                        tvReturnVisibility = View.GONE;
                        tvDeleteVisibility = View.VISIBLE;
                        tvViewLogisticsVisibility = View.GONE;
                        tvExportVisibility = View.GONE;
                        break;
                    case 2:
                        tvStatusColor = R.color.yello;
                        tvReturnVisibility = View.GONE;
                        tvViewLogisticsVisibility = View.GONE;
                        tvExportVisibility = View.VISIBLE;
                        break;
                    case 3:
                        tvStatusColor = R.color.bule;
                        tvReturnVisibility = View.GONE;
                        tvViewLogisticsVisibility = View.VISIBLE;
                        tvExportVisibility = View.VISIBLE;
                        break;
                    case 4:
                        tvStatusColor = R.color.red;
                        tvReturnVisibility = View.GONE;
                        tvViewLogisticsVisibility = View.GONE;
                        tvExportVisibility = View.VISIBLE;
                        break;
                    default:
                        tvReturnVisibility = View.GONE;
                        tvViewLogisticsVisibility = View.GONE;
                        tvExportVisibility = View.GONE;
                        break;
                }
                binding.tvPurchaseStatus.setTextColor(ContextCompat.getColor(getContext(), tvStatusColor));
                binding.tvDelete.setVisibility(tvDeleteVisibility);
                binding.tvReturn.setVisibility(tvReturnVisibility);
                binding.tvViewLogistics.setVisibility(tvViewLogisticsVisibility);
                binding.tvExport.setVisibility(tvExportVisibility);
                // Details are fetched on the first expand; each click toggles the panel
                final int[] clicked = {0};
                final boolean[] isShow = {false};
                binding.tvRvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // clicked is set to 1 as soon as the request is sent, not on success, so a
                        // failed request is not retried until the row is bound again.
                        if (clicked[0] == 0) {
                            DebugLog.logFirst("请求了详细信息");
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("purchaseOrderId", item.getId());
                            ApiClient.getPurchaseOrdersDetail(getContext(), requestParams, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    // Clearing both lists first stops stale rows from a previous
                                    // response showing while the new adapters are built.
                                    binding.rvChainProcurementProductList.setAdapter(null);
                                    binding.rvChainProcurementGiftList.setAdapter(null);
                                    // The whole response object is mapped onto the details bean,
                                    // with goods and gifts as separate lists.
                                    ChainProcurementDetailsBean chainProcurementDetailsBean = new Gson().fromJson(jsonObject.toString(), ChainProcurementDetailsBean.class);
                                    BindingBaseAdapter<ChainProcurementDetailsBean.GoodsListBean, DrugItemBinding> goodsingDetailsAdapter = new BindingBaseAdapter<ChainProcurementDetailsBean.GoodsListBean, DrugItemBinding>(getContext(), R.layout.item_commodity_list) {
                                        @Override
                                        protected void convert(DrugItemBinding binding, ChainProcurementDetailsBean.GoodsListBean bean, RecyclerView.ViewHolder viewHolder) {
                                            binding.tvDrugName.setText(bean.getGoodsName());
                                            binding.tvDrugSpecifications.setText(bean.getSpecification());
                                            binding.tvNumberOfMedicines.setText(bean.getCount() + "");
                                            binding.tvDrugPrice.setText(bean.getDealPrice());
                                            binding.tvDrugSupplier.setText(bean.getSupplierName());
                                        }
                                    };
                                    goodsingDetailsAdapter.setItems(chainProcurementDetailsBean.getGoodsList());
                                    binding.rvChainProcurementProductList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                    binding.rvChainProcurementProductList.setAdapter(goodsingDetailsAdapter);
                                    // The gift heading and divider appear only when the gift list
                                    // has entries; otherwise they are hidden so a recycled layout
                                    // does not keep them.
                                    if (chainProcurementDetailsBean.getLargessList().size() > 0) {
                                        binding.tvGiftListName.setVisibility(View.VISIBLE);
                                        binding.viewGiftList.setVisibility(View.VISIBLE);
                                        BindingBaseAdapter<ChainProcurementDetailsBean.GoodsListBean, DrugItemBinding> goodsingDetailsAdapter2 = new BindingBaseAdapter<ChainProcurementDetailsBean.GoodsListBean, DrugItemBinding>(getContext(), R.layout.item_commodity_list) {
                                            @Override
                                            protected void convert(DrugItemBinding binding, ChainProcurementDetailsBean.GoodsListBean bean, RecyclerView.ViewHolder viewHolder) {
                                                binding.tvDrugName.setText(bean.getGoodsName());
                                                binding.tvDrugSpecifications.setText(bean.getSpecification());
                                                binding.tvNumberOfMedicines.setText(bean.getCount() + "");
                                                binding.tvDrugPrice.setText(bean.getDealPrice());
                                                binding.tvDrugSupplier.setText(bean.getSupplierName());
                                            }
                                        };
                                        goodsingDetailsAdapter2.setItems(chainProcurementDetailsBean.getLargessList());
                                        binding.rvChainProcurementGiftList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                                        binding.rvChainProcurementGiftList.setAdapter(goodsingDetailsAdapter2);
                                    }else {
                                        binding.tvGiftListName.setVisibility(View.GONE);
                                        binding.viewGiftList.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    DebugLog.logFirst(msg);
                                }
                            }));
                            clicked[0] = 1;
                        }

                        if (isShow[0]) {
                            // Scales only the Y axis from full height to zero with the pivot at
                            // the top edge (pivotY 0 in pixels), so the panel shrinks upward over
                            // 250 ms.
                            ScaleAnimation hideAnim = new ScaleAnimation(1.0f, 1.0f, 1f, 0f,binding.llDetails.getWidth()/2, 0f);
                            hideAnim.setDuration(250);
                            binding.llDetails.startAnimation(hideAnim);
                            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // GONE is applied only when the animation ends; setting it
                                    // earlier would remove the panel before the shrink could be
                                    // seen.
                                    binding.llDetails.setVisibility(View.GONE);
                                    hideAnim.cancel();
                                    binding.llDetails.clearAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            binding.tvRvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.down_s), null);
                            binding.tvRvStatus.setText("查看详情  ");
                        } else {
                            // Expanding swaps the arrow to the up icon and the label to the
                            // collapse text before the panel grows.
                            binding.tvRvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.top_s), null);
                            binding.tvRvStatus.setText("收起  ");
                            // Mirror of the hide animation: Y scale from 0 to 1 around the top
                            // edge, so the panel grows downward.
                            ScaleAnimation showAnim = new ScaleAnimation(1.0f, 1.0f, 0f, 1f,binding.llDetails.getWidth()/2, 0f);
                            showAnim.setDuration(250);
                            showAnim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    binding.llDetails.clearAnimation();
                                    showAnim.cancel();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            binding.llDetails.startAnimation(showAnim);
                            // The panel is made visible right after the animation starts, so its
                            // first drawn frame is at zero height rather than full size.
                            binding.llDetails.setVisibility(View.VISIBLE);
                        }
                        // Flipped after either branch, so clicks alternate expand, collapse,
                        // expand.
                        isShow[0] = !isShow[0];
                    }
                });
                // Copies the checkbox into the model, then rescans every item: with three rows of
                // which two are ticked, select-all ends unchecked. setChecked on select-all does
                // not fire its click listener, so the other rows keep their flags.
                binding.cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderList.get(holder.getAdapterPosition()).setSelect(binding.cbSelect.isChecked());
                        boolean isSelect = true;
                        for (int i = 0; i < orderList.size(); i++) {
                            if (!orderList.get(i).isSelect()) {
                                isSelect = false;
                            }
                        }

                        if (isSelect) {
                            PurchaseRequisitionFragment.this.binding.cbAllDemandList.setChecked(true);
                        } else {
                            PurchaseRequisitionFragment.this.binding.cbAllDemandList.setChecked(false);
                        }
                    }
                });
                // Tapping anywhere on the card toggles the checkbox and runs the same model update
                // and select-all rescan as a direct checkbox click.
                binding.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.cbSelect.setChecked(!binding.cbSelect.isChecked());
                        orderList.get(holder.getAdapterPosition()).setSelect(binding.cbSelect.isChecked());
                        boolean isSelect = true;
                        for (int i = 0; i < orderList.size(); i++) {
                            if (!orderList.get(i).isSelect()) {
                                isSelect = false;
                            }
                        }

                        if (isSelect) {
                            PurchaseRequisitionFragment.this.binding.cbAllDemandList.setChecked(true);
                        } else {
                            PurchaseRequisitionFragment.this.binding.cbAllDemandList.setChecked(false);
                        }
                    }
                });
                // Copies the order number to the clipboard; returning true consumes the long press
                // so no click follows.
                binding.tvDemandListNum.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        com.blankj.utilcode.util.ClipboardUtils.copyText(item.getOid());
                        ToastUtils.showToast(getContext(),"已复制需求单编号到剪贴板");
                        return true;
                    }
                });
                // Asks for confirmation; only the right button calls addOrderToCart, and any other
                // way of closing the dialog does nothing.
                binding.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
                        twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        twoButtonDialog.show();
                        twoButtonDialog.showTitle("提示");
                        twoButtonDialog.setFirstText("确定要复制商品到购物车吗？");
                        twoButtonDialog.setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                twoButtonDialog.dismiss();
                                addOrderToCart(item.getOid());
                            }
                        });
                    }
                });
                binding.tvExport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Exports this single order; the oid is passed alone, while the bulk
                        // export below sends a comma-terminated list.
                        createPurchasePdf(item.getOid());
                    }
                });
                binding.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
                        twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        twoButtonDialog.show();
                        twoButtonDialog.showTitle("提示");
                        twoButtonDialog.setFirstText("确定要删除需求单吗？");
                        twoButtonDialog.setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                twoButtonDialog.dismiss();
                                // The adapter position is read when the user confirms, not when
                                // the row was bound, so rows removed in between do not shift the
                                // index.
                                deletePurchaseOrder(item.getId(), holder.getAdapterPosition());
                            }
                        });
                    }
                });
                binding.tvReturn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
                        twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        twoButtonDialog.show();
                        twoButtonDialog.showTitle("提示");
                        twoButtonDialog.setFirstText("确定要退回需求单吗？");
                        twoButtonDialog.setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                twoButtonDialog.dismiss();
                                // Requests state "1", the value the state switch above renders
                                // with a delete button.
                                updatePurchaseOrderState(item.getOid(), "1", holder.getAdapterPosition());
                            }
                        });
                    }
                });
                binding.tvViewLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty orderId means no sales order exists yet, so only a toast is
                        // shown and no request is made.
                        if(!item.getOrderId().equals("")){
                            RequestParams requestParams = new RequestParams();
                            requestParams.put("orderId",item.getOrderId());
                            ApiClient.getPackageOrderId(getContext(), requestParams, new HttpObserver(new ResultCallback() {
                                @Override
                                public void onSuccess(JSONObject jsonObject) {
                                    ChainItem chainItem = new Gson().fromJson(jsonObject.toString(), ChainItem.class);
                                    // Only a response of type 0 opens the logistics screen,
                                    // passing the returned text as its orderId; other types do
                                    // nothing.
                                    if(chainItem.getType()==0){
                                        Intent data = new Intent(getActivity(), LogisticsActivity.class);
                                        data.putExtra("orderId",chainItem.getText());
                                        startActivity(data);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    ToastUtils.showToast(getContext(),msg);
                                }
                            }));
                        }else{
                            ToastUtils.showToast(getContext(),"暂无订单信息！");
                        }
                    }
                });
            }
        };

        adapter.setItems(orderList);
        binding.rvDemandList.setAdapter(adapter);
        // Loads page one as soon as the adapter is attached.
        loadOrders();
        // Applies the select-all state to every loaded item and rebinds all rows so each checkbox
        // reflects it.
        binding.cbAllDemandList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < orderList.size(); i++) {
                    orderList.get(i).setSelect(binding.cbAllDemandList.isChecked());
                }
                adapter.notifyDataSetChanged();
            }
        });

        binding.slDemandList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts again from page one, which clears orderList in
                // loadOrders, and drops select-all so the fresh rows arrive unticked.
                currentPage = 1;
                loadOrders();
                binding.cbAllDemandList.setChecked(false);
            }
        });
        binding.slDemandList.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; loadOrders appends its result because
                // currentPage is no longer 1.
                currentPage++;
                loadOrders();
            }
        });
        binding.tvGenerateOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a comma-terminated oid list from the ticked rows, e.g. ticked oids A and
                // B give "A,B,". The first ticked row whose state is not 0 aborts the whole action
                // with a toast.
                String idList = "";
                for (int i = 0; i < orderList.size(); i++) {
                    if (orderList.get(i).isSelect()) {
                        if (orderList.get(i).getPurchaseOrderState() != 0) {
                            ToastUtils.showToast(getContext(), "仅限“已提交”状态的需求单，可生成订单。");
                            return;
                        }
                        idList += orderList.get(i).getOid() + ",";
                    }
                }
                // An empty list means nothing was ticked, so no request is sent.
                if (idList.equals("")) {
                    ToastUtils.showToast(getContext(), "您还没有勾选任何需求单。");
                } else {
                    placeOrder(idList);
                }
            }
        });
        binding.tvExportDemandOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String idList = "";
                for (int i = 0; i < orderList.size(); i++) {
                    if (orderList.get(i).isSelect()) {
                        idList += orderList.get(i).getOid() + ",";
                    }
                }
                if (idList.equals("")) {
                    ToastUtils.showToast(getContext(), "您还没有勾选任何需求单。");
                } else {
                    createPurchasePdf(idList);
                }
            }
        });
    }

    /**
     * Sends the oid list, receives a relative path to a generated PDF, prefixes it with
     * ApiClient.baseUrl and hands the full URL to downloadPdf; a failed request shows nothing
     * here.
     */
    private void createPurchasePdf(String idList) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oidListStr", idList);
        ApiClient.createPurchasePdf(getContext(), requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                CreatePurchasePdfBean createPurchasePdfBean = new Gson().fromJson(jsonObject.toString(), CreatePurchasePdfBean.class);
                DebugLog.logFirst(createPurchasePdfBean.getUrl());
                downloadPdf(ApiClient.baseUrl + createPurchasePdfBean.getUrl());
            }

            @Override
            public void onError(String msg) {
            }
        }, getContext()));
    }

    /**
     * Asks the server to turn the given requisitions into an order and chooses one of three
     * outcomes: empty goodsList ends with a toast, empty hints goes straight to payment, and
     * otherwise the hints are shown in a dialog where the user cancels or continues to payment.
     */
    private void placeOrder(final String oidListStr) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oidListStr", oidListStr);
        ApiClient.createPurchaseOrder(getContext(), requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                final CreatePurchaseOrderBean createPurchaseOrderBean = new Gson().fromJson(jsonObject.toString(), CreatePurchaseOrderBean.class);
                if ("".equals(createPurchaseOrderBean.getGoodsList())) {
                    ToastUtils.showToast(getContext(), "所选需求单无可下单商品");
                } else if ("".equals(createPurchaseOrderBean.getHints())) {
                    goToPayment(createPurchaseOrderBean, oidListStr);
                } else {
                    TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
                    twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    twoButtonDialog.show();
                    twoButtonDialog.showTitle("温馨提示");
                    twoButtonDialog.setFirstText(createPurchaseOrderBean.getHints());
                    twoButtonDialog.setLeftButton("取消下单", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                        }
                    });
                    twoButtonDialog.setRightButton("继续下单", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            twoButtonDialog.dismiss();
                            goToPayment(createPurchaseOrderBean, oidListStr);
                        }
                    });

                }
            }

            @Override
            public void onError(String msg) {

            }
        }));


    }

    /**
     * Opens the payment web screen with the server's goods and gift lists and the same oid list
     * sent to createPurchaseOrder; seleNum is always "5" from this screen.
     */
    private void goToPayment(CreatePurchaseOrderBean createPurchaseOrderBean, String idList) {
        Intent data = new Intent(getActivity(), PaymentWebActivity.class);
        data.putExtra("goodsList", createPurchaseOrderBean.getGoodsList());
        data.putExtra("largessGoodsListStr", createPurchaseOrderBean.getLargessGoodsIdList());
        data.putExtra("oidListStr", idList);
        data.putExtra("seleNum", "5");
        getActivity().startActivity(data);
    }

    /**
     * Requests page currentPage of up to 10 orders for this tab; the time parameter is the current
     * time in milliseconds, and the search keyword is added only on the all-orders tab.
     */
    private void loadOrders() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("purchaseOrderState", status);
        requestParams.put("currentPage", currentPage + "");
        requestParams.put("time", TimeUtils.getNowMills() + "");
        requestParams.put("showCount", "10");
        if (status.equals(""))
            requestParams.put("purchaseSearch", searchKeyword);
        DebugLog.logFirst("状态：" + status);
        ApiClient.getPurchaseOrders(getContext(), requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                PurchaseOrdersBean purchaseOrdersBean = new Gson().fromJson(jsonObject.toString(), PurchaseOrdersBean.class);
                DebugLog.logFirst("状态：" + status + "数量：" + purchaseOrdersBean.getPurchaseOrdersInfoList().size());
                // A page shorter than showCount ends paging: a response of 7 rows switches the
                // footer to no more data, while 10 rows only ends the refresh spinner.
                if (purchaseOrdersBean.getPurchaseOrdersInfoList().size() < 10) {
                    binding.slDemandList.finishLoadMoreWithNoMoreData();
                } else {
                    binding.slDemandList.finishRefresh();
                }
                // Page one replaces the list; an empty first page shows the empty view and hides
                // both the list and the selection bar.
                if (currentPage == 1) {
                    orderList.clear();
                    if (purchaseOrdersBean.getPurchaseOrdersInfoList().size() == 0) {
                        binding.llAil.setVisibility(View.VISIBLE);
                        binding.slDemandList.setVisibility(View.GONE);
                        binding.clIsZD.setVisibility(View.GONE);
                    } else {
                        binding.llAil.setVisibility(View.GONE);
                        binding.slDemandList.setVisibility(View.VISIBLE);
                        if(isFDorZD==1){
                            binding.clIsZD.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Appended after the page-one clear, so page one ends with exactly the new rows
                // and later pages add to the end.
                orderList.addAll(purchaseOrdersBean.getPurchaseOrdersInfoList());
                // Page one rebinds every row; later pages notify only a range computed from the
                // new rows.
                if (currentPage == 1) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeChanged(adapter.getItemCount(), purchaseOrdersBean.getPurchaseOrdersInfoList().size());
                }
            }

            @Override
            public void onError(String msg) {
                DebugLog.logFirst(msg);
            }
        }));
    }

    /**
     * Copies one order's goods into the cart, toasting the server's errorInfo text. If a
     * StoreActivity is already on the activity stack, it sets the promo flag and posts a
     * ContactInfoBean with phone "0" instead of opening a new CartActivity.
     */
    private void addOrderToCart(String oid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oid", oid);
        ApiClient.addCartList(getContext(), requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    ToastUtils.showToast(getContext(), jsonObject.getString("errorInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {

                    MyApplication.getInstance().setPromoFlag("1");
                    DataBeanHolder.ContactInfoBean contactInfoBean = new DataBeanHolder.ContactInfoBean();
                    contactInfoBean.phone = "0";
                    org.greenrobot.eventbus.EventBus.getDefault().post(contactInfoBean);

                } else {
                    startActivity(new Intent(getActivity(), CartActivity.class));
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }
        }, getActivity()));
    }

    /**
     * 下载PDF并显示
     */
    private void downloadPdf(String url) {
        // Saves into the public Downloads folder under the current time, with colons replaced
        // because they are not valid in file names on common external-storage file systems:
        // "12:30:05" becomes "12-30-05".
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(com.blankj.utilcode.util.PathUtils.getExternalDownloadsPath(), TimeUtils.getNowString().replace(":", "-") + ".pdf") {
            @Override
            public void onResponse(File response, int id) {
                showPdf(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                DebugLog.logFirst("文件下载失败");
                ToastUtils.showToast(getContext(), "PDF下载失败!");
            }

            // Opens the share popup for the saved file, anchored to the bottom of the fragment's
            // root layout.
            public void showPdf(File file, int id) {
                new ShareFilePopup(getActivity(), file.getPath(), file.getName()).showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Deletes one requisition on the server; on success the row at position is removed from
     * orderList and the adapter is told about that single removal, so the two stay aligned.
     */
    private void deletePurchaseOrder(String purchaseOrderId, int position) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("purchaseOrderId", purchaseOrderId);
        ApiClient.deletePurchaseOrder(getActivity(), requestParams, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                DeletePurchaseOrderBean deletePurchaseOrderBean = new Gson().fromJson(jsonObject.toString(), DeletePurchaseOrderBean.class);
                ToastUtils.showToast(getContext(), deletePurchaseOrderBean.getErrorInfo());
                orderList.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }
        }));
    }

    /**
     * Updates one requisition's state. On the all-orders tab the row is kept and relabelled, using
     * a different label in selection mode, and EmptyBeanA is posted so the state-0 tab reloads. On
     * a filtered tab the row is removed and the refresh string is posted so the all-orders tab
     * reloads.
     */
    private void updatePurchaseOrderState(String id, String state, final int position) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oid", id);
        requestParams.put("purchaseOrderState", state);
        ApiClient.updatePurchaseOrderStatus(getContext(), requestParams, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                DeletePurchaseOrderBean deletePurchaseOrderBean = new Gson().fromJson(jsonObject.toString(), DeletePurchaseOrderBean.class);
                ToastUtils.showToast(getContext(), deletePurchaseOrderBean.getErrorInfo());

                if (status.equals("")) {
                    // Sets the same state value that was sent, so the rebind takes the state-1
                    // branch and shows delete.
                    orderList.get(position).setPurchaseOrderState(1);
                    if(isFDorZD==1){
                        orderList.get(position).setPurchaseState("已退回");
                    }else{
                        orderList.get(position).setPurchaseState("总部已退回");
                    }
                    adapter.notifyItemChanged(position);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanA());
                } else {
                    orderList.remove(position);
                    adapter.notifyItemRemoved(position);
                    org.greenrobot.eventbus.EventBus.getDefault().post("PurchaseOrderAllRefresh");
                }

            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(getContext(), msg);
            }
        }));
    }

    /**
     * Search request: only the all-orders tab applies it, using the url field as the keyword and
     * reloading from page one with select-all cleared.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(DataBeanHolder.UrlBean urlBean) {
        if (status.equals("")) {
            currentPage = 1;
            searchKeyword = urlBean.url;
            loadOrders();
            binding.cbAllDemandList.setChecked(false);
        }
    }

    /**
     * Posted after a return on the all-orders tab; only the state-"0" tab reloads, so the returned
     * order leaves that list.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanA urlBean) {
        if (status.equals("0")) {
            currentPage = 1;
            loadOrders();
            binding.cbAllDemandList.setChecked(false);
        }
    }

    /**
     * Receives every String posted on the bus; only "PurchaseOrderAllRefresh" on the all-orders
     * tab triggers a reload from page one.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(String str) {
        if (status.equals("")) {
            if ("PurchaseOrderAllRefresh".equals(str)) {
                currentPage = 1;
                loadOrders();
                binding.cbAllDemandList.setChecked(false);
            }
        }
    }



    /**
     * Values go into the arguments Bundle rather than fields because the system restores arguments
     * when it recreates the fragment, and setupViews reads them from there.
     */
    public static PurchaseRequisitionFragment newInstance(String status,int isFDorZD) {

        Bundle args = new Bundle();
        args.putString("status", status);
        args.putInt("isFDorZD", isFDorZD);
        PurchaseRequisitionFragment fragment = new PurchaseRequisitionFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
