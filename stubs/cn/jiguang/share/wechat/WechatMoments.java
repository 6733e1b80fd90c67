// Stand-in for the library cn.jiguang.sdk:jshare (sharing to QQ and WeChat), which no registry serves.
package cn.jiguang.share.wechat;

import cn.jiguang.share.android.api.Platform;

public class WechatMoments extends Platform {
    public static final String Name = "WechatMoments";

    @Override
    public String getName() {
        return Name;
    }
}
