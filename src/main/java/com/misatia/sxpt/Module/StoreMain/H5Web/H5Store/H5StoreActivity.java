/*
 * Shows a mall page in an X5 web view inside a pull-to-refresh frame, with a search bar that
 * slides away as the page scrolls. initView configures the web view and loads currentUrl after
 * appendParams adds account, province, city and shop parameters. The web view client keeps
 * currentUrl pointed at the page being shown, and a pull-to-refresh or a posted event reloads it
 * with the parameters added again. Scroll events drive toggleSearchBar and the fade helpers, with
 * searchHidden keeping each state from re-triggering, while atScrollTop decides whether a pull may
 * start a refresh.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web.H5Store;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.H5Web.SxWebActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyPtrHeaderView;
import com.misatia.sxpt.Utils.CustomView.PtrHTFrameLayout;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.LoadingDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商超
 */

@SuppressLint("SetJavaScriptEnabled")
public class H5StoreActivity extends BaseActivity implements PtrHandler {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrHTFrameLayout refreshView;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_title_change)
    EditText etTitleChange;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shown when a page starts loading and dismissed when it finishes or fails.
     */
    private LoadingDialog loadingDialog;
    private TitleBar toolbarHelper;
    /**
     * Kept so that a new toggle can cancel a slide that is still running before it starts the
     * opposite one.
     */
    private ObjectAnimator searchAnimator, refreshAnimator;
    /**
     * Every call shares one fade-out object and one fade-in object, so starting a new fade cancels
     * the previous one of the same kind, even on another view.
     */
    private AlphaAnimation hideAnimation = null;
    private AlphaAnimation showAnimation = null;
    /**
     * Set false by the header's pull callback and true by its reset callback.
     */
    private boolean headerShown = true;
    /**
     * Updated by the scroll listener; checkCanDoRefresh returns it, so a pull only refreshes when
     * the page is at its very top.
     */
    private boolean atScrollTop = true;
    /**
     * True while the search bar is slid away; the scroll listener checks it so that each crossing
     * of the threshold toggles the bar only once.
     */
    private boolean searchHidden = false;
    /**
     * Holds the page address that refreshes and events reload from; it carries appended parameters
     * only when a followed link already had them.
     */
    private String currentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_store);
        // Binding must follow setContentView, because the binder looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // The "url" extra is passed through resolveUrl; what that returns for a missing extra is
        // decided in ApiClient.
        currentUrl = ApiClient.resolveUrl(getIntent().getStringExtra("url"));

        loadingDialog = new LoadingDialog(H5StoreActivity.this);

        toolbarHelper = new TitleBar(H5StoreActivity.this, toolbar);
        toolbarHelper.findLiftAndRightViews();
        setProgressDialog(toolbarHelper);

        applyThemeBackground(new View[]{llSearch});


        final MyPtrHeaderView header = new MyPtrHeaderView(this, new MyPtrHeaderView.HeaderCallback() {
            @Override
            public void onPulled() {
                if (headerShown) {
                    headerShown = false;
                }
            }

            @Override
            public void onReset() {
                headerShown = true;
            }
        });
        refreshView.setHeaderView(header);
        refreshView.addPtrUIHandler(header);
        refreshView.setPtrHandler(H5StoreActivity.this);
        // A resistance of 3 makes the header move a third of the finger's travel, and horizontal
        // drags are ignored so that sideways swipes on the page do not start a refresh.
        refreshView.setResistance(3f);
        refreshView.disableWhenHorizontalMove(true);


        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(false);
        wbX5.getSettings().setSupportZoom(false);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);

        // Network images are held back during the first load so text renders first; onPageFinished
        // lifts this block.
        wbX5.getSettings().setBlockNetworkImage(true);
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //浏览器的UA
        String ua = wbX5.getSettings().getUserAgentString();
        // The suffix lets page scripts tell this app's web view from an ordinary browser by its
        // user agent.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");

        // Page scripts reach the JavaScriptObject methods through the global name "jsObj".
        wbX5.addJavascriptInterface(new JavaScriptObject(H5StoreActivity.this, wbX5), "jsObj");

        wbX5.setWebViewClient(new StoreWebViewClient());
        wbX5.loadUrl(appendParams(currentUrl));

        // 添加监听器
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
                //这部分是用来覆盖X5的弹窗
                ArrayList<View> outView = new ArrayList<View>();
                // On every layout change the decor view is searched for views showing a fixed
                // text, and the first match is set GONE.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int size = outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY == 0) atScrollTop = true;
                else atScrollTop = false;
                // The threshold is a pixel dimension resource compared with the vertical scroll
                // offset. Scrolling down past it hides the bar and shows etTitleChange, and
                // scrolling back to it or above restores the bar and tvTitle; searchHidden makes
                // each branch fire once per crossing.
                if (scrollY <= getResources().getDimension(R.dimen.y300) && searchHidden) {
                    toggleSearchBar(1);
                    fadeOutView(etTitleChange, 300);
                    fadeInView(tvTitle, 800);
                } else if (scrollY > getResources().getDimension(R.dimen.y300) && !searchHidden) {
                    toggleSearchBar(0);
                    fadeOutView(tvTitle, 300);
                    fadeInView(etTitleChange, 800);
                }
            }
        });


        // Opens the exchange list page in SxWebActivity, passing a relative path and a fixed
        // title.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(H5StoreActivity.this, SxWebActivity.class);
                intent.putExtra("url", "/starCoinStore/carts.html");
                intent.putExtra("title", "兑换清单");
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.et_title, R.id.et_title_change})
    public void onViewClicked(View view) {
        // Both ids share one branch. et_title always opens the search page, while et_title_change
        // does so only while it is visible, because a fade hides it whenever the bar comes back.
        switch (view.getId()) {
            case R.id.et_title:
            case R.id.et_title_change:
                //跳转去搜索界面
                if (view.getId() == R.id.et_title) {
                    Intent intent = new Intent(H5StoreActivity.this, H5SearchActivity.class);
                    intent.putExtra("url", "/starCoinStore/types.html");
                    intent.putExtra("type", "");
                    startActivity(intent);
                } else {
                    if (etTitleChange.getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent(H5StoreActivity.this, H5SearchActivity.class);
                        intent.putExtra("url", "/starCoinStore/types.html");
                        intent.putExtra("type", "");
                        startActivity(intent);
                    }
                }
                break;
        }

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull may start a refresh only when the last scroll event reported an offset of zero.
        return atScrollTop;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The refresh header is released at once; the loading dialog shown by onPageStarted marks
        // the reload instead.
        refreshView.refreshComplete();
        wbX5.loadUrl(appendParams(currentUrl));
    }

    /**
     * Routes navigation, shows and hides the loading dialog, stops pages that fail the certificate
     * check and blanks requests judged to be ads.
     */
    private class StoreWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link whose host differs from currentUrl's host, ignoring case, goes to
            // WebLinks.openOutside, while a link with no host or with the same host loads here. If
            // currentUrl has no host, every link that has one goes outside, since
            // equalsIgnoreCase(null) is false.
            String host = Uri.parse(url).getHost();
            if (host != null && !host.equalsIgnoreCase(Uri.parse(currentUrl).getHost())) {
                WebLinks.openOutside(view.getContext(), url);
                return true;
            }
            currentUrl = url;   // the page shown, which a refresh reloads
            // Returning true after loading the page manually stops the web view from loading the
            // same URL a second time.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            loadingDialog.show();
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Lifts the image block set in initView once a page has finished loading.
            wbX5.getSettings().setBlockNetworkImage(false);
            loadingDialog.dismiss();
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
            loadingDialog.dismiss();
        }


        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling the handler stops loading any page whose certificate check fails.
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                // Instead of fetching a URL that AdBlockHelper reports as an ad, an empty response
                // with null MIME type, encoding and data is served.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }


    }


    /**
     * 淡出控件，动画结束后隐藏
     */
    private void fadeOutView(final View view, int duration) {
        // Null views and negative durations are ignored. Fill-after holds the view at zero alpha,
        // and it is set GONE only when the fade ends.
        if (view != null && duration >= 0) {
            if (hideAnimation != null) {
                hideAnimation.cancel();
            }
            hideAnimation = new AlphaAnimation(1.0f, 0.0f);
            hideAnimation.setDuration(duration);
            hideAnimation.setFillAfter(true);
            hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(hideAnimation);
        }
    }


    /**
     * 显示控件并淡入
     */
    private void fadeInView(final View view, int duration) {
        // The view is made VISIBLE as the animation starts, then fades from zero to full alpha and
        // stays there through fill-after.
        if (view != null && duration >= 0) {
            if (showAnimation != null) {
                showAnimation.cancel();
            }
            showAnimation = new AlphaAnimation(0.0f, 1.0f);
            showAnimation.setDuration(duration);
            showAnimation.setFillAfter(true);
            showAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(showAnimation);
        }
    }


    /**
     * 隐藏或者显示布局，并且设置顶部刷新的位置
     *
     * @param type
     */
    private void toggleSearchBar(int type) {
        // Running slides are cancelled first, and the new ones start from the current translation,
        // so reversing mid-slide moves on smoothly from wherever the views are.
        if (searchAnimator != null && searchAnimator.isRunning()) {
            searchAnimator.cancel();
        }
        if (refreshAnimator != null && refreshAnimator.isRunning()) {
            refreshAnimator.cancel();
        }
        // Type 0 hides and any other value shows. Hiding slides the search bar and the refresh
        // frame up by the bar's height and grows the frame and the web view by that height to fill
        // the freed space; a 120px bar over a 1000px frame gives a translation of -120 and a
        // height of 1120, and showing reverses both.
        if (type == 0) {
            searchAnimator = ObjectAnimator
                    .ofFloat(llSearch, "translationY", llSearch.getTranslationY(),
                            (float) -llSearch.getHeight());

            refreshAnimator = ObjectAnimator
                    .ofFloat(refreshView, "translationY", refreshView.getTranslationY(),
                            (float) -llSearch.getHeight());
            // searchHidden flips as soon as the slide starts, not when it ends.
            searchHidden = true;
            setViewSize(refreshView, refreshView.getWidth(), refreshView.getHeight() + llSearch.getHeight());
            setViewSize(wbX5, wbX5.getWidth(), wbX5.getHeight() + llSearch.getHeight());
        } else {
            searchAnimator = ObjectAnimator
                    .ofFloat(llSearch, "translationY", llSearch.getTranslationY(), 0);

            refreshAnimator = ObjectAnimator
                    .ofFloat(refreshView, "translationY", refreshView.getTranslationY(), 0);
            searchHidden = false;
            setViewSize(refreshView, refreshView.getWidth(), refreshView.getHeight() - llSearch.getHeight());
            setViewSize(wbX5, wbX5.getWidth(), wbX5.getHeight() - llSearch.getHeight());
        }

        searchAnimator.start();
        refreshAnimator.start();
    }


    /**
     * 设置布局大小
     *
     * @param view
     * @param width
     * @param height
     */
    public static void setViewSize(View view, int width, int height) {
        // Layout params are reassigned only when the width or height changes, which avoids a
        // needless layout request; the view must already have layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != height || layoutParams.width != width) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }


    /**
     * The parameter shadows the field, so the field stays unchanged. When logged in and the URL
     * has no "accountId", "/p" becomes "/p?accountId=U&provinceId=P&cityId=C&shopId=S", or uses
     * "&" when a "?" is already present; a URL that already has "accountId" is returned as it is.
     * When logged out, provinceId, cityId and shopId are appended with no check for whether they
     * are already present.
     */
    public String appendParams(String currentUrl) {
        if (MyApplication.getInstance().isLoggedIn()) {
            if (!currentUrl.contains("accountId")) {
                if (!currentUrl.contains("?")) {
                    currentUrl = currentUrl + "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                            + "&cityId=" + MyApplication.getInstance().getCityId2()
                            + "&shopId=" + AppPrefs.getInstance().getShopId();
                } else {
                    currentUrl = currentUrl + "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                            + "&cityId=" + MyApplication.getInstance().getCityId2()
                            + "&shopId=" + AppPrefs.getInstance().getShopId();
                }

            }
        } else {
            if (!currentUrl.contains("?")) {
                currentUrl = currentUrl + "?provinceId=" + MyApplication.getInstance().getProvinceId2()
                        + "&cityId=" + MyApplication.getInstance().getCityId2()
                        + "&shopId=" + AppPrefs.getInstance().getShopId();
            } else {
                currentUrl = currentUrl + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                        + "&cityId=" + MyApplication.getInstance().getCityId2()
                        + "&shopId=" + AppPrefs.getInstance().getShopId();
            }
        }
        return currentUrl;
    }


    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanH user) {
        wbX5.loadUrl(appendParams(currentUrl));
    }
}
