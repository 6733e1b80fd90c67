package com.misatia.sxpt.Utils.toast;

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
