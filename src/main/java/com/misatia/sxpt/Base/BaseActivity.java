/*
 * Shared base for screens. Each activity pushes itself onto the application's ActivityStack and
 * registers with EventBus in onCreate. In onDestroy it undoes both, hides the keyboard and cancels
 * HTTP requests tagged with it. The theme colour from AppPrefs goes onto views passed to
 * applyThemeBackground and onto the title bar, and is applied again whenever EmptyBeanX is posted.
 * Navigation helpers hand off to ActivityStack to finish other screens.
 */
package com.misatia.sxpt.Base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.Module.Launch.SplashActivity;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.http.HttpManager;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base for screens. It registers with the activity stack and EventBus, pins the font scale to the
 * default, and recolours themed views on EmptyBeanX.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Title bar recoloured on each EmptyBeanX; null until setProgressDialog is called.
     */
    private TitleBar progressDialog;
    private String themeColor;
    /**
     * Grows with every applyThemeBackground call and is held for the activity's lifetime.
     */
    private ArrayList<View> themedViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.getInstance().getActivityStack().pushActivity(this);
        // Still -1 means the process was not started through the launch flow, so this screen hands
        // off to the splash screen and finishes. onCreate still goes on to register and call
        // super.
        if(MyApplication.launchState == -1){
            goToSplash();
        }
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    public void setProgressDialog(TitleBar progressDialog) {
        progressDialog.setBackgroundFromTheme();
        this.progressDialog = progressDialog;
    }

    /**
     * Views are remembered even when no colour is stored, so a later EmptyBeanX can still
     * colour them.
     */
    public void applyThemeBackground(View... views) {
        // getAppColor must not return null; an empty string means no theme colour, so views keep
        // their current background.
        String themeColor = AppPrefs.getInstance().getAppColor();
        for (View v : views) {
            if (!themeColor.equals("")) {
                v.setBackgroundColor(Color.parseColor(themeColor));
            }
            themedViews.add(v);
        }
    }

    public int getThemeColor() {
        // Falls back to #028f4a when no colour is stored.
        themeColor = AppPrefs.getInstance().getAppColor().equals("") ? "#028f4a" : AppPrefs.getInstance().getAppColor();
        return Color.parseColor(themeColor);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Resets the font scale to the default whenever resources are read, so text sizes ignore the
     * system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res.getConfiguration().fontScale != 1) {
            //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().getActivityStack().removeActivity(this);
        EventBus.getDefault().unregister(this);
        hideKeyboard();
        HttpManager.getInstance().cancel(this);
    }

    public void finishActivity(Class<? extends Activity> clz) {
        MyApplication.getInstance().getActivityStack().finishAllExcept(clz);
    }

    public Boolean isActivityOpen(Class<? extends Activity> clz) {
        return MyApplication.getInstance().getActivityStack().hasActivity(clz);
    }

    public void goToMain() {
        MyApplication.getInstance().getActivityStack().finishAllExcept(MainActivity.class);
    }

    /**
     * 退出应用
     */
    public void finishAll() {
        ((MyApplication) getApplication()).getActivityStack().finishAll();
    }

    /**
     * Handles request code 1 only. The toast appears when the first permission is denied and no
     * rationale should be shown, which is the case after the user picks "don't ask again".
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this,permissions[0]);
                if (!b) {
                    ToastUtils.showToast(this, "权限未开");
                }
            }
        }
    }

    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {

            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 统一跳转到启动页
     */
    protected void goToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanX emptyBean) {
        if (progressDialog != null) {
            progressDialog.setBackgroundFromTheme();
        }
        String themeColor = AppPrefs.getInstance().getAppColor();
        for (View v : themedViews) {
            if (!themeColor.equals("")) {
                v.setBackgroundColor(Color.parseColor(themeColor));
            }
        }
    }
}
