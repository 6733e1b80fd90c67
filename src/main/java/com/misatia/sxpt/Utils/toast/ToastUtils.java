/*
 * Every method ends in the three-argument show, which picks the duration and shows a new Toast at
 * once; none of the methods differ in look or wording.
 */
package com.misatia.sxpt.Utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.misatia.sxpt.Application.MyApplication;

/**
 * Short toasts for the screens. The many names are kept because the callers use them all; each
 * shows the text as it is given, and the boolean forms show it for the long duration when true.
 */
public class ToastUtils {

    public static void show(Context context, String msg, boolean longTime) {
        // A null context falls back to the application from MyApplication.getInstance(), so
        // callers without an activity can still show a toast; Toast.makeText needs a thread with a
        // Looper, normally the main thread.
        Toast.makeText(context != null ? context : MyApplication.getInstance(), msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Each two-argument form passes false, i.e. Toast.LENGTH_SHORT, except showLong.
     */
    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showToast(Context context, String msg, boolean longTime) {
        show(context, msg, longTime);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showMessage(Context context, String msg, boolean longTime) {
        show(context, msg, longTime);
    }

    public static void showNotice(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showNotice(Context context, String msg, boolean longTime) {
        show(context, msg, longTime);
    }

    public static void showError(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showError(Context context, String msg, boolean longTime) {
        show(context, msg, longTime);
    }

    /**
     * showResult exists only with the duration argument.
     */
    public static void showResult(Context context, String msg, boolean longTime) {
        show(context, msg, longTime);
    }

    public static void showTip(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showWarning(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * Same as showError(context, msg).
     */
    public static void showErrorToast(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showHint(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showText(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showSuccess(Context context, String msg) {
        show(context, msg, false);
    }

    public static void showShort(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * Passes true, so the text stays for Toast.LENGTH_LONG.
     */
    public static void showLong(Context context, String msg) {
        show(context, msg, true);
    }
}
