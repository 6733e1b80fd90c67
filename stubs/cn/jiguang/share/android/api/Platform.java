// Stand-in for the library cn.jiguang.sdk:jshare (sharing to QQ and WeChat), which no registry serves.
package cn.jiguang.share.android.api;

/**
 * A share target, named by its Name constant. The SHARE_ constants are ShareParams share types.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 3;

    /** Action code of a share, as passed to PlatActionListener. */
    public static final int ACTION_SHARE = 9;

    public abstract String getName();
}
