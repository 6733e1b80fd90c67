package com.misatia.sxpt.Utils.updateUtlis;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.Formatter;

/**
 * The dialog that offers an update: the version, the description, the size and an extra line set
 * by setInfo. "立即更新" starts the download; "以后再说" (not offered for a forced update) closes it.
 */
public class UpdateDialogController implements UpdateController {

    private final Context context;
    private final UpdateManager manager;
    private final UpdateInfo info;
    private final int theme;
    private String extraInfo = "";
    private boolean started;

    UpdateDialogController(Context context, UpdateManager manager, UpdateInfo info, int theme) {
        this.context = context;
        this.manager = manager;
        this.info = info;
        this.theme = theme;
    }

    /** An extra line shown under the description. */
    public void setInfo(String text) {
        this.extraInfo = text;
    }

    boolean isStarted() {
        return started;
    }

    void show() {
        String message = info.updateContent;
        if (info.size > 0) {
            message += "\n\n" + "安装包大小: " + Formatter.formatShortFileSize(context, info.size);
        }
        if (!extraInfo.equals("")) {
            message += "\n" + extraInfo;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme)
                .setTitle("发现新版本 " + info.versionName)
                .setMessage(message)
                .setCancelable(!info.isForce)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        update(info.url);
                    }
                });
        if (!info.isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    @Override
    public void update(String url) {
        started = true;
        manager.download(info, url == null || url.equals("") ? info.url : url);
    }
}
