/*
 * Shows a web page whose address and title arrive as the url and title intent extras. setupWebView
 * builds the title bar, configures wbX5 with JavaScript, a tagged user agent and a script bridge,
 * then loads the page, and hides a view by its text each time the window lays out.
 */
package com.misatia.sxpt.Module.AboutUs;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.LoadingWebViewClient;

import java.util.ArrayList;

public class AdvertActivity extends BaseActivity {

    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;

    private String url = "", title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert);
        ButterKnife.bind(this);

        setupWebView();
    }

    public void setupWebView() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        // getStringExtra returns null for a missing extra, and that null replaces the empty
        // defaults before reaching setTitleWithRightText and loadUrl.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleBar.setTitleWithRightText(true, title, "");
        setProgressDialog(titleBar);

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String userAgentString = wbX5.getSettings().getUserAgentString();
        // Appends ;androidApp to the engine's default user agent, so every request from this view
        // carries that marker.
        wbX5.getSettings().setUserAgentString(userAgentString + ";androidApp");
        // Scripts in loaded pages reach the JavaScriptObject bridge under the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");

        wbX5.setWebViewClient(new LoadingWebViewClient(this));
        wbX5.loadUrl(url);
        // 隐藏包含“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            // Runs on every layout change of the whole window, and each run hides only the first
            // view found with the matching text.
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> arrayList = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(arrayList,
                        "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int size = arrayList.size();
                if (arrayList != null && arrayList.size() > 0) {
                    arrayList.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

}
