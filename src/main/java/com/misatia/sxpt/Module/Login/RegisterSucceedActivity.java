/*
 * Registration-success screen: after binding, initData sets up the title bar and themed
 * background, wires one button to continue to CustomerOneActivity and one to the main screen, and
 * shows a coupon dialog when the launching intent asks for it.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.CouponDialog;

/**
 * 注册成功
 */
public class RegisterSucceedActivity extends BaseActivity
{
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_complete)
    TextView tvComplete;
    @Bind(R.id.tv_go_home)
    TextView tvGoHome;
    private TitleBar titleBar;
    /**
     * Only the text "1" shows the dialog, and initData overwrites this default with the intent
     * extra.
     */
    private String showCouponFlag = "0";//1弹出优惠券提示框，0不弹出

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_succeed);
        ButterKnife.bind(this);
        initData();
    }

    public void initData()
    {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);
        applyThemeBackground(llRoot);
        //显示弹窗优惠券
        showCouponFlag = getIntent().getStringExtra("isShowRegisterDialog");
        tvComplete.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishing here keeps back from returning to this screen after the customer steps
                // start.
                startActivity(new Intent(RegisterSucceedActivity.this, CustomerOneActivity.class));
                finish();
            }
        });
        tvGoHome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                goToMain();
            }
        });
        //弹窗优惠券
        if ("1".equals(showCouponFlag))
        {
            // The action listener does nothing, so the dialog only informs.
            final CouponDialog couponDialog = new CouponDialog(RegisterSucceedActivity.this, "查看优惠券", "3", "", new CouponDialog.CouponActionListener()
            {
                @Override
                public void onAction()
                {
                }
            });
            // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before show.
            couponDialog.requestWindowFeature(1);
            // Outside taps don't close the dialog, but back still cancels it.
            couponDialog.setCanceledOnTouchOutside(false);
            couponDialog.setCancelable(true);
            couponDialog.show();
        }
    }


}
