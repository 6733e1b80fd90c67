/*
 * Shows a shop web page in an X5 WebView inside a pull-to-refresh frame. initWebView runs once per
 * created view, guarded by hasLoaded. It runs from onCreateView if the fragment is already visible
 * to the user, or from setUserVisibleHint when it first becomes visible. setUrlWithParams must run
 * before setup, since the page loads from url and each pull reloads the same url. Scroll position
 * gates pulling through canRefresh, and a window layout listener hides a view labelled "QQ浏览器".
 * onDestroyView removes that listener and resets hasLoaded, so a recreated view sets itself up
 * again.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.dialog.LoadingDialog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.WebLinks;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class ShopFragment extends BaseFragment implements PtrHandler {

    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;

    /**
     * True only while the page sits at its top; checkCanDoRefresh returns it, so a pull mid-page
     * scrolls instead of refreshing.
     */
    private boolean canRefresh=true;
    private LoadingDialog progressHelper;
    private String url = "";
    private boolean hasLoaded = false;
    private View.OnLayoutChangeListener layoutChangeListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_shop, container,false);
        ButterKnife.bind(this,root);
        // Fragments shown immediately never get a later visibility call, so setup happens here
        // instead.
        if (getUserVisibleHint()) {
            hasLoaded = true;
            initWebView();
        }
        return root;
    }

    public void initWebView(){
        RefreshViewHead refreshViewHead=new RefreshViewHead(getActivity(),refreshView);
        // The frame uses a resistance of 2 to damp the pull.
        refreshView.setResistance(2);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        progressHelper=new LoadingDialog(getActivity());
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        String userAgent = wbX5.getSettings().getUserAgentString();
        // The suffix ";androidApp" lets the page's scripts tell they run inside this app.
        wbX5.getSettings().setUserAgentString(userAgent+";androidApp");
        // Page scripts reach JavaScriptObject under the name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(getActivity(),wbX5),"jsObj");
        wbX5.setWebViewClient(new ShopWebViewClient());
        // url is empty unless setUrlWithParams was called before this point.
        wbX5.loadUrl(url);
        // Kept in a field so onDestroyView can remove it. On each layout of the window it hides
        // the first view whose text matches "QQ浏览器".
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(
                layoutChangeListener = new View.OnLayoutChangeListener() {
                    /** * @param v * @param left 变化后的left * @param top 变化后的top
                     * @param right 变化后的right * @param bottom 变化后的bottom * @param oldLeft 变化前的left
                     * @param oldTop 变化前的top * @param oldRight 变化前的right * @param oldBottom 变化前的bottom */
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        ArrayList<View> outView = new ArrayList<View>();
                        v.findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                        int size = outView.size();
                        if (outView != null && outView.size() > 0) {
                            outView.get(0).setVisibility(View.GONE);
                        }
                    }
                });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // scrollY is 0 only at the top, which is the one position where a pull should
                // refresh.
                if(scrollY==0){
                    canRefresh=true;
                }else {
                    canRefresh=false;
                }
            }
        });
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setUrlWithParams(String url){
        // Appends with "&", so the given url must already carry a query string. For example,
        // "page?a=1" becomes "page?a=1&userId=…&provinceId=…&cityId=…".
        this.url=url+"&userId="+MyApplication.getInstance().getUserInfo().getUserId()+"&provinceId="+MyApplication.getInstance().getProvinceId2()+"&cityId="+MyApplication.getInstance().getCityId2();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The header is retracted at once, without waiting for the reload to finish.
        refreshView.refreshComplete();
        wbX5.loadUrl(url);
        Log.e("地址",url);
    }

    private class ShopWebViewClient extends WebViewClient {

        /**
         * Returns true so the WebView never navigates by itself. App pages are loaded into this
         * view, and all other links go to WebLinks.openOutside.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (WebLinks.isAppPage(url)) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // For ad URLs the page receives an empty response instead of the real resource.
            if (!AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return super.shouldInterceptRequest(view, url);
            } else {
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    /**
     * 发送用户信息
     */
    public void sendUserInfo(String data) {
        // Calls the page's userInfo function with data as a quoted string argument, so the page
        // must already define it.
        wbX5.loadUrl("javascript:userInfo(\""+data+"\")");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible is false until the view exists, so early calls are skipped and onCreateView
        // does the setup instead.
        if (isVisibleToUser && isVisible()) {
            if (!hasLoaded) {
                hasLoaded = true;
                initWebView();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        if (layoutChangeListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(layoutChangeListener);
        }
        layoutChangeListener = null;
        // Reset so the next created view initialises the WebView again.
        hasLoaded = false;
        super.onDestroyView();
        // Unbinding clears wbX5 and refreshView after the view is gone.
        ButterKnife.unbind(this);
    }
}
