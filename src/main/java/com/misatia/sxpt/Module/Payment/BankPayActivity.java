/*
 * Second step of the quick bank payment: shows the amount and phone, asks the server to text a
 * verification code, then submits the typed code with the card details to pay the order. initView
 * reads all order data from intent extras and fires the first code request at once; tv_time
 * resends the code and tv_pay submits. Results are not returned to a caller but posted on the
 * default EventBus as a FlagBean, and the activity closes only on success.
 */
package com.misatia.sxpt.Module.Payment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONObject;

public class BankPayActivity extends BaseActivity {
    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    private String price;  //订单金额
    private String orderNumber;  //提交订单的订单流水号
    private String issInsCode;  //银行户口代码
    /**
     * Sent with both the code request and the payment, together with orderId.
     */
    private String openId;
    private String phone;  //短信接收手机号
    private String orderId;  //订单号
    private String bankType;  //卡类型



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_pay);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both ids share this handler through the ButterKnife binder; touches on tvPay do not reach it
     * while tvPay is set non-clickable.
     */
    @OnClick({R.id.tv_time, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                requestVerifyCode();
                break;
            case R.id.tv_pay:
                submitPayment();
                break;
        }
    }

    //输入短信验证码页面
    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "输入短信验证码", "");
        price = getIntent().getStringExtra("price");
        orderNumber = getIntent().getStringExtra("oid");
        issInsCode = getIntent().getStringExtra("issInsCode");
        openId = getIntent().getStringExtra("openId");
        phone = getIntent().getStringExtra("phone");
        bankType = getIntent().getStringExtra("bankType");
        orderId = getIntent().getStringExtra("orderId");
        tvPhone.setText("已发送至手机号"+phone);
        tvMoney.setText("￥" + price);
        // The first code is requested on entry, without a tap on tv_time.
        requestVerifyCode();
        // Must follow ButterKnife.bind: setting a click listener makes a view clickable, so
        // disabling it earlier would be undone. The button stays off until etCode has text.
        tvPay.setClickable(false);
        //监听输入框内容
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty input, even a single space, turns the button green and clickable;
                // clearing the field greys it and disables it again.
                if (charSequence.toString().length() > 0) {
                    tvPay.setClickable(true);
                    tvPay.setBackgroundColor(ContextCompat.getColor(BankPayActivity.this,R.color.green));
                }else{
                    tvPay.setClickable(false);
                    tvPay.setBackgroundColor(ContextCompat.getColor(BankPayActivity.this,R.color.grayish));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //请求验证码
    public void requestVerifyCode() {
        RequestParams params = new RequestParams();
        // Needs MyApplication to already hold the logged-in user's info.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("orderId", orderId);
        params.put("openId", openId);
        ApiClient.sendQuickPayMsg(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // On success the resend control is greyed, and a VerifyCodeTimer counts down on
                // tvTime over 60 000 ms in 1 000 ms steps.
                tvTime.setBackgroundColor(ContextCompat.getColor(BankPayActivity.this,R.color.grayish));
                VerifyCodeTimer timer = new VerifyCodeTimer(tvTime, 60*1000,1000);
                timer.useHighlightStyle();
                timer.start();
            }

            // An error starts no countdown and changes no view here.
            @Override
            public void onError(String message) {

            }
        }, this));
    }

    //提交支付
    public void submitPayment() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("orderId", orderId);
        params.put("openId", openId);
        // The code is trimmed before sending, so spaces typed around it in etCode are not part of
        // it.
        params.put("verifyCode",etCode.getText().toString().trim());
        params.put("bankType",bankType);
        params.put("issInsCode",issInsCode);
        ApiClient.quickPay(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.show(BankPayActivity.this,"付款成功");
                // Success posts a FlagBean with both flags true on the default EventBus and then
                // closes this screen.
                DataBeanHolder.FlagBean flagBean = new DataBeanHolder.FlagBean();
                flagBean.enabledFlag = true;
                flagBean.visibleFlag = true;
                org.greenrobot.eventbus.EventBus.getDefault().post(flagBean);
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the FlagBean carries visibleFlag false, and the activity stays open
                // so the user can retry or resend the code.
                DataBeanHolder.FlagBean flagBean = new DataBeanHolder.FlagBean();
                flagBean.enabledFlag = true;
                flagBean.visibleFlag = false;
                org.greenrobot.eventbus.EventBus.getDefault().post(flagBean);
            }
        }, this));
    }

}
