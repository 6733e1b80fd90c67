/*
 * A bottom popup that shares one web page to QQ, WeChat or WeChat Moments through JShare, or is
 * cancelled. Each share button fills a ShareParams with webpage type, title, text, url and a logo
 * bitmap, sends it, and then dismisses. The logo is decoded once when the popup is built. One
 * PlatActionListener serves all three targets and only reacts to errors, which it forwards to a
 * Handler that shows a toast. This class does not override showAtLocation or dismiss, so any
 * dimming done through setWindowAlpha must be undone by the caller.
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

public class SharePopup extends PopupWindow {

    private Activity activity;
    private LinearLayout qqButton;
    private LinearLayout wechatButton;
    private LinearLayout wechatMomentsButton;
    private TextView cancelView;
    /**
     * Decoded once in setupClickListeners and attached to every share, so all three targets show
     * the same image.
     */
    private Bitmap logoBitmap;

    private ShareParams qqShareParams;
    /**
     * Shared by the WeChat and Moments buttons. Each click resets every field it uses, so nothing
     * from the other target's last share carries over.
     */
    private ShareParams wechatShareParams;

    private String title;
    private String text;
    private String url, shareNote;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the popup, so the toast
     * is shown on that thread whichever thread reports the error.
     */
    private Handler toastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            Toast.makeText(activity, content, Toast .LENGTH_SHORT).show();
        }
    };

    /**
     * Success and cancel do nothing; only onError reaches the user.
     */
    private PlatActionListener shareListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            if (toastHandler != null) {
                Message msg = toastHandler.obtainMessage();
                // A throwable with message "x" gives "分享失败:x". A null throwable gives "分享失败:" with
                // nothing after the colon.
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
     * The strings are only stored here. They are copied into ShareParams on each tap, so all three
     * targets send the same title, text and url.
     */
    public SharePopup(Activity activity, String title, String text, String url, String shareNote) {
        this.activity = activity;
        this.title = title;
        this.text = text;
        this.url = url;
        this.shareNote = shareNote;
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
        // loadBitmap returns null if decoding fails, and that null is then passed as image data to
        // every share.
        if(logoBitmap == null){
            logoBitmap = loadBitmap(activity, R.drawable.share_logo);
        }
        // QQ点击事件
        qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(qqShareParams == null){
                    qqShareParams = new ShareParams();
                }
                // All five fields are set on every click, so a reused params object always holds
                // this popup's current values.
                qqShareParams.setShareType(Platform.SHARE_WEBPAGE);
                qqShareParams.setTitle(title);
                qqShareParams.setText(text);
                qqShareParams.setUrl(url);
                qqShareParams.setImageData(logoBitmap);

                // The share is started before the popup is dismissed.
                JShareInterface.share(QQ.Name, qqShareParams, shareListener);
                dismiss();
            }
        });

        // 微信点击事件
        wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wechatShareParams == null){
                    wechatShareParams = new ShareParams();
                }
                wechatShareParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatShareParams.setTitle(title);
                wechatShareParams.setText(text);
                wechatShareParams.setUrl(url);
                wechatShareParams.setImageData(logoBitmap);

                JShareInterface.share(Wechat.Name, wechatShareParams, shareListener);
                dismiss();
            }
        });

        // 微信朋友圈点击事件
        wechatMomentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same object as the WeChat button uses; only the platform name passed to share
                // differs.
                if(wechatShareParams == null){
                    wechatShareParams = new ShareParams();
                }
                wechatShareParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatShareParams.setTitle(title);
                wechatShareParams.setText(text);
                wechatShareParams.setUrl(url);
                wechatShareParams.setImageData(logoBitmap);

                JShareInterface.share(WechatMoments.Name, wechatShareParams, shareListener);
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
        // The attributes are read, changed and set again because the window only applies a new
        // alpha through setAttributes. A value of 0.5 dims the activity, and 1.0 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 200×200 logo takes 80,000
     * bytes instead of 160,000, and any transparency is dropped. The stream is closed in finally
     * even if decoding throws, and an IOException from close is ignored, so the result is still
     * returned.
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
