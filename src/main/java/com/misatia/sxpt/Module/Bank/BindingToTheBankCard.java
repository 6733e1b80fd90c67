/*
 * Collects the details for binding a bank card, requests an SMS verification code, and submits the
 * binding. The ID type, bank and branch fields are filled by launching SelectBankTypeActivity with
 * type "1", "2" or "3", and onActivityResult reads the picked typeId and typeName back. The branch
 * pick needs the bank's class code from the bank pick first. The agreement checkbox flips only
 * after the agreement request succeeds, and submitBinding does nothing until it is checked. A
 * successful binding posts an event on the default EventBus and closes the screen.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.DeviceUtils;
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
import com.misatia.sxpt.binding.BankInfoBinding;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

public class BindingToTheBankCard extends BaseActivity {

    /**
     * Generated binding for the layout; set in onCreate and used by every handler to read the edit
     * fields and update the views.
     */
    private BankInfoBinding binding;

    /**
     * ID_TYPE_REQUEST, BANK_REQUEST and BRANCH_REQUEST are passed to startActivityForResult by the
     * type, bank and branch click handlers, and matched again in onActivityResult.
     */
    private final int ID_TYPE_REQUEST = 101;
    private final int BANK_REQUEST = 102;
    private final int BRANCH_REQUEST = 103;
    private final int EXTRA_REQUEST = 104;
    /**
     * bankclscode returned by the bank pick; while empty it blocks the branch picker, and once set
     * it is forwarded to that picker as the bankclscode extra.
     */
    private String bankClassCode = "";
    /**
     * typeId of the accepted ID type pick; only "73" is ever stored here, and it is sent as
     * IdType.
     */
    private String idType = "";
    /**
     * Holds the branch pick's typeName, not the bank's, and is sent as BankName; cleared together
     * with branchCode when the bank changes.
     */
    private String bankName = "";
    /**
     * typeId of the bank pick, sent as SBankCode; it is also the value each new bank pick is
     * compared against.
     */
    private String subBankCode = "";
    /**
     * typeId of the branch pick, sent as BankCode.
     */
    private String branchCode = "";
    /**
     * Mirrors the checkbox icon; changed only in the agreement request's success callback.
     */
    private boolean agreed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_to_the_bank_card);
        // The binding comes from this inflation, so every view reached through binding belongs to
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_to_the_bank_card);

        binding.typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindingToTheBankCard.this, SelectBankTypeActivity.class);
                // The "type" extra tells SelectBankTypeActivity which list to show: "1" here, "2"
                // for banks and "3" for branches.
                intent.putExtra("type", "1");
                startActivityForResult(intent, ID_TYPE_REQUEST);
            }
        });

        binding.bankNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindingToTheBankCard.this, SelectBankTypeActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, BANK_REQUEST);
            }
        });

        binding.subbranchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bankClassCode is empty until a bank is picked, so the branch list can't be
                // opened first; after a pick it holds whatever bankclscode the bank picker
                // returned.
                if (bankClassCode.equals("")) {
                    ToastUtils.showToast(BindingToTheBankCard.this, "请先选择开户银行", true);
                } else {
                    Intent intent = new Intent(BindingToTheBankCard.this, SelectBankTypeActivity.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("bankclscode", bankClassCode);
                    startActivityForResult(intent, BRANCH_REQUEST);
                }
            }
        });

        binding.agreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAgreement();
            }
        });

        // Sends the agreement request once on creation; since agreed starts false, a successful
        // reply sets it to true and shows the pressed icon without any tap.
        toggleAgreement();

        binding.serviceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindingToTheBankCard.this, JianZhenBaoService.class));
            }
        });

        binding.sendMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked here: exactly 11 characters after trimming. The
                // countdown (60000 ms in 1000 ms ticks) starts only when sendVerificationCode
                // finds the rest of the form complete and sends the request.
                if (binding.phoneEdit.getText().toString().trim().length()==11) {
                    // sendVerificationCode returns true once the request is sent, not when it
                    // succeeds, so the countdown runs even if the server later reports an error.
                    if (sendVerificationCode()) {
                        VerifyCodeTimer timer = new VerifyCodeTimer(binding.sendMoneyText,60000,1000);
                        timer.start();
                    }
                } else {
                    ToastUtils.showToast(BindingToTheBankCard.this, "手机号不正确");
                }
            }
        });

        binding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitBinding();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picker closed without returning data gives a null intent, which is ignored; resultCode
        // is not checked, so any returned intent is applied.
        if (intent!=null) {
            switch (requestCode) {
                case ID_TYPE_REQUEST:
                    // Only type id "73" is accepted; any other pick leaves typeText and idType
                    // unchanged and shows a toast instead.
                    if ("73".equals(intent.getStringExtra("typeId"))) {
                        binding.typeText.setText(intent.getStringExtra("typeName"));
                        idType = intent.getStringExtra("typeId");
                    } else {
                        ToastUtils.showToast(this, "绑定对公银行卡只能用统一社会信用代码");
                    }
                    break;
                case BANK_REQUEST:
                    // A branch belongs to one bank, so a different bank clears the branch pick.
                    if (!TextUtils.equals(intent.getStringExtra("typeId"), subBankCode)) {
                        // Example: with bank A and one of its branches chosen, picking A again
                        // keeps the branch, while picking B empties subbranchText, bankName and
                        // branchCode, so the form check fails until a new branch is picked.
                        binding.subbranchText.setText("");
                        bankName = "";
                        branchCode = "";
                    }
                    binding.bankNameText.setText(intent.getStringExtra("typeName"));
                    // Stored after the comparison above, which needs the previous id; on the first
                    // pick subBankCode is "", so the already-empty branch fields are cleared.
                    subBankCode = intent.getStringExtra("typeId");
                    // Kept for the branch picker's bankclscode extra and for the empty check in
                    // its click handler.
                    bankClassCode = intent.getStringExtra("bankclscode");
                    break;
                case BRANCH_REQUEST:
                    binding.subbranchText.setText(intent.getStringExtra("typeName"));
                    bankName = intent.getStringExtra("typeName");
                    branchCode = intent.getStringExtra("typeId");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends the same agreement request each time, with funcFlag and signingChannel "1"; the flag
     * and icon flip only when the server reports success, and on error they stay as they were and
     * the message is toasted.
     */
    private void toggleAgreement() {
        RequestParams params = new RequestParams();
        params.put("funcFlag","1");
        params.put("operTime", TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss"))); //YYYYMMDDhh24miss
        // On Wi-Fi the Wi-Fi interface address is sent; otherwise getIPAddress(true) takes an IPv4
        // address from the device's interfaces.
        if (NetworkUtils.isWifiConnected()) {
            params.put("ipAddress",NetworkUtils.getIpAddressByWifi());
        } else {
            params.put("ipAddress",NetworkUtils.getIPAddress(true));
        }
        params.put("macAddress", DeviceUtils.getMacAddress());
        params.put("signingChannel","1");

        ApiClient.agreePingAnAgreement(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                if (agreed) {
                    agreed = false;
                    binding.agreeImage.setImageDrawable(ContextCompat.getDrawable(BindingToTheBankCard.this, R.mipmap.select_check));
                } else {
                    agreed = true;
                    binding.agreeImage.setImageDrawable(ContextCompat.getDrawable(BindingToTheBankCard.this, R.mipmap.select_check_press));
                }
            }
            @Override
            public void onError(String resultMsg) {
                ToastUtils.showToast(BindingToTheBankCard.this, resultMsg);
            }
        }));
    }

    /**
     * Sends the code request, and returns true, only when all nine values are non-empty: six text
     * fields plus the three pick codes. bankName is set together with branchCode and is not checked separately.
     * isSmallAuth and LecertiType are always "1".
     */
    public boolean sendVerificationCode() {
        // Each field is trimmed, so a value of only spaces counts as empty in the check below.
        String custName = binding.nameEdit.getText().toString().trim();
        String idCode = binding.userNumEdit.getText().toString().trim();
        String acctId = binding.bankNumEdit.getText().toString().trim();
        String legalName = binding.managersFullNameEdit.getText().toString().trim();
        String lecertiCode = binding.operatorIdNumberEdit.getText().toString().trim();
        String mobilePhone = binding.phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(custName) || TextUtils.isEmpty(idCode) || TextUtils.isEmpty(acctId) || TextUtils.isEmpty(legalName) || TextUtils.isEmpty(lecertiCode) || TextUtils.isEmpty(idType) || TextUtils.isEmpty(subBankCode) || TextUtils.isEmpty(branchCode) || TextUtils.isEmpty(mobilePhone)) {
            ToastUtils.showToast(this, "请填写完全部信息");
            return false;
        } else {
            RequestParams params = new RequestParams();
            // StoreName comes from the user info held by MyApplication, not from the form.
            params.put("StoreName", MyApplication.getInstance().getUserInfo().getCompanyName());
            params.put("CustName", custName);
            params.put("AcctId", acctId);
            params.put("IdType", idType);
            params.put("IdCode", idCode);
            params.put("BankName", bankName);
            params.put("BankCode", branchCode);
            params.put("MobilePhone", mobilePhone);
            params.put("isSmallAuth", "1");
            params.put("SBankCode", subBankCode);
            params.put("LegalName", legalName);
            params.put("LecertiCode", lecertiCode);
            params.put("LecertiType", "1");

            ApiClient.authenticatePABank(this, params, new HttpObserver(new ResultCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    ToastUtils.showToast(BindingToTheBankCard.this, "发送成功", true);
                }
                @Override
                public void onError(String resultMsg) {
                    ToastUtils.showToast(BindingToTheBankCard.this, resultMsg, true);
                }
            }));
            // Returned right after the request is queued; the toast from either callback arrives
            // later.
            return true;
        }
    }

    public void submitBinding() {
        // The agreement gate comes before any field check, so with the box unchecked this is the
        // only message shown, even when fields are empty.
        if (!agreed) {
            ToastUtils.showToast(this, "请先同意鉴真宝服务协议");
            return;
        }
        String custName = binding.nameEdit.getText().toString().trim();
        String idCode = binding.userNumEdit.getText().toString().trim();
        String acctId = binding.bankNumEdit.getText().toString().trim();
        String legalName = binding.managersFullNameEdit.getText().toString().trim();
        String lecertiCode = binding.operatorIdNumberEdit.getText().toString().trim();
        String mobilePhone = binding.phoneEdit.getText().toString().trim();
        // tranAmount and orderNo are the two values beyond the code request's set; both must be
        // non-empty, and neither has a format check.
        String tranAmount = binding.moneyEdit.getText().toString().trim();
        String orderNo = binding.orderNoEdit.getText().toString().trim();

        if (TextUtils.isEmpty(custName) || TextUtils.isEmpty(idCode) || TextUtils.isEmpty(acctId) || TextUtils.isEmpty(legalName) || TextUtils.isEmpty(lecertiCode)|| TextUtils.isEmpty(idType) || TextUtils.isEmpty(subBankCode) || TextUtils.isEmpty(branchCode) || TextUtils.isEmpty(mobilePhone) || TextUtils.isEmpty(tranAmount) || TextUtils.isEmpty(orderNo)) {
            ToastUtils.showToast(this, "请填写完全部信息");
        } else {
            // The first thirteen entries match sendVerificationCode's request exactly; TranAmount
            // and OrderNo are appended after them.
            RequestParams params = new RequestParams();
            params.put("StoreName", MyApplication.getInstance().getUserInfo().getCompanyName());
            params.put("CustName", custName);
            params.put("AcctId", acctId);
            params.put("IdType", idType);
            params.put("IdCode", idCode);
            params.put("BankName", bankName);
            params.put("BankCode", branchCode);
            params.put("MobilePhone", mobilePhone);
            params.put("isSmallAuth", "1");
            params.put("SBankCode", subBankCode);
            params.put("LegalName", legalName);
            params.put("LecertiCode", lecertiCode);
            params.put("LecertiType", "1");
            params.put("TranAmount", tranAmount);
            params.put("OrderNo", orderNo);

            ApiClient.fillSMSCode(this, params, new HttpObserver(new ResultCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    ToastUtils.showToast(BindingToTheBankCard.this, "绑定成功", true);
                    // Any subscriber to DataBeanHolder.EmptyBeanO on the default bus is notified
                    // of the binding before this screen closes.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanO());
                    finish();
                }
                @Override
                public void onError(String resultMsg) {
                    ToastUtils.showToast(BindingToTheBankCard.this, resultMsg, true);
                }
            }));
        }
    }
}
