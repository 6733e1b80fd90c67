/*
 * Runs the second step of password recovery. It reads the phone number and login name passed by
 * ForgetPasswordActivity, takes a new password typed twice, and asks the server to set it.
 * initToolbar, called from onCreate, also loads the intent extras, so mobile and loginName are
 * filled before any click. On success, a remembered password in AppPrefs for the same account is
 * replaced with the new one, and then the screen finishes.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONObject;

public class ForgetPasswordTwoActivity extends BaseActivity {

    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_affirm_password)
    EditText etAffirmPassword;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar toolbarHelper;

    /**
     * These defaults of "" are overwritten in initToolbar by getStringExtra, which returns null
     * when the extra is absent.
     */
    private String mobile="";
    private String loginName="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_two);
        ButterKnife.bind(this);
        initToolbar();
    }

    public void initToolbar() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "修改密码", "");
        setProgressDialog(toolbarHelper);
        Intent intent=getIntent();
        mobile=intent.getStringExtra("mobile");
        loginName=intent.getStringExtra("loginName");
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // It is final so that the success callback can write it to AppPrefs.
                final String newPassword = etNewPassword.getText().toString();
                String affirmPassword = etAffirmPassword.getText().toString();
                // The passwords are compared untrimmed. The request goes out only if the first is
                // non-empty and both match exactly, so "abc" and "abc " do not match.
                if (!newPassword.equals("")&&affirmPassword.equals(newPassword)){

                    RequestParams requestParams = new RequestParams();
                    requestParams.put("mobile", mobile);
                    requestParams.put("newPassword", newPassword);
                    requestParams.put("loginName", loginName);
                    ApiClient.updatePasswordByPhone(this, requestParams, new HttpObserver(new ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            ToastUtils.showToast(ForgetPasswordTwoActivity.this, "修改成功");
                            // The saved password changes only when remembering is on and the
                            // recovered login name equals the saved account, so saved credentials
                            // for another user stay as they are. The null check covers a missing
                            // loginName extra.
                            if (AppPrefs.getInstance().isRememberPassword()
                                    && loginName != null && loginName.equals(AppPrefs.getInstance().getAccount())){
                                AppPrefs.getInstance().setAccountPassword(AppPrefs.getInstance().getAccount(),newPassword);
                            }
                            finish();
                        }
                        @Override
                        public void onError(String error) {

                        }
                    }, this));
                }
                // This check runs separately from the request branch, so a mismatch shows this
                // warning. When both fields are empty they are equal, so neither a request nor a
                // warning follows.
                if (!affirmPassword.equals(newPassword)) {
                    ToastUtils.showWarning(this, "确认新密码与输入的新密码不一致");
                }
                break;
        }
    }
}
