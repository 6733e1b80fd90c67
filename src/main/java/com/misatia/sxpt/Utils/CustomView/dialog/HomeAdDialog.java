/*
 * Shows a home-page advertisement picture with a close button. The picture comes from picUrl when
 * one is given. Otherwise a built-in image is chosen by adType, and for adType 1 also by winType.
 * Tapping the picture opens linkUrl in SxWebActivity, but only when MyApplication's checkLogin
 * passes and linkUrl is non-empty. The close button only dismisses.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.StoreMain.H5Web.SxWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

public class HomeAdDialog extends Dialog {

    private Context context;
    private String picUrl = "", winType = "", linkUrl = "";
    private ImageView closeButton, picView;
    private int adType;

    /**
     * picUrl, winType and linkUrl are compared with equals, so they must be non-null. adType
     * values 1 to 4 select the built-in images.
     */
    public HomeAdDialog(Context context, int adType, String picUrl, String winType, String linkUrl) {
        super(context);
        this.context = context;
        this.picUrl = picUrl;
        this.linkUrl = linkUrl;
        this.adType = adType;
        this.winType = winType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        closeButton = findViewById(R.id.iv_close);
        picView = findViewById(R.id.iv_pic);

        // Built-in art is set as the view's background resource. A given picUrl is loaded through
        // GlideUtils.loadImageResource with R.color.transparent as its last argument.
        if (picUrl.equals("")) {  //图片为空时，显示默认图片
            switch (adType) {
                case 1: //中奖广告
                    // winType "1" to "4" each map to their own image. Any other value leaves
                    // picView without a background.
                    if (winType.equals("1")) {
                        picView.setBackgroundResource(R.mipmap.wins);
                    } else if (winType.equals("2")) {
                        picView.setBackgroundResource(R.mipmap.win1);
                    } else if (winType.equals("3")) {
                        picView.setBackgroundResource(R.mipmap.win2);
                    } else if (winType.equals("4")) {
                        picView.setBackgroundResource(R.mipmap.win3);
                    }
                    break;

                case 2: //邀请有礼图片
                    picView.setBackgroundResource(R.mipmap.dia_join);
                    break;

                case 3: //抽奖图片
                    picView.setBackgroundResource(R.mipmap.dia_draw);
                    break;

                case 4: //购买图片
                    picView.setBackgroundResource(R.mipmap.dia_buy);
                    break;

                default:
                    GlideUtils.loadImageResource(context, picUrl, picView, R.color.transparent);
                    break;
            }
        } else {
            GlideUtils.loadImageResource(context, picUrl, picView, R.color.transparent);
        }

        //关闭弹窗
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeAdDialog.this.dismiss();
            }
        });

        //跳转到对应的h5界面
        picView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先判断登录，如果已经登录，再判断是否跳转
                if(MyApplication.getInstance().checkLogin(context)){
                    if (!linkUrl.equals("")) {
                        Intent webIntent = new Intent(context, SxWebActivity.class);
                        webIntent.putExtra("url", linkUrl);
                        webIntent.putExtra("title", "");
                        // Unlike the close button, opening the link does not dismiss the dialog.
                        // The title extra is passed as an empty string.
                        context.startActivity(webIntent);
                    }
                }
            }
        });

    }
}
