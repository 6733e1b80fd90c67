/*
 * Keeps a single shared ProgressDialog. showProgress replaces any existing one with a new dialog
 * that cannot be cancelled. dismissAfterDelay closes whichever dialog was current when it was
 * called, after a pause on a background thread.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtil {

    /**
     * Shared by both methods. It keeps pointing at the last dialog shown, even after that dialog
     * is dismissed.
     */
    public static ProgressDialog progressDialog;

    /**
     * 展示等待
     */
    public static void showProgress(Context context, String message) {
        if (context == null) {
            return;
        }

        // Cancelling the previous dialog first keeps at most one of these on screen.
        if (progressDialog != null) {
            progressDialog.cancel();
        }

        progressDialog = ProgressDialog.show(context, null, message, true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(100);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    /**
     * 延时关闭
     */
    public static void dismissAfterDelay(Activity activity, Boolean finishAfter) {
        // Capturing the field here means a later showProgress call does not change which dialog
        // this call closes.
        final ProgressDialog dialog = progressDialog;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The pause is 1500 ms when the activity is to be finished and 500 ms
                    // otherwise.
                    Thread.sleep(finishAfter ? 1500 : 500);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }

                if (finishAfter) {
                    activity.finish();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }

            }

        }).start();
    }
}
