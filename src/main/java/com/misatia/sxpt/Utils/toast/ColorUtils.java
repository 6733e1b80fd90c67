/*
 * Extracts the 8-bit red, green and blue channels from a packed color int; for 0xFF336699 they are
 * 0x33 (51), 0x66 (102) and 0x99 (153).
 */
package com.misatia.sxpt.Utils.toast;

import com.misatia.sxpt.Utils.AppPrefs;

public class ColorUtils {

	public static int getRed(int color) {
		AppPrefs.getInstance().getAppColor();
		int red = (color & 0xFF0000) >> 16;
		return red;
	}
	
	public static int getGreen(int color) {
		int green = (color & 0x00FF00) >> 8;
		return green;
	}
	
	public static int getBlue(int color) {
		int blue = (color & 0x0000FF);
		return blue;
	}
}
