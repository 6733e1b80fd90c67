// Stand-in for the library cn.jiguang.sdk:jshare (sharing to QQ and WeChat), which no registry serves.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

/**
 * No share platform client is available here: every share ends, on the main thread, in the
 * listener's onError with {@link #ERROR_NOT_INSTALLED}, as when the platform's app is missing.
 */
public class JShareInterface {
    /** Error code for a platform whose app is not installed. */
    public static final int ERROR_NOT_INSTALLED = 40009;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }

    public static void share(final String platformName, ShareParams params, final PlatActionListener listener) {
        if (listener == null) {
            return;
        }
        final Platform platform = QQ.Name.equals(platformName) ? new QQ()
                : Wechat.Name.equals(platformName) ? new Wechat()
                : WechatMoments.Name.equals(platformName) ? new WechatMoments()
                : new Platform() {
                    @Override
                    public String getName() {
                        return platformName;
                    }
                };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INSTALLED,
                        new IllegalStateException(platformName + " is not installed"));
            }
        });
    }
}
