/*
 * Runs the third step of completing company details: invoice title, account name, taxNumber, bank
 * name and bank account, plus a choice between invoice types "2" and "1". onCreate binds the
 * views, then initView loads this user's RegisterBean from MyApplication, prefills the fields and
 * highlights the saved invoice type. On next, the five trimmed values and the type are written
 * into the bean, the bean is stored back under the same user id, and CustomerFourActivity is
 * started. Back, via the toolbar or the system key, and skip both ask for confirmation first.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.toast.ToastUtils;

/**
 * 完善公司资料-3
 */

public class CustomerThreeActivity extends BaseActivity {

    @Bind(R.id.et_bank_name)
    EditText etBankName;

    @Bind(R.id.et_invoice)
    EditText etInvoice;

    @Bind(R.id.et_account_name)
    EditText etAccountName;


    @Bind(R.id.tv_general)
    TextView tvGeneral;
    @Bind(R.id.tv_specially)
    TextView tvSpecially;
    @Bind(R.id.et_tfn)
    EditText etTfn;
    @Bind(R.id.et_bank_account)
    EditText etBankAccount;


    private TitleBar toolbarHelper;

    /**
     * Kept as the string "1" or "2", the form passed to setFplx. The two invoice buttons toggle
     * it, and initView sets it from the saved bean.
     */
    private String invoiceType = "2";      //2-增值税普通发票 1-增值税专用发票
    /**
     * These five stay empty until tv_next is pressed, when each is filled from the trimmed text of
     * its EditText.
     */
    private String invoiceTitle = "";
    private String accountName = "";
    private String taxNumber = "";
    private String bankName = "";
    private String bankAccount = "";


    /**
     * The shared record for the multi-step form. It is fetched by user id in initView and again in
     * onResume, edited in place, and put back under the same id.
     */
    private RegisterBean registerBean;


    @Bind(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView and before initView, because initView
        // writes into the bound views.
        setContentView(R.layout.activity_customer_three);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * ButterKnife routes all five clickable views here, and the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tv_general, R.id.tv_specially, R.id.tv_lift, R.id.tv_right, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_general:
                //增值普通发票
                if (invoiceType.equals("1")) {
                    invoiceType = "2";
                    tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvGeneral.setBackground(ContextCompat.getDrawable(this, R.drawable.round_green_pop));

                    tvSpecially.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                    tvSpecially.setBackground(ContextCompat.getDrawable(this, R.drawable.round_gray_pop));

                }
                break;
            case R.id.tv_specially:
                //增值专用发票
                if (invoiceType.equals("2")) {
                    invoiceType = "1";
                    tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.textblack));
                    tvGeneral.setBackground(ContextCompat.getDrawable(this, R.drawable.round_gray_pop));

                    tvSpecially.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvSpecially.setBackground(ContextCompat.getDrawable(this, R.drawable.round_green_pop));

                }


                break;
            case R.id.tv_lift:
                // Only the confirm button is wired here. Confirming dismisses the dialog and
                // finishes this activity, returning to the previous screen.
                final TwoButtonDialog dialog = new TwoButtonDialog(CustomerThreeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("是否返回上一步?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        finish();
                    }
                });
                break;

            case R.id.tv_right:
                // Confirming calls skipStep, which leaves through goToMain instead of moving on to
                // the next step.
                final TwoButtonDialog dialog2 = new TwoButtonDialog(CustomerThreeActivity.this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.show();
                dialog2.showTitle("提示");
                dialog2.setFirstText("是否跳过完善资料步骤?");
                dialog2.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.dismiss();
                        skipStep();
                    }
                });
                break;


            case R.id.tv_next:
                // Values are trimmed, so a field holding only spaces counts as empty.
                invoiceTitle = etInvoice.getText().toString().trim();
                accountName = etAccountName.getText().toString().trim();
                taxNumber = etTfn.getText().toString().trim();
                bankName = etBankName.getText().toString().trim();
                bankAccount = etBankAccount.getText().toString().trim();

                // All five fields are required. If any is empty, a toast is shown and nothing is
                // saved or started. invoiceType always holds a value, so it is not checked.
                if (invoiceTitle.equals("") || accountName.equals("") || taxNumber.equals("") || bankName.equals("") || bankAccount.equals("")) {
                    ToastUtils.show(this, "请填写完整信息", true);
                } else {
                    registerBean.setFptt(invoiceTitle);
                    registerBean.setKhmc(accountName);
                    registerBean.setSh(taxNumber);
                    registerBean.setKhh(bankName);
                    registerBean.setJyzh(bankAccount);
                    registerBean.setFplx(invoiceType);


                    // The bean is stored back under the current user's id before
                    // CustomerFourActivity starts. This activity is not finished, so it stays on
                    // the back stack.
                    MyApplication.getInstance().putRegisterBean(MyApplication.getInstance().getUserInfo().getUserId(), registerBean);
                    startActivity(new Intent(this, CustomerFourActivity.class));
                }
                break;
        }
    }


    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setHeaderVisibilityAndBackground(true, true, R.mipmap.icon_ws);
        setProgressDialog(toolbarHelper);

        // Prefills the form from what this user saved earlier, so returning to this step shows the
        // previous input.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());

        etInvoice.setText(registerBean.getFptt());
        etAccountName.setText(registerBean.getKhmc());
        etTfn.setText(registerBean.getSh());
        etBankName.setText(registerBean.getKhh());
        etBankAccount.setText(registerBean.getJyzh());

        // Any saved type other than "2" is treated as "1", so invoiceType only ever holds these
        // two values. The same styling pair used in onViewClicked is applied here.
        if (registerBean.getFplx().equals("2")) {
            invoiceType = "2";
            tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvGeneral.setBackground(ContextCompat.getDrawable(this, R.drawable.round_green_pop));

            tvSpecially.setTextColor(ContextCompat.getColor(this, R.color.textblack));
            tvSpecially.setBackground(ContextCompat.getDrawable(this, R.drawable.round_gray_pop));
        } else {
            invoiceType = "1";
            tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.textblack));
            tvGeneral.setBackground(ContextCompat.getDrawable(this, R.drawable.round_gray_pop));

            tvSpecially.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvSpecially.setBackground(ContextCompat.getDrawable(this, R.drawable.round_green_pop));
        }
    }


    //跳过完善资料步骤
    public void skipStep() {
        goToMain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the bean each time the activity returns to the foreground. The EditTexts are
        // not refilled here; the new reference only matters when next is pressed.
        registerBean = MyApplication.getInstance().getRegisterBean(MyApplication.getInstance().getUserInfo().getUserId());

    }

    @Override
    public void onBackPressed() {
        // System back shows the same confirmation as tv_lift. super.onBackPressed is not called,
        // so the screen only closes when the user confirms.
        final TwoButtonDialog dialog = new TwoButtonDialog(CustomerThreeActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("是否返回上一步?");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }
}
