/*
 * Lets the logged-in user set a new password after confirming an SMS code sent to the mobile
 * number stored in AppPrefs. initViews shows that number and wires the send-code text, which
 * starts a countdown on the button and requests a code. Tapping change checks the three fields and
 * posts the code and new password. The activity closes only when the server reports success.
 */
package com.misatia.sxpt.Module.Login;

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
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_password_again)
    EditText etPasswordAgain;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "修改密码", "");
        setProgressDialog(titleBar);

        // The number is read from the stored user and is not editable here; codes always go to it.
        tvPhone.setText(AppPrefs.getInstance().getUser().getMobile());
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored number gets a toast instead of a request.
                if(!AppPrefs.getInstance().getUser().getMobile().equals("")) {
                    // The timer is started before the request and does not depend on its result.
                    new VerifyCodeTimer(tvSendCode, 60000, 1000).start();
                    // The number is read from AppPrefs again rather than from tvPhone, so display
                    // and request use the same source.
                    sendVerifyCode(AppPrefs.getInstance().getUser().getMobile());
                } else {
                    ToastUtils.show(ChangePasswordActivity.this, "手机号有误");
                }
            }
        });
    }

    @OnClick(R.id.tv_change)
    public void onViewClicked() {
        // All three inputs are trimmed, so input made only of spaces counts as empty.
        String verify = etCode.getText().toString().trim();
        String newPwd = etNewPassword.getText().toString().trim();
        String newPwdAgain = etPasswordAgain.getText().toString().trim();
        // One message covers an empty code as well as empty passwords.
        if(verify.equals("") || newPwd.equals("") || newPwdAgain.equals("")) {
            ToastUtils.show(this, "请输入密码");
            return;
        }
        // The trimmed values are compared, so "abc " and "abc" count as equal.
        if(!newPwd.equals(newPwdAgain)) {
            ToastUtils.show(this, "两次输入的新密码不同");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("mobile", AppPrefs.getInstance().getUser().getMobile());
        params.put("verifyCode", verify);
        params.put("newPassword", newPwd);
        // The same new password is sent under both newPassword and passWord.
        params.put("passWord", newPwd);
        params.put("userId", AppPrefs.getInstance().getUser().getUserId());
        ApiClient.modifyPassword(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.show(ChangePasswordActivity.this, "修改成功");
                // Finishes only on success; onError is empty, so the form stays open for another
                // try.
                ChangePasswordActivity.this.finish();
            }

            @Override
            public void onError(String errorMessage) {
            }
        }, this));
    }

    public void sendVerifyCode(String mobile) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("mobileToken", TokenUtils.getMobileToken(mobile));
        // Both callbacks are empty; only the request is made, and the countdown already started in
        // the click handler.
        ApiClient.sendShortMessage(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        }, this));
    }

}
