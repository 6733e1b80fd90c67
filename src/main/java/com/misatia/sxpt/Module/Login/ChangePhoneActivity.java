/*
 * Runs a two-step phone number change inside one activity class, with the step chosen by the
 * "isFirst" extra. In step one the current number is shown locked, a code sent to it is verified,
 * and on success the activity relaunches itself with isFirst false and finishes. In step two the
 * user enters a new number and its code; on success the number is written back into the stored
 * user. Two text watchers share codeText and phoneText so that tvNext is enabled only while both
 * hold text.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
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
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import org.json.JSONObject;

public class ChangePhoneActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.tv_next)
    MyCornerTextView tvNext;

    /**
     * Set from the launching intent in initViews; true means step one, verifying the old number.
     */
    private boolean isFirstStep = false;
    private String codeText = "";
    /**
     * Starts non-empty because the etPhone watcher is added after step one fills the field, so in
     * step one typing a code alone enables tvNext.
     */
    private String phoneText = "0";
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick({R.id.tv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checked again after trimming, because the watchers enable tvNext on raw text;
                // for example, a code of "  " enables the button but is rejected here.
                if (phone.equals("") || code.equals("")) {
                    ToastUtils.show(this, "请输入手机号或验证码");
                } else {
                    // Step one only verifies the old number; step two performs the change.
                    if (isFirstStep) {
                        verifyOldPhone(phone, code);
                    } else {
                        changePhone(phone, code);
                    }
                }
                break;
            case R.id.tv_code:
                String phone1 = etPhone.getText().toString().trim();
                // Only a number of exactly 11 characters gets a code; for example, "1380013800"
                // with 10 characters gets a toast instead. The next-step path does no length
                // check.
                if(phone1.length() == 11) {
                    // The countdown starts before the request and runs whatever the request's
                    // outcome.
                    new VerifyCodeTimer(tvCode, 60000, 1000).start();
                    sendCode(phone1);
                } else {
                    ToastUtils.show(this, "请输入正确的手机号");
                }
                break;
        }
    }


    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "修改手机号", "");
        setProgressDialog(titleBar);
        // tvNext starts grey and disabled until the watchers see both fields filled.
        tvNext.setfilColor(ContextCompat.getColor(this, R.color.black_transparent30));
        tvNext.setEnabled(false);
        // The launching intent must carry extras; a missing "isFirst" reads as false and gives
        // step two.
        isFirstStep = getIntent().getExtras().getBoolean("isFirst");
        if (isFirstStep) {
            tvPhone.setText("原手机号码：");
            // This runs before the watchers are attached, so it does not update phoneText.
            etPhone.setText(MyApplication.getInstance().getUserInfo().getMobile());
            // Locked so step one always verifies the number on file.
            etPhone.setEnabled(false);
            tvNext.setText("下一步");
        } else {
            tvPhone.setText("新手机号码：");
            tvNext.setText("确定修改");
        }

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher updates its own field's text and then re-checks both, so either
                // edit can enable or disable tvNext.
                codeText = charSequence.toString();
                if (codeText.length() > 0 && phoneText.length() > 0) {
                    tvNext.setfilColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.bule));
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setfilColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.black_transparent30));
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the code watcher: an empty phone field disables tvNext even if a code is
                // present.
                phoneText = charSequence.toString();
                if (codeText.length() > 0 && phoneText.length() > 0) {
                    tvNext.setfilColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.bule));
                    tvNext.setEnabled(true);
                } else {
                    tvNext.setfilColor(ContextCompat.getColor(ChangePhoneActivity.this, R.color.black_transparent30));
                    tvNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The token is derived from the same number the code is sent to.
        params.put("mobileToken", TokenUtils.getMobileToken(phone));
        ApiClient.sendShortMessage(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

            }

            @Override
            public void onError(String errorMessage) {

            }
        }, this));
    }

    public void verifyOldPhone(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // Step one sends the code under verifyCodeY; step two uses verifyCodeX.
        params.put("verifyCodeY", code);
        ApiClient.verifyAccountMobile(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Relaunches this class with isFirst false, and finishes so that Back does not
                // return to step one.
                Intent intent = new Intent(ChangePhoneActivity.this, ChangePhoneActivity.class);
                intent.putExtra("isFirst", false);
                startActivity(intent);
                ChangePhoneActivity.this.finish();
            }

            @Override
            public void onError(String errorMessage) {

            }
        }, this));
    }

    public void changePhone(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The new number and its code go together; the server decides whether they match.
        params.put("verifyCodeX", code);
        ApiClient.changeAccountMobile(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.show(ChangePhoneActivity.this, "修改成功");
                // The stored user keeps the new number, read from etPhone and trimmed as sent.
                UserBean bean = AppPrefs.getInstance().getUser();
                bean.setMobile(etPhone.getText().toString().trim());
                // Writes the changed bean back so later reads of AppPrefs see the new number.
                AppPrefs.getInstance().setUser(bean);
                // Closes only on success; onError is empty, so the form stays open after a
                // failure.
                ChangePhoneActivity.this.finish();
            }

            @Override
            public void onError(String errorMessage) {

            }
        }, this));
    }
}
