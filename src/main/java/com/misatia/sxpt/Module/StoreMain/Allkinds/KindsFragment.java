/*
 * Hosts the category page: a title bar with a search field, a scan button and a message button,
 * above a WebView. The WebView loads the classify page built from the user's id, location,
 * province, city, authorization status and shop id. The search field only launches
 * SearchDataActivity; the keyword it returns is written back into the field and passed to the
 * page's filter function. Scan results go to ScanResultHandler. EventBus events either reload the
 * page with fresh parameters or repaint the title background, and updateMessageBadge sets the
 * unread count on the message button.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Bean.SigninMessageBean;
import com.misatia.sxpt.Module.Message.MessageActivity;
import com.misatia.sxpt.Module.Zxing.OptionsScannerActivity;
import com.misatia.sxpt.Module.Zxing.ScanResultHandler;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.AllKindBinding;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class KindsFragment extends BaseFragment {
    /**
     * Request code for SearchDataActivity. onActivityResult switches on it, so it must differ from
     * the scanner's 1000.
     */
    private final int searchRequestCode = 202;
    private AllKindBinding binding;
    /**
     * Stays null until initViews binds it, which is why updateMessageBadge checks it.
     */
    private q.rorbin.badgeview.Badge badgeView = null;


    public KindsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews reads the inflated binding, so it runs after inflation and before the root is
        // returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_kinds_select, container, false);
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        refreshBackground();

        // With focus and key input removed, the field acts as a button: a tap opens the search
        // screen with the current text instead of allowing editing in place.
        binding.etTitle.setFocusable(false);
        binding.etTitle.setKeyListener(null);
        binding.etTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchDataActivity.class);
                intent.putExtra("search", binding.etTitle.getText().toString());
                startActivityForResult(intent, searchRequestCode);
                // Disables the transition animation; SearchDataActivity.finish does the same on
                // the way back.
                getActivity().overridePendingTransition(0, 0);
            }
        });
        // The initial URL comes from buildClassifyUrl. The setWebViewClient call below replaces
        // any client set earlier, so link handling is decided there.
        WebViewConfigurer.configure(binding.webAllKind, getActivity(), buildClassifyUrl());
        Log.d("", buildClassifyUrl());
        binding.webAllKind.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin decides whether the message screen opens; when it returns false,
                // nothing starts here.
                if (MyApplication.getInstance().checkLogin(getActivity())) {
                    startActivity(new Intent(getActivity(), MessageActivity.class));

                }
            }
        });
        //扫一扫
        binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner starts only after camera permission is granted. It uses request code
                // 1000, so onActivityResult routes its result to ScanResultHandler. A denial only
                // shows a toast.
                PermissionHelper helper = new PermissionHelper(getActivity(), new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), OptionsScannerActivity.class);
                        startActivityForResult(intent, 1000);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showToast(getActivity(), "");
                    }
                });
                helper.requestPermissions(com.yanzhenjie.permission.Permission.CAMERA);
            }
        });
        // The badge is attached to the message button starting at zero and is changed later only
        // through updateMessageBadge.
        badgeView = new QBadgeView(getContext()).bindTarget(binding.tvRight).setBadgeNumber(0);
    }

    private void refreshBackground() {
        // A custom title image is used only when a theme exists and is enabled. Glide caches it on
        // disk, falls back to bar_home_n on error, and the loaded drawable becomes the title bar
        // background. Otherwise the background is cleared and set to a solid color.
        if (AppPrefs.getInstance().isThereTheme() && AppPrefs.getInstance().isTheme()) {
            Glide.with(KindsFragment.this)
                    .load(AppPrefs.getInstance().getTitleBg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bar_home_n)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                        @Override
                        public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
                                com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> glideAnimation) {
                            binding.clAllKindTitle.setBackground(resource);
                        }
                    });
        } else {
            binding.clAllKindTitle.setBackground(null);
            binding.clAllKindTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.bule));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without setResult, for example by pressing back, delivers null data, so
        // neither branch runs.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // The chosen keyword is written into the title field and passed to the page's filter
            // function; the callback ignores the returned value.
            case searchRequestCode: {
                if (data != null) {
                    String keyword = data.getStringExtra("search");
                    binding.etTitle.setText(keyword);
                    // the keyword is passed as a quoted string literal
                    binding.webAllKind.evaluateJavascript("javascript:filter(" + JSONObject.quote(keyword) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
            break;
            case 1000: {
                // The scanner returns its text in the data extra, and ScanResultHandler decides
                // what to do with it.
                String resultStr = data.getStringExtra("data");
                ScanResultHandler handler = new ScanResultHandler();
                handler.handleResult(getActivity(), resultStr);
            }
        }
    }


    /**
     * 刷新消息角标
     *
     * @param signinMessageBean
     */
    public void updateMessageBadge(SigninMessageBean signinMessageBean) {
        // Does nothing if called before initViews has created the badge, or with no bean.
        if (null != badgeView && null != signinMessageBean) {
            badgeView.setBadgeNumber(signinMessageBean.getUnReadMSGCount());
        }
    }

    /**
     * Query values are concatenated as they are, without encoding; for example, authorize appends
     * true or false. The URL is rebuilt on every call, so each reload picks up the current login,
     * location and shop values.
     */
    private String buildClassifyUrl() {
        return ApiClient.baseUrl + "/classify.html?userId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&longitude="
                + MyApplication.getInstance().getLongitude() + "&latitude=" + MyApplication.getInstance().getLatitude() + "&provinceId="
                + MyApplication.getInstance().getProvinceId2() + "&cityId="
                + MyApplication.getInstance().getCityId2() + "&authorize=" + MyApplication.getInstance().getUserInfo().isAuthorize() + "&certificateAuditStatus="
                + MyApplication.getInstance().getUserInfo().getCertificateAuditStatus() + "&shopId=" + AppPrefs.getInstance().getShopId();
    }

    /**
     * This subscriber and the next both reload the page with a freshly built URL, so changed user,
     * location or shop data reach the web page.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI o) {
        if (binding.webAllKind != null) {
            binding.webAllKind.loadUrl(buildClassifyUrl());
        }
    }


    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanN o) {
        if (binding.webAllKind != null) {
            binding.webAllKind.loadUrl(buildClassifyUrl());
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU o) {
        // Reapplies the theme-or-color rule to the title bar.
        refreshBackground();
    }
}
