/*
 * Store home screen: a web page in a ScrollWebView with pull-to-refresh, a search bar that
 * collapses into the toolbar as the page scrolls, a message badge and an attestation popup.
 * onCreateView inflates and binds the layout, then calls initView, which configures the WebView,
 * wires the scroll and refresh listeners and performs the first loadHomePage. Every later reload
 * (refresh button, pull, three EventBus events) goes through that same method, which also rewrites
 * the shared homeUrl that HomeWebViewClient uses to decide which links stay in the view. The
 * scroll offset drives switchSearchBar and the title fades, and the searchHidden flag makes each
 * run once per threshold crossing. onDestroyView removes the decor listener and unbinds, after
 * which the view fields are null.
 */
package com.misatia.sxpt.Module.StoreMain.Store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Bean.SigninMessageBean;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.MyPtrHeaderView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.NetworkUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;

@SuppressLint("SetJavaScriptEnabled")
public class StoreFragment extends BaseFragment {

    /**
     * View fields are filled by the generated binder during onCreateView and set back to null by
     * ButterKnife.unbind in onDestroyView.
     */
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.tv_lift)
    TextView tvLift;
    @Bind(R.id.ib_news)
    ImageButton ibNews;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_attestation)
    ImageView ivAttestation;
    @Bind(R.id.et_title_change)
    EditText etTitleChange;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;
    @Bind(R.id.sfHome)
    SmartRefreshLayout sfHome;

    private BadgeFactory badgeManager;
    private BadgeView badgeView;

    /**
     * Kept so the dismiss listener can restore window alpha on the same popup. It is replaced with
     * a new instance on each attestation click.
     */
    private AttestationPopupWindow popupWindow = null;

    /**
     * Each field holds the latest fade of its kind, so a new fade cancels the previous one before
     * starting.
     */
    private AlphaAnimation fadeOutAnim = null;
    private AlphaAnimation fadeInAnim = null;

    /**
     * Set false when the pull header reports a pull, and true when it resets.
     */
    private boolean headerVisible = true;
    /**
     * True only while the page scroll offset is exactly 0.
     */
    private boolean scrollTop = true;
    /**
     * Initial value only. loadHomePage overwrites it before each load, and HomeWebViewClient reads
     * its host to classify links.
     */
    private String homeUrl = ApiClient.baseUrl + "/home9.html";

    private StoreActivity activity;

    /**
     * Whether llSearch is currently collapsed. The scroll listener checks it so the collapse or
     * expand animation starts only when the threshold is crossed, not on every scroll event.
     */
    private boolean searchHidden = false;

    private ObjectAnimator translationAnim;
    private ObjectAnimator alphaAnim;
    private ObjectAnimator scaleAnim;

    private TitleBar toolbarStyler;
    /**
     * Themed toolbar image, loaded asynchronously in initView. It stays null until the load
     * succeeds, and switchSearchBar falls back to a plain color meanwhile.
     */
    private com.bumptech.glide.load.resource.drawable.GlideDrawable titleBg = null;

    /**
     * Held so onDestroyView can detach it from the activity's decor view, which outlives this
     * fragment's views.
     */
    private View.OnLayoutChangeListener decorLayoutListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Single handler for all click bindings, dispatching on the view id. The attestation case dims
     * the window to half alpha while the popup is open, and PopupDismissListener restores it. Both
     * title fields post a KeyBean with an empty key to the default EventBus instead of acting
     * locally.
     */
    @OnClick({R.id.et_title, R.id.et_title_change, R.id.ib_news, R.id.iv_attestation, R.id.tv_lift, R.id.tv_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lift:
                activity.goToMain();
                break;
            case R.id.ib_news:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.iv_attestation:
                popupWindow = new AttestationPopupWindow(getActivity());
                popupWindow.setAnimationStyle(R.style.popwin_anim_down_style);
                popupWindow.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                popupWindow.setWindowAlpha(0.5f);
                popupWindow.setOnDismissListener(new PopupDismissListener());
                break;
            case R.id.et_title:
            case R.id.et_title_change:
                DataBeanHolder.KeyBean keyBean = new DataBeanHolder.KeyBean();
                keyBean.key = "";
                org.greenrobot.eventbus.EventBus.getDefault().post(keyBean);
                break;
            case R.id.tv_refresh:
                loadHomePage();
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind because it reads the bound fields. It casts the host to
     * StoreActivity, so the fragment works only inside that activity.
     */
    public void initView() {
        activity = (StoreActivity) getActivity();

        toolbarStyler = new TitleBar(getActivity(), toolbar);
        toolbarStyler.findLiftAndRightViews();
        setProgressDialog(toolbarStyler);
        toolbarStyler.setBackgroundColorRes(R.color.white_0);
        applyThemeBackground(new View[]{llSearch});
        llSearch.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white_0));

        tvTitle.setText(activity.getTitleText());

        new MyPtrHeaderView(getActivity(), new MyPtrHeaderView.HeaderCallback() {

            @Override
            public void onPulled() {
                if (headerVisible) {
                    headerVisible = false;
                }
            }

            @Override
            public void onReset() {
                headerVisible = true;
            }
        });

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(false);
        wbX5.getSettings().setSupportZoom(false);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Network images stay blocked until onPageFinished turns this off, so the first page is
        // laid out before its images download.
        wbX5.getSettings().setBlockNetworkImage(true);
        wbX5.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Appends a marker to the default user agent so pages served to this view can tell they
        // run inside the app.
        String customUserAgentFormat = wbX5.getSettings().getUserAgentString();
        customUserAgentFormat += ";androidApp";
        wbX5.getSettings().setUserAgentString(customUserAgentFormat);

        wbX5.addJavascriptInterface(new JavaScriptObject(getActivity(), wbX5), "jsObj");
        // The client is installed before the first loadHomePage, so that load and every link in it
        // pass through HomeWebViewClient's routing and ad filtering.
        wbX5.setWebViewClient(new HomeWebViewClient());
        loadHomePage();

        //隐藏自带的一个页头
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(decorLayoutListener = new View.OnLayoutChangeListener()
        {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom)
            {
                // Runs on every layout pass of the whole window. It collects the views whose text
                // contains the fixed label and hides the first match, so the label is hidden again
                // if it reappears.
                ArrayList<View> touristViews = new ArrayList<>();
                getActivity().getWindow().getDecorView().findViewsWithText(touristViews, "QQ浏览器", View
                        .FIND_VIEWS_WITH_TEXT);
                int size = touristViews.size();
                if (touristViews != null && touristViews.size() > 0)
                {
                    touristViews.get(0) .setVisibility(View.GONE);
                }

            }
        });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {

            @Override
            public void onScroll(int scrollY) {
                if(scrollY == 0){
                    scrollTop = true;
                }else {
                    scrollTop = false;
                }

                float f = scrollY;
                // Example, supposing y300 resolves to 450 px: scrolling from 0 to 500 with
                // searchHidden false collapses the bar once and sets the flag. Scrolling on to 800
                // changes nothing. Scrolling back to 400 expands the bar and clears the flag.
                if (f <= getActivity().getResources().getDimension(R.dimen.y300) && searchHidden) {
                    switchSearchBar(1);

                    fadeOut(etTitleChange, 300);
                    fadeIn(tvTitle, 400);
                } else if (f > getActivity().getResources().getDimension(R.dimen.y300) && !searchHidden) {
                    switchSearchBar(0);

                    fadeOut(tvTitle, 300);
                    fadeIn(etTitleChange, 400);
                }
            }
        });

        // 设置消息角标
        badgeManager = new BadgeFactory(getActivity());
        // The badge hangs below the news button. Later calls change only its count.
        badgeView = badgeManager.createBottomBadge(ibNews);
        // Delayed by 300 ms and guarded by getContext(), so a detached fragment starts no image
        // load. The result is only stored in titleBg for switchSearchBar to use later.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {

            @Override
            public void run() {
                if (getContext() != null && AppPrefs.getInstance().isThereTheme()) {
                    Glide.with(getContext()).load(AppPrefs.getInstance().getTitleBg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.color.bule)
                            .into(new SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

                                @Override
                                public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                              com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load
                                                      .resource.drawable.GlideDrawable> glideAnimation) {
                                    titleBg = resource;
                                }
                            });
                }
            }
        }, 300L);

        sfHome.setHeaderHeight(50.0f);
        // A pull reloads the home page; HomeWebViewClient calls sfHome.finishRefresh() on both page finish and
        // load error, so either outcome reaches it.
        sfHome.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadHomePage();
            }
        });


    }

    /**
     * Rebuilds homeUrl from the current login state before every load, using the user id and login
     * code, or two empty strings when logged out, so a login or logout takes effect on the next
     * reload. When offline, it shows llNetwork, whose tv_refresh button calls back here, and
     * leaves the WebView alone.
     */
    public void loadHomePage() {
        if (MyApplication.getInstance().isLoggedIn()) {
            homeUrl = ApiClient.buildHomeUrl(getActivity(), MyApplication.getInstance().getUserInfo().getUserId(),
                    MyApplication.getInstance().getUserInfo().getYiShengLoginCode());
        } else {
            homeUrl = ApiClient.buildHomeUrl(getActivity(), "", "");
        }

        if (!NetworkUtils.isConnected(getActivity())) {
            ToastUtils.show(getActivity(), "网络连接失败");
            llNetwork.setVisibility(View.VISIBLE);
        } else {
            llNetwork.setVisibility(View.GONE);
            wbX5.loadUrl(homeUrl);
            DebugLog.logThird("首页链接：" + homeUrl);
        }
    }

    /**
     * Fades the view from opaque to transparent and sets it GONE when the animation ends.
     * Fill-after holds zero alpha until then. A null view or a negative duration does nothing.
     */
    private void fadeOut(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (fadeOutAnim != null) {
            fadeOutAnim.cancel();
        }
        fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setFillAfter(true);
        view.startAnimation(fadeOutAnim);
    }

    /**
     * Mirror of fadeOut: the view becomes visible as the animation starts, so the alpha ramp from
     * 0 to 1 can be seen. Because fadeInAnim is shared, a fade-in on one view cancels one still
     * running on another.
     */
    private void fadeIn(final View view, int duration) {
        if (view == null || duration < 0) {
            return;
        }
        if (fadeInAnim != null) {
            fadeInAnim.cancel();
        }
        fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        fadeInAnim.setDuration(duration);
        fadeInAnim.setFillAfter(true);
        view.startAnimation(fadeInAnim);
    }

    /**
     * Sets the badge to the unread count. Does nothing when the data is null or the badge does not
     * exist yet, which is the case before initView.
     */
    public void updateBadge(SigninMessageBean siginData) {
        if (siginData != null) {
            if (badgeManager != null) {
                badgeManager.updateBadgeCount(badgeView, siginData.getUnReadMSGCount());
            }
        }
    }

    /**
     * Shows the unread count only when a user is logged in and data is present. Otherwise it
     * resets the badge to zero, once the badge exists.
     */
    public void updateBadgeForLogin(SigninMessageBean siginData) {
        if (MyApplication.getInstance().isLoggedIn() && siginData != null && badgeManager != null) {
            badgeManager.updateBadgeCount(badgeView, siginData.getUnReadMSGCount());
        } else {
            if (badgeView != null) {
                badgeManager.updateBadgeCount(badgeView, 0);
            }
        }
    }

    /**
     * Refreshes login-dependent UI each time the fragment resumes. The attestation icon shows only
     * for a logged-in user whose audit status string is "-1" or "2". A logged-out user gets a zero
     * badge and no icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StoreFragment");
        if (MyApplication.getInstance().isLoggedIn()) {
            if ((MyApplication.getInstance().getUserInfo().getAuditStatus().equals("-1"))
                    || (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("2"))) {
                ivAttestation.setVisibility(View.VISIBLE);
            } else {
                ivAttestation.setVisibility(View.GONE);
            }
        } else {
            if (badgeView != null) {
                badgeManager.updateBadgeCount(badgeView, 0);
            }
            ivAttestation.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoreFragment");
    }

    /**
     * Each of the three empty event types triggers a full reload with a freshly built URL.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI emptyBeanI) {
        loadHomePage();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanN emptyBeanN) {
        loadHomePage();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU emptyBeanU) {
        loadHomePage();
    }

    private class HomeWebViewClient extends WebViewClient {

        /**
         * Always returns true, so the WebView never navigates on its own. An http or https link on
         * homeUrl's host loads in this view. Any other host or scheme, such as tel:, goes to an
         * external app through ACTION_VIEW. If no app can take the link, it is only logged.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isHomeHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    DebugLog.logThird("无法打开链接：" + url);
                }
            }
            return true;
        }

        /**
         * Compares hosts ignoring case. A URL without a host, or a homeUrl that yields no host,
         * gives false.
         */
        private boolean isHomeHost(String url) {
            String homeHost = Uri.parse(homeUrl).getHost();
            String scheme = Uri.parse(url).getScheme();
            return homeHost != null && homeHost.equalsIgnoreCase(Uri.parse(url).getHost())
                    && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        /**
         * The null checks matter because this callback can arrive after onDestroyView, when unbind
         * has nulled the view fields.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (wbX5 != null) {
                wbX5.getSettings().setBlockNetworkImage(false);
            }
            if (sfHome != null) {
                sfHome.finishRefresh();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (sfHome != null) {
                sfHome.finishRefresh();
            }
        }

        /**
         * Every load that hits an SSL error is cancelled rather than continued.
         */
        @Override
        public void onReceivedSslError(WebView view, com.tencent.smtt.export.external.interfaces.SslErrorHandler
                                               handler, com.tencent.smtt.export.external.interfaces.SslError error) {
            handler.cancel();
        }

        // Blocked URLs are answered with an empty response
        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt
                                                                                                              .sdk
                                                                                                              .WebView
                                                                                                              view,
                                                                                                      String url) {
            // AdBlockHelper decides per URL. Anything it does not flag gets the default handling.
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return new com.tencent.smtt.export.external.interfaces.WebResourceResponse(null, null, null);
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }
    }

    /**
     * Removes the decor listener, which calls getActivity() on each window layout, before unbind
     * nulls the fields that late callbacks check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null && decorLayoutListener != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(decorLayoutListener);
            decorLayoutListener = null;
        }
        ButterKnife.unbind(this);
    }

    /**
     * Undoes the 0.5 window alpha set when the attestation popup opened.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (popupWindow != null) {
                popupWindow.setWindowAlpha(1.0f);
            }
        }
    }

    /**
     * sw 0 collapses llSearch: it slides up by its own height, fades out and narrows to 70% width,
     * and searchHidden is set. Any other value reverses this. Translation starts from the current
     * translationY, so a reversal mid-animation continues from where the bar is.
     */
    private void switchSearchBar(int sw) {
        if (sw == 0) {
            translationAnim = ObjectAnimator.ofFloat(llSearch, "translationY", llSearch.getTranslationY(),
                    -llSearch.getHeight());
            alphaAnim = ObjectAnimator.ofFloat(llSearch, "alpha", 1f, 0f);
            scaleAnim = ObjectAnimator.ofFloat(llSearch, "scaleX", 1f, 0.7f);
            searchHidden = true;
        } else {
            translationAnim = ObjectAnimator.ofFloat(llSearch, "translationY", llSearch.getTranslationY(), 0);
            alphaAnim = ObjectAnimator.ofFloat(llSearch, "alpha", 0f, 1f);
            scaleAnim = ObjectAnimator.ofFloat(llSearch, "scaleX", 0.7f, 1f);
            searchHidden = false;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnim, alphaAnim, scaleAnim);
        set.setDuration(250);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();

        // When the bar is collapsed, the toolbar gets the theme image if one is loaded and the
        // theme is on, and the fixed color otherwise. Expanding removes the toolbar background.
        if (sw == 0) {
            if (titleBg == null) {
                toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));
            } else {
                if (AppPrefs.getInstance().isTheme()) {
                    toolbar.setBackground(titleBg);
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));
                }
            }
        } else {
            toolbar.setBackground(null);
        }
    }
}
