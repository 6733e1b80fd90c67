package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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
        // Sets the alpha of the activity's whole window, not the popup; it stays that way until
        // called again with 1f.
        if (activity == null) {
            activity = findActivity(getContentView().getContext());
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
