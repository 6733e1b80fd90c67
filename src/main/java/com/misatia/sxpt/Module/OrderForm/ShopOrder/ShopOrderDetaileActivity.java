/*
 * Shows one shop order's detail and the actions its status allows. initViews reads the order id,
 * status and optional account id from the intent and sets up the list adapter. It then starts
 * loadOrderDetail, which fills the goods groups and price rows, and an oid-list request, which
 * decides whether the export entry appears. updateStatusView turns a status string into visible
 * buttons and click handlers, and those handlers reach the server through submitOrderAction,
 * urgeShipment, copyOrder and the share and export paths. Results flow back into the same fields
 * that the adapter and later clicks read, and most of them stay empty until the detail request
 * succeeds.
 */
package com.misatia.sxpt.Module.OrderForm.ShopOrder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CopyOrderBean;
import com.misatia.sxpt.Bean.CreatePurchasePdfBean;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.InvoiceBean;
import com.misatia.sxpt.Bean.OfferBean;
import com.misatia.sxpt.Bean.OidListStrBean;
import com.misatia.sxpt.Bean.OrdersInfoBean;
import com.misatia.sxpt.Bean.ShopFhBean;
import com.misatia.sxpt.Bean.ShopOrderBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Logistics.LogisticsActivity;
import com.misatia.sxpt.Module.Mine.MineActivity;
import com.misatia.sxpt.Module.OrderForm.SalesReturn.ReturnStateActivity;
import com.misatia.sxpt.Module.OrderForm.SalesReturn.SalesReturnActivity;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CopyOrderPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.InvoiceDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.ReportDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 商城订单详情页面
 */

