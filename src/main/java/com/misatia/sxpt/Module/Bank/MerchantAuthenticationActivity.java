/*
 * Completes authentication for an account whose name, ID type and ID code arrive as intent extras,
 * by requesting an SMS code and then submitting it. IdType "1" keeps the company, credit-code and
 * code rows and selects spinner position 1. Any other value hides those rows and shows the manager
 * and operator ID rows. buildBindingParams validates the fields and builds the request for both
 * sendLegalSMS and backFillLegal, returning null to stop either call. Binding requires the
 * agreement checkbox; success posts an event on the default EventBus and closes the screen.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.MerchantAuthenticationBinding;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class MerchantAuthenticationActivity extends BaseActivity {

    private MerchantAuthenticationBinding binding;

    private String placeholderText = "";
    /**
     * Name from the openAccountName extra; it is null if the extra is missing, which
     * TextUtils.isEmpty in buildBindingParams treats as empty.
     */
    private String openAccountName = "";
    private String phoneNumber = "";
    /**
     * From the IdType extra; compared only against "1", in onCreate for the layout and in
     * buildBindingParams for the checks and LegalFlag.
     */
    private String idType = "";
    /**
     * From the IdCode extra; shown in certificateCodeLabel and sent unchanged as IdCode.
     */
    private String idCode = "";
    /**
     * Mirrors the checkbox icon; changed only when the agreement request succeeds.
     */
    private boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_authentication);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_authentication);

        binding.title.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        idType = getIntent().getStringExtra("IdType");
        idCode = getIntent().getStringExtra("IdCode");
        openAccountName = getIntent().getStringExtra("openAccountName");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        binding.nameLabel.setText(openAccountName);
        // Any IdType other than "1", including a missing one, gets the second label.
        binding.certificateTypeLabel.setText("1".equals(idType) ? "身份证" : "统一社会信用代码");
        binding.certificateCodeLabel.setText(idCode);

        if ("1".equals(idType)) {
            // Position 1 is the one buildBindingParams maps to LegalFlag "1"; the second argument
            // animates the change.
            binding.operatorsSpinner.setSelection(1,true);
        } else {
            // With these rows hidden, buildBindingParams also skips the company name and credit
            // code checks for non-"1" types.
            binding.socialCreditCodeLayout.setVisibility(View.GONE);
            binding.companyNameLayout.setVisibility(View.GONE);
            binding.codeLayout.setVisibility(View.GONE);
            binding.managersNameLayout.setVisibility(View.VISIBLE);
            binding.operatorIdLayout.setVisibility(View.VISIBLE);
        }
        binding.operatorsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the manager name and operator ID rows and any other position
                // hides them; their values are still read and sent either way.
                if (position==0) {
                    binding.managersNameLayout.setVisibility(View.VISIBLE);
                    binding.operatorIdLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.managersNameLayout.setVisibility(View.GONE);
                    binding.operatorIdLayout.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.sendCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request and before validation, so it runs even
                // when buildBindingParams rejects the form; it lasts 1000 ms with a 1000 ms
                // interval.
                VerifyCodeTimer timer = new VerifyCodeTimer(binding.sendCodeText,1000,1000);
                timer.start();
                sendVerificationCode();
            }
        });
        binding.agreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAgreement();
            }
        });
        // Called once on creation; since agreed starts false, a successful reply checks the box
        // without a tap.
        toggleAgreement();
        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBinding();
            }
        });
        binding.serviceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MerchantAuthenticationActivity.this, JianZhenBaoService.class));
            }
        });
    }

    private void sendVerificationCode() {
        // A null result means a field was missing and the prompt has already been shown, so
        // nothing is sent.
        RequestParams params = buildBindingParams();
        if (params == null) return;
        ApiClient.sendLegalSMS(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showToast(MerchantAuthenticationActivity.this,"发送成功");
            }
            @Override
            public void onError(String msg) {
                ToastUtils.showToast(MerchantAuthenticationActivity.this,msg);
            }
        }));
    }

    private void submitBinding() {
        // Checked first, so with the box unchecked neither the field prompts nor the code check
        // run.
        if (!agreed) {
            ToastUtils.showToast(this, "请先同意鉴真宝服务协议");
            return;
        }
        RequestParams params = buildBindingParams();
        if (params == null) return;
        // The code is checked after the shared fields, so a missing field is reported before a
        // missing code.
        String code = binding.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this,"请填写验证码");
            return;
        }
        // MessageCode is the only value added on top of the set sent with the code request.
        params.put("MessageCode", code);

        ApiClient.backFillLegal(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtils.showToast(MerchantAuthenticationActivity.this,"绑定成功");
                // Any subscriber to DataBeanHolder.EmptyBeanO on the default bus is notified of
                // the binding before this screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanO());
                finish();
            }
            @Override
            public void onError(String resultMsg) {
                ToastUtils.showToast(MerchantAuthenticationActivity.this, resultMsg);
            }
        }));
    }

    /**
     * Builds the shared parameter set used both for sending the code and for binding, or returns
     * null after the prompt when a required field is empty.
     */
    private RequestParams buildBindingParams() {
        // All four are read even when their rows are hidden, so hidden rows still contribute
        // whatever text they hold.
        String companyName = binding.companyNameEdit.getText().toString().trim();
        String socialCreditCode = binding.socialCreditCodeEdit.getText().toString().trim();
        String managersName = binding.managersNameEdit.getText().toString().trim();
        String operatorId = binding.operatorIdEdit.getText().toString().trim();

        // Example: with idType "1", an empty company name fails here; any other idType needs only
        // managersName and openAccountName. operatorId is never checked.
        if ("1".equals(idType)) {
            if (TextUtils.isEmpty(managersName) || TextUtils.isEmpty(openAccountName) || TextUtils.isEmpty(companyName) || TextUtils.isEmpty(socialCreditCode)) {
                ToastUtils.showToast(this,"请填写完整信息");
                return null;
            }
        } else {
            if (TextUtils.isEmpty(managersName) || TextUtils.isEmpty(openAccountName)) {
                ToastUtils.showToast(this,"请填写完整信息");
                return null;
            }
        }

        RequestParams params = new RequestParams();
        params.put("StoreName", MyApplication.getInstance().getUserInfo().getCompanyName());
        params.put("CustName", openAccountName);
        params.put("IdType", idType);
        params.put("IdCode", idCode);
        params.put("BusinessFlag", "2");

        // LegalFlag trace: idType "1" at spinner position 1 gives "1" with no company fields;
        // idType "1" at position 0 gives "2" plus CompanyName, CreditType "73" and CreditCode; any
        // other idType gives an empty LegalFlag.
        if ("1".equals(idType)) {
            if (binding.operatorsSpinner.getSelectedItemPosition()==1) {
                params.put("LegalFlag", "1");
            } else {
                params.put("LegalFlag", "2");
                params.put("CompanyName", companyName);
                params.put("CreditType", "73");
                params.put("CreditCode", socialCreditCode);
            }
        } else {
            params.put("LegalFlag", "");
        }

        // Sent for every type, even when the spinner has hidden the manager and operator rows.
        params.put("LegalName", managersName);
        params.put("LecertiCode", operatorId);
        params.put("LecertiType", "1");
        return params;
    }

    /**
     * Sends the same agreement parameters every time; agreed and the icon flip only in the success
     * callback, and an error leaves both unchanged and shows the message.
     */
    private void toggleAgreement() {
        RequestParams params = new RequestParams();
        params.put("funcFlag","1");
        params.put("operTime", TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss"))); //YYYYMMDDhh24miss
        if (NetworkUtils.isWifiConnected()) {
            params.put("ipAddress",NetworkUtils.getIpAddressByWifi());
        } else {
            params.put("ipAddress",NetworkUtils.getIPAddress(true));
        }
        params.put("macAddress", com.blankj.utilcode.util.DeviceUtils.getMacAddress());
        params.put("signingChannel","1");

        ApiClient.agreePingAnAgreement(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (agreed) {
                    agreed = false;
                    binding.agreeIcon.setImageDrawable(ContextCompat.getDrawable(MerchantAuthenticationActivity.this, R.mipmap.select_check));
                } else {
                    agreed = true;
                    binding.agreeIcon.setImageDrawable(ContextCompat.getDrawable(MerchantAuthenticationActivity.this, R.mipmap.select_check_press));
                }
            }
            @Override
            public void onError(String resultMsg) {
                ToastUtils.showToast(MerchantAuthenticationActivity.this, resultMsg);
            }
        }));
    }
}
