/*
 * Bank card screen: it shows earnings, withdrawable balance and the bound card, and routes the
 * user to bind, unbind, withdraw or verify identity. loadBankInfo fetches account data and fills
 * the views plus the hasBankCard, canApply, balance and isOldAccount flags. The apply handler in
 * onViewClicked reads those flags. The four identity strings are filled only for old accounts and
 * passed on to the verification screen. Unbinding, or an EmptyBeanO event, triggers a fresh
 * loadBankInfo so the flags follow the server state.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.BoundBankDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.StorePickDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：我的银行卡<p>
 */
public class BankActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_add_bank)
    ImageView ivAddBank;
    @Bind(R.id.tv_money)
     TextView tvMoney;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.tv_complete)
    MyCornerTextView tvComplete;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_unbind)
    TextView tvUnbind;
    private TitleBar toolbarHelper;
    // 绑卡类型选择框
    private StorePickDialog bankTypeDialog;
    //未绑卡提示框
    private BoundBankDialog actionDialog;
    /**
     * Filled once by initBankTypes from initView, which onCreate calls once, so the picker always
     * offers the same two entries.
     */
    private ArrayList<StoreBean> storeList = new ArrayList<>();//绑卡类型集合

    /**
     * These defaults hold until the first response arrives: tapping apply before then sees no card
     * and offers binding.
     */
    private boolean hasBankCard = false;     //是否有银行卡
    private boolean canApply = true;//是否可以申请提现
    /**
     * Compared against zero when applying. It is set from totalBalance, the same value shown in
     * tvWithdraw.
     */
    private double balance = 0;//余额

    /**
     * Checked before any other apply condition, so an old account always gets the identity dialog
     * no matter its card or balance state.
     */
    private boolean isOldAccount = false;//是否是老户
    //商家认证所用数据
    private String openAccountName="";//对公户名称
    private String idType ="";//证件类型
    private String idCode ="";//证件号码
    private String phoneNumber = "";//手机号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
        // Binding must come before initView, which uses toolbar and the other bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.iv_add_bank, R.id.tv_complete,R.id.tv_right,R.id.tv_unbind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_bank://点击添加
                showBankTypeDialog();
                break;
            case R.id.tv_right://提现记录
                startActivity(new Intent(BankActivity.this, WithdrawRecordActivity.class));
                break;
            case R.id.tv_complete://底部申请
                // Order of checks: old account opens the identity dialog; otherwise no card opens
                // the bind prompt; a pending request shows a wait toast; balance 0 shows the
                // no-balance toast; only a positive balance opens the withdraw screen.
                if(isOldAccount)//是老户
                {
                    showMerchantAuthDialog();
                }else {//是新户
                    if (hasBankCard) {
                        if (canApply) {
                            if(balance>0)//余额大于0，才可以申请提现
                            {
                                startActivity(new Intent(this, WithdrawActivity.class));
                            }else {
                                ToastUtils.showToast(BankActivity.this, "您当前无可提现余额", true);
                            }
                        } else {
                            ToastUtils.showToast(BankActivity.this, "有未处理申请，请耐心等待", true);
                        }
                    } else {
                        //如果当前未绑卡，直接弹框
                        actionDialog = new BoundBankDialog(this, "", new BoundBankDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                actionDialog.dismiss();
                                showBankTypeDialog();
                            }
                        });
                        actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        actionDialog.show();
                    }
                }
                break;
            case R.id.tv_unbind://解绑
                TwoButtonDialog dialog = new TwoButtonDialog(BankActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否要解绑银行卡?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only sends the request; the card views change when loadBankInfo runs
                        // after the server reports success.
                        unbindBankCard();
                        dialog.dismiss();
                    }
                });


                break;
        }
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "我的银行卡", "提现记录");
        setProgressDialog(toolbarHelper);
        //请求银行卡号数据
        loadBankInfo();
        //初始化绑卡类型数据
        initBankTypes();
    }
    /**
     * 显示绑定银行卡的类型
     */
    public void showBankTypeDialog() {
        bankTypeDialog = new StorePickDialog(BankActivity.this,
                storeList, new StorePickDialog.StoreSelectListener() {
                    @Override
                    public void onStoreSelected(StoreBean storeItem) {

                        // Id "0" is the personal-card entry from initBankTypes and opens
                        // BoundBankActivity with that id as the type extra. Any other id, here
                        // only "1" for corporate, opens BindingToTheBankCard.
                        if("0".equals(storeItem.getId())) {
                            Intent intent = new Intent(BankActivity.this, BoundBankActivity.class);
                            intent.putExtra("type",storeItem.getId());
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(BankActivity.this, BindingToTheBankCard.class));
                        }

                    }

                });
        bankTypeDialog.setTitleAndButton("请选择绑卡类型", "确定");
        bankTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bankTypeDialog.setCanceledOnTouchOutside(false);
        bankTypeDialog.setCancelable(true);
        bankTypeDialog.show();
    }

    public void initBankTypes() {
        // The corporate entry is first and marked selected, so it is the picker's default choice.
        StoreBean storeBean = new StoreBean();
        storeBean.setId("1");
        storeBean.setCompanyName("对公银行卡");
        storeBean.setSelect(true);

        StoreBean storeBean1 = new StoreBean();
        storeBean1.setId("0");
        storeBean1.setCompanyName("个人银行卡");
        storeBean1.setSelect(false);

        storeList.add(storeBean);
        storeList.add(storeBean1);
    }

    public void loadBankInfo() {
        ApiClient.getAccountBalanceInfo(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A missing data object throws here and the catch skips every update, leaving
                    // the previous views and flags as they were.
                    JSONObject data = result.getJSONObject("data");

                    tvMoney.setText(data.optString("totalAmount"));     //累计收益
                    tvWithdraw.setText(data.optString("totalBalance")); //申请金额
                    //可提现余额，在申请提现余额时进行比较
                    balance=data.optDouble("totalBalance");
                    tvBankName.setText(data.optString("bankName"));
                    tvNumber.setText(data.optString("cardId"));

                    // getBoolean throws when gotoApply is absent. By then the text views are
                    // already filled, but hasBankCard and the card views keep their old state.
                    canApply = result.getBoolean("gotoApply");           //true可以申请
                    hasBankCard = result.optBoolean("isBinded");    //true已绑卡
                    if(hasBankCard) {                                    //已绑卡-显示银行卡信息
                        ivAddBank.setVisibility(View.GONE);
                        llBank.setVisibility(View.VISIBLE);
                        tvUnbind.setVisibility(View.VISIBLE);
                        // isOld is read only when a card is bound; with no card it is reset to
                        // false.
                        isOldAccount=result.optBoolean("isOld");
                        if (isOldAccount)//如果是老户
                        {
                            // getString throws if any of the four identity fields is absent, so
                            // the identity dialog is then not shown.
                            openAccountName = data.getString("openAccountName");
                            idType = data.getString("IdType");
                            idCode = data.getString("IdCode");
                            phoneNumber = data.getString("phoneNumber");
                            //弹框提示进行商家认证
                            showMerchantAuthDialog();
                        }
                    } else {
                        // Cleared here so that an unbound account never keeps an earlier
                        // old-account route in the apply handler.
                        isOldAccount = false;
                        ivAddBank.setVisibility(View.VISIBLE);
                        llBank.setVisibility(View.GONE);
                        tvUnbind.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Failures show the server message and leave every flag and view as it was.
                ToastUtils.showMessage(BankActivity.this, msg);
            }
        }, BankActivity.this));
    }
    //老户弹框
    private void showMerchantAuthDialog(){
        // The identity dialog is created fresh on every call, so both loadBankInfo and the apply
        // button can raise it.
        TwoButtonDialog dialog = new TwoButtonDialog(BankActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("因银行业务变动，需要完善身份信息");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BankActivity.this, MerchantAuthenticationActivity.class);
                intent.putExtra("openAccountName", openAccountName);
                intent.putExtra("IdType", idType);
                intent.putExtra("IdCode", idCode);
                intent.putExtra("phoneNumber", phoneNumber);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * 解除绑卡
     */
    public void unbindBankCard() {
        ApiClient.unbindPABank(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                ToastUtils.showToast(BankActivity.this, "解绑成功", true);
                // Reloading after success brings back the add-card button and hides the card block
                // once the server reports no card.
                loadBankInfo();
            }

            @Override
            public void onError(String msg) {

            }
        }, BankActivity.this));
    }


    /**
     * No thread mode is set on the annotation, so EventBus runs this on the posting thread;
     * loadBankInfo only starts a request here.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanO eo) {
        loadBankInfo();
    }

}