public class ShopOrderDetaileActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sl_goods)
    StickyListHeadersListView slGoods;
    @Bind(R.id.tv_operation)
    TextView tvOperation;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_refund)
    TextView tvRefund;
    /**
     * Order number taken from the detail response. showInvoice and urgeShipment both send it, so
     * they send an empty value if used before loadOrderDetail succeeds.
     */
    private String oid = "";
    /**
     * Replaced by the intent value in initViews, and later by events or local updates. The value
     * "0" makes the detail and event paths skip updateStatusView.
     */
    private String orderStatus = "0";//订单状态
    private String orderId;//订单id
    /**
     * Non-empty when the order is viewed for another account. In that case the operation bar is
     * hidden and the detail request carries this value.
     */
    private String accountId = "";
    private ShopOrderAdapter adapter;
    /**
     * The same list object the adapter holds. loadOrderDetail clears and refills it in place
     * instead of replacing it, so the adapter's reference stays current.
     */
    private ArrayList<ArrayList<ShopFhBean>> goodsGroups = new ArrayList<>();
    private ShopOrderBean shopOrder;
    /**
     * Flattened goods of the first group, rebuilt by each successful detail load. copyOrder sends
     * these to the cart.
     */
    private ArrayList<GoodsBean> goodsList = new ArrayList<>();
    /**
     * Starts as an empty bean and is replaced by the parsed response on each load. Click handlers
     * read this field at click time, so they see the latest object.
     */
    private OrdersInfoBean ordersInfo = new OrdersInfoBean();
    private TitleBar toolbarHelper;
    /**
     * Both values come from the detail response and are only passed on to PayOrderActivity.
     */
    private String firstReduceAmount = "";
    private String firstReduceAmountPrice = "";
    @Bind(R.id.tv_logistics)
    TextView tvLogistics;

    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.tvCopyOrder2)
    TextView tvCopyOrder2;
    @Bind(R.id.rl_operate)
    ConstraintLayout rlOperate;
    /**
     * Comma-separated counts written by joinGoodsIds as a side effect and read by addToCart. An
     * empty goods list leaves the old value in place.
     */
    private String quantityList = "1";
    /**
     * Both stay empty until the detail loads, and both are sent by the share request.
     */
    private String freightPayable = "";
    private String goodsTotalAmount = "";
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tvMore)
    TextView tvMore;

    /**
     * Set from the detail response. It controls tvMore's visibility and the invoice entry inside
     * the popup.
     */
    private boolean hasEleInvoice = false;
    /**
     * Null until the oid-list request succeeds, so the popup checks for null before using it.
     */
    private OidListStrBean oidListInfo;

    /**
     * setContentView must come before ButterKnife.bind, and bind before initViews, because
     * initViews uses the bound views at once.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_detaile);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Intent values are read before updateStatusView, so the first buttons match the passed
     * status. The adapter starts with the still-empty groups and info and gets real data once
     * loadOrderDetail answers. The oid-list request runs independently of the detail request, so
     * the two replies may arrive in either order.
     */
    public void initViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        //设置返回按钮，title
        toolbarHelper.setTitleWithRightText(true, "订单详情", "分享订单");
        setProgressDialog(toolbarHelper);
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        accountId = getIntent().getStringExtra("accountId");
        // A non-empty accountId hides rlOperate. updateStatusView never changes rlOperate, so it
        // stays hidden whatever buttons are made visible later.
        if (!TextUtils.isEmpty(accountId)) {
            rlOperate.setVisibility(View.GONE);
        }
        updateStatusView(orderStatus);//根据订单状态显示操作按钮
        adapter = new ShopOrderAdapter(this);
        adapter.setData(goodsGroups, ordersInfo);
        slGoods.setAdapter(adapter);
        loadOrderDetail();//加载订单详情
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the freight and goods totals captured by loadOrderDetail. The url in the
                // reply is relative and is prefixed with ApiClient.baseUrl before download.
                RequestParams params = new RequestParams();
                params.put("yf", freightPayable);
                params.put("totalAmount", goodsTotalAmount);
                params.put("orderId", orderId);
                ApiClient.getShareDetailedToWX(ShopOrderDetaileActivity.this, params, new HttpObserver(new ResultCallback() {
                    @Override
                    public void onError(String errorCode) {
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            String url = data.getString("url");
                            downloadAndShowPdf(ApiClient.baseUrl + url);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }, ShopOrderDetaileActivity.this));
            }
        });
        RequestParams params1 = new RequestParams();
        params1.put("orderId", orderId);
        ApiClient.getOidListStr(this, params1, new HttpObserver(new ResultCallback() {

            @Override
            public void onError(String errorCode) {
            }

            @Override
            public void onSuccess(JSONObject data) {
                // The whole response is mapped onto OidListStrBean. tvMore becomes visible only
                // when the bean carries a non-empty oid list string; otherwise its visibility is
                // left as it was.
                oidListInfo = new Gson().fromJson(data.toString(), OidListStrBean.class);
                if (!TextUtils.isEmpty(oidListInfo.getOidListStr())) {
                    tvMore.setVisibility(View.VISIBLE);
                }
            }

        }));
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup shows its entries selectively: the invoice entry only when
                // hasEleInvoice is true, and the export entry only when the oid list has loaded
                // and is non-empty. Both conditions are checked when the popup opens, not when
                // tvMore was made visible.
                new cn.bingoogolapple.transformerstip.TransformersTip(tvMore, R.layout.more_popup) {

                    @Override
                    protected void initView(View rootView) {
                        super.initView(rootView);
                        if (hasEleInvoice) {
                            TextView tvViewInvoice = (TextView) rootView.findViewById(R.id.tvViewInvoice);
                            tvViewInvoice.setVisibility(View.VISIBLE);
                            tvViewInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showInvoice();
                                }
                            });
                        }
                        if (oidListInfo != null && !TextUtils.isEmpty(oidListInfo.getOidListStr())) {
                            TextView tvExportDetails = (TextView) rootView.findViewById(R.id.tvExportDetails);
                            tvExportDetails.setVisibility(View.VISIBLE);
                            tvExportDetails.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    exportDetails(oidListInfo.getOidListStr());
                                }
                            });
                        }
                    }
                }.setTipGravity(129).setTipOffsetXDp(0).setTipOffsetYDp(0).setArrowGravity(80).setArrowOffsetXDp(10)
                        .setArrowHeightDp(0).setBackgroundDimEnabled(false).setShadowColor(Color.parseColor("#999999"))
                        .setShadowSizeDp(3).setBgColor(-1).show();
            }
        });
    }

    //查看发票
    public void showInvoice() {
        // Sends the oid stored by loadOrderDetail. The reply's fileList string is parsed into
        // InvoiceBean items and handed to InvoiceDialog. A reply without fileList throws
        // JSONException, which is only printed, so no dialog appears.
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.downloadEleInvoice(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    List<InvoiceBean> invoiceList = JsonUtils.fromJsonList(data.getString("fileList"), InvoiceBean.class);
                    InvoiceDialog invoiceDialog = new InvoiceDialog(ShopOrderDetaileActivity.this, invoiceList);
                    // Window features must be requested before the dialog's content is set, which
                    // happens at the latest when show creates the dialog. That is why this comes
                    // before show.
                    invoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
                    invoiceDialog.setCanceledOnTouchOutside(true);//触摸dialog外面，dialog消失
                    invoiceDialog.setCancelable(true);
                    invoiceDialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));

    }

    //导出采购需求单明细
    private void exportDetails(String oidListStr) {
        // The url in the reply is relative. It is joined to ApiClient.baseUrl and downloaded
        // through the same path the share button uses.
        RequestParams params = new RequestParams();
        params.put("oidListStr", oidListStr);
        ApiClient.createPurchasePdf(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                CreatePurchasePdfBean getDetailsBean = new Gson().fromJson(data.toString(), CreatePurchasePdfBean.class);
                DebugLog.logFirst("分享采购需求单明细：" + getDetailsBean.getUrl());
                downloadAndShowPdf(ApiClient.baseUrl + getDetailsBean.getUrl());
            }
        }, this));
    }

    /**
     * Downloads into the external downloads directory under a name built from the current time,
     * with each colon replaced by a hyphen, since colons are not allowed in file names on common
     * Android storage. On success the file is offered through ShareFilePopup, anchored at the
     * bottom of ll. On failure only a log line and a toast follow.
     */
    private void downloadAndShowPdf(String url) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(PathUtils.getExternalDownloadsPath(), TimeUtils.getNowString().replace(":", "-") + ".pdf") {
                    @Override
                    public void onResponse(File file, int id) {
                        showPdf(file, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        DebugLog.logFirst("文件下载失败");
                        ToastUtils.show(ShopOrderDetaileActivity.this, "文件下载失败");
                    }

                    public void showPdf(File file, int id) {
                        ShareFilePopup sharePopup = new ShareFilePopup(ShopOrderDetaileActivity.this, file.getPath(), file.getName());
                        sharePopup.showAtLocation(ll, Gravity.BOTTOM, 0, 0);
                    }
                });
    }

    /**
     * Everything in onSuccess runs in one try block: scalar fields first, then goods groups, then
     * price rows, then the button refresh and goodsList. A JSONException at any step skips the
     * later steps, while fields changed by earlier steps keep their new values.
     */
    public void loadOrderDetail() {
        final RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        // When viewing for another account, the same id is sent as both accountId and userId.
        if (!TextUtils.isEmpty(accountId)) {
            params.put("accountId", accountId);
            params.put("userId", accountId);
        }
        ApiClient.getMyOrderDetail(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // optString and optBoolean return "" and false for absent keys, so these lines
                    // do not throw. The getString and getDouble calls further down can throw.
                    firstReduceAmountPrice = data.optString("fristOrderReduceAmountPrice");
                    firstReduceAmount = data.optString("fristOrderReduceAmount");
                    hasEleInvoice = data.optBoolean("hasEleInvoice");
                    if (hasEleInvoice) {
                        tvMore.setVisibility(View.VISIBLE);
                    }
                    oid = data.optString("oid");
                    // The list is cleared before parsing, so if parsing fails the adapter's groups
                    // are left empty rather than holding the previous order.
                    goodsGroups.clear();
                    shopOrder = JsonUtils.fromJson(data.getString("dataList"), ShopOrderBean.class);
                    // Only index 0 of FhGoodsMapList gets these values, so the parsed list must be
                    // non-empty. Otherwise get(0) throws IndexOutOfBoundsException, which the
                    // JSONException catch does not handle.
                    shopOrder.getFhGoodsMapList().get(0).getSupplierUserInfo().setOrderStatus(data.getString("orderStatus"));
                    shopOrder.getFhGoodsMapList().get(0).getSupplierUserInfo().setOid(data.getString("oid"));
                    shopOrder.setAllList();
                    shopOrder.getFhGoodsMapList().get(0).setGoodsTotalAmount(data.getString("goodsTotalAmount"));
                    goodsGroups.addAll(shopOrder.getAllList());

                    // The full response is parsed a second time as OrdersInfoBean. This replaces
                    // the object the adapter was given earlier, and the price rows below go into
                    // this new object's yhList.
                    ordersInfo = JsonUtils.fromJson(data + "", OrdersInfoBean.class);
                    goodsList.clear();
                    // The final row order is: goods amount at index 0, ahead of any rows the
                    // server already put in yhList; then the two gift rows when they apply; then
                    // freight; then amount payable last.
                    OfferBean promotionOffer = new OfferBean();
                    promotionOffer.setName("商品金额");
                    promotionOffer.setPositive(true);
                    goodsTotalAmount = data.getString("goodsTotalAmount");
                    promotionOffer.setPrice(goodsTotalAmount);//商品金额
                    ordersInfo.getYhList().add(0, promotionOffer);

                    // getString turns a JSON null into the text "null", so that text is checked
                    // first, because getDouble on it would throw. For example, "5.00" passes both
                    // tests and adds a row, while "0" fails the second test and adds none.
                    if (!data.getString("excessReduceAmount").equals("null") && data.getDouble("excessReduceAmount") > 0) {
                        OfferBean promotionOffer1 = new OfferBean();
                        promotionOffer1.setName("赠品自费");
                        promotionOffer1.setPositive(true);
                        promotionOffer1.setPrice(data.getString("excessReduceAmount"));//赠品自费
                        ordersInfo.getYhList().add(promotionOffer1);
                    }
                    if (!data.getString("largessPrice").equals("null") && data.getDouble("largessPrice") > 0) {
                        OfferBean promotionOffer2 = new OfferBean();
                        promotionOffer2.setName("赠品购买金额");
                        promotionOffer2.setPositive(true);
                        promotionOffer2.setPrice(data.getString("largessPrice"));//赠品购买金额
                        ordersInfo.getYhList().add(promotionOffer2);
                    }
                    OfferBean freightPayable = new OfferBean();
                    freightPayable.setName("运费");
                    freightPayable.setPositive(true);
                    // The local OfferBean named freightPayable hides the field of the same name,
                    // so the field is reached through ShopOrderDetaileActivity.this.
                    ShopOrderDetaileActivity.this.freightPayable = data.getString("freightPayable");
                    freightPayable.setPrice(ShopOrderDetaileActivity.this.freightPayable);
                    ordersInfo.getYhList().add(freightPayable);

                    OfferBean amountPayable = new OfferBean();
                    amountPayable.setName("实付金额");
                    amountPayable.setPositive(true);
                    amountPayable.setPrice(data.getString("amountPayable"));//实付金额
                    ordersInfo.getYhList().add(amountPayable);
                    // Passes the new ordersInfo object to the adapter. goodsGroups is the same
                    // list the adapter already held.
                    adapter.setData(goodsGroups, ordersInfo);
                    // The buttons are set again from the loaded detail (isReturn), by the same
                    // rule as the status event.
                    if (!orderStatus.equals("0")) {
                        updateStatusView(orderStatus);
                    }
                    // Only the first group's entries are added. goodsList was cleared above, so
                    // repeated loads do not pile up duplicates.
                    for (int i = 0; i < goodsGroups.get(0).size(); i++) {
                        goodsList.addAll(goodsGroups.get(0).get(i).getFhGoodsList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));
    }

    /**
     * Each case sets the visibility and text of the buttons for one status, and may attach a
     * listener to tvOperation or tvCancel. Views a case does not touch keep their previous state,
     * so the result also depends on earlier calls. Listeners for logistics, refund, receive and
     * copy are attached after the switch for every status, and they read ordersInfo and shopOrder
     * only when clicked. Any unlisted status, including the "11" set after a cancel, takes the
     * default branch.
     */
    public void updateStatusView(String status) {
        switch (status) {
            // Status "2" offers payment and cancellation. Payment opens PayOrderActivity with
            // values from the last loaded detail, and cancellation first asks for a reason.
            case "2":
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
                tvOperation.setText("立即付款");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ShopOrderDetaileActivity.this, PayOrderActivity.class);
                        intent.putExtra("oid", ordersInfo.getOid());
                        intent.putExtra("orderId", ordersInfo.getOrderId());
                        intent.putExtra("money", ordersInfo.getAmountPayable());
                        intent.putExtra("fristAmount", firstReduceAmount);
                        intent.putExtra("RandomAmount", firstReduceAmountPrice);
                        startActivity(intent);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ReportDialog reportDialog = new ReportDialog(ShopOrderDetaileActivity.this, MyApplication.getInstance().getReportReasons());
                        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        reportDialog.show();
                        reportDialog.showRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The reason is the chosen option, a line break, then the typed
                                // text. The order id sent is the one from the intent, not the one
                                // in ordersInfo.
                                submitOrderAction(orderId, "CANCEL", reportDialog.getSelectedValue() + "\n" + reportDialog.getInput());
                                reportDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            // Statuses "3" and "7" both wire tvOperation to urgeShipment, but only "3" makes
            // tvOperation visible itself.
            case "3":
                tvOperation.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvOperation.setText("催促发货");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        urgeShipment();
                    }
                });
                break;
            // Shows only logistics and receive; ll is not changed in this case.
            case "4"://物流待收货
                tvOperation.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvReceive.setVisibility(View.VISIBLE);
                break;
            case "5":
                tvOperation.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            // The refund button stays visible only when isReturn is not "0", and then it is
            // labelled as return progress. An order whose isReturn is "0" has no return entry in
            // this status.
            case "6":
                tvOperation.setVisibility(View.GONE);
                tvReceive.setVisibility(View.GONE);
                tvLogistics.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.VISIBLE);
                if (ordersInfo.getIsReturn().equals("0")) {
                    tvRefund.setVisibility(View.GONE);
                } else {
                    tvRefund.setText("退货进度");
                }
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                break;
            case "7":
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvOperation.setText("催促发货");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        urgeShipment();
                    }
                });
                break;
            // tvRefund is hidden and then shown again within this case, so it always ends up
            // visible for status "8".
            case "8":
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvRefund.setVisibility(View.VISIBLE);
                // Labelled as the click handler acts: "0" applies for a return, any other value
                // shows its progress.
                tvRefund.setText(ordersInfo.getIsReturn().equals("0") ? "申请退货" : "退货进度");
                tvLogistics.setVisibility(View.VISIBLE);
                break;
            // Tapping only shows a toast; nothing is sent to the server.
            case "14":
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tvOperation.setText("付款待确认");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(ShopOrderDetaileActivity.this, "请等待平台确认收款");
                    }
                });
                break;
            default:
                tvReceive.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
                break;
        }
        tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopOrderDetaileActivity.this, LogisticsActivity.class);
                intent.putExtra("orderId", ordersInfo.getOrderId());
                startActivity(intent);
            }
        });
        // Whether tapping applies for a return or shows progress is decided at click time from
        // ordersInfo. Both paths read the first group of shopOrder, which is null until a detail
        // load has parsed it.
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ordersInfo.getIsReturn().equals("0")) {//申请退货
                    Intent intent = new Intent(ShopOrderDetaileActivity.this, SalesReturnActivity.class);
                    intent.putExtra("good", shopOrder.getFhGoodsMapList().get(0).getFhGoodsList());
                    intent.putExtra("oid", ordersInfo.getOid());
                    intent.putExtra("supplierName", shopOrder.getFhGoodsMapList().get(0).getSupplierUserInfo().getLongName());
                    startActivity(intent);
                } else {//查看退货进度
                    Intent intent = new Intent(ShopOrderDetaileActivity.this, ReturnStateActivity.class);
                    intent.putExtra("oid", ordersInfo.getOid());
                    intent.putExtra("supplierName", shopOrder.getFhGoodsMapList().get(0).getSupplierUserInfo().getLongName());
                    startActivity(intent);
                }

            }
        });
        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends RECEIVED with ordersInfo's order id and an empty reason.
                final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(ShopOrderDetaileActivity.this);
                twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                twoButtonDialog.show();
                twoButtonDialog.showTitle("提示");
                twoButtonDialog.setFirstText("确定收货吗?");
                twoButtonDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitOrderAction(ordersInfo.getOrderId(), "RECEIVED", "");
                        twoButtonDialog.dismiss();
                    }
                });
            }
        });
        tvCopyOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyOrder();
            }
        });
    }

    /**
     * Builds the comma-joined goods ids and, as a side effect, rebuilds quantityList in the same
     * order. For example, goods (A, 2), (B, 1), (C, 5) give "A,B,C", and quantityList becomes
     * "2,1,5". An empty list returns "" and leaves quantityList unchanged, so callers should read
     * quantityList only after this call.
     */
    public String joinGoodsIds(ArrayList<GoodsBean> goodsList) {
        String ids = "";
        for (int i = 0; i < goodsList.size(); i++) {
            if (i == 0) {
                quantityList = goodsList.get(i).getCount();
            }
            if (ids.equals("")) {
                ids = goodsList.get(i).getGoodsId();
            } else {
                ids = ids + "," + goodsList.get(i).getGoodsId();
                quantityList = quantityList + "," + goodsList.get(i).getCount();
            }
        }

        return ids;
    }

    /**
     * Sends the current user's id, the joined ids and quantityList. If StoreActivity is open, the
     * cart count is set to "1" and, when logged in, a ContactInfoBean with phone "0" is posted.
     * Otherwise CartActivity is opened.
     */
    public void addToCart(String goodsIds) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsIds);
        params.put("quantity", quantityList);
        ApiClient.addToCart(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {
            }

            @Override
            public void onSuccess(JSONObject data) {
                if (isActivityOpen(StoreActivity.class)) {
                    MyApplication.getInstance().setCartCount("1");
                    if (MyApplication.getInstance().checkLogin(ShopOrderDetaileActivity.this)) {
                        DataBeanHolder.ContactInfoBean event = new DataBeanHolder.ContactInfoBean();
                        event.phone = "0";
                        EventBus.getDefault().post(event);
                    }
                } else {
                    startActivity(new Intent(ShopOrderDetaileActivity.this, CartActivity.class));
                }

            }
        }, this));
    }

    /**
     * Sends the oid from the detail load and shows the reply's errorInfo text as a toast. If the
     * reply lacks that key, nothing is shown.
     */
    public void urgeShipment() {
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.saveOrderUrge(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                String errorInfo = null;
                try {
                    errorInfo = data.getString("errorInfo");
                    ToastUtils.show(ShopOrderDetaileActivity.this, errorInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));
    }

    /**
     * On success the screen is updated locally without a reload: RECEIVED moves to status "5" and
     * CANCEL to "11". Each refreshes the buttons, ordersInfo and the adapter, and posts a new
     * ValueBean. RETURNS, and any other event, changes nothing on screen.
     */
    public void submitOrderAction(String orderId, final String event, String cancelReason) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("event", event);
        params.put("cancelReason", cancelReason);
        ApiClient.changeOrderStatus(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                switch (event) {
                    case "RETURNS":
                        break;
                    case "RECEIVED"://已收货
                        ToastUtils.show(ShopOrderDetaileActivity.this, "订单已收货");
                        EventBus.getDefault().post(new DataBeanHolder.ValueBean());
                        // orderStatus is set before updateStatusView and copied into ordersInfo
                        // afterwards, so the buttons and the adapter show the same status.
                        orderStatus = "5";
                        updateStatusView(orderStatus);
                        ordersInfo.setOrderStatus(orderStatus);
                        ordersInfo.setOrderStatusStr("已收货");
                        adapter.setData(goodsGroups, ordersInfo);
                        adapter.notifyDataSetChanged();
                        break;

                    case "CANCEL"://取消
                        ToastUtils.show(ShopOrderDetaileActivity.this, "订单已取消");
                        EventBus.getDefault().post(new DataBeanHolder.ValueBean());
                        orderStatus = "11";
                        updateStatusView(orderStatus);
                        ordersInfo.setOrderStatus(orderStatus);
                        ordersInfo.setOrderStatusStr("已取消，订单关闭");
                        adapter.setData(goodsGroups, ordersInfo);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }, this));
    }

    /**
     * Takes the status carried by the event and refreshes the buttons unless it is "0". It then
     * reloads the detail in every case, and loadOrderDetail applies the same status again once the
     * new data arrives. submitOrderAction posts this same event type after a receive or a cancel.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean event) {
        orderStatus = event.value;
        if (!orderStatus.equals("0")) {
            updateStatusView(orderStatus);//根据订单状态显示操作按钮
        }
        loadOrderDetail();//加载订单详情
    }

    /**
     * Lists the accounts the user may copy the order to, marking the entry whose id equals the
     * logged-in user id as current. Picking another account copies the order there and then
     * switches to that account. Picking the current account adds this order's goods to the cart.
     */
    private void copyOrder() {
        ApiClient.getOtherAccounts(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {
                ToastUtils.show(ShopOrderDetaileActivity.this, errorCode);
            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    List<UserBean> userBeanList = JsonUtils.fromJsonList(data.getString("list"), UserBean.class);
                    final List<CopyOrderBean> copyOrderBeanList = new ArrayList<>();
                    if (userBeanList.size() > 0) {
                        for (int i = 0; i < userBeanList.size(); i++) {
                            if (userBeanList.get(i).getId().equals(MyApplication.getInstance().getUserInfo().getUserId())) {
                                copyOrderBeanList.add(new CopyOrderBean(userBeanList.get(i).getId(), true, userBeanList.get(i).getCompanyName()));
                            } else {
                                copyOrderBeanList.add(new CopyOrderBean(userBeanList.get(i).getId(), false, userBeanList.get(i).getCompanyName()));
                            }
                        }

                        CopyOrderPopup copyOrderPopup = new CopyOrderPopup(ShopOrderDetaileActivity.this, copyOrderBeanList, new CopyOrderPopup.OnOrderSelectListener() {

                            @Override
                            public void onOtherSelected(int pos) {
                                shareOrderToAccount(copyOrderBeanList.get(pos).getId(), orderId, 1);
                            }

                            @Override
                            public void onCurrentSelected(int pos) {
                                // joinGoodsIds runs while the argument is evaluated, before
                                // addToCart reads quantityList, so ids and quantities match.
                                addToCart(joinGoodsIds(goodsList));
                            }
                        });
                        copyOrderPopup.showAtLocation(slGoods, Gravity.CENTER, 0, 0);
                    } else {
                        ToastUtils.show(ShopOrderDetaileActivity.this, "暂无可分享账号...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, this));
    }

    /**
     * Shows the reply's errorInfo as a toast. Type 0 stops there; any other type, such as the 1
     * passed by copyOrder, continues to switchAccount with the same account id.
     */
    private void shareOrderToAccount(final String accountId, String orderId, final int type) {
        RequestParams params = new RequestParams();
        params.put("accountId", accountId);
        params.put("orderId", orderId);
        ApiClient.copyOrderFront(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {
                ToastUtils.show(ShopOrderDetaileActivity.this, errorCode);
            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    ToastUtils.show(ShopOrderDetaileActivity.this, data.getString("errorInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (type == 0) {
                    return;
                }
                switchAccount(accountId);
            }

        }));
    }

    /**
     * Saves the returned user, with its session id and parameter value, as the logged-in user
     * before refreshing the cart count. If StoreActivity is in the activity stack, it is notified
     * through a ContactInfoBean event. Otherwise CartActivity is opened and MineActivity is
     * finished.
     */
    public void switchAccount(String uid) {
        final RequestParams params = new RequestParams();
        params.put("switchAccountId", uid);
        ApiClient.switchAccounts(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorCode) {

            }

            @Override
            public void onSuccess(JSONObject data) {
                try {
                    UserBean user = JsonUtils.fromJson(data.getString("data"), UserBean.class);
                    user.setSessionId(data.getString("sessionId"));
                    user.setParameterKey(data.getString("parameterValue"));
                    user.setPhoneLogin(true);
                    AppPrefs.getInstance().setUser(user);
                    MyApplication.getInstance().setLoggedIn(true);
                    MyApplication.getInstance().refreshCartCount();
                    if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {
                        MyApplication.getInstance().setCartCount("1");
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        if (MyApplication.getInstance().checkLogin(ShopOrderDetaileActivity.this)) {
                            DataBeanHolder.ContactInfoBean event = new DataBeanHolder.ContactInfoBean();
                            event.phone = "0";
                            EventBus.getDefault().post(event);
                        }
                    } else {
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        startActivity(new Intent(ShopOrderDetaileActivity.this, CartActivity.class));
                        finishActivity(MineActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ShopOrderDetaileActivity.this));
    }
}
