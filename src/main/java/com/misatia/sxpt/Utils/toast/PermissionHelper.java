/*
 * Requests runtime permissions through the AndPermission library with request code 110 and
 * registers itself as the callback target. The library then calls the method annotated
 * @PermissionYes(110) or @PermissionNo(110), which log the result and forward it to the
 * PermissionCallback given to the constructor.
 */
package com.misatia.sxpt.Utils.toast;

import android.content.Context;
import android.util.Log;

import java.util.List;

public class PermissionHelper {

    private Context context;
    private PermissionCallback callback;

    public PermissionHelper(Context context, PermissionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * The code 110 must match both annotation values, or neither result method is matched to this
     * request.
     */
    public void requestPermissions(String permissions[]) {
        com.yanzhenjie.permission.AndPermission.with(context)
                .requestCode(110)
                .permission(permissions)
                .callback(this)
                .start();
    }

    @com.yanzhenjie.permission.PermissionYes(value = 110)
    public void yes(List<String> permissions) {
        //权限开启成功
        Log.e("", "权限开启成功/**/");
        callback.onGranted();
    }

    @com.yanzhenjie.permission.PermissionNo(value = 110)
    public void no(List<String> permissions) {
        //权限开启失败
        Log.e("", "权限开启失败/**/");
        System.out.println(permissions.toString());
        callback.onDenied();
    }

}
