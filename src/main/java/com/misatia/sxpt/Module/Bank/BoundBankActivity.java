/*
 * Collects the details needed to bind a bank card, sends an authentication request through
 * sendSmsCode, then submits the card with a transfer amount or an SMS code through bindBankCard.
 * The launching intent's type extra sets the mode: "1" shows the amount section and submits
 * TranAmount, and any other value submits MessageCode. Choices made in the picker screen arrive
 * through onActivityResult and are kept in the idType, bank and subbranch fields, which
 * buildBankMessage copies into a BankMessgeBean. Both request methods rebuild the same parameter
 * map from that bean and the two spinners. Completion is refused until a toggleAgreement server
 * call has set agreed.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BankMessgeBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FilterEditText;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.text.SimpleDateFormat;

import org.json.JSONObject;

/**
 * Fields marked with Bind are filled by the generated view binder in onCreate; they are null
 * before that call and after the binder's unbind.
 */
public class BoundBankActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_name)
    FilterEditText etName;
    @Bind(R.id.et_bank_num)
    EditText etBankNum;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_user_num)
    EditText etUserNum;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_subbranch)
    TextView tvSubbranch;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.ll_code)
    LinearLayout llCode;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.tv_send_money)
    TextView tvSendMoney;
    @Bind(R.id.tv_money_hint)
    TextView tvMoneyHint;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;
    @Bind(R.id.tv_complete)
    MyCornerTextView tvComplete;
    /**
     * Holds the mode. initViews replaces the default with the launching intent's extra, and the
     * value is also sent as isSmallAuth.
     */
    private String bindType = "1";
    private TitleBar titleBarHelper;
    @Bind(R.id.llIndividual)
    LinearLayout llIndividual;
    @Bind(R.id.llCompanyName)
    LinearLayout llCompanyName;
    @Bind(R.id.llSocialCreditCode)
    LinearLayout llSocialCreditCode;
    @Bind(R.id.llOperators)
    LinearLayout llOperators;
    @Bind(R.id.llManagersFullName)
    LinearLayout llManagersFullName;
    @Bind(R.id.llOperatorIDNumber)
    LinearLayout llOperatorIDNumber;
    @Bind(R.id.spIndividual)
    Spinner spIndividual;//个人,企业
    @Bind(R.id.spOperators)
    Spinner spOperators;//经营者,法定代表人
    @Bind(R.id.iv_agree)
    ImageView iv_agree;
    @Bind(R.id.llTransitionManager)
    LinearLayout llTransitionManager;
    @Bind(R.id.et_CompanyName)
    EditText et_CompanyName;
    @Bind(R.id.et_SocialCreditCode)
    EditText et_SocialCreditCode;
    @Bind(R.id.et_ManagersFullName)
    EditText et_ManagersFullName;
    @Bind(R.id.et_OperatorIDNumber)
    EditText et_OperatorIDNumber;

    /**
     * setContentView must come before ButterKnife.bind, which needs the inflated views, and
     * initViews must follow because it uses the bound fields at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bound_bank);
        ButterKnife.bind(this);

        initViews();
    }

    /**
     * The annotation lists the same seven ids that the view binder wires. The switch picks the
     * action by id and does nothing for any other id.
     */
    @OnClick({R.id.tv_type, R.id.tv_bank_name, R.id.tv_subbranch, R.id.tv_send_code, R.id.tv_send_money, R.id.tv_complete, R.id.tv_service})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_service://鉴真宝服务
                startActivity(new Intent(this,JianZhenBaoService.class));
                break;
            case R.id.tv_type://选择证件类型
                // All three pickers use the same screen, told apart by the type extra 1, 2 or 3.
                // The result comes back in onActivityResult under the request code passed here.
                intent = new Intent(this, SelectBankTypeActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, typeRequestCode);
                break;
            case R.id.tv_bank_name://开户银行
                intent = new Intent(this, SelectBankTypeActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, bankRequestCode);
                break;
            case R.id.tv_subbranch://开户支行
                // A subbranch can be chosen only after a bank, because the picker needs that
                // bank's class code; bankClassCode stays empty until a bank result arrives.
                if (bankClassCode.equals("")) {
                    ToastUtils.showToast(BoundBankActivity.this, "请先选择开户银行", true);
                    return;
                }
                intent = new Intent(this, SelectBankTypeActivity.class);
                intent.putExtra("type", "3");
                intent.putExtra("bankclscode", bankClassCode);
                startActivityForResult(intent, subbranchRequestCode);
                break;

            case R.id.tv_send_code://发送验证码
                String sendphone = etPhone.getText().toString().trim();
                // Only the length of the trimmed phone is checked. Eleven characters passes, while
                // 138 0000 0000 typed with inner spaces is 13 characters after trim and is
                // rejected.
                if (sendphone.length() == 11) {
                    // The arguments are 60 * 1000 = 60000 ms in total and a 1000 ms step. The
                    // timer starts only when sendSmsCode's form check passes and the request is sent.
                    if (sendSmsCode(buildBankMessage())) {
                        VerifyCodeTimer timer = new VerifyCodeTimer(tvSendCode, 60 * 1000, 1000);
                        timer.start();
                    }
                } else {
                    ToastUtils.showMessage(this, "手机号不正确");
                }
                break;
            case R.id.tv_send_money://发送验证码
                // Same flow as the code button, but the countdown runs on the amount section's
                // button, which initViews shows when bindType is 1.
                String sendphone1 = etPhone.getText().toString().trim();
                if (sendphone1.length() == 11) {
                    if (sendSmsCode(buildBankMessage())) {
                        VerifyCodeTimer timer = new VerifyCodeTimer(tvSendMoney, 60 * 1000, 1000);
                        timer.start();
                    }
                } else {
                    ToastUtils.showMessage(this, "手机号不正确");
                }
                break;
            case R.id.tv_complete://完成
                // agreed reflects the last successful agreement call, not just the icon, so
                // completion waits until the server has accepted the agreement.
                if (!agreed) {
                    ToastUtils.showToast(BoundBankActivity.this, "请先同意鉴真宝服务协议", true);
                    break;
                }
                String extra;
                // Mode "1" reads the amount field and any other mode reads the SMS code; extra
                // carries the one that was read to bindBankCard.
                if (bindType.equals("1")) {
                    extra = etMoney.getText().toString().trim();
                    if (extra.equals("")) {
                        ToastUtils.showToast(BoundBankActivity.this, "请输入鉴权金额", true);
                    }
                } else {
                    extra = etCode.getText().toString().trim();
                    if (extra.equals("")) {
                        ToastUtils.showToast(BoundBankActivity.this, "请输入验证码", true);
                    }
                }
                //不管校验状态，直接提交
                bindBankCard(buildBankMessage(), extra);
                break;
        }
    }

    /**
     * Each request code pairs a picker launch with its branch in onActivityResult, so the codes
     * must stay distinct.
     */
    private final int typeRequestCode = 101;
    private final int bankRequestCode = 102;
    private final int subbranchRequestCode = 103;
    private final int extraRequestCode = 104;

    /**
     * Called once from onCreate after binding. It sets the title and sections from bindType, puts
     * both spinners at their starting positions, installs the listeners that show or hide the
     * company and operator rows, and makes the first agreement call.
     */
    public void initViews() {
        // The caller must supply the type extra, because bindType is dereferenced right below.
        bindType = getIntent().getStringExtra("type");
        /*--------------标题--------------*/
        titleBarHelper = new TitleBar(this, toolbar);
        // Mode 1 gets the corporate-card title and any other value the personal-card title; the
        // right-hand text is left empty.
        titleBarHelper.setTitleWithRightText(true,
                bindType.equals("1") ? "绑定对公银行卡" : "绑定个人银行卡", "");
        setProgressDialog(titleBarHelper);
        // Only mode 1 changes visibility here: the amount section and its hint appear and the code
        // section is hidden. Other modes keep the visibility set in the layout.
        if (bindType.equals("1")) {
            llMoney.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.GONE);
            tvMoneyHint.setVisibility(View.VISIBLE);
        }
        //个人,企业,做个默认初始化
        spIndividual.setSelection(0,true);
        //法定代表人,经营者,做个默认初始化
        spOperators.setSelection(1,true);

        // Position 0 resets the operator spinner to position 1 and hides the company name, credit
        // code and operator-choice rows; any other position shows those three rows.
        spIndividual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //个人
                if (position == 0) {
                    //把双方的选择器,恢复到"法定代表人"
                    spOperators.setSelection(1,true);

                    llCompanyName.setVisibility(View.GONE);
                    llSocialCreditCode.setVisibility(View.GONE);
                    llOperators.setVisibility(View.GONE);

                } else {
                    llCompanyName.setVisibility(View.VISIBLE);
                    llSocialCreditCode.setVisibility(View.VISIBLE);
                    llOperators.setVisibility(View.VISIBLE);
                }
                TransitionManager.beginDelayedTransition(llTransitionManager);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spOperators.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 shows the operator name and ID rows, which sendSmsCode and
                // bindBankCard then require. Position 1, the starting choice, hides them, and the
                // requests send LegalFlag 1 instead.
                if (position == 0) {
                    llManagersFullName.setVisibility(View.VISIBLE);
                    llOperatorIDNumber.setVisibility(View.VISIBLE);
                } else {
                    llManagersFullName.setVisibility(View.GONE);
                    llOperatorIDNumber.setVisibility(View.GONE);
                }
                TransitionManager.beginDelayedTransition(llTransitionManager);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A tap does not flip agreed directly. It repeats the server call, and the flag and icon
        // change only when that call succeeds.
        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAgreement();
            }
        });
        // Runs the agreement call once at start, so agreed becomes true after the first success
        // without any tap; a later successful tap flips it back to false.
        toggleAgreement(); //初始化协议是否同意
    }

    /**
     * Picker results kept between screens: idType comes from the type picker, bankCode and
     * bankClassCode from the bank picker, and subbranchName and subbranchCode from the subbranch
     * picker. Each starts empty so the emptiness checks in onViewClicked and the request methods
     * work before any pick.
     */
    private String bankClassCode = "";
    private String idType = "";
    private String subbranchName = "";
    private String bankCode = "";
    private String subbranchCode = "";

    /**
     * Null data, such as a picker closed without a choice, leaves every field unchanged.
     * resultCode is not checked, so any result that carries data is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case typeRequestCode:
                    tvType.setText(data.getStringExtra("typeName"));
                    idType = data.getStringExtra("typeId");
                    //初始化下拉框的值,否则:之前选择个人,现在换了"对公"类型,若不选个人或企业,那么上传代码为"2"
                    spIndividual.setSelection(0);

                    //只有个人不显示法人和经营者选择
                    spOperators.setSelection(1,true);

                    // All conditional rows are hidden, then only type id "1" shows the individual
                    // section. Any other id is cleared with a toast, so idType stays empty and
                    // both request methods stop at their idType check.
                    hideAllLayouts();
                    if ("1".equals(idType)) {
                        llIndividual.setVisibility(View.VISIBLE);
                    } else {
                        tvType.setText("");
                        idType = "";
                        ToastUtils.showMessage(this, "绑定个人银行卡只能用身份证验证");
                        return;
                    }
                    break;
                // A new bank pick overwrites bankCode and bankClassCode and clears the subbranch
                // choice, which belonged to the previous bank.
                case bankRequestCode:
                    tvBankName.setText(data.getStringExtra("typeName"));
                    bankCode = data.getStringExtra("typeId");
                    bankClassCode = data.getStringExtra("bankclscode");
                    tvSubbranch.setText("");
                    subbranchName = "";
                    subbranchCode = "";
                    break;
                // The subbranch name and id are what the requests send as BankName and BankCode,
                // while the bank's own id goes out as SBankCode.
                case subbranchRequestCode:
                    tvSubbranch.setText(data.getStringExtra("typeName"));
                    subbranchName = data.getStringExtra("typeName");
                    subbranchCode = data.getStringExtra("typeId");
                    break;
            }
        }
    }

    /**
     * Takes a fresh snapshot of the form on each call, trimming the text fields. The bean's bank
     * name and code are the subbranch values, and isSmallAuth carries bindType.
     */
    public BankMessgeBean buildBankMessage() {
        BankMessgeBean bankMessgeBean = new BankMessgeBean();
        bankMessgeBean.setCustName(etName.getText().toString().trim());
        bankMessgeBean.setAcctId(etBankNum.getText().toString().trim());
        bankMessgeBean.setIdType(idType);
        bankMessgeBean.setIdCode(etUserNum.getText().toString().trim());
        bankMessgeBean.setBankName(subbranchName);
        bankMessgeBean.setBankCode(subbranchCode);
        bankMessgeBean.setMobilePhone(etPhone.getText().toString().trim());
        bankMessgeBean.setIsSmallAuth(bindType);
        bankMessgeBean.setSBankCode(bankCode);
        bankMessgeBean.setBankclscode(bankClassCode);
        return bankMessgeBean;
    }

    /**
     * Returns false early when verify() fails or the merchant fields are incomplete. Otherwise it
     * sends the request and returns true.
     */
    public boolean sendSmsCode(BankMessgeBean bankMessgeBean) {
        // verify is the bean's own completeness check and runs first. The idType and spinner
        // checks below run only after it passes, and each failure shows a toast and returns false
        // so the caller starts no countdown.
        if (!bankMessgeBean.verify()) {
            ToastUtils.showToast(BoundBankActivity.this, "请填写完全部信息", true);
            return false;
        }
        RequestParams params = new RequestParams();
        // StoreName comes from the logged-in user's company name, not from the form.
        params.put("StoreName", MyApplication.getInstance().getUserInfo().getCompanyName());
        params.put("CustName", bankMessgeBean.getCustName());
        params.put("AcctId", bankMessgeBean.getAcctId());
        params.put("IdType", bankMessgeBean.getIdType());
        params.put("IdCode", bankMessgeBean.getIdCode());
        params.put("BankName", bankMessgeBean.getBankName());
        params.put("BankCode", bankMessgeBean.getBankCode());
        params.put("MobilePhone", bankMessgeBean.getMobilePhone());
        params.put("isSmallAuth", bankMessgeBean.getIsSmallAuth());
        params.put("SBankCode", bankMessgeBean.getSBankCode());

//当证件类型为“身份证”时，默认认证为对私，提交参数“BusinessFlag” 为 2=对私；
//当证件类型为“营业执照”时，选择对公，提交参数“BusinessFlag” 为 1=对公,且选择对公后在界面需新增一个项目，“身份认证选择框”
//身份类型如下：法定代表人、经营者
//默认“法定代表人”，选择后提交参数“身份类型选择” 第１位代码一配置 为 1==法定代表人，配置参数“LegalName”，“LecertiCode” 提交法定代表人信息
//        选择“经营者”时 配置第１位代码为 ２==经营者，配置参数“LegalName”，“LecertiCode”，"LecertiType" 提交经营者信息

        params.put("CompanyName", "");
        params.put("CreditType", "");
        params.put("CreditCode", "");
        params.put("StoreId", "");
        params.put("LegalName", "");
        params.put("LecertiCode", "");


        // The empty defaults above keep these keys present in every request. If idType is empty,
        // or a required field is blank, a toast is shown and no request is sent.
        if (!idType.equals("")) {
            // Position 0 sends only BusinessFlag 2 and keeps the empty company and legal defaults.
            // Otherwise both company fields are required and CreditType is fixed at 73. The
            // operator spinner then picks LegalFlag: position 1 sends 1 with empty LegalName and
            // LecertiCode, and position 0 sends 2 with the operator's name and ID and LecertiType
            // 1.
            if (spIndividual.getSelectedItemPosition() == 0) {//个人
                params.put("BusinessFlag", "2");//个人
            } else {//企业
                String editCompanyName = et_CompanyName.getText().toString().trim();
                String editSocialCreditCode = et_SocialCreditCode.getText().toString().trim();
                if (TextUtils.isEmpty(editCompanyName) || TextUtils.isEmpty(editSocialCreditCode)) {
                    ToastUtils.showMessage(this, "请填写企业名称或统一社会信用代码");
                    return false;
                } else {
                    params.put("BusinessFlag", "1");//1=对公
                    params.put("CompanyName", editCompanyName);//CompanyName 公司名称
                    //（证件类型） 01    身份证  73=企业工商营业执照
                    params.put("CreditType", "73");
                    params.put("CreditCode", editSocialCreditCode);
                }
                // LegalFlag is decided after the company-field check above has passed.
                if (spOperators.getSelectedItemPosition() == 1) {//法定代表人
                    params.put("LegalFlag", "1");
                } else {
                    String editManagersFullName = et_ManagersFullName.getText().toString().trim();
                    String editOperatorIDNumber = et_OperatorIDNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(editManagersFullName) || TextUtils.isEmpty(editOperatorIDNumber)) {
                        ToastUtils.showMessage(this, "请填写经营者姓名或经营者证件号");
                        return false;
                    } else {
                        params.put("LegalFlag", "2");//2==经营者
                        params.put("LegalName", editManagersFullName);///LegalName
                        params.put("LecertiType", "1");//（身份证等一些证件类型） 01  身份证
                        params.put("LecertiCode", editOperatorIDNumber);//LecertiCode
                    }
                }
            }
        } else {
            ToastUtils.showMessage(this, "请选择商户认证的证件类型");
            return false;
        }
        // The request is asynchronous, so true is returned as soon as it is issued. The countdown
        // therefore starts even if the server later reports an error, which only shows a toast.
        ApiClient.authenticatePABank(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(BoundBankActivity.this, "发送成功", true);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(BoundBankActivity.this, msg, true);
            }
        }));
        return true;
    }

    /**
     * Builds the same parameters as sendSmsCode with the same checks, then adds the amount or code
     * and submits. A failed check shows a toast and returns, and only a successful response closes
     * the activity.
     */
    public void bindBankCard(BankMessgeBean bankMessgeBean, String extra) {
        if (!bankMessgeBean.verify()) {
            ToastUtils.showToast(BoundBankActivity.this, "请填写完全部信息", true);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("StoreName", MyApplication.getInstance().getUserInfo().getCompanyName());
        params.put("CustName", bankMessgeBean.getCustName());
        params.put("AcctId", bankMessgeBean.getAcctId());
        params.put("IdType", bankMessgeBean.getIdType());
        params.put("IdCode", bankMessgeBean.getIdCode());
        params.put("BankName", bankMessgeBean.getBankName());
        params.put("BankCode", bankMessgeBean.getBankCode());
        params.put("MobilePhone", bankMessgeBean.getMobilePhone());
        params.put("isSmallAuth", bankMessgeBean.getIsSmallAuth());
        params.put("SBankCode", bankMessgeBean.getSBankCode());

//当证件类型为“身份证”时，默认认证为对私，提交参数“BusinessFlag” 为 2=对私；
//当证件类型为“营业执照”时，选择对公，提交参数“BusinessFlag” 为 1=对公,且选择对公后在界面需新增一个项目，“身份认证选择框”
//身份类型如下：法定代表人、经营者
//默认“法定代表人”，选择后提交参数“身份类型选择” 第１位代码一配置 为 1==法定代表人，配置参数“LegalName”，“LecertiCode” 提交法定代表人信息
//        选择“经营者”时 配置第１位代码为 ２==经营者，配置参数“LegalName”，“LecertiCode”，"LecertiType" 提交经营者信息

        params.put("CompanyName", "");
        params.put("CreditType", "");
        params.put("CreditCode", "");
        params.put("StoreId", "");
        params.put("LegalName", "");
        params.put("LecertiCode", "");

        if (!idType.equals("")) {
            if (spIndividual.getSelectedItemPosition() == 0) {//个人
                params.put("BusinessFlag", "2");//个人
            } else {//企业
                String editCompanyName = et_CompanyName.getText().toString().trim();
                String editSocialCreditCode = et_SocialCreditCode.getText().toString().trim();
                if (TextUtils.isEmpty(editCompanyName) | TextUtils.isEmpty(editSocialCreditCode)) {
                    ToastUtils.showMessage(this, "请填写企业名称或统一社会信用代码");
                    return;
                } else {
                    params.put("BusinessFlag", "1");//1=对公
                    params.put("CompanyName", editCompanyName);//CompanyName 公司名称
                    //（证件类型） 01    身份证  73=企业工商营业执照
                    params.put("CreditType", "73");
                    params.put("CreditCode", editSocialCreditCode);
                }
                if (spOperators.getSelectedItemPosition() == 1) {//法定代表人
                    params.put("LegalFlag", "1");
                } else {
                    String editManagersFullName = et_ManagersFullName.getText().toString().trim();
                    String editOperatorIDNumber = et_OperatorIDNumber.getText().toString().trim();
                    if (TextUtils.isEmpty(editManagersFullName) || TextUtils.isEmpty(editOperatorIDNumber)) {
                        ToastUtils.showMessage(this, "请填写经营者姓名或经营者证件号");
                        return;
                    } else {
                        params.put("LegalFlag", "2");//2==经营者
                        params.put("LegalName", editManagersFullName);///LegalName
                        params.put("LecertiType", "1");//（身份证等一些证件类型） 01  身份证
                        params.put("LecertiCode", editOperatorIDNumber);//LecertiCode
                    }
                }
            }
        } else {
            ToastUtils.showMessage(this, "请选择商户认证的证件类型");
            return;
        }

        // The key depends on bindType, not on which field was filled: mode 1 sends TranAmount and
        // any other mode sends MessageCode.
        if (bindType.equals("1")) {
            params.put("TranAmount", extra);
        } else {
            params.put("MessageCode", extra);
        }

        ApiClient.fillSMSCode(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(BoundBankActivity.this, "绑定成功", true);
                // An EmptyBeanO event is posted on the default EventBus before finish, so
                // subscribers elsewhere can react to the new binding.
                org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanO());
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showToast(BoundBankActivity.this, msg, true);
            }
        }));
    }

    /**
     * Sets the individual, company, credit-code, operator-choice and operator-detail rows to gone
     * before the type result decides which one to show.
     */
    private void hideAllLayouts() {
        llIndividual.setVisibility(View.GONE);
        llCompanyName.setVisibility(View.GONE);
        llSocialCreditCode.setVisibility(View.GONE);
        llManagersFullName.setVisibility(View.GONE);
        llOperatorIDNumber.setVisibility(View.GONE);

        llManagersFullName.setVisibility(View.GONE);
        llOperatorIDNumber.setVisibility(View.GONE);
        llOperators.setVisibility(View.GONE);
    }

    /**
     * Written only in toggleAgreement's success callback and starts false, so completion is
     * blocked until the first agreement call succeeds.
     */
    private boolean agreed = false;

    /**
     * Each call sends an agreement request with the current time, the device's IP address and its
     * MAC address. It flips agreed and the icon only on success; an error leaves both unchanged
     * and shows the message.
     */
    private void toggleAgreement() {
        RequestParams params = new RequestParams();
        params.put("funcFlag", "1");
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");// 设置日期格式
        // The pattern gives a 14-character local timestamp of year, month, day, hour, minute and
        // second with no separators.
        params.put("operTime", TimeUtils.getNowString(df));
        // On Wi-Fi the Wi-Fi interface address is sent; otherwise the general lookup is used, with
        // true asking for an IPv4 address.
        if (NetworkUtils.isWifiConnected()) {
            params.put("ipAddress", NetworkUtils.getIpAddressByWifi());
        } else {
            params.put("ipAddress", NetworkUtils.getIPAddress(true));
        }
        params.put("macAddress", DeviceUtils.getMacAddress());
        params.put("signingChannel", "1");
        ApiClient.agreePingAnAgreement(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The flag is flipped rather than set, so two successful calls in a row return it
                // to its earlier value; the icon is switched to match.
                if (BoundBankActivity.this.agreed) {
                    BoundBankActivity.this.agreed = false;
                    BoundBankActivity.this.iv_agree.setImageDrawable(ContextCompat.getDrawable(BoundBankActivity.this, R.mipmap.select_check));
                } else {
                    BoundBankActivity.this.agreed = true;
                    BoundBankActivity.this.iv_agree.setImageDrawable(ContextCompat.getDrawable(BoundBankActivity.this, R.mipmap.select_check_press));
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showMessage(BoundBankActivity.this, msg);
            }
        }));
    }
}
