/*
 * Measures and clears the app's caches. getCacheSize adds up the internal cache directory and,
 * from API 8, the external one, recursing into subfolders, and formats the total. clearAllCaches
 * deletes named databases and then every file and folder under both cache directories modified
 * before the current time. clearCache runs it on the calling thread, while clearCacheWithProgress
 * runs it on a new thread and posts back to a Handler that dismisses the progress dialog and
 * refreshes a TextView with the new size.
 */
package com.misatia.sxpt.Utils.toast;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.CustomView.dialog.ProgressUtil;

import java.io.File;
import java.text.DecimalFormat;

public class CacheUtils {
	//复用
	private static MyApplication appContext;
	  /**
     * 获取缓存大小
     */
    public static String getCacheSize(Activity activity){
    	StringBuilder cacheSize = new StringBuilder("");
        // 缓存目录
        File cacheDir = activity.getCacheDir();
        long folderSize = getFolderSize(cacheDir);
        // getExternalCacheDir exists only from API 8 (FROYO), hence the version check.
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            // 外部Cache缓存目录
            File sdCacheDir = getExternalCache(activity);
            // getExternalCacheDir returns null when external storage is unavailable, in which case
            // only the internal size counts.
            if (sdCacheDir != null) {
                folderSize += getFolderSize(sdCacheDir);
            }
        }

		// A zero total returns an empty string rather than a formatted zero.
		if (folderSize > 0) {
			cacheSize.append(formatSize(folderSize));
		}
		
		return cacheSize.toString();
    }
    /**
     * 判断当前版本是否大于或等于目标版本
     *
     * @return 如果大于或等于返回true，否则返回false
     */
    public static boolean isSdkAtLeast(int sdk) {
        return android.os.Build.VERSION.SDK_INT >= sdk;
    }
    /**
     * 获取SDCard的缓存目录
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public static File getExternalCache(Context context) {
        return context.getExternalCacheDir();
    }
    
	/**
	 * Android的缓存文件夹大小
	 * 
	 * 这里使用了递归
	 * 
	 * @param file
	 * @return
	 */
	  public static long getFolderSize(File file) {
		    // Sums file lengths recursively, and each subdirectory also adds its own length(), a
		    // filesystem-defined value; a null or non-directory argument gives 0.
		    long size = 0;
		    if (file == null) return 0;
		    if (!file.isDirectory()) return 0;
		    File[] fileList = file.listFiles();
		    for (File f : fileList) {
		       if (f.isFile()) {
		          size += f.length();
		       }
		       else if (f.isDirectory()) {
		          size += f.length();
		          size += getFolderSize(f);
		       }
		    }
		    return size;
		 }

	  /**
	   * 格式化单位
	   * 
	   * @param size
	   * @return
	   */
	  public static String formatSize(long size) {
	    DecimalFormat formater = new DecimalFormat("");
	    // Picks the divisor by size: below 1024 the byte count as is, below 1,048,576 divided by
	    // 1024, below 1,073,741,824 divided by 1,048,576, otherwise divided by 1,073,741,824; for
	    // example 5,242,880 becomes 5.0 before formatting.
	    if (size < 1024) {
	      return (formater.format((double) size) + "");
	    } else if (size < 1024 * 1024) {
	      double kbsize = size / 1024.0;
	      return (formater.format(kbsize) + "");
	    } else if (size < 1024 * 1024 * 1024) {
	      double mbsize = size / 1048576.0;
	      return (formater.format(mbsize) + "");
	    } else {
	      double gbsize = size / 1073741824.0;
	      return (formater.format(gbsize) + "");
	    }
	  }
	  
	  //带进度的，开子线程
	  public static void clearCacheWithProgress(final Activity activity, final TextView tv) {
		  appContext = (MyApplication) activity.getApplication();
		  // new Handler() binds to the calling thread's Looper, so this must be called from a
		  // thread that has one, usually the main thread, where handleMessage then runs.
		  final Handler handler = new Handler(){
	            @Override
	            public void handleMessage(Message msg) {
	                // Only success (what == 1) dismisses the progress dialog and refreshes the
	                // size; on failure what is -1 and the handler does nothing.
	                if(msg.what==1){
						ProgressUtil.dismissAfterDelay(activity, false);
			            if (tv != null)
		                    tv.setText(CacheUtils.getCacheSize(activity));
	                }
	            }
	        };
	        
	        Thread thread = new Thread(){
	        	public void run() {
	        		Message msg = new Message();
	        		try {
	        			clearAllCaches(activity);
	        			msg.what = 1;
	        		} catch (Exception e) {
	        			e.printStackTrace();
	        			msg.what = -1;
	        		}
	        		// Sent after both success and failure, so the handler always hears back from
	        		// the worker thread.
	        		handler.sendMessage(msg);
	        	};
	        };
	        thread.start();
	    }
	  
	/**
     * 清理缓存.这里就是删除文件
     */
    public static void clearCache(Activity activity) {
    	appContext = (MyApplication) activity.getApplication();
        clearAllCaches(activity);
    }
      
    
	public static void clearAllCaches(final Context appContext) {
		appContext.deleteDatabase("");
        appContext.deleteDatabase("");
        appContext.deleteDatabase("");
        appContext.deleteDatabase("");
        appContext.deleteDatabase("");
        appContext.deleteDatabase("");
        // Using the current time as the cutoff deletes every file last modified before this
        // moment, which in practice is every existing one.
        deleteFilesOlderThan(appContext.getCacheDir(), System.currentTimeMillis());// 删除内部缓存
        if (isSdkAtLeast(Build.VERSION_CODES.FROYO)) {
            deleteFilesOlderThan(getExternalCache(appContext), System.currentTimeMillis());// 删除外部缓存
        }
	}

	/**
	 * 删除指定时间以前的文件缓存
	 * 
	 * @param dir
	 *            路径
	 * @param timeInMillis
	 *            指定时间
	 * @return 删除的文件个数
	 */
	private static int deleteFilesOlderThan(File dir, long timeInMillis) {
		int num = 0;
		if (dir == null || !dir.isDirectory()) {
			return num;
		}
		try {
			// Children are handled before the directory itself, because File.delete fails on a
			// non-empty directory; deleted directories count toward the total too.
			for (File f : dir.listFiles()) {
				if (f.isDirectory()) {
					num += deleteFilesOlderThan(f, timeInMillis);
				}
				if (f.lastModified() < timeInMillis && f.delete()) {
					num++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num;
	}
}
