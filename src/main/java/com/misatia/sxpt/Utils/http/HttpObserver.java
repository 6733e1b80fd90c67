/*
 * Rx observer that turns a raw HTTP response body into a ResultCallback call. onNext hands the
 * body to handleResponse, which reads it through ResponseStreamReader, parses it as a JSON object
 * and routes it by its errorNo field to onSuccess or onError. onError maps transport and HTTP
 * failures to a toast plus an error string. Built with a Context, it also shows a LoadingDialog
 * from onStart until onComplete or onError. The errorNo 99 path shares the application-wide
 * needRefresh flag so that only one re-login dialog is open at a time.
 */
package com.misatia.sxpt.Utils.http;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Utils.CustomView.dialog.InputDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.LoadingDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

//处理请求后的返回结果
public class HttpObserver extends io.reactivex.observers.DisposableObserver {

    /**
     * Receives every outcome, whether success, server error or transport failure.
     */
    private ResultCallback callback;
    /**
     * Null when built with the one-argument constructor, yet still passed to every toast.
     */
    private Context context;
    /**
     * Created only by the two-argument constructor and set to null after completion or error,
     * after which showLoading and hideLoading do nothing.
     */
    private LoadingDialog loadingDialog;
    /**
     * True only for the two-argument constructor; gates both showing and hiding the dialog.
     */
    private boolean showDialog = false;

    @Override
    public void onNext(Object responseBody) {
        // The cast assumes the upstream emits ResponseBody items; any other type throws
        // ClassCastException out of onNext.
        handleResponse((ResponseBody) responseBody);
    }


    public HttpObserver(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The dialog ignores outside touches, and its dismiss listener disposes this observer, so
     * closing the dialog cancels the running request.
     */
    public HttpObserver(ResultCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        showDialog = true;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelRequest();
            }
        });
    }


    private void showLoading() {
        if (showDialog && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    private void hideLoading() {
        if (showDialog && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void onStart() {
        // DisposableObserver calls onStart once on subscription, so the dialog appears before any
        // response arrives.
        showLoading();
    }

    @Override
    public void onComplete() {
        hideLoading();
        loadingDialog = null;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // A failure with no HTTP answer reaches the caller once as "NO_NETWORK" (screens show
            // their retry panel on it); an HTTP error gets one specific message.
            DebugLog.logPair("接口异常", e + "");
            if (e instanceof SocketTimeoutException) {
                ToastUtils.showToast(context, "请求超时");
                callback.onError("NO_NETWORK");
            } else if (e instanceof ConnectException) {
                ToastUtils.showToast(context, "网络连接超时");
                callback.onError("NO_NETWORK");
            } else if (e instanceof SSLHandshakeException) {
                ToastUtils.showToast(context, "安全证书异常");
                callback.onError("NO_NETWORK");
            } else if (e instanceof HttpException) {
                // Example: a 500 response falls to the last branch and reports 请求失败, while 504 and
                // 404 each get their own text.
                int code = ((HttpException) e).code();
                if (code == 504) {
                    ToastUtils.showToast(context, "网络异常，请检查您的网络状态");
                    callback.onError("网络异常，请检查您的网络状态");
                } else if (code == 404) {
                    ToastUtils.showToast(context, "请求的地址不存在");
                    callback.onError("请求的地址不存在");
                } else {
                    ToastUtils.showToast(context, "请求失败");
                    callback.onError("请求失败");
                }
            } else if (e instanceof UnknownHostException) {
                callback.onError("NO_NETWORK");
                ToastUtils.showToast(context, "请求失败");
            } else {
                callback.onError("NO_NETWORK");
                ToastUtils.showToast(context, "请求失败");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            // Runs even if a toast or callback throws, so the dialog never stays up after an
            // error.
            hideLoading();
            loadingDialog = null;
        }
    }


    /**
     * 处理服务器返回的数据
     */
    public void handleResponse(ResponseBody responseBody) {
        try {
            // Gzip bodies are unpacked by the reader, and the text is decoded as UTF-8 whatever
            // charset the server declares.
            String response = ResponseStreamReader.readResponse(responseBody.byteStream());
            DebugLog.logThird("请求接口的数据：" + response);
            JSONObject responseObject;
            // A body that is not a JSON object throws here and ends in the catch, which reports
            // it through onError.
            responseObject = new JSONObject(response);

            //响应中带有错误码时按错误码分别处理
            if (response.contains("errorNo")) {
                // errorNo values 0, 1, 10, 11 and 12 through 18 go to onSuccess, 99 opens the
                // re-login dialog, and every other value, negatives included, goes to onError with
                // errorInfo and a toast. Example: 15 fails the "< 12 || > 18" test, skips that
                // branch, then matches the check below and reaches onSuccess once. A missing
                // top-level errorNo makes getInt throw, ending in onError.
                int errorNo = responseObject.getInt("errorNo");
                if (errorNo == 0) { // 请求成功时返回的错误码为0
                    callback.onSuccess(responseObject);
                } else if (errorNo == 1) {
                    // 回调给调用者
                    callback.onSuccess(responseObject);
                } else if (errorNo == 99) {
                    final String errorInfo = responseObject.getString("errorInfo");
                    final Activity activity = MyApplication.getInstance().getActivityStack().getTopActivity();
                    // While a re-login dialog is already open, this response is dropped without
                    // calling the callback.
                    if (MyApplication.getInstance().isNeedRefresh()) {
                        return;
                    }
                    final InputDialog dialog = new InputDialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.show();
                    // Set after show, so later 99 responses return early until the button resets
                    // it.
                    MyApplication.getInstance().setNeedRefresh(true);
                    dialog.showTitle("提示");
                    dialog.setFirstText("您的账号已在别的设备登录，请重新登录");
                    dialog.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears login state and cached counts and finishes every tracked
                            // activity, then starts LoginActivity from the activity that was on
                            // top. Only after that does the caller get onError with the server's
                            // errorInfo.
                            MyApplication.getInstance().setLoggedIn(false);
                            org.greenrobot.eventbus.EventBus.getDefault().post(new DataBeanHolder.EmptyBeanI());
                            MyApplication.getInstance().setCartCount("0");
                            MyApplication.getInstance().setPromoFlag("0");
                            MyApplication.getInstance().getActivityStack().finishAll();
                            Intent i = new Intent(activity, LoginActivity.class);
                            activity.startActivity(i);
                            callback.onError(errorInfo);
                            dialog.dismiss();
                            MyApplication.getInstance().setNeedRefresh(false);
                        }
                    });
                } else if (errorNo == 10 || errorNo == 11) {
                    callback.onSuccess(responseObject);
                } else if (errorNo < 12 || errorNo > 18) {
                    String errorMessage = responseObject.getString("errorInfo");
                    callback.onError(errorMessage);
                    ToastUtils.showMessage(context, errorMessage, true);
                }
                if (errorNo == 12 || errorNo == 13 || errorNo == 14 || errorNo == 15 || errorNo == 16 || errorNo == 17 || errorNo == 18) {
                    callback.onSuccess(responseObject);
                }
            } else {
                callback.onSuccess(responseObject);
            }

        } catch (Exception e) {
            // Read and parse failures are printed and reported to the caller as an error; a
            // runtime fault thrown by the caller's own onSuccess is only printed.
            e.printStackTrace();
            if (!(e instanceof RuntimeException)) {
                callback.onError("error:" + e.getMessage());
            }

        }
    }

    public void cancelRequest() {
        // Reached from the dialog's dismiss listener as well as directly by callers.
        if (!isDisposed()) {
            dispose();
        }
    }
}
