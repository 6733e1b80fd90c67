/*
 * Shows the shopping cart as a web page in a web view and keeps the native toolbar in step with
 * it. onCreateView binds the views and calls initViews, which configures the page, the
 * pull-to-refresh frame and the listeners. Every load goes through buildUrl, which adds account
 * and selection parameters for a logged-in user. The toolbar's right text switches the page
 * between edit and normal state by calling the page's changeStatus script, and each finished load
 * resets it to the edit label. EventBus events reload the page, call page scripts, change the
 * title count or reapply the toolbar theme; setStoreMode must be called before the view is
 * created.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartWeb;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CartH5Bean;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.PtrHTFrameLayout;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class CartWebFragment extends BaseFragment implements PtrHandler {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.refresh_view)
    PtrHTFrameLayout refreshView;
    /**
     * Only the field matching storeMode is set, by casting the host activity in initViews.
     */
    private StoreActivity storeActivity;
    private CartActivity cartActivity;
    private TitleBar titleBar;
    /**
     * Set in initViews to the current API base plus /carts.html. This bare form, without query
     * parameters, is kept and passed to buildUrl on each load.
     */
    private String url = "";
    /**
     * Written by the scroll listener and read by checkCanDoRefresh, so pulling down refreshes only
     * while the page is at its top.
     */
    private boolean canRefresh = true;
    private boolean showRightMenu = true;
    private int editState = 1; // 1: 右侧显示“编辑”，0: 右侧显示“完成”
    /**
     * Read once in initViews to choose the host activity cast; a host of the other type throws
     * ClassCastException.
     */
    private boolean storeMode = true;
    private long delayMillis = 5000;

    private Handler handler = new Handler();
    private View.OnLayoutChangeListener decorLayoutListener;

    /**
     * Sent to the page as the seleall and seleNum query parameters; both start empty and are
     * replaced by ContactInfoBean events.
     */
    private String selectedAll = "";
    private String selectedNum = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart_web, container, false);
        ButterKnife.bind(this, view);  //绑定
        initViews();
        return view;
    }

    /**
     * Must run after ButterKnife.bind, because every bound field is used here. The web view gets
     * JavaScript, DOM storage and database support, a user agent with ";androidApp" appended, a
     * jsObj bridge and the cart client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initViews() {
        if (storeMode) {
            storeActivity = (StoreActivity) getActivity();
        } else {
            cartActivity = (CartActivity) getActivity();
        }
        // The header view serves both as the frame's header and as its UI handler, so it follows
        // pull and refresh progress.
        final RefreshViewHead refreshViewHead = new RefreshViewHead(getActivity(), refreshView);
        refreshView.setResistance(2.0f);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        titleBar = new TitleBar(getActivity(), toolbar);
        setProgressDialog(titleBar);
        titleBar.setTitleWithRightText(showRightMenu, "购物车", "编辑");
        // No page is loaded in initViews; the first load comes from onResume when the user is
        // logged in.
        url = ApiClient.currentUrl + "/carts.html";

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String userAgent = wbX5.getSettings().getUserAgentString();
        wbX5.getSettings().setUserAgentString(userAgent + ";" + "androidApp");
        wbX5.addJavascriptInterface(new JavaScriptObject(getActivity(), wbX5), "jsObj");
        wbX5.setWebViewClient(new CartWebViewClient());
        // 隐藏界面中带有“QQ浏览器”文字的视图
        decorLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int
                    bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<>();
                v.findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int size = outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        };
        getActivity().getWindow().getDecorView().addOnLayoutChangeListener(decorLayoutListener);
        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int t) {
                // The listener reports the vertical offset, and 0 means the page is at its top.
                if (t == 0) {
                    canRefresh = true;
                } else {
                    canRefresh = false;
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEditMode();
            }
        });
        // Applies the toolbar background once at creation; EmptyBeanU events apply it again.
        updateToolbarBackground();
    }

    private void updateToolbarBackground() {
        // When a theme is present and enabled, Glide loads the title image with full disk caching
        // into the toolbar and falls back to bar_home_n on error. Otherwise it clears any image
        // and uses the plain color resource.
        if (AppPrefs.getInstance().isThereTheme() && AppPrefs.getInstance().isTheme()) {
            Glide.with(this)
                    .load(AppPrefs.getInstance().getTitleBg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bar_home_n)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                            toolbar.setBackground(resource);
                        }
                    });
        } else {
            toolbar.setBackground(null);
            toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // refreshComplete is called before loading, so the pull header closes at once instead of
        // waiting for the page; nothing else in this class ends the refresh.
        if (refreshView != null) {
            refreshView.refreshComplete();
        }
        wbX5.loadUrl(buildUrl(url));
    }

    public void toggleEditMode() {
        // Acts only when editState and the label agree. Because && binds tighter than ||, the test
        // reads (1 and "编辑") or (0 and "完成"). For example, with editState 1 the page receives
        // displayFlag 1, and the callback then sets editState to 0 and the label to "完成".
        if (editState == 1 && tvRight.getText().toString().equals("编辑") || editState == 0 && tvRight.getText().toString().equals("完成")) {
            CartH5Bean bean = new CartH5Bean();
            bean.setDisplayFlag(editState);
            String cartH5 = JsonUtils.toJson(bean);
            // The JSON is URL-encoded so its double quotes become %22 and cannot end the script's
            // string literal.
            String parameter = encodeUrl(cartH5);
            wbX5.evaluateJavascript("javascript:changeStatus(\"" + parameter + "\")", new ValueCallback() {
                @Override
                public void onReceiveValue(Object result) {
                    onResult((String) result);
                }

                private void onResult(String result) {
                    // The check is repeated because the callback runs later, possibly after a
                    // finished load has reset the state; the state flips only if it still agrees
                    // with the label.
                    if (editState == 1 && tvRight.getText().toString().equals("编辑")) {
                        editState = 0;
                        tvRight.setText("完成");
                    } else if (editState == 0 && tvRight.getText().toString().equals("完成")) {
                        editState = 1;
                        tvRight.setText("编辑");
                    }
                }
            });
        }
    }

    private class CartWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links to the API host over http or https stay in the web view, and any other link
            // goes to the system as an ACTION_VIEW intent. Returning true in both cases stops the
            // web view from loading the link on its own.
            if (isH5Url(url)) {
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // NEW_TASK lets the intent start from the web view's context, which need not
                    // be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If no app handles the link, the exception is logged and the page stays as it
                    // is.
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The filter script receives the company name once after an auto login; the flag is
            // then cleared, so later loads skip it.
            if (MyApplication.getInstance().isAutoLoginEnabled()) {
                wbX5.evaluateJavascript("javascript:filter(\"" + escapeJsString(MyApplication.getInstance().getUserInfo().getCompanyName()) + "\")", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object result) {
                        onResult((String) result);
                    }

                    private void onResult(String result) {
                    }
                });

                MyApplication.getInstance().setAutoLoginEnabled(false);
            }
            // Every finished load resets the native state to 1 with the "编辑" label, which is what
            // toggleEditMode expects next.
            editState = 1;
            tvRight.setText("编辑");
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                // A matched ad request gets an empty response with no type, encoding or data, so
                // nothing from it reaches the page.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * 判断链接是否属于H5站点
     */
    private static boolean isH5Url(String url) {
        // A null link never counts as part of the site.
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(ApiClient.currentUrl);
        String scheme = target.getScheme();
        String host = target.getHost();
        return scheme != null && host != null
                && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))
                && host.equalsIgnoreCase(base.getHost());
    }

    /**
     * 转义字符串，使其可以安全地放入JS双引号字符串中
     */
    private static String escapeJsString(String value) {
        // String.valueOf turns null into "null". Backslashes are doubled first so that the
        // backslashes added for quotes and line breaks are not doubled again; a"b becomes a\"b.
        return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public String buildUrl(String url) {
        // For a logged-in user this yields
        // url?accountId=…&certificateAuditStatus=…&seleall=…&seleNum=…, and the selection values
        // stay empty until a ContactInfoBean event arrives. Otherwise the bare url is returned.
        return MyApplication.getInstance().isLoggedIn() ? url + "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&certificateAuditStatus=" + AppPrefs.getInstance().getUser().getCertificateAuditStatus() + "&seleall=" + selectedAll + "&seleNum=" + selectedNum : url;
    }

    @Override
    public void onResume() {
        super.onResume();
        // wbX5 is null before the view is bound, and nothing reloads here while the user is logged
        // out.
        if (MyApplication.getInstance().isLoggedIn() && wbX5 != null) {
            wbX5.loadUrl(buildUrl(url));
        }
    }

    @Override
    public void onDestroyView() {
        // The listener lives on the activity window, which outlives this view, so it is removed
        // here to stop it from running and holding the fragment.
        if (decorLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().removeOnLayoutChangeListener(decorLayoutListener);
            decorLayoutListener = null;
        }
        super.onDestroyView();
    }

    public void refreshPage() {
        if (MyApplication.getInstance().isLoggedIn() && wbX5 != null) {
            wbX5.loadUrl(buildUrl(url));
        }
    }

    public void setShowRightMenu(boolean showRightMenu) {
        this.showRightMenu = showRightMenu;
    }

    public void setStoreMode(boolean storeMode) {
        this.storeMode = storeMode;
    }

    /**
     * 对字符串进行URL编码
     */
    public static String encodeUrl(String url) {
        // Null gives "", and so does an encoding failure; URLEncoder also turns spaces into '+'.
        if (url == null) {
            return "";
        }
        String result = "";
        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.ToggleBean event) {
        // When toggled is set, the page only refreshes its gift goods through refreshLargessGoods;
        // otherwise the whole page reloads with the current parameters.
        if (event.toggled) {
            wbX5.evaluateJavascript("javascript:refreshLargessGoods()", new ValueCallback() {
                @Override
                public void onReceiveValue(Object result) {
                    onResult((String) result);
                }

                private void onResult(String result) {
                }
            });
        } else {
            wbX5.loadUrl(buildUrl(url));
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.ContactInfoBean event) {
        // The values are kept for buildUrl, and the reload is skipped while an auto login is
        // pending.
        selectedAll = event.mail;
        selectedNum = event.fax;
        if (!MyApplication.getInstance().isAutoLoginEnabled()) {
            wbX5.loadUrl(buildUrl(url));
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.TextBean event) {
        // An empty or "0" count sends message 1, which gives the plain title "购物车" and hides the
        // right text. Any other count, such as "3", sends message 2 with the title "购物车(3)" and
        // shows the right text.
        if (!event.text.equals("") && !event.text.equals("0")) {
            Message message = new Message();
            message.what = 2;
            message.obj = "购物车(" + event.text + ")";
            messageHandler.sendMessage(message);
        } else {
            Message message = new Message();
            message.what = 1;
            messageHandler.sendMessage(message);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                tvTitle.setText(msg.obj.toString());
                tvRight.setVisibility(View.VISIBLE);
            } else if (msg.what == 1) {
                tvTitle.setText("购物车");
                tvRight.setVisibility(View.GONE);
            }
        }

    };

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU event) {
        // Applies the themed or plain toolbar background again when this event arrives.
        updateToolbarBackground();
    }
}
