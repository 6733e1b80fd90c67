/*
 * Shows a coupon popup whose image and tap behavior depend on two strings from the caller.
 * couponType picks the artwork and actionType picks where a tap on the image leads. couponType is
 * matched against two literal labels, 领券 and 查看优惠券, and any other value is used as the image
 * source itself. The close image calls back to CouponActionListener only for the 领券 type, so for
 * every other type the listener is never invoked.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

public class CouponDialog extends Dialog {

    private Context context;
    private ImageView closeImage, couponImage;
    private String couponType = "", actionType = "", urlPrefix = "";
    private CouponActionListener listener;

    /**
     * onCreate and its click handlers switch on these strings or call equals on them, so none of
     * them may be null.
     */
    public CouponDialog(Context context, String couponType, String actionType, String urlPrefix, CouponActionListener listener) {
        super(context);
        this.context = context;
        this.couponType = couponType;
        this.actionType = actionType;
        this.urlPrefix = urlPrefix;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        closeImage = findViewById(R.id.iv_close);
        couponImage = findViewById(R.id.iv_coupon);

        //根据类型设置不同的样式
        switch (couponType) {
            case "领券":
                GlideUtils.loadImageResId(context, R.drawable.coupon, couponImage);
                break;

            // Only this type also replaces the close icon.
            case "查看优惠券":
                GlideUtils.loadImageResId(context, R.drawable.redpacket, couponImage);
                GlideUtils.loadImageResId(context, R.mipmap.red_close, closeImage);
                break;

            // Any other couponType goes as-is to GlideUtils.loadImageTransparent as the picture to
            // show, and the close icon keeps its layout default.
            default:
                GlideUtils.loadImageTransparent(context, couponType, couponImage);
                break;
        }

        couponImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "2" the tap opens StoreWebActivity. For "3" it opens CouponActivity, but
                // only for the matching type. Any other actionType ignores the tap and leaves the
                // dialog open.
                switch (actionType) {
                    case "2":  //跳转app的h5页面
                        if (couponType.equals("领券")) {
                            // Both branches set the promo flag to "1" before starting the web
                            // page.
                            MyApplication.getInstance().setPromoFlag("1");
                            Intent i = new Intent(context, StoreWebActivity.class);
                            i.putExtra("url", "/activity/getCoupon/index.html");
                            i.putExtra("title", "领取优惠券");
                            context.startActivity(i);
                        } else {
                            MyApplication.getInstance().setPromoFlag("1");
                            Intent i = new Intent(context, StoreWebActivity.class);
                            // For types other than 领券, the page URL is urlPrefix followed by the
                            // user id. For example, prefix "/coupon?uid=" and id 42 give
                            // "/coupon?uid=42". getUserInfo() must therefore return a user here.
                            i.putExtra("url", urlPrefix + MyApplication.getInstance().getUserInfo().getUserId());
                            i.putExtra("title", "领取优惠券");
                            context.startActivity(i);
                        }
                        CouponDialog.this.dismiss();
                        break;

                    case "3":  //跳转到自己的优惠券页面
                        // Action "3" with any other couponType does nothing, and the dialog stays
                        // open.
                        if (couponType.equals("查看优惠券")) {
                            context.startActivity(new Intent(context, CouponActivity.class));
                            CouponDialog.this.dismiss();
                        }
                        break;

                    default: //其他类型不跳转
                        break;
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the 领券 type reports the close to the listener, and it does so before
                // dismissing.
                if (couponType.equals("领券")) {
                    listener.onAction();
                    CouponDialog.this.dismiss();
                } else {
                    CouponDialog.this.dismiss();
                }
            }
        });
    }

    public interface CouponActionListener {
        public void onAction();
    }

}
