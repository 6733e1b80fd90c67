/*
 * Public static debug flag and log tag, plus a static log(tag, msg) entry point.
 */
package com.misatia.sxpt.Utils.toast;

/*
 * 全局配置属性
 */
public class GlobalConfig {
	
	public static boolean debugEnabled = true;
	public static String logTag = "";
	
	public static void log(String tag, String msg) {
	}

}
