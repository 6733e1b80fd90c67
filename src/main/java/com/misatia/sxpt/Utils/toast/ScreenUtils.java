/*
 * Reads screen size from DisplayMetrics fetched once from the window manager's default display and
 * then cached in a static field for all later calls, whatever Context is passed.
 * setBackgroundAlpha changes the alpha of an activity's whole window.
 */
package com.misatia.sxpt.Utils.toast;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

	private static DisplayMetrics metrics;

	public static int getScreenWidth(Context context) {
		if(metrics == null)
			metrics = getDisplayMetrics(context);
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		if(metrics == null)
			metrics = getDisplayMetrics(context);
		return metrics.heightPixels;
	}

	public static void setBackgroundAlpha(Activity activity, float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Window alpha runs from 0, fully transparent, to 1, opaque; 0.5 makes the window half
		// transparent.
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		if(metrics == null) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);

			metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
		}
		return metrics;
	}

	

}
