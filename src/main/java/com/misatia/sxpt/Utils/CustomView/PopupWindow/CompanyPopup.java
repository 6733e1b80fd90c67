/*
 * Shows a full-width notice popup 200 dp high with a confirm text and a qualification image. Both
 * call the OnConfirmListener and dismiss. Tapping the image first opens a qualification screen
 * chosen from the user's certificate audit status. Everything is wired in the constructor, and
 * setWindowAlpha is left to the caller.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.R;

public class CompanyPopup extends PopupWindow {
    private Activity activity;
    private OnConfirmListener listener;
    private TextView confirmText;
    private ImageView qualifyImage;

    public CompanyPopup(Activity activity, OnConfirmListener listener) {
        this.activity = activity;
        this.listener = listener;
        View mMenuView = LayoutInflater.from(this.activity).inflate(R.layout.pop_company, null);
        confirmText = mMenuView.findViewById(R.id.tv_know);
        qualifyImage = mMenuView.findViewById(R.id.iv_qy);

        this.setContentView(mMenuView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);                 //宽
        // dp2px converts 200 dp to pixels using the device density.
        this.setHeight(com.blankj.utilcode.util.ConvertUtils.dp2px(200.0F));                  //高
        this.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.color.transparent));                                //背景

        this.setOutsideTouchable(true);                 //点击窗口外部即可消失
        this.setTouchable(true);                          //设置窗口可点击
        this.setFocusable(true);                         //设置窗口可聚焦
        mMenuView.setFocusableInTouchMode(true);        //当存在软键盘时



        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
                dismiss();
            }
        });

        qualifyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read on each tap, so the current status is used rather than the status when the
                // popup opened.
                String statuscode = MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();

                //跳转去完善企业资质
                if(statuscode.equals("-1") || statuscode.equals("2")){
                    Intent intent = new Intent(CompanyPopup.this.activity, CustomerOneActivity.class);
                    CompanyPopup.this.activity.startActivity(intent);

                }else{
                    Intent intent = new Intent(CompanyPopup.this.activity, EnterpriseActivity.class);
                    if(statuscode.equals("0")){
                        intent.putExtra("state",0);
                    }else if(statuscode.equals("1")){
                        intent.putExtra("state", 1);
                    }else if(statuscode.equals("2")){
                        intent.putExtra("state", 2);
                    }
                    CompanyPopup.this.activity.startActivity(intent);
                }

                // The same callback as the confirm text, run after the new activity starts, so the
                // listener cannot tell which view was tapped.
                listener.onConfirm();
                dismiss();
            }
        });

    }

    //确定按钮回调
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Changes the alpha of the whole host activity window; nothing here restores it after
     * dismissal.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
