/*
 * Shows the user's balance, withdrawable amount and bank account, then submits a withdrawal once
 * an SMS code is entered. initViews sets the title and calls loadWithdrawInfo, which fills the
 * text views from the server. submitWithdraw later reads the phone number and amount back from
 * those same views, so it sends nothing while they are still empty. The send-code button starts a
 * 60-second countdown and requests a code for the shown number, and the complete button passes the
 * typed code to submitWithdraw.
 */
package com.misatia.sxpt.Module.Bank;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.CustomView.dialog.WithdrawDialog;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_account_name)
    TextView tvAccountName;
    @Bind(R.id.tv_account_number)
    TextView tvAccountNumber;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.tv_complete)
    MyCornerTextView tvComplete;

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "提现","");
        setProgressDialog(titleBar);
        loadWithdrawInfo();
    }

    public void loadWithdrawInfo(){
        RequestParams params = new RequestParams();
        ApiClient.getAccountBalanceInfo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The values sit under a nested data object; optString turns a missing key
                    // into an empty string, which submitWithdraw then treats as missing info.
                    JSONObject obj = data.getJSONObject("data");
                    tvBalance.setText(obj.optString("totalAmount"));
                    // totalBalance is shown in tvWithdraw and later sent as the withdrawal amount.
                    tvWithdraw.setText(obj.optString("totalBalance"));
                    tvAccountName.setText(obj.optString("openAccountName"));
                    tvAccountNumber.setText(obj.optString("cardId"));
                    tvBank.setText(obj.optString("bankName"));
                    tvPhone.setText(obj.optString("phoneNumber"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only a missing data object lands here; missing fields inside it just show as
                    // empty.
                    ToastUtils.showErrorToast(WithdrawActivity.this,"获取提现信息失败");
                }
            }

            @Override
            public void onError(String msg) {
            }
        },this));
    }

    /**
     * Checks run in order: an empty code first, then whether loadWithdrawInfo filled the phone and
     * amount.
     */
    public void submitWithdraw(String verifyCode){
        if (verifyCode.equals("")){
            ToastUtils.showToast(this,"请输入验证码",true);
            return;
        }
        // An empty phone number or amount means the account info never arrived, so no request is
        // sent.
        if (tvPhone.getText().toString().trim().equals("") || tvWithdraw.getText().toString().trim().equals("")){
            ToastUtils.showErrorToast(this,"获取提现信息失败");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", tvPhone.getText().toString().trim());
        params.put("withdrawalAmount", tvWithdraw.getText().toString().trim());
        // The applicant id comes from the logged-in user held by the application object.
        params.put("applySupplier", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("code", verifyCode);
        params.put("supplierRemark", etRemark.getText().toString().trim());
        ApiClient.addWithdrawalRecord(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Success only opens a dialog that tapping outside or pressing back can dismiss;
                // the screen itself stays open.
                WithdrawDialog wd = new WithdrawDialog(WithdrawActivity.this);
                wd.requestWindowFeature(Window.FEATURE_NO_TITLE);
                wd.setCanceledOnTouchOutside(true);
                wd.setCancelable(true);
                wd.show();
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    public void sendVerifyCode(String mobile){
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        // A token built from the number by TokenUtils is sent along with it.
        params.put("mobileToken", TokenUtils.createMobileToken(mobile));
        ApiClient.sendShortMessage(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    @OnClick({R.id.tv_send_code, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                //发送验证码
                if (tvPhone.getText().toString().trim().length()==11){
                    // Counts down 60000 ms in 1000 ms ticks, i.e. 60 ticks, on tvSendCode.
                    VerifyCodeTimer codeTimer = new VerifyCodeTimer(tvSendCode, 60000, 1000);
                    codeTimer.start();
                    // The timer starts before the request and runs even if sending fails, since
                    // onError does nothing.
                    sendVerifyCode(tvPhone.getText().toString().trim());
                }else{
                    ToastUtils.showErrorToast(this,"手机号不正确");
                }
                break;
            case R.id.tv_complete:
                // The trimmed code goes to submitWithdraw, which rejects an empty one.
                submitWithdraw(etCode.getText().toString().trim());
                break;
        }
    }
}
