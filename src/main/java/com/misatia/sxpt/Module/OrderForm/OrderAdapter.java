/*
 * Binds each OrderCentreBean to an item_order row. The row gets its time, status, counts, supplier
 * and amount, a status-driven action button, a nested goods list capped at three, and a "more"
 * tip. Most taps go to the OnSelectionChangeListener as an action code plus adapter position, and
 * the screen acts on them. The shipment reminder, logistics screen and PDF export are handled
 * here. Export runs as a chain: exportPdf has the server create the file, downloadPdf saves it
 * with a time-based name, and showPdf opens a ShareFilePopup for it.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CreatePurchasePdfBean;
import com.misatia.sxpt.Bean.OrderCentreBean;
import com.misatia.sxpt.Module.Logistics.LogisticsActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类名： OrderAdapter
 * @包名： com.misatia.sxpt.Module.OrderForm
 * @功能： 订单列表adapter
 */
public class OrderAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<OrderCentreBean> {

    /**
     * This is overwritten on every bind, so it holds the root of the row bound most recently.
     * downloadPdf anchors the share popup to the activity's window instead, since this row may be detached.
     */
    private LinearLayout rootLayout;//根布局
    /**
     * Starts LogisticsActivity, is the context for the PDF request and toasts, and owns the window
     * the share popup attaches to.
     */
    private Activity activity;
    /**
     * Receives the action codes sent from row taps.
     */
    private OnSelectionChangeListener listener;

    public OrderAdapter(Activity activity, ArrayList<OrderCentreBean> data, OnSelectionChangeListener listener) {
        super(activity, R.layout.item_order, data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final OrderCentreBean bean, final int position) {
        rootLayout = (LinearLayout) holder.getView(R.id.ll_root);
        holder.setText(R.id.tv_time, DateUtils.formatTime(bean.getAddTime()));
        holder.setText(R.id.tv_code, bean.getOrderStatusStr());
        holder.setText(R.id.tv_quantity, "商品数量：" + bean.getGoodsTypeCount());
        // The more bar shows only when an order has over 3 goods and is not yet expanded: 5 goods
        // collapsed shows it, expanded hides it, 3 goods never shows it. The 3 matches the cap
        // given to GoodsInfoAdapter below.
        if (bean.getList().size() > 3) {
            if (bean.isOpenMore()) {
                holder.setVisible(R.id.ll_more, false);
            } else {
                holder.setVisible(R.id.ll_more, true);
            }
        } else {
            holder.setVisible(R.id.ll_more, false);
        }
        // The supplier row is hidden only for an exact empty string.
        if (bean.getSupplierUserLongName().equals("")) {
            holder.setVisible(R.id.ll_supplier, false);
        } else {
            holder.setVisible(R.id.ll_supplier, true);
        }
        holder.setText(R.id.tv_supplier, "供应商：" + bean.getSupplierUserLongName());
        holder.setText(R.id.tv_money, "金额：￥" + NumberUtils.formatMoney(bean.getAmountPayable()));
        bindOperateButton(holder, bean, position);
        // A new nested adapter per bind, so a changed isOpenMore takes effect after the row
        // rebinds.
        GoodsInfoAdapter adapter = new GoodsInfoAdapter(mContext, bean.getList(), bean.isOpenMore(), 3);
        MyListView myListView = (MyListView) holder.getView(R.id.lv_goods);
        myListView.setAdapter(adapter);
        // Code 4 asks the listener to expand; position is captured when the row is bound.
        holder.setOnClickListener(R.id.ll_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4：展开更多
                listener.onSelectionChanged(4, position);
            }
        });

