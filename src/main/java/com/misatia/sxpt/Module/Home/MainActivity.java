/*
 * Hosts the app's main web page in an X5 WebView and ties it to native features. onCreate binds
 * views and calls setupWebView, which configures the WebView, loads the index page with account
 * parameters and installs scroll, layout, refresh and push-alias hooks; onResume and a subscribed
 * event reload the same page and refresh user authorization. On the first window focus it fetches
 * notices and certificate status for logged-in users and starts an update check on a background
 * thread, whose stored fields later feed the update dialog's parser. MainWebViewClient keeps
 * same-host http(s) links in the WebView, hands others to external apps and ends pull-to-refresh
 * when a load finishes or fails.
 */
package com.misatia.sxpt.Module.Home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.NoSa;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Mine.MineActivity;
import com.misatia.sxpt.Module.PerfectInformation.EnterpriseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.Module.Zxing.OptionsScannerActivity;
import com.misatia.sxpt.Module.Zxing.ScanResultHandler;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.NetworkProtocolPopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.PushReporter;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.TimeUtils;
import com.misatia.sxpt.Utils.updateUtlis.UpdateController;
import com.misatia.sxpt.Utils.updateUtlis.UpdateDownloadListener;
import com.misatia.sxpt.Utils.updateUtlis.UpdateInfo;
import com.misatia.sxpt.Utils.updateUtlis.UpdateInfoParser;
import com.misatia.sxpt.Utils.updateUtlis.UpdateManager;
import com.misatia.sxpt.Utils.updateUtlis.UpdateProgressListener;
import com.misatia.sxpt.Utils.xml.AssetReader;
import com.misatia.sxpt.Utils.xml.XmlParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {


    /**
     * Built once in setupWebView with a timestamp, so every later reload from refresh, resume or
     * the event reuses that same URL.
     */
    private String indexUrl = "";
    private String updateUrl = "";

    /**
     * Passed to UpdateManager as the check URL, but the custom parser ignores whatever text comes
     * back from it.
     */
    private String homeUrl = ApiClient.baseUrl + "/home.html";
    /**
     * The update fields are written by the loadUpdateInfo worker thread and read later by the
     * parser in showUpdateDialog; updateSize must hold an integer string or parsing there throws.
     */
    private String updateSize = "";
    private String updateMd5 = "";
    private String updateDescription = "";
    private String extraUrl = "";
    private String updateVersionName = "";
    /**
     * Only the value "1" marks the update as forced; the default "0" and any other value do not.
     */
    private String forceUpdate = "0";
    private int updateVersionCode = 0;
    /**
     * Request codes that route results in onActivityResult and onRequestPermissionsResult.
     */
    private final int SCAN_REQUESTCODE = 200;
    private final int INSTALL_PERMISSION_REQUEST_CODE = 112;// 权限
    private final int UNKNOWN_SOURCES_REQUEST_CODE = 111;
    private final int MINE_REQUEST_CODE = 101;
    private TitleBar mToolbarHelper;
    private boolean flag = true;
    private boolean handled = false;
    /**
     * Kept current by the WebView scroll listener; true only while the vertical offset is 0.
     */
    private boolean isAtScrollTop = true;


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_lift)
    TextView tvLift;
    @Bind(R.id.ib_mine)
    ImageButton ibMine;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.sfMain)
    SmartRefreshLayout sfMain;
    /**
     * While this popup is showing, dispatchTouchEvent swallows every touch to the activity.
     */
    private NetworkProtocolPopup noticePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setupWebView();
    }

    public void setupWebView() {


        mToolbarHelper = new TitleBar(this, toolbar);
        mToolbarHelper.findLiftAndRightViews();
        setProgressDialog(mToolbarHelper);

        // The timestamp query parameter makes each launch's index URL distinct.
        indexUrl = ApiClient.baseUrl + "/index.html?versionCode=45&time=" + TimeUtils.getTimestamp();

        // 加载主页
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(false);
        wbX5.getSettings().setSupportZoom(false);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        // Network images stay blocked until onPageFinished clears this; nothing sets it back, so
        // only loads before the first finished page defer their images.
        wbX5.getSettings().setBlockNetworkImage(true);

        String defaultUserAgent = wbX5.getSettings().getUserAgentString();
        // Appends a fixed marker to the default user agent that page or server code can match on.
        wbX5.getSettings().setUserAgentString(defaultUserAgent + ";androidApp");


        // Exposes a JavaScriptObject to page scripts under the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");

        wbX5.setWebViewClient(new MainWebViewClient());
        // appendAccountParams adds account query parameters only for a logged-in user.
        wbX5.loadUrl(appendAccountParams(indexUrl));

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int yPosition) {
                // Any nonzero offset marks the page as scrolled away from the top.
                if (yPosition == 0) {
                    isAtScrollTop = true;
                } else {
                    isAtScrollTop = false;
                }
            }
        });

        // 添加View的LayoutChange监听

        // 调用getWindow().getDecorView()得到整个UI的最顶层的父View
        getWindow().getDecorView()

                .addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v,
                                               int left,
                                               int top,
                                               int right,
                                               int bottom,
                                               int oldLeft,
                                               int oldTop,
                                               int oldRight,
                                               int oldBottom) {
                        // 隐藏带有“QQ浏览器”文字的视图
                        ArrayList<View> outView = new ArrayList<View>();
                        // Runs on every layout change of the whole window and searches all
                        // descendants for the fixed text; only the first match of each pass is
                        // hidden.
                        getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                        int size = outView.size();
                        if (outView != null && outView.size() > 0) {
                            outView.get(0).setVisibility(View.GONE);
                        }
                    }

                });

        // Registers the logged-in user's id as the push alias, only when the stored login flag is
        // set.
        if (AppPrefs.getInstance().getNewIsLogin()) {
            JPushInterface.setAlias(this, 10, MyApplication.getInstance().getUserInfo().getUserId());
        }

        // Pull-to-refresh reloads the index page; MainWebViewClient stops the spinner when the
        // load finishes, fails or hits an SSL error.
        sfMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                wbX5.loadUrl(appendAccountParams(indexUrl));

            }
        });
    }

    /**
     * Asks the server whether a notice should be shown; only a true boolean under data calls
     * showNotice, while JSON and network errors are silently dropped.
     */
    private void checkNotice() {

        ApiClient.agreeFirst(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (response.getBoolean("data")) {
                        showNotice();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));

    }

    private void showNotice() {
        ApiClient.getNotice(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                NoSa noticeInfo = null;
                try {
                    // A missing noSa key leaves noticeInfo null, and the popup is then skipped.
                    noticeInfo = JsonUtils.fromJson(response.getString("noSa"), NoSa.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (noticeInfo == null) {
                    return;
                }

                noticePopup = new NetworkProtocolPopup(MainActivity.this, noticeInfo.getTitle(), noticeInfo.getContent());
                // Centered over the ll layout; while it shows, the activity window receives no
                // touches.
                noticePopup.showAtLocation(ll, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }


    /**
     * tv_lift asks for camera permission and only on grant opens the scanner for a result under
     * SCAN_REQUESTCODE; ib_mine opens MineActivity only when checkLogin passes.
     */
    @OnClick({R.id.tv_lift, R.id.ib_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_lift:

                // 检测权限，然后启动相机
                new PermissionHelper(MainActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(MainActivity.this, OptionsScannerActivity.class);
                        startActivityForResult(intent, SCAN_REQUESTCODE);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.show(MainActivity.this, "获取权限失败");
                    }
                }).requestPermissions(com.yanzhenjie.permission.Permission.CAMERA);


                break;
            case R.id.ib_mine:
                if (MyApplication.getInstance().checkLogin(this)) {
                    startActivity(new Intent(this, MineActivity.class));
                }
                break;
        }
    }


    /**
     * Only the install-permission request is handled: a grant calls installApk, and a denial opens
     * the unknown-sources settings page, whose return arrives in onActivityResult under
     * UNKNOWN_SOURCES_REQUEST_CODE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == INSTALL_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                installApk();
            } else {
                // 用户拒绝权限，打开设置页面让用户手动开启
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, UNKNOWN_SOURCES_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case SCAN_REQUESTCODE:
                // A null result intent, as when the scanner closes without a result, is ignored;
                // otherwise the data extra goes to ScanResultHandler.
                if (data != null) {
                    String codeContent = data.getStringExtra("data");
                    ScanResultHandler scanResultHandler = new ScanResultHandler();
                    scanResultHandler.handleResult(MainActivity.this, codeContent);
                }
                break;
            case UNKNOWN_SOURCES_REQUEST_CODE:
                // 用户从设置页面返回，重新尝试安装
                installApk();
                break;
            case MINE_REQUEST_CODE:
                if (data != null) {
                    startActivity(new Intent(this, MineActivity.class));
                }
                break;
        }
    }


    /**
     * Appends accountId, provinceId and cityId only when logged in and the path has no accountId
     * yet, choosing ? or & by whether a query already exists. Example: user 7, province 1, city 2
     * turns /a.html into /a.html?accountId=7&provinceId=1&cityId=2 and /a.html?x=1 into
     * /a.html?x=1&accountId=7&provinceId=1&cityId=2; a path already holding accountId, or any path
     * while logged out, comes back unchanged.
     */
    public String appendAccountParams(String path) {
        String extraParams = "";
        if (MyApplication.getInstance().isLoggedIn() && !path.contains("accountId")) {
            if (!path.contains("?")) {
                extraParams = "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId()
                        + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2();
            } else {
                extraParams = "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId()
                        + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2();
            }
        }
        path += extraParams;
        // Logs the final URL before it is returned.
        DebugLog.logFirst(path);
        return path;
    }


    /**
     * EventBus delivers EmptyBeanI here to reload the page with current account parameters and
     * refresh authorization.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI event) {
        wbX5.loadUrl(appendAccountParams(indexUrl));
        refreshUserInfo();
    }


    /**
     * Reads the version XML through AssetReader on a new thread, copies the first info record's
     * fields into the update fields, then calls checkAppVersion on that same worker thread. Any
     * exception, such as no record, a missing key or a non-numeric versionCode, ends the thread
     * without an update check.
     */
    public void loadUpdateInfo() {
        final Thread thread = new Thread(new Runnable() {
            public void run() {
                InputStream inStream = AssetReader.getInputStream(ApiClient.versionXmlUrl);
                try {
                    List<HashMap<String, String>> updateInfo = XmlParser.parse(inStream, "info");
                    updateUrl = updateInfo.get(0).get("updateUrl");
                    // The stored update URL is URL-decoded before use.
                    updateUrl = Uri.decode(updateUrl);
                    updateSize = updateInfo.get(0).get("size");
                    updateMd5 = updateInfo.get(0).get("md5").trim();
                    updateDescription = updateInfo.get(0).get("description");
                    updateVersionName = updateInfo.get(0).get("versionName");
                    forceUpdate = updateInfo.get(0).get("forceupdate");
                    updateVersionCode = Integer.parseInt(updateInfo.get(0).get("versionCode"));
                    checkAppVersion();
                } catch (Exception e) {
                }
            }

        });
        thread.start();
    }


    /**
     * Shows the update dialog only when the XML versionCode is strictly greater than the installed
     * one; for example installed 10 and XML 11 shows it, while equal codes do not.
     */
    public void checkAppVersion() throws Exception {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                0);
        boolean found = false;
        if (updateVersionCode > packageInfo.versionCode) {
            found = true;
        }
        if (found) {
            showUpdateDialog(true, 998);
        }
    }

    /**
     * On API 26 and above it calls installApk if canRequestPackageInstalls already allows it, or
     * else requests REQUEST_INSTALL_PACKAGES, which onRequestPermissionsResult answers; below API
     * 26 it calls installApk directly.
     */
    private void requestInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0+
            if (getPackageManager().canRequestPackageInstalls()) {
                // 如果已经有了安装权限，直接进行安装
                installApk();
            } else {
                // 申请安装应用程序的权限
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PERMISSION_REQUEST_CODE);
            }
        } else { // Android 8.0 以下的版本
            // 直接进行安装
            installApk();
        }
    }

    /**
     * Its only action is reporting registration through PushReporter.
     */
    public void installApk() {
        PushReporter.reportRegistration(this);
    }

    /**
     * Builds an UpdateManager whose parser ignores the fetched text and returns an UpdateInfo
     * filled from the fields loadUpdateInfo stored, always with an update present and never
     * ignorable. The download listener calls update with an empty string, and the start of
     * progress enters the install-permission flow.
     */
    public void showUpdateDialog(boolean updateAutomatically, int themeId) {
        UpdateManager.create(this)
                .setUpdateListener(new UpdateDownloadListener() {
                    @Override
                    public void onUpdate(UpdateController updateController, String url) {
                        updateController.update("");
                    }
                })
                .setUrl(homeUrl)
                .setQuiet(false)
                .setAutoUpdate(updateAutomatically)
                .setTheme(themeId)
                .setParser(new UpdateInfoParser() {
                    // 使用已从更新信息中读取的数据构造更新信息
                    @Override
                    public UpdateInfo parse(String s) throws Exception {
                        UpdateInfo info = new UpdateInfo();
                        info.hasUpdate = true;
                        info.isIgnorable = false;
                        info.isForce = forceUpdate.equals("1") ? true : false;
                        info.updateContent = updateDescription;
                        info.versionCode = 2;
                        info.versionName = updateVersionName;
                        info.url = updateUrl;

                        // parse declares Exception, so a missing or non-numeric size propagates to
                        // UpdateManager instead of being caught here.
                        info.size = Integer.parseInt(updateSize);
                        info.md5 = updateMd5;
                        return info;
                    }
                })
                .setProgressListener(new UpdateProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onStart() {
                        requestInstallPermission();
                    }

                    @Override
                    public void onFinish() {
                    }
                })
                .check();

    }


    /**
     * Skips logged-out users; otherwise it fetches authorization for the stored user's id, writes
     * salesManPhone and authorize into the in-memory UserBean and saves it through AppPrefs. If
     * authorize is missing, the phone is already set on the bean but the save never runs.
     */
    public void refreshUserInfo() {
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }
        RequestParams params = new RequestParams();
        // The id comes from the user saved in AppPrefs, while the response is written into
        // MyApplication's user object.
        params.put("accountsId", AppPrefs.getInstance().getUser().getUserId());
        ApiClient.getIsAuthorize(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    UserBean ui = MyApplication.getInstance().getUserInfo();
                    ui.setSalesManPhone(response.getString("salesManPhone"));
                    ui.setAuthorize(response.getBoolean("authorize"));
                    AppPrefs.getInstance().setUser(ui);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }));
    }

    /**
     * Back never closes the activity by itself; it only shows a confirmation dialog, and just the
     * right button calls finishAll.
     */
    @Override
    public void onBackPressed() {

        final TwoButtonDialog dialog = new TwoButtonDialog(MainActivity.this);
        // Window features must be requested before show creates the dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.showTitle("提示");
        dialog.setFirstText("确认要退出示例商店？");
        dialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finishAll();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate's initial load, so
        // the page loads twice at startup.
        wbX5.loadUrl(appendAccountParams(indexUrl));
        refreshUserInfo();
    }


    /**
     * Focus changes fire repeatedly, so this flag limits the startup checks to the first one.
     */
    private boolean firstFocus = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            if (MyApplication.getInstance().isLoggedIn()) {
                checkNotice();
                checkCertificateStatus();
            }
            // The update check runs whether or not a user is logged in.
            loadUpdateInfo();
            firstFocus = false;
        }

    }

    /**
     * Fetches certificateAuditStatus and overTime; only when overTime equals 3 does a dialog
     * appear, whose button opens EnterpriseActivity with the audit status as the state extra.
     */
    private void checkCertificateStatus() {
        ApiClient.getUserStatus(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    int certificateAuditStatus = response.getInt("certificateAuditStatus");
                    int overTime = response.getInt("overTime");
                    if (overTime == 3) {
                        TwoButtonDialog dialog = new TwoButtonDialog(MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.showTitle("温馨提示");
                        dialog.setFirstText("您有资质将要过期，请前往更新资质!");
                        dialog.setRightButton("前往查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(MainActivity.this, EnterpriseActivity.class);
                                intent.putExtra("state", certificateAuditStatus);
                                startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops each event before the activity's views see it, so the page stays
        // unusable until the popup closes.
        if (noticePopup != null && noticePopup.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Routes link clicks and ends pull-to-refresh based on the outcome of each load.
     */
    private class MainWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for every URL, so the WebView never navigates by itself: same-host
            // http(s) URLs are loaded here explicitly, and any other goes to an ACTION_VIEW
            // intent; if no app can open it, only a stack trace is printed.
            if (isAppHostUrl(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        private boolean isAppHostUrl(String url) {
            if (url == null) {
                return false;
            }
            Uri target = Uri.parse(url);
            String scheme = target.getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            String appHost = Uri.parse(ApiClient.baseUrl).getHost();
            return appHost != null && appHost.equalsIgnoreCase(target.getHost());
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Lifts the image block set during setup, so deferred images now load.
            wbX5.getSettings().setBlockNetworkImage(false);
            sfMain.finishRefresh();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            sfMain.finishRefresh();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling aborts the load instead of proceeding over the certificate error, and the
            // spinner is stopped as for other failures.
            sslErrorHandler.cancel();
            sfMain.finishRefresh();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // URLs flagged by AdBlockHelper get an empty response with null MIME type, encoding
            // and data, so they are not fetched; all others fall through to default handling.
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }


}
