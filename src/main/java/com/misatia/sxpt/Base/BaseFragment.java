/*
 * Base for fragments. onCreate redirects to splash when the app was not launched, registers with
 * EventBus and caches the theme colour. onDestroy unregisters and cancels HTTP requests tagged
 * with the fragment. Views passed to applyThemeBackground and the title bar are recoloured
 * whenever EmptyBeanX arrives. Unlike BaseActivity, it does not join the activity stack or hide
 * the keyboard on destroy.
 */
package com.misatia.sxpt.Base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Launch.SplashActivity;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.http.HttpManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment counterpart of BaseActivity. It caches the theme colour in onCreate and refreshes it on
 * EmptyBeanX.
 */
public abstract class BaseFragment extends Fragment {
    private TitleBar progressDialog;
    private String themeColor;
    private ArrayList<View> themedViews = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // goToSplash finishes the host activity, so the whole screen is replaced, not just this
        // fragment.
        if(MyApplication.launchState == -1){
            goToSplash();
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Cached for getThemeColor, with a default colour when none is stored; refreshed only on
        // EmptyBeanX.
        themeColor = AppPrefs.getInstance().getAppColor().equals("") ? "#028f4a" : AppPrefs.getInstance().getAppColor();

    }

    public void setProgressDialog(TitleBar progressDialog) {
        progressDialog.setBackgroundFromTheme();
        this.progressDialog = progressDialog;
    }

    /**
     * Skips the empty string and the literal text "null" as colours, but still remembers the view
     * for later recolouring.
     */
    public void applyThemeBackground(View... views) {
        String themeColor = AppPrefs.getInstance().getAppColor();
        for (View v : views) {
            boolean b = !themeColor.equals("");
            if (b && themeColor != null && !themeColor.equals("null")) {
                v.setBackgroundColor(Color.parseColor(themeColor));
            }
            themedViews.add(v);
        }
    }

    /**
     * Returns the colour cached in onCreate or at the last EmptyBeanX, not the current stored
     * value.
     */
    public int getThemeColor() {
        return Color.parseColor(themeColor);
    }

    /**
     * Needs the fragment to be attached, because it uses getActivity for the service and the
     * window.
     */
    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 统一跳转到启动页
     */
    protected void goToSplash() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        HttpManager.getInstance().cancel(this);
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
        // Updates the cache so getThemeColor reflects the new theme.
        this.themeColor = AppPrefs.getInstance().getAppColor().equals("") ? "#028f4a" : AppPrefs.getInstance().getAppColor();
    }
}
