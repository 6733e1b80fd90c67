/*
 * A full-width popup that shares a file to WeChat through JShare, with a cancel button. Tapping
 * the WeChat icon closes the popup, then sends the file path and title given to the constructor
 * and reports success, error or cancel as a toast. The overridden showAtLocation halves the
 * activity's background alpha through ScreenUtils, and the overridden dismiss sets it back to 1.0.
 * Because of that, the icon click, the cancel button and outside taps all restore the background.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.ScreenUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.WxShareDialogBinding;

import java.util.HashMap;

public class ShareFilePopup extends PopupWindow {

    private final Activity activity;
    private final WxShareDialogBinding binding;

    /**
     * filePath and title are captured by the icon's click handler and sent exactly as passed on
     * every tap.
     */
    public ShareFilePopup(final Activity activity, final String filePath, final String title) {
        super(activity);
        this.activity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_down_style);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.popup_share_file, null, false);
        binding.imgWxIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the share call restores full background alpha however the
                // share ends.
                dismiss();
                //分享
                ShareParams shareParams = new ShareParams();
                // 文件分享
                shareParams.setShareType(7);
                shareParams.setFilePath(filePath);
                shareParams.setTitle(title);
                // Each callback shows exactly one toast. A tap that never gets a callback shows
                // none.
                JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {

                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> data) {
                        ToastUtils.show(activity, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
                        ToastUtils.show(activity, "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtils.show(activity, "取消分享");
                    }
                });
            }
        });
        // Cancel only dismisses; the dismiss override still restores the background alpha.
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(binding.getRoot());
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The dimming is applied after the window is shown. If showAsDropDown is used instead, the
        // background is not dimmed, though dismiss still sets alpha to 1.0.
        super.showAtLocation(parent, gravity, x, y);
        ScreenUtils.setBackgroundAlpha(activity, 0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ScreenUtils.setBackgroundAlpha(activity, 1.0f);
    }
}
