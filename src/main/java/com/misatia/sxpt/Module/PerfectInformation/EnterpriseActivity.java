/*
 * Shows an enterprise's certification record and lets the user act on it. onCreate inflates the
 * layout, binds the views, reads the audit status passed in the Intent, builds the title bar, then
 * requests the record for the logged-in user. On success the callback fills the text views and
 * saves the server's audit status on the stored user. It then calls updateStateView, followed by
 * setPicStatus for six certificates; setPicStatus can overwrite the status button and collects
 * expired certificates. The status button and the right-hand title text then open either the
 * re-upload screen or the address change screen.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CertificateRetransmissionBean;
import com.misatia.sxpt.Bean.CertifyInfoBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.AppPrefs;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业信息查看
 */
public class EnterpriseActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_company_name)
    TextView tvCompanyName;
    @Bind(R.id.tv_contact_name)
    TextView tvContactName;
    @Bind(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @Bind(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @Bind(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @Bind(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @Bind(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @Bind(R.id.tv_consignee_detaddress)
    TextView tvConsigneeDetaddress;
    @Bind(R.id.tv_pic_one)
    TextView tvPicOne;
    @Bind(R.id.tv_pic_two)
    TextView tvPicTwo;
    @Bind(R.id.tv_pic_three)
    TextView tvPicThree;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_stress)
    TextView tvStress;
    @Bind(R.id.tv_sh_stress)
    TextView tvShStress;
    @Bind(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @Bind(R.id.tv_sile)
    TextView tvSile;
    @Bind(R.id.tv_address_two)
    TextView tvAddressTwo;
    @Bind(R.id.rl_select_address_consignee)
    RelativeLayout rlSelectAddressConsignee;
    @Bind(R.id.tv_drug_select)
    TextView tvDrugSelect;
    @Bind(R.id.tv_pic_four)
    TextView tvPicFour;
    @Bind(R.id.tv_pic_five)
    TextView tvPicFive;
    @Bind(R.id.tv_pic_six)
    TextView tvPicSix;
    /**
     * Stays null until the request succeeds; the right-hand click handler checks for that case.
     */
    private CertifyInfoBean certifyInfo;
    private TitleBar titleBar;
    @Bind(R.id.tv_right)
    TextView tvRight;

    /**
     * Starts at -1, then is replaced first by the Intent's "state" extra and then by the server's
     * cetificateAuditStatus. updateStateView switches on it, with 0, 1 and 2 handled explicitly.
     */
    private int auditStatus = -1;
    /**
     * Empty until the response arrives; only the value "1" changes what updateStateView shows for
     * an approved record.
     */
    private String modifyApplyStatus = "";

    private String remark = "";

    /**
     * Holds one entry per certificate in state 3 and is passed whole to the re-upload screen.
     */
    private ArrayList<CertificateRetransmissionBean> retransmissionList = new ArrayList<>();
    /**
     * Set by setPicStatus and read when tvState is clicked, so a flag raised after the listener is
     * attached still takes effect.
     */
    private boolean needRetransmission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise);
        // Binding must follow setContentView so the ids can be found. It must also precede
        // initState, which hands the bound toolbar to TitleBar.
        ButterKnife.bind(this);
        initState();
        // The request runs last because its callback uses titleBar, which initState creates.
        loadCertifyInfo();
    }


    public void initState() {
        // The launching Intent must carry extras; Bundle.getInt returns 0 when the "state" key is
        // absent.
        Bundle bundle = getIntent().getExtras();
        auditStatus = bundle.getInt("state");
        titleBar = new TitleBar(EnterpriseActivity.this, toolbar);
        setProgressDialog(titleBar);

    }

    public void loadCertifyInfo() {
        RequestParams params = new RequestParams();
        // The request is keyed only by the current user's id, taken from the application's user
        // info.
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getCertifyInfo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                // Any missing key in the response throws JSONException, which is caught below.
                // Views set before the failing key keep their new text, and the later steps are
                // skipped, including the saved status and the button state.
                try {
                    JSONObject otherData = json.getJSONObject("otherData");
                    certifyInfo = JsonUtils.fromJson(json.getString("data"), CertifyInfoBean.class);
                    // The consignee area and town names come from otherData, not from data, so
                    // they are copied into the bean that is later handed to the address change
                    // screen.
                    certifyInfo.setShqtAreaName(otherData.getString("shqtAreaName"));
                    certifyInfo.setTownName(otherData.getString("townName"));
                    tvCompanyName.setText(certifyInfo.getDwmc());
                    tvContactName.setText(otherData.getString("managerName"));
                    tvCompanyAddress.setText(otherData.getString("dwszdAreaName"));
                    tvDetailAddress.setText(certifyInfo.getDwszdDetail());
                    tvSile.setText(otherData.getString("qyxz"));
                    tvConsigneeName.setText(certifyInfo.getShr());
                    tvConsigneePhone.setText(certifyInfo.getShrdh());
                    tvConsigneeAddress.setText(otherData.getString("shqtAreaName"));
                    tvConsigneeDetaddress.setText(certifyInfo.getShqyDetail());
                    tvDrugSelect.setText(otherData.getString("ypxz"));
                    modifyApplyStatus = otherData.getString("modifyApplyStatus");
                    auditStatus = otherData.getInt("cetificateAuditStatus");
                    UserBean updateUser = MyApplication.getInstance().getUserInfo();
                    // The server status is stored as a string on the cached user and saved through
                    // AppPrefs, so anything later reading the saved user sees this status.
                    updateUser.setCertificateAuditStatus(auditStatus+"");
                    AppPrefs.getInstance().setUser(updateUser);
                    // updateStateView runs before the certificate rows, so setPicStatus can still
                    // override tvState. For example, with overall status 1 and one certificate in
                    // state 3, the button ends up showing 重新上传 on a blue background instead of
                    // 审核通过.
                    updateStateView();
                    // Each call passes the row to label, the certificate's state code and image
                    // address, its display name, and the upload key used if it must be
                    // re-uploaded.
                    setPicStatus(tvPicOne, certifyInfo.getYyzzState(),certifyInfo.getYyzz(),"企业营业执照","yyzzFile");
                    setPicStatus(tvPicTwo, certifyInfo.getYpjyxkzState(),certifyInfo.getYpjyxkz(),"药品经营许可证","ypjyxkzFile");
                    setPicStatus(tvPicThree, certifyInfo.getGpszsState(),certifyInfo.getGpszs(),"GSP证书","gspzsFile");
                    setPicStatus(tvPicFour, certifyInfo.getDrlylqxState(),certifyInfo.getDrlylqx(),"第二类医疗器械经营备案凭证","delylqxFile");
                    setPicStatus(tvPicFive, certifyInfo.getSpjyxkzState(),certifyInfo.getSpjyxkz(),"食品经营许可证","spjyxkzFile");
                    setPicStatus(tvPicSix, certifyInfo.getYljgzyxkzState(),certifyInfo.getYljgzyxkz(),"医疗机构执业许可证","yljgzyxkzFile");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errStr) {
            }
        }));
    }

    /**
     * Maps a certificate state code to a label and color on its row; codes 0 and 3 also change the
     * shared tvState button. For example, state 2 gives 审核不通过 in red and leaves tvState untouched.
     */
    private void setPicStatus(TextView targetTv,int picStatus,String picUrl,String certificateName,String certificateType){
        String statusValue;
        // Black is the default; only states 2 and 3 switch to red.
        int color = R.color.textblack;
        switch (picStatus) {
            case -1:
                statusValue="未认证";
                break;
            case 0:
                statusValue="审核中";
                // A certificate under review sets the button text to 审核中 but leaves the background
                // that updateStateView chose.
                tvState.setText("审核中");
                break;
            case 1:
                statusValue="已上传";
                break;
            case 2:
                statusValue="审核不通过";
                color = R.color.red;
                break;
            case 3:
                statusValue="资质过期";
                // Records this certificate for re-upload and arms needRetransmission, making
                // tvState the entry point to the re-upload screen.
                retransmissionList.add(new CertificateRetransmissionBean(picUrl,certificateName,certificateType));
                needRetransmission = true;
                tvState.setBackgroundResource(R.color.bule);
                tvState.setText("重新上传");
                color = R.color.red;
                break;
            default:
                statusValue="状态未知";
                break;
        }
        targetTv.setText(statusValue);
        // ContextCompat turns the color resource id into a color value; setTextColor expects the
        // value, not the id.
        targetTv.setTextColor(ContextCompat.getColor(this, color));
    }

    /**
     * Sets the title bar and the tvState button from auditStatus and modifyApplyStatus, then
     * attaches click handlers to tvState and tvRight.
     */
    public void updateStateView() {
        tvState.setVisibility(View.VISIBLE);
        switch (auditStatus) {
            case 0://审核
                titleBar.setTitleWithRightText(true, "企业认证", "修改地址");
                tvState.setBackgroundResource(R.color.textgrayish);
                tvState.setText("审核中");
                tvState.setClickable(false);
                break;
            case 1://审核通过
                titleBar.setTitleWithRightText(true, "企业认证", "修改地址");
                // For an approved record, modifyApplyStatus "1" shows 审核中 in gray instead of 审核通过
                // in the theme color.
                if (modifyApplyStatus.equals("1")) {
                    tvState.setBackgroundResource(R.color.textgrayish);
                    tvState.setText("审核中");
                } else {
                    tvState.setBackgroundColor(getThemeColor());
                    tvState.setText("审核通过");
                }
                tvState.setClickable(false);
                break;
            case 2://审核不通过
                titleBar.setTitleWithRightText(true, "企业认证", "修改地址");
                tvState.setBackgroundResource(R.color.textgrayish);
                tvState.setText("申请失败");
                tvState.setClickable(false);
                break;
            // For -1 or any other code, tvState stays visible with whatever text and background it
            // already had.
            default:
                titleBar.setTitleWithRightText(true, "企业认证", "修改地址");
                break;
        }
        // Android's setOnClickListener makes the view clickable again, undoing the
        // setClickable(false) calls above; the needRetransmission check below is what keeps a
        // click from doing anything.
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at click time, so certificates processed after this listener
                // was attached still count.
                if (needRetransmission) {
                    Intent intent = new Intent(EnterpriseActivity.this, CertificateRetransmissionActivity.class);
                    intent.putExtra("RetransmissionList",retransmissionList);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so leaving the re-upload
                    // screen does not return here.
                    finish();
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a loaded record the bean goes along as "address". Otherwise a toast says no
                // address was obtained and the change screen opens without that extra.
                if (certifyInfo != null) {
                    Intent intent = new Intent(EnterpriseActivity.this, ChangeAddressActivity.class);
                    intent.putExtra("address", certifyInfo);
                    startActivity(intent);
                } else {
                    ToastUtils.show(EnterpriseActivity.this, "未获取到地址信息");
                    Intent intent = new Intent(EnterpriseActivity.this, ChangeAddressActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
}
