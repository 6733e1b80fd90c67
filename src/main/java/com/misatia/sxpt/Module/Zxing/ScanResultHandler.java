/*
 * Routes a scanned string either to a product lookup by bar code or to a login confirmation
 * request. An all-digit string is treated as a bar code; anything else is Base64-decoded first,
 * and the decoded form decides the route. A bar code is sent to the server with the province id.
 * The reply opens the goods detail screen for an authorized user, or otherwise offers a dialog to
 * call the salesman once the phone permission is granted. A login link from the app's own pages is
 * requested with the user's id appended, and the outcome is shown in a toast.
 */
package com.misatia.sxpt.Module.Zxing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.Base64Utils;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultHandler {

    /**
     * 扫描处理
     */
    public void handleResult(Context context, String result) {
        // Text made only of digits, such as "6901234567892", goes straight to the lookup.
        if (isBarCode(result)) { //扫描 商品条形码
            queryGoodsByBarCode(context, result);
        } else {
            //base64地址
            String mResult = Base64Utils.decodeBase64(result);
            // Decoded text without "http" is still treated as a bar code, and the original,
            // undecoded string is what gets sent.
            if (!mResult.contains("http")) {  //商品条形码
                queryGoodsByBarCode(context, result);
            } else {
                //扫描 授权登录信息: the account id goes only to the app's own server
                if (mResult.indexOf("login") > 0 && WebLinks.isAppPage(mResult)) {
                    // Nothing is sent when checkLogin returns false. Otherwise the user id is
                    // appended to the decoded URL as "&accountId=" followed by the id.
                    if (MyApplication.getInstance().checkLogin(context)) {
                        openWebUrl(context, mResult + "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId());
                    }
                }
            }
        }
    }

    /**
     * 通过二维码展示商品详情信息
     */
    private void queryGoodsByBarCode(final Context context, String result) {
        // The bar code and province id are the only request parameters, and only the reply's
        // "goodId" field is read.
        RequestParams params = new RequestParams();
        params.put("barCode", result);
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        ApiClient.getGoodIdByBarCode(context, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Authorization is read from the cached user info, not from this reply.
                    // Authorized users go to GoodDetailedActivity with the "goodid" extra; other
                    // users are asked for CALL_PHONE first.
                    if (MyApplication.getInstance().getUserInfo().isAuthorize()) {  // 认证通过进入商品详情
                        Intent intentGoodDet = new Intent(context, GoodDetailedActivity.class);
                        intentGoodDet.putExtra("goodid", response.getString("goodId"));
                        intentGoodDet.putExtra("clickType", "");
                        context.startActivity(intentGoodDet);
                    } else {
                        //拨打电话
                        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                        PermissionHelper permissionHelper = new PermissionHelper(context,
                                new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        // The salesman's number is read from stored prefs only
                                        // after the permission is granted, and is captured for the
                                        // button handler.
                                        final String phone = AppPrefs.getInstance().getUser().getSalesManPhone(); //客服电话

                                        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(context);
                                        twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        twoButtonDialog.show();
                                        twoButtonDialog.showTitle("");
                                        twoButtonDialog.setFirstText("您账号还未授权，可以联系客服操作");
                                        twoButtonDialog.setRightButton("", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                String mPhone = phone;
                                                if (mPhone.equals("")) {
                                                    mPhone = "";
                                                }
                                                // ACTION_CALL dials directly, so CALL_PHONE is
                                                // checked again before starting the call. Without
                                                // the permission, the click returns early and the
                                                // dialog stays open.
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + mPhone));
                                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                    return;
                                                }
                                                context.startActivity(intent);
                                                twoButtonDialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onDenied() {

                                    }
                                });
                        permissionHelper.requestPermissions(permissions);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }));
    }

    /**
     * 正则判断二维码为商品编码还是URL链接
     */
    private boolean isBarCode(String text) {
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(text);
        if (!m.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 扫描PC端登陆信息
     */
    private void openWebUrl(final Context context, String result) {
        DebugLog.logFirst("" + result);
        ApiClient.fetchByUrl(context, result, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                DebugLog.logFirst(response.toString());
                ToastUtils.showLong(context, "");
            }

            @Override
            public void onError(String errorMsg) {
                ToastUtils.showLong(context, errorMsg);
            }
        }));
    }
}
