/*
 * Runs the first step of password recovery. The user enters a login name, a phone number and an
 * SMS code; the screen asks the server to send a code to the phone and then to verify all three
 * values. Both buttons share onViewClicked, which branches on the clicked view's id. After a
 * successful check, the phone number and login name go as extras to ForgetPasswordTwoActivity, and
 * this screen finishes, so going back skips it.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_username)
    EditText etUsername;
    /**
     * Wraps the bound toolbar. It is built in initToolbar, which runs after binding, so toolbar is
     * already set.
     */
    private TitleBar toolbarHelper;
    private ArrayList<String> stringList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; before it the required-view lookups would fail.
        ButterKnife.bind(this);
        initToolbar();

    }

    public void initToolbar() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "忘记密码", "");
        setProgressDialog(toolbarHelper);
    }

    @OnClick({R.id.tv_next, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Values are trimmed before the test, so input of only spaces counts as empty. The
                // nested checks then report just the first empty field, in the order phone,
                // username, code.
                if (etPhone.getText().toString().trim().equals("")||etCode.getText().toString().trim().equals("")||etUsername.getText().toString().trim().equals("")) {
                    if (etPhone.getText().toString().trim().equals("")) {
                        ToastUtils.showToast(this, "请输入手机号");
                    }else if (etUsername.getText().toString().trim().equals("")) {
                        ToastUtils.showToast(this, "请输入密码");
                    }else if (etCode.getText().toString().trim().equals("")) {
                        ToastUtils.showToast(this, "请输入验证码");
                    }

                } else {
                    RequestParams requestParams = new RequestParams();
                    // The request sends the untrimmed text, so leading or trailing spaces reach
                    // the server as typed.
                    requestParams.put("loginName", etUsername.getText().toString());
                    requestParams.put("mobile", etPhone.getText().toString());
                    requestParams.put("verifyCode", etCode.getText().toString());
                    ApiClient.forgotPassword(this, requestParams, new HttpObserver(new ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            ToastUtils.showToast(ForgetPasswordActivity.this, "验证成功");
                            Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPasswordTwoActivity.class);

                            // The extras are read from the fields when the response arrives, so an
                            // edit made while the request was in flight is what the next screen
                            // receives.
                            intent.putExtra("mobile",etPhone.getText().toString());
                            intent.putExtra("loginName",etUsername.getText().toString());
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void onError(String error) {

                        }
                    }, this));
                }
                break;
            case R.id.tv_send_code:
                // Only the raw length is checked: any 11 characters pass, including spaces or
                // non-digits, while 10 or 12 characters show the toast instead.
                if (etPhone.getText().toString().length() == 11) {
                    RequestParams params = new RequestParams();
                    params.put("mobile", etPhone.getText().toString());
                    // The token is computed from the same phone text and sent with it in one
                    // request.
                    String token = TokenUtils.getMobileToken(etPhone.getText().toString());
                    params.put("mobileToken", token);
                    ApiClient.sendShortMessage(this, params, new HttpObserver(new ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            // The countdown starts only after the server accepts the request:
                            // 60000 ms in total with a 1000 ms tick gives 60 ticks on tvSendCode.
                            new VerifyCodeTimer(tvSendCode, 60000, 1000).start();
                        }

                        @Override
                        public void onError(String error) {

                        }
                    }, this));
                } else {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                }
                break;
        }
    }
}
