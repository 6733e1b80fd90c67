/*
 * Wraps OkHttpUtils requests with a connectivity check and a LoadingDialog. When NetworkUtils
 * reports no connection, each method shows a toast and returns before any request is made or
 * callback is called. downloadImage saves the response as a file under DCIM/Camera and broadcasts
 * a media scan. The two form posts pass the raw response body to a ResultCallback only on success;
 * on error they only dismiss the dialog and show a toast.
 */
package com.misatia.sxpt.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.google.gson.Gson;
import com.misatia.sxpt.Utils.CustomView.dialog.LoadingDialog;
import com.misatia.sxpt.Utils.toast.NetworkUtils;
import com.misatia.sxpt.Utils.toast.GlobalConfig;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HttpHelper {

    /**
     * Receives the response body text; it is never called on errors or when offline.
     */
    public interface ResultCallback {
        void onResult(String response);
    }

    public static void downloadImage(final Context context, String imgUrl) {
        // Built from the external storage root, so the image lands in its DCIM/Camera folder.
        final String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "网络连接失败");
            return;
        }

        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        // The file name is "sx_" plus the current time in milliseconds plus ".jpg", so downloads
        // started in different milliseconds never overwrite each other.
        OkHttpUtils.get()
                .url(imgUrl)
                .build()
                .execute(new FileCallBack(path, "sx_" + System.currentTimeMillis() + ".jpg") {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showMessage(context, "保存失败");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        saveImage(response, id);
                    }

                    public void saveImage(File file, int response) {
                        dialog.dismiss();
                        // setData replaces the folder URI given to the constructor with the saved
                        // file's URI, so the scan covers just that file.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path));
                        intent.setData(Uri.fromFile(file));
                        context.sendBroadcast(intent);
                        ToastUtils.showMessage(context, "保存成功");
                    }
                });
    }

    public static void postForm(final Context context, String url, Map<String, String> params, final ResultCallback callback) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "网络连接失败");
            return;
        }

        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.show();

        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        ToastUtils.showMessage(context, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // The dialog is dismissed before the callback runs.
                        dialog.dismiss();
                        callback.onResult(response);
                    }
                });
    }

    public static void postFormWithHeaders(final Context context, String url, Map<String, String> params, final ResultCallback callback) {
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, "网络连接失败");
            return;
        }

        final LoadingDialog dialog = new LoadingDialog(context);
        // Sent as an empty map, so no extra headers are added.
        Map<String, String> headers = new HashMap<>();

        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(url)
                .params(params)
                .headers(headers)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        GlobalConfig.log("请求失败，错误：", "" + e);
                        dialog.dismiss();
                        ToastUtils.showMessage(context, "请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {
                        // Here the callback runs first and the dialog is dismissed only after it
                        // returns, the reverse of postForm.
                        callback.onResult(response);
                        GlobalConfig.log("response", "" + response);
                        dialog.dismiss();
                    }
                });

        // Logged right after the request is queued, whatever its outcome; when params is null,
        // nothing is logged.
        if (params != null) {
            GlobalConfig.log("PostValue", new Gson().toJson(params) + "\nurl= " + url);
        }
    }
}
