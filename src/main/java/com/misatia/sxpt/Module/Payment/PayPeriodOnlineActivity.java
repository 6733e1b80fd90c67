/*
 * Shows the amounts owed for a just-submitted order and lets the user go on to pay or open the
 * order list. onCreate binds the views, then initView reads oid and orderId from the launching
 * intent and calls loadPayInfo, which fetches the amounts from the server and fills the price
 * labels. amountPayable is the state the two paths share: the pay button passes it, with oid,
 * orderId and firstOrderReduceAmount, to PayOrderActivity, and shows a toast instead while it is
 * still empty.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPeriodOnlineActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_price_period)
    TextView tvPricePeriod;
    @Bind(R.id.tv_price_online)
    TextView tvPriceOnline;
    @Bind(R.id.tv_to_pay)
    TextView tvToPay;
    private TitleBar titleBar;
    @Bind(R.id.tv_right)
    TextView tvRight;
    private String oid = "";//编号
    private String orderId = "";//订单编号
    /**
     * Stays empty until loadPayInfo reads amountPayAble; onViewClicked takes the empty string to
     * mean no amount has arrived yet.
     */
    private String amountPayable = "";//剩余可支付（在线支付金额）
    /**
     * Starts at "0" so that PayOrderActivity still gets a number when the response lacks
     * totalFristOrderReduceAmount and parsing stops with a JSONException.
     */
    private String firstOrderReduceAmount = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_period_online);
        // Binding has to come before initView, because the callback started by loadPayInfo writes
        // to the bound text views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "订单提交成功", "订单中心");
        setProgressDialog(titleBar);

        oid = getIntent().getStringExtra("oid");
        orderId = getIntent().getStringExtra("orderId");
        loadPayInfo();
    }

    public void loadPayInfo() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.queryOrderPayAmount(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonData) {
                try {
                    // Because this read comes before the others, a later missing key still leaves
                    // an amount to pay. For example, a response without
                    // totalFristOrderReduceAmount sets amountPayable and both price labels, skips
                    // the button label, and leaves firstOrderReduceAmount at "0".
                    amountPayable = jsonData.getString("amountPayAble");
                    tvPricePeriod.setText("￥" + jsonData.getString("zhangQiAmountPayAble"));
                    tvPriceOnline.setText("￥" + amountPayable);
                    firstOrderReduceAmount = jsonData.getString("totalFristOrderReduceAmount");
                    tvToPay.setText("去支付￥" + amountPayable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, this));
    }

    @OnClick({R.id.tv_right, R.id.tv_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right://订单中心
                Intent intent = new Intent(this, OrderFormActivity.class);
                // REORDER_TO_FRONT brings an OrderFormActivity already in the task to the front
                // instead of stacking a new one; this screen stays open beneath it.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                break;
            case R.id.tv_to_pay://跳转支付
                if (!amountPayable.equals("")) {
                    Intent intent1 = new Intent(this, PayOrderActivity.class);
                    intent1.putExtra("oid", oid);
                    intent1.putExtra("orderId", orderId);
                    intent1.putExtra("money", amountPayable);
                    intent1.putExtra("fristAmount", firstOrderReduceAmount);
                    startActivity(intent1);
                    // Finishing here means Back from the payment screen does not return to this
                    // summary.
                    finish();
                } else {
                    ToastUtils.show(this, "获取支付金额失败");
                }
                break;
        }
    }
}
