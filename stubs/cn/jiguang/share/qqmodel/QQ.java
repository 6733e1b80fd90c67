// Stand-in for the library cn.jiguang.sdk:jshare (sharing to QQ and WeChat), which no registry serves.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QQ extends Platform {
    public static final String Name = "QQ";

    @Override
    public String getName() {
        return Name;
    }
}
