/*
 * Dims the window of the activity behind a popup through setBackgroundAlpha. The activity is found
 * from the content view's context on the first call and cached, so a content view must be set
 * first.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 设置页面昏暗效果
 */

public class WindowAlphaPopupWindow extends PopupWindow {


    private Activity activity;

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */

    public void setBackgroundAlpha(float alpha) {
        if (activity == null) {
            activity = DimmingPopupWindow.findActivity(getContentView().getContext());
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
