/*
 * Shows a full-screen launch screen. While no first-launch flag is stored, it first shows an
 * agreement dialog. It then fetches one picture, shows it with a skip countdown, and moves on when
 * the countdown ends or the skip text is tapped. Tapping a picture that has a link also opens that
 * link in StoreWebActivity. goToNextScreen picks WelcomeActivity when the flag is unset, storing
 * the flag, and MainActivity after that. It always ends with finish(). onCreate also fetches
 * contact numbers into AppPrefs and requests storage permission.
 */
package com.misatia.sxpt.Module.Launch;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.PicList2Bean;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpManager;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.PushReporter;
import com.yanzhenjie.permission.Permission;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.sv_pic)
    ScaleImageView svPic;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * loadSplashPic multiplies this by 400, so 10 gives a 4000 ms countdown.
     */
    private final int splashDelay = 10;//启动页面延迟跳转时间
    /**
     * Stays null until the picture request answers with success, which is why onDestroy checks it.
     */
    private SkipCountDownTimer timer;//倒计时类

    /**
     * Filled from the fetched picture; while it is empty, taps on the picture do nothing.
     */
    private String linkUrl = "";
    private String picTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        MyApplication.launchState = 0;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, //
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadUserInfo();
        setImmersiveMode();

        if (MyApplication.getInstance().isDebug()) {
            HttpManager.reset();
            MyApplication.getInstance().fetchProvinces();
        }

        svPic.setImageSize(500, 700);

        // Any non-empty stored value skips the dialog. goToNextScreen writes the value the first
        // time it runs, so the dialog shows on each start until then.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getFirstLaunch(SplashActivity.this))) {
            loadSplashPic();
        } else {
            // The dialog cannot be dismissed by the back key or an outside touch, so one of its
            // two buttons must be pressed before anything loads.
            final TwoButtonDialog dialog = new TwoButtonDialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.showTitle("服务协议和隐私政策");
            dialog.setLinkText("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" + "你可以阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
            dialog.setRightButton("同意", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    //开启倒计时
                    loadSplashPic();
                }
            });

            // The decline button runs the same steps as accept, so both choices continue to the
            // picture and countdown.
            dialog.setLeftButton("暂不使用", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    //开启倒计时
                    loadSplashPic();
                }
            });
        }

        PushReporter.reportLogin(SplashActivity.this);
        PushReporter.syncDefaultPics(SplashActivity.this);

        //申请权限
        PermissionHelper helper = new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied() {
            }
        });

        helper.requestPermissions(Permission.STORAGE);
    }

    /**
     * 跳转下一个界面
     */
    private void goToNextScreen() {
        // The flag is written only in the else branch, so the first call goes to WelcomeActivity
        // and later calls take the login path.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getFirstLaunch(SplashActivity.this))) {
            // MainActivity starts only when checkLogin returns true; finish() below runs either
            // way.
            if (MyApplication.getInstance().checkLogin(SplashActivity.this)) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        } else {
            AppPrefs.getInstance().setFirstLaunch("并非第一次", this);
            startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
        }

        finish();
    }

    /**
     * 倒计时类
     */
    class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            goToNextScreen();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2999 ms remaining shows "2s".
            tvTime.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * On API 12 to 18 this hides the navigation and status bars. On 19 and up, IMMERSIVE_STICKY
     * also hides bars again after the user swipes them in. On 11 and below only the window's
     * FLAG_FULLSCREEN from onCreate applies.
     */
    protected void setImmersiveMode() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }

    /**
     * 获取轮播图片
     */
    public void loadSplashPic() {
        // Requests a single item (page 1, size 1) of picture type 7 for the user's province.
        RequestParams params = new RequestParams();
        params.put("bizPicType", "7");
        params.put("pageSize", "1");
        params.put("pageIndex", "1");
        params.put("provinceId", MyApplication.getInstance().getProvinceId2());
        ApiClient.getStoreBizPicList(SplashActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    Gson gson = new Gson();
                    PicList2Bean bean = gson.fromJson(data.toString(), PicList2Bean.class);

                    // Only the first item is used. An empty list or missing data throws here, and
                    // the catch below takes over.
                    PicList2Bean.DataBean.ListBean picBean = bean.getData().getList().get(0);

                    Glide.with(SplashActivity.this).load(picBean.getFilePath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.color.transparent).
                            error(R.color.transparent).into(svPic);

                    linkUrl = picBean.getAppLinkTo();
                    picTitle = picBean.getBizPicTitle();

                    svPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The timer is cancelled first so onFinish cannot call goToNextScreen
                            // a second time. StoreWebActivity is started after goToNextScreen, so
                            // it opens above the next screen.
                            if (!TextUtils.isEmpty(linkUrl)) {
                                timer.cancel();
                                goToNextScreen();
                                Intent intent = new Intent(SplashActivity.this, StoreWebActivity.class);
                                intent.putExtra("url", linkUrl);
                                intent.putExtra("title", picTitle);
                                intent.putExtra("type", "2");
                                startActivity(intent);
                            }
                        }
                    });

                    //开启进入时间倒计时
                    timer = new SkipCountDownTimer(splashDelay * 400, 1000);
                    // 4000 ms with 1000 ms ticks: the label counts down in whole seconds for about
                    // four seconds, then onFinish moves on.
                    timer.start();

                    //点击进入后事件
                    tvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling before leaving keeps the countdown from calling
                            // goToNextScreen again after a manual skip.
                            timer.cancel();
                            goToNextScreen();
                        }
                    });
                } catch (Exception e) {
                    //开启进入时间1s倒计时
                    timer = new SkipCountDownTimer(1000, 1000);
                    // Fallback: a response that cannot be read still leaves after one second
                    // instead of stalling the launch.
                    timer.start();

                    //点击进入后事件
                    tvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timer.cancel();
                            goToNextScreen();
                        }
                    });
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failed request skips the countdown and moves on at once.
                goToNextScreen();
            }
        }));
    }

    /**
     * 获取客户信息
     */
    public void loadUserInfo() {
        RequestParams params = new RequestParams();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getServicePhone(SplashActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // getString throws on a missing key, so values stored before that key stay
                    // written and the later ones are skipped.
                    AppPrefs.getInstance().setServiceTel(data.getString("servicePhone"));
                    AppPrefs.getInstance().setSalesmanTel(data.getString("phoneNumber"));
                    AppPrefs.getInstance().setSalesmanName(data.getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg) {
            }
        }));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels a running countdown so onFinish cannot open a screen after destruction. Also
        // cancels HTTP requests tied to this activity, so their callbacks do not reach released
        // views.
        MyApplication.getInstance().getActivityStack().removeActivity(this);

        if (null != timer)
            timer.cancel();

        HttpManager.getInstance().cancel(SplashActivity.this);
    }

}
