package com.misatia.sxpt.Utils.updateUtlis;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Offers and installs an app update. create(...) returns a manager that is set up with the setters
 * and started with check(): the parser (or provider) builds the UpdateInfo; when it has an update,
 * the download listener is told, then the update dialog is shown (or, when quiet or auto-update,
 * the download starts at once). The apk is downloaded by the system DownloadManager into
 * AppCleaner's folder, with a progress dialog unless quiet; an apk whose MD5 does not match the
 * given one is deleted, otherwise the installer is opened. check() may be called off the main
 * thread; the dialogs and listeners run on the main thread.
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private static boolean debuggable;
    private static boolean wifiOnly;
    private static String defaultUrl = "";
    private static String channel = "";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url = defaultUrl;
    private boolean showDialog = true;
    private boolean autoUpdate;
    private int theme;
    private int notifyId;
    private UpdateInfoParser parser;
    private UpdateInfoProvider provider;
    private UpdateDownloadListener downloadListener;
    private UpdateStateListener stateListener;

    private UpdateManager(Context context) {
        this.context = context;
    }

    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }

    /** Logs failures of the check and of the download. */
    public static void setDebuggable(boolean debuggable) {
        UpdateManager.debuggable = debuggable;
    }

    /** Downloads only over Wi-Fi. */
    public static void setWifiOnly(boolean wifiOnly) {
        UpdateManager.wifiOnly = wifiOnly;
    }

    /** The url that managers created afterwards start with, and the app's channel name. */
    public static void setUrl(String url, String channel) {
        UpdateManager.defaultUrl = url;
        UpdateManager.channel = channel;
    }

    public UpdateManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public UpdateManager setParser(UpdateInfoParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateManager setUpdateInfoProvider(UpdateInfoProvider provider) {
        this.provider = provider;
        return this;
    }

    public UpdateManager setUpdateListener(UpdateDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public UpdateManager setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public UpdateManager setProgressListener(UpdateProgressListener listener) {
        this.stateListener = listener;
        return this;
    }

    public UpdateManager setUpdateStateListener(UpdateStateListener listener) {
        this.stateListener = listener;
        return this;
    }

    /** Quiet shows neither the update dialog nor the progress dialog. */
    public UpdateManager setQuiet(boolean quiet) {
        this.showDialog = !quiet;
        return this;
    }

    public UpdateManager setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    /** Starts the download without asking. */
    public UpdateManager setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }

    /** The dialogs' theme; a value that is no theme resource gives the default dialog theme. */
    public UpdateManager setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Kept with the manager; the download notification itself is the DownloadManager's. */
    public UpdateManager setNotifyId(int notifyId) {
        this.notifyId = notifyId;
        return this;
    }

    public void check() {
        final UpdateInfo info;
        try {
            info = parser != null ? parser.parse(url) : provider.getUpdateInfo(url);
        } catch (Exception e) {
            log("update check failed", e);
            return;
        }
        if (info == null || !info.hasUpdate) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                prompt(info);
            }
        });
    }

    private void prompt(UpdateInfo info) {
        UpdateDialogController dialog = new UpdateDialogController(context, this, info, theme);
        if (downloadListener != null) {
            downloadListener.onUpdate((UpdateController) dialog, info.url);
            downloadListener.onUpdate(dialog, info.url);
        }
        if (dialog.isStarted()) {
            return;
        }
        if (autoUpdate || !showDialog) {
            dialog.update(info.url);
        } else {
            dialog.show();
        }
    }

    void download(final UpdateInfo info, String apkUrl) {
        final DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final String fileName = "update_" + info.versionName + ".apk";
        final File apk = new File(AppCleaner.updateDir(context), fileName);
        apk.delete();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setDestinationInExternalFilesDir(context, "update", fileName);
        request.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        if (wifiOnly) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        final long downloadId = dm.enqueue(request);

        final ProgressDialog progressDialog = showDialog ? new ProgressDialog(context, theme) : null;
        if (progressDialog != null) {
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage("正在下载新版本");
            progressDialog.setMax(100);
            progressDialog.setCancelable(!info.isForce);
            progressDialog.show();
        }
        if (stateListener != null) {
            stateListener.onStart();
        }
        // Polls the download twice a second until it succeeds or fails.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(downloadId));
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    finish(progressDialog, "下载失败");
                    return;
                }
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                cursor.close();
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    if (!info.md5.equals("") && !info.md5.equalsIgnoreCase(md5(apk))) {
                        apk.delete();
                        finish(progressDialog, "安装包校验失败");
                        return;
                    }
                    finish(progressDialog, null);
                    install(dm.getUriForDownloadedFile(downloadId));
                } else if (status == DownloadManager.STATUS_FAILED) {
                    finish(progressDialog, "下载失败");
                } else {
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progressDialog != null) {
                        progressDialog.setProgress(progress);
                    }
                    if (stateListener != null) {
                        stateListener.onProgress(progress);
                    }
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    private void finish(ProgressDialog progressDialog, String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (stateListener != null) {
            stateListener.onFinish();
        }
        if (error != null) {
            log(error, null);
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
        }
    }

    private void install(Uri apkUri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private String md5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            in.close();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            log("md5 failed", e);
            return "";
        }
    }

    private void log(String message, Exception e) {
        if (debuggable) {
            Log.e(TAG, message, e);
        }
    }
}