        // Tapping any goods row sends code 1 for the whole order; itemPosition is ignored, so this
        // matches tapping the root.
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // 1：进入订单详情
                listener.onSelectionChanged(1, position);
            }
        });

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectionChanged(1, position);
            }
        });

        // Reset to hidden first because a recycled holder keeps the previous order's visibility.
        // It is shown again if the order has an electronic invoice or a non-empty oid list.
        holder.setVisible(R.id.tvMore, false);
        if (bean.isHasEleInvoice()) {
            holder.setVisible(R.id.tvMore, true);
        }

        if (!bean.getOidListStr().isEmpty()) {
            holder.setVisible(R.id.tvMore, true);
        }

        holder.setOnClickListener(R.id.tvMore, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tip is anchored on tvMore and inflates more_popup. initView reveals only the
                // entries that apply to this order, under the same conditions that made tvMore
                // visible.
                new cn.bingoogolapple.transformerstip.TransformersTip(holder.getView(R.id.tvMore), R.layout.more_popup) {
                    @Override
                    protected void initView(View contentView) {
                        super.initView(contentView);

                        if (bean.hasEleInvoice) {
                            TextView tvViewInvoice = contentView.findViewById(R.id.tvViewInvoice);
                            tvViewInvoice.setVisibility(View.VISIBLE);
                            // Reports code 6 to the listener, then closes the tip.
                            tvViewInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // 6：查看发票
                                    listener.onSelectionChanged(6, position);
                                    dismissTip();
                                }
                            });
                        }

                        if (!bean.getOidListStr().isEmpty()) {
                            TextView tvViewInvoice = contentView.findViewById(R.id.tvExportDetails);
                            tvViewInvoice.setVisibility(View.VISIBLE);
                            // Starts the export chain with the order's oid list string.
                            tvViewInvoice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    exportPdf(bean.getOidListStr());
                                }
                            });
                        }
                    }
                }.setTipGravity(129)
                        .setTipOffsetXDp(0)
                        .setTipOffsetYDp(0)
                        .setArrowGravity(Gravity.BOTTOM)
                        .setArrowOffsetXDp(10)
                        .setArrowHeightDp(0)
                        .setBackgroundDimEnabled(false)
                        .setShadowColor(Color.parseColor("#999999"))
                        .setShadowSizeDp(3)
                        .setBgColor(Color.WHITE)
                        .show();
            }
        });

        // Code 7 goes to the listener.
        holder.setOnClickListener(R.id.tvCopyOrder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7：复制订单
                listener.onSelectionChanged(7, position);
            }
        });
    }

    /**
     * 绑定底部操作按钮
     */
    public void bindOperateButton(com.zhy.adapter.recyclerview.base.ViewHolder holder, OrderCentreBean bean, int position) {
        // Status codes arrive as strings. Each case sets the rl_bg background and the button's
        // visibility, and sets a click action only where the button is shown. "2" sends code 3,
        // "3" and "7" send a shipment reminder, "4" opens logistics, and "14" only shows a toast.
        // Every other code, listed or not, hides the button.
        switch (bean.getOrderStatus()) {
            case "2":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_orange);
                holder.setVisible(R.id.tv_operate, true);
                holder.setText(R.id.tv_operate, "立即付款");
                holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 3：立即付款
                        listener.onSelectionChanged(3, position);
                    }
                });
                break;
            case "3":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, true);
                holder.setText(R.id.tv_operate, "催促发货");
                holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remindShipment(bean.getOid());
                    }
                });
                break;
            case "4":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, true);
                holder.setText(R.id.tv_operate, "查看物流");
                holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the logistics screen for this order's orderId with a null
                        // packageList extra.
                        Intent intent = new Intent(activity, LogisticsActivity.class);
                        intent.putExtra("orderId", bean.getOrderId());
                        intent.putStringArrayListExtra("packageList", null);
                        activity.startActivity(intent);
                    }
                });
                break;
            case "5":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, false);
                break;
            case "6":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, false);
                break;
            case "7":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, true);
                holder.setText(R.id.tv_operate, "催促发货");
                holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        remindShipment(bean.getOid());
                    }
                });
                break;
            case "8":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_gray);
                holder.setVisible(R.id.tv_operate, false);
                break;
            case "9":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_gray);
                holder.setVisible(R.id.tv_operate, false);
                break;
            case "11":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_gray);
                holder.setVisible(R.id.tv_operate, false);
                break;
            case "14":
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_orange);
                holder.setVisible(R.id.tv_operate, true);
                holder.setText(R.id.tv_operate, "付款待确认");
                holder.setOnClickListener(R.id.tv_operate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showToast(activity, "请等待平台确认收款");
                    }
                });
                break;
            default:
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.gradual_bule);
                holder.setVisible(R.id.tv_operate, false);
                break;
        }
    }

    /**
     * 提醒发货
     */
    public void remindShipment(String oid) {
        // Sends the oid to saveOrderUrge. On success the server's errorInfo text is shown as a
        // toast whatever it says; a missing key is caught and printed. onError does nothing.
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.saveOrderUrge(mContext, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    String message = response.getString("errorInfo");
                    ToastUtils.showToast(OrderAdapter.this.mContext, message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, mContext));
    }

    /**
     * 导出pdf
     */
    private void exportPdf(String orderNumberStr) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("oidListStr", orderNumberStr);
        ApiClient.createPurchasePdf(activity, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {

                // The whole response is parsed with Gson. getUrl is a server path, appended
                // straight onto ApiClient.baseUrl to build the download address.
                CreatePurchasePdfBean bean = new Gson().fromJson(response.toString(), CreatePurchasePdfBean.class);

                DebugLog.logFirst("分享采购需求单明细：" + bean.getUrl());
                String url = ApiClient.baseUrl + bean.getUrl();

                downloadPdf(url);
            }

            @Override
            public void onError(String msg) {

            }
        }, activity));
    }

    private void downloadPdf(String url) {
        // Downloads to the external Downloads folder under the current time with colons replaced
        // by hyphens, so a time part "12:30:45" becomes "12-30-45", and ".pdf" is added.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(com.blankj.utilcode.util.PathUtils.getExternalDownloadsPath(), TimeUtils.getNowString().replace(":", "-") + ".pdf") {
                    @Override
                    public void onResponse(File response, int id) {
                        showPdf(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is logged and toasted; nothing retries.
                        DebugLog.logFirst("文件下载失败");
                        ToastUtils.showToast(activity, "文件下载失败");
                    }

                    // Offers the saved file for sharing from a popup at the bottom of the
                    // activity's decor view, using its path and name.
                    public void showPdf(final File f, int id) {
                        ShareFilePopup sharePopup = new ShareFilePopup(activity, f.getPath(), f.getName());
                        sharePopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                    }
                });
    }
}
