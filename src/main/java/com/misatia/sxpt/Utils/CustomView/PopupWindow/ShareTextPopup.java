/*
 * A bottom popup that shares one plain text string to QQ, WeChat or WeChat Moments through JShare,
 * or is cancelled. Each share button fills a ShareParams with text type and the stored text, sends
 * it with a shared listener, and dismisses. Only errors are reported, through a Handler that shows
 * a toast. showAtLocation and dismiss are overridden to set the activity window alpha to 0.5 and
 * back to 1.0. Because every button ends in dismiss, every button restores full alpha.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.misatia.sxpt.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ShareTextPopup extends PopupWindow {

    private Activity activity;
    private LinearLayout qqButton;
    private LinearLayout wechatButton;
    private LinearLayout wechatMomentsButton;
    private TextView cancelView;
    private Bitmap logoBitmap;

    private ShareParams qqTextParams;
    /**
     * One object for both WeChat targets. Type and text are set again on each click, which is all
     * a text share fills.
     */
    private ShareParams wechatTextParams;

    private String text;

    /**
     * Created with the constructing thread's looper; error toasts are posted to that thread.
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            Toast.makeText(activity, content, Toast .LENGTH_SHORT).show();
        }
    };

    /**
     * Only onError produces output. Completed and cancelled shares are silent.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (toastHandler != null) {
                Message msg = toastHandler.obtainMessage();
                // With a null throwable the toast reads "分享失败:" with nothing after the colon.
                String err = "分享失败:" + (error != null ? error.getMessage() : "");
                msg.obj = err;
                toastHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    /**
     * The text is stored once and sent unchanged by all three buttons.
     */
    public ShareTextPopup(Activity activity, String shareText) {
        this.activity = activity;
        this.text = shareText;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        qqButton = (LinearLayout) contentView.findViewById(R.id.ll_qq);
        wechatButton = (LinearLayout) contentView.findViewById(R.id.ll_wx);
        wechatMomentsButton = (LinearLayout) contentView.findViewById(R.id.ll_wxfriend);
        cancelView = (TextView) contentView.findViewById(R.id.cancel);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupClickListeners();
    }

    private void setupClickListeners() {
        if(logoBitmap == null){
            logoBitmap = loadBitmap(activity, R.drawable.share_logo);
        }
        // QQ点击事件
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qqTextParams == null){
                    qqTextParams = new ShareParams();
                }
                // Only type and text are set, so QQ receives no title, url or image.
                qqTextParams.setShareType(Platform.SHARE_TEXT);
                qqTextParams.setText(text);
                JShareInterface.share(QQ.Name, qqTextParams, shareListener);
                dismiss();
            }
        });

        // 微信点击事件
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wechatTextParams == null){
                    wechatTextParams = new ShareParams();
                }
                wechatTextParams.setShareType(Platform.SHARE_TEXT);
                wechatTextParams.setText(text);
                JShareInterface.share(Wechat.Name, wechatTextParams, shareListener);
                dismiss();
            }
        });

        // 微信朋友圈点击事件
        wechatMomentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wechatTextParams == null){
                    wechatTextParams = new ShareParams();
                }
                wechatTextParams.setShareType(Platform.SHARE_TEXT);
                wechatTextParams.setText(text);
                // The platform name passed here is the only difference from the WeChat button.
                JShareInterface.share(WechatMoments.Name, wechatTextParams, shareListener);
                dismiss();
            }
        });

        // 取消分享
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 切换半透明
     *
     * @param bgAlpha 半透明参数
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, not the popup's. The value lasts until it is
        // set again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Restoring alpha here covers every close path: the share buttons, cancel, outside taps and
     * the back key.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1.0f);
    }

    /**
     * Dims only when shown through showAtLocation; showAsDropDown would leave the activity at full
     * alpha.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
    }

    /**
     * RGB_565 halves memory against ARGB_8888 and drops transparency. The stream is closed in
     * finally, and a failed close is ignored.
     */
    public Bitmap loadBitmap(Activity context, int resId) {
        Bitmap b = null;
        InputStream is = null;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        is = context.getResources().openRawResource(resId);
        try {
            b = BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return b;
    }
}
