/*
 * WebView subclass that reports its vertical scroll position to one optional listener after each
 * scroll change, so a host can react to how far the page has scrolled.
 */
package com.misatia.sxpt.Module.StoreMain.Store;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ScrollWebView extends WebView {

    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs the base handling first, then passes on only the new top offset t. Nothing is sent
     * while no listener is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(t);
        }
    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        super.setWebViewClient(webViewClient);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

}
