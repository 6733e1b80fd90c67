/*
 * Dims the screen behind a popup by changing the alpha of the hosting activity's window.
 * setBackgroundAlpha finds that activity from the content view's context on first use and caches
 * it, so a content view should be set before the first call.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 设置页面昏暗效果
 */

public class DimmingPopupWindow extends PopupWindow {


    private Activity activity;

    /**
     * 设置窗口背景透明度
     *
     * @param alpha 透明度
     */

    public void setBackgroundAlpha(float alpha) {
        if (activity == null && getContentView() != null) {
            activity = findActivity(getContentView().getContext());
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /** The activity that a context is or wraps, or null; WindowAlphaPopupWindow uses it too. */
    static Activity findActivity(Context context) {
        // Unwraps getBaseContext layers until an Activity turns up.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
