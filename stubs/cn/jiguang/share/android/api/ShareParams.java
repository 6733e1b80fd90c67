// Stand-in for the library cn.jiguang.sdk:jshare (sharing to QQ and WeChat), which no registry serves.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/** What to share: a type (Platform.SHARE_TEXT, SHARE_WEBPAGE, 7 for a file) and its content. */
public class ShareParams {
    private int shareType;
    private String text;
    private String title;
    private String url;
    private String filePath;
    private Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
