/*
 * Runs the settings screen. It shows the cache size and installed version, asks the server whether
 * the business-switch row appears, mirrors a theme flag from AppPrefs, and sends every row tap to
 * onViewClicked. For updates, onCreate configures UpdateManager, fetchUpdateInfo fills the update
 * fields on a background thread, and loadCurrentVersion records the installed versionCode. A tap
 * on rlCheckingUpdate compares the two codes before checkForUpdate runs. Logging out resets
 * application state and opens LoginActivity.
 */
package com.misatia.sxpt.Module.Login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.ProgressUtil;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.CacheUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.PushReporter;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.updateUtlis.AppCleaner;
import com.misatia.sxpt.Utils.updateUtlis.UpdateDialogController;
import com.misatia.sxpt.Utils.updateUtlis.UpdateDownloadListener;
import com.misatia.sxpt.Utils.updateUtlis.UpdateInfo;
import com.misatia.sxpt.Utils.updateUtlis.UpdateInfoProvider;
import com.misatia.sxpt.Utils.updateUtlis.UpdateManager;
import com.misatia.sxpt.Utils.updateUtlis.UpdateStateListener;
import com.misatia.sxpt.Utils.xml.AssetReader;
import com.misatia.sxpt.Utils.xml.XmlParser;
import com.misatia.sxpt.switchbusiness.SwitchBusinessActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SetActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;
    @Bind(R.id.tv_cache)
    TextView tvCache;
    @Bind(R.id.tvVersionCoder)
    TextView tvVersionCoder;
    /**
     * fetchUpdateInfo fills these fields, and onViewClicked and checkForUpdate read them. homeUrl
     * is given to UpdateManager both globally and for each check.
     */
    private String downloadUrl = "", homeUrl = ApiClient.baseUrl + "/home.html", updateSize = "", updateExtra = "", updateDescription = "", updateChannel = "", updateVersionName = "";
    /**
     * Both start at 0. Until fetchUpdateInfo and loadCurrentVersion succeed, 0 >= 0 makes the
     * update row report that no update is needed.
     */
    private int updateVersionCode = 0, currentVersionCode = 0;
    @Bind(R.id.rl_password)
    RelativeLayout rlPassword;
    @Bind(R.id.rlSwitchBusiness)
    RelativeLayout rlSwitchBusiness;
    @Bind(R.id.rl_Logout)
    RelativeLayout rl_Logout;
    @Bind(R.id.SwitcherTheme)
    Switch SwitcherTheme;
    @Bind(R.id.viewCover)
    View viewCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);

        ButterKnife.bind(this);
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);

        tvCache.setText(CacheUtils.getCacheSize(SetActivity.this));

        // UpdateManager is configured statically here, before the background fetch starts and
        // before any checkForUpdate call creates a manager.
        UpdateManager.setDebuggable(true);
        UpdateManager.setWifiOnly(false);
        UpdateManager.setUrl(homeUrl, "");
        fetchUpdateInfo();
        // A failed package lookup is only logged. currentVersionCode stays 0 and tvVersionCoder
        // keeps its text.
        try {
            loadCurrentVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("accountsId", params.get("accountId"));
        // The row is only ever made visible here. A false isShow, a missing key (the JSONException
        // is logged) or an error toast leaves the layout's own visibility in place.
        ApiClient.isChangeBusiness(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject JSONObject) {
                try {
                    if (JSONObject.getBoolean("isShow")) {
                        rlSwitchBusiness.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {
                ToastUtils.show(SetActivity.this, error);
            }
        }));

        boolean theme = AppPrefs.getInstance().isTheme();
        // The switch is first set from AppPrefs, then forced off with the cover shown when no
        // theme exists. Both steps happen before the change listener is attached, so neither
        // writes back to AppPrefs.
        SwitcherTheme.setChecked(theme);
        if (!AppPrefs.getInstance().isThereTheme()) {
            SwitcherTheme.setChecked(false);
            viewCover.setVisibility(View.VISIBLE);
        }
        viewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(SetActivity.this, "当前没有活动主题");
            }
        });
        // Once attached, each toggle, including a user tap, stores the new state through setTheme.
        SwitcherTheme.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPrefs.getInstance().setTheme(isChecked);
            }
        });
    }


    @OnClick({R.id.rl_clean, R.id.rl_push, R.id.tv_logout, R.id.rlCheckingUpdate, R.id.rl_phone, R.id.rl_password, R.id.rlSwitchBusiness,R.id.rl_Logout})
    public void onViewClicked(View view) {
        // One handler serves all clickable rows, so the cases below have to match the ids listed
        // in @OnClick.
        switch (view.getId()) {
            case R.id.rlCheckingUpdate:
                // Example: installed versionCode 5 with fetched 5 stops here. Fetched 6 goes on to
                // checkForUpdate, but only if a download URL was read.
                if (currentVersionCode >= updateVersionCode) {
                    ToastUtils.show(SetActivity.this, "当前已是最新版本无需更新");
                } else {
                    if (!downloadUrl.equals("")) {
                        checkForUpdate(true, 998);
                    } else {
                        ToastUtils.show(SetActivity.this, "");
                    }
                }
                break;
            case R.id.rl_clean:
                if (tvCache.getText().toString().equals("")) {
                    Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
                } else {
                    ProgressUtil.showProgress(SetActivity.this, "");
                    //用一个post方法将操作方法放到主线程中去
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            CacheUtils.clearCacheWithProgress(SetActivity.this, tvCache);
                        }
                    });
                }
                // Runs in both branches, including when the cache label is empty.
                AppCleaner.clean(this);
                break;
            case R.id.rl_Logout:
                // This case asks for CALL_PHONE. When granted, it shows a dialog with the stored
                // service number, and the right button dials that number. When denied, nothing
                // happens.
                String[] permissions = {
                        Manifest.permission.CALL_PHONE
                };
                new PermissionHelper(SetActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {

                        final String phone = AppPrefs.getInstance().getServiceTel();
                        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(SetActivity.this);
                        twoButtonDialog.requestWindowFeature(1);
                        twoButtonDialog.show();
                        twoButtonDialog.showTitle("");
                        twoButtonDialog.setFirstText(phone.equals("") ? "" : phone);
                        twoButtonDialog.setRightButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String p = phone.equals("") ? "" : phone;
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + p));
                                // ACTION_CALL needs the permission at the moment of the call, so
                                // it is checked again. If it was revoked, the method returns and
                                // the dialog stays open.
                                if (ActivityCompat.checkSelfPermission(SetActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                SetActivity.this.startActivity(intent);
                                twoButtonDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDenied() {


                    }
                }).requestPermissions(permissions);
                break;
            case R.id.tv_logout:
                // Login and cart state are cleared, events are posted and the push alias is
                // deleted. Only then is finishAll called on the activity stack, LoginActivity
                // started and this screen finished.
                MyApplication.getInstance().setLoggedIn(false);
                ToastUtils.show(this, "");
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanI());
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanB());
                MyApplication.getInstance().setCartCount("0");
                MyApplication.getInstance().setPromoFlag("0");
                MyApplication.getInstance().clearCart();
                JPushInterface.deleteAlias(this, 0);
                MyApplication.getInstance().getActivityStack().finishAll();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.rl_phone:
                // Unlike rl_password, this case finishes the settings screen after starting
                // ChangePhoneActivity with isFirst set to true.
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                intent.putExtra("isFirst", true);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.rlSwitchBusiness:
                Intent intent_switch = new Intent(this, SwitchBusinessActivity.class);
                startActivity(intent_switch);
                break;
        }
    }

    /**
     * Builds a manager for this activity with the given dialog flag and notify id. Its provider
     * ignores updateUrl and always reports an optional update built from the fields that
     * fetchUpdateInfo set.
     */
    public void checkForUpdate(boolean showDialog, int ifNeedReturn) {
        UpdateManager.create(this).setUpdateDownloadListener(new UpdateDownloadListener() {
            @Override
            public void onUpdate(UpdateDialogController updateDialog, String progress) {
                updateDialog.setInfo("");
            }
        }).setUrl(homeUrl).setShowDialog(showDialog).setNotifyId(ifNeedReturn).setUpdateInfoProvider(new UpdateInfoProvider() {
            @Override
            public UpdateInfo getUpdateInfo(String updateUrl) throws Exception {
                UpdateInfo info = new UpdateInfo();
                info.hasUpdate = true;
                info.isForce = false;
                info.updateContent = updateDescription;
                info.versionCode = 2;
                info.versionName = updateVersionName;
                info.url = downloadUrl;
                // If updateSize is still empty or not numeric, parseInt throws
                // NumberFormatException, and the exception leaves getUpdateInfo through its throws
                // clause.
                info.size = Integer.parseInt(updateSize);
                info.extra = updateExtra;
                return info;
            }
        }).setUpdateStateListener(new UpdateStateListener() {
            @Override
            public void onStart() {
                // Reports push registration each time an update starts.
                PushReporter.reportRegistration(SetActivity.this);
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onFinish() {
            }
        }).check();
    }

    /**
     * Reads the asset off the main thread and uses the first "info" entry. Fields are set in order
     * and any exception is swallowed, so a failure midway keeps the earlier values. For example, a
     * bad versionCode leaves downloadUrl set but updateVersionCode unchanged. An empty list throws
     * at get(0), so nothing changes.
     */
    public void fetchUpdateInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                InputStream updateInfoIn = AssetReader.open(ApiClient.versionXmlUrl);
                try {
                    List<HashMap<String, String>> list = XmlParser.parse(updateInfoIn, "info");
                    downloadUrl = list.get(0).get("updateUrl");
                    // Undoes percent-encoding in the stored URL.
                    downloadUrl = Uri.decode(downloadUrl);
                    updateSize = list.get(0).get("size");
                    updateExtra = list.get(0).get("");
                    updateChannel = list.get(0).get("");
                    updateDescription = list.get(0).get("description");
                    updateVersionName = list.get(0).get("versionName");
                    updateVersionCode = Integer.parseInt(list.get(0).get("versionCode"));
                } catch (Exception ex) {
                }
            }
        }).start();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed so that subscribers receive the event before the
        // screen finishes.
        EventBus.getDefault().post(new DataBeanHolder.EmptyBeanU());
        super.onBackPressed();
    }

    /**
     * Declared to throw so that onCreate can catch a failed package lookup. Flags 0 requests no
     * extra package data.
     */
    private void loadCurrentVersion() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        String versionName = packageInfo.versionName;
        currentVersionCode = packageInfo.versionCode;
        tvVersionCoder.setText("" + versionName);
    }
}
