/*
 * Sign-in screen with two modes: account name with password, and mobile number with an SMS code.
 * initViews applies the stored theme colour, logo, remembered account and service number, and
 * starts in phone mode when the launching intent asks for it. onclick, wired by the generated
 * binder, switches modes, sends codes and starts sign-in. Account mode posts credentials through
 * login; phone mode first fetches the number's stores in requestCompanyList, then signs in to the
 * chosen one through loginWithAccount, and both store the returned user and open MainActivity.
 */
package com.misatia.sxpt.Module.Login;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.CustomerService.CustomerServiceActivity;
import com.misatia.sxpt.Module.Home.MainActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.CustomView.dialog.StorePickDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.tv_logo)
    TextView tvLogo;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.tv_password)
    TextView tvPassword;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_login)
    MyCornerTextView tvLogin;
    @Bind(R.id.tv_forgerPassword)
    TextView tvForgerPassword;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tvOnlineService)
    TextView tvOnlineService;
    @Bind(R.id.tvCustomerServicePhone)
    TextView tvCustomerServicePhone;

    // 登录方式，默认为账号密码登录
    private boolean isUsernameLogin = true;
    /**
     * Holds the stores returned for the phone number; it is cleared and refilled on each
     * company-list response and is the same list handed to the store picker.
     */
    private ArrayList<StoreBean> storeList = new ArrayList<>();
    /**
     * Number shown and dialled by the customer-service entry; initViews always leaves it non-empty
     * by falling back to the same default number it displays.
     */
    private String servicePhone = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Binding has to follow setContentView, because the binder looks views up in the inflated
        // layout, and must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    public void initViews() {
        // An empty stored colour falls back to the default; the value is expected in #RRGGBB form.
        String color = AppPrefs.getInstance().getAppColor().equals("") ? "#028f4a" : AppPrefs.getInstance().getAppColor();
        // Swaps the leading # for #85 to add an alpha byte, e.g. #028f4a becomes #85028f4a, a
        // partly transparent tint in Color.parseColor's #AARRGGBB form; a stored value of any
        // length other than seven characters gives a string parseColor rejects with an exception.
        color = "#85" + color.substring(1);
        ivBg.setBackgroundColor(Color.parseColor(color));

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The login header image and caption come from the application's default-picture map;
        // without a login_head_pic entry the layout's own logo and text stay.
        DefaultPicBean picBean = MyApplication.getInstance().getDefaultPicMap().get("login_head_pic");
        if (picBean != null) {
            GlideUtils.loadImageResource(this, picBean.getPicPath(), ivLogo, R.drawable.logo_sx);
            tvLogo.setText(picBean.getWord());
        }
        // Pre-fills the last remembered account; the phone-mode branch below clears it again.
        etUsername.setText(AppPrefs.getInstance().getAccount());

        // Without the extra the screen opens in account mode; false applies the same view changes
        // as tapping tv_my, except that the username is cleared unconditionally.
        boolean isUser = getIntent().getBooleanExtra("isUserLogin", true);
        if (!isUser) {
            isUsernameLogin = false;
            tvUser.setTextColor(ContextCompat.getColor(this, R.color.white_50));
            tvMy.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvName.setText("手机号");
            etUsername.setHint("请输入手机号码");
            tvPassword.setText("验证码");
            etPassword.setHint("请输入验证码");
            etUsername.setText("");
            etPassword.setText("");
            etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            tvSendCode.setVisibility(View.VISIBLE);
        }
        servicePhone = AppPrefs.getInstance().getServiceTel();
        if (!TextUtils.isEmpty(servicePhone)) {
            tvCustomerServicePhone.setText("客服电话：" + servicePhone);
        } else {
            tvCustomerServicePhone.setText("客服电话：000-00000000");
            servicePhone = "000-00000000";
        }
    }


    @OnClick({R.id.tv_forgerPassword, R.id.tv_send_code, R.id.tv_my, R.id.tv_user, R.id.tv_register, R.id.tv_login,
            R.id.tvOnlineService, R.id.tvCustomerServicePhone})
    void onclick(View view) {
        // Each case matches one id from the @OnClick list, which is exactly the set of views the
        // binder routes here.
        switch (view.getId()) {
            case R.id.tvOnlineService:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.tvCustomerServicePhone:
                // The dialog is shown first and then filled with its title, the service number and
                // a call button.
                final TwoButtonDialog dialog = new TwoButtonDialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("联系客服");
                dialog.setFirstText(servicePhone);
                dialog.setRightButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + servicePhone));
                        // ACTION_CALL needs CALL_PHONE; when that permission is not granted the
                        // tap returns and the dialog stays open.
                        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                        dialog.dismiss();

                    }
                });
                break;

            case R.id.tv_forgerPassword:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_send_code:
                String username = etUsername.getText().toString().trim();
                // Only the length is checked: any 11-character entry starts the timer on the send
                // button (given 30000 and 1000) and sends the SMS request, anything else just
                // shows a toast.
                if (username.length() == 11) {
                    VerifyCodeTimer timer = new VerifyCodeTimer(tvSendCode, 30000, 1000);
                    timer.useDefaultStyle();
                    timer.start();
                    sendSmsCode(username);
                } else {
                    ToastUtils.show(LoginActivity.this, "请输入正确的手机号");
                }
                break;
            case R.id.tv_login:
                // In phone mode both fields must be non-empty before the store lookup; account
                // mode hands the fields to login as they are.
                if (this.isUsernameLogin) {         // 默认是用户账号密码方式
                    login();
                } else {
                    String account = this.etUsername.getText().toString().trim();
                    String password = this.etPassword.getText().toString().trim();
                    if (account.equals("") || password.equals("")) {
                        ToastUtils.show(this, "请输入手机号或验证码");
                        return;
                    }
                    requestCompanyList(account, password);
                }
                break;
            case R.id.tv_user:
                // Acting only on a real mode change keeps a repeated tap on the active tab from
                // wiping what the user typed.
                if (!this.isUsernameLogin) {
                    tvUser.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvMy.setTextColor(ContextCompat.getColor(this, R.color.white_50));
                    this.isUsernameLogin = true;
                    tvName.setText("用户名");
                    etUsername.setHint("请输入您的用户名");
                    tvPassword.setText("密码");
                    etPassword.setHint("请输入密码");
                    etUsername.setText(AppPrefs.getInstance().getAccount());
                    etPassword.setText("");
                    etUsername.setInputType(InputType.TYPE_CLASS_TEXT);
                    // The password variation and transformation method restore masking, because
                    // phone mode had switched this field to plain numeric input.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tvSendCode.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_my:
                if (this.isUsernameLogin) {
                    this.isUsernameLogin = false;
                    tvUser.setTextColor(ContextCompat.getColor(this, R.color.white_50));
                    tvMy.setTextColor(ContextCompat.getColor(this, R.color.white));
                    tvName.setText("手机号");
                    etUsername.setHint("请输入手机号码");
                    tvPassword.setText("验证码");
                    etPassword.setHint("请输入验证码");
                    etPassword.setText("");
                    // The typed username survives the switch only when RegexUtils.isMobileExact
                    // accepts it as a mobile number.
                    if (!RegexUtils.isMobileExact(etUsername.getText().toString().trim())) {
                        etUsername.setText("");
                    }
                    etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvSendCode.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    public void login() {
        // An empty push registration id is sent as -1 in deviceToken.
        String regid = JPushInterface.getRegistrationID(this);
        if (regid.equals("")) {
            regid = "-1";
        }

        final String account = etUsername.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();

        // The fixed values appId, ivYs, deviceType and deviceName go along with the device
        // location held by the application, the same set loginWithAccount sends.
        RequestParams params = new RequestParams();
        params.put("loginName", account);
        params.put("password", password);
        params.put("appId", "Drugdisc");
        params.put("ivYs", "0");
        params.put("deviceToken", regid == null ? "-1" : regid);
        params.put("deviceType", "2");
        params.put("deviceName", "");
        params.put("appLongitude", MyApplication.getInstance().getLongitude());
        params.put("appLatitude", MyApplication.getInstance().getLatitude());
        ApiClient.userLogin(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    ToastUtils.show(LoginActivity.this, "登录成功");
                    // The password is remembered only if account mode is still active when the
                    // response arrives.
                    if (isUsernameLogin) {
                        AppPrefs.getInstance().setAccountPassword(account, password);
                    }
                    // Only the data field is required; the extra user attributes are read with
                    // optString, so a missing key yields an empty string instead of aborting
                    // sign-in.
                    UserBean userBean = JsonUtils.fromJson(response.getString("data"), UserBean.class);
                    userBean.setIsYs(response.optString("isYs"));
                    userBean.setYiShengLoginCode(response.optString("YiShengLoginCode"));
                    userBean.setYiShengCode(response.optString("YiShengCode"));
                    userBean.setSessionId(response.optString("sessionId"));
                    userBean.setParameterKey(response.optString("parameterValue"));
                    // The push alias is set to the signed-in user's id.
                    JPushInterface.setAlias(LoginActivity.this, 10, userBean.userId);
                    AppPrefs.getInstance().setUser(userBean);
                    MyApplication.getInstance().setLoggedIn(true);
                    // Posting the empty event tells subscribers that sign-in happened; the
                    // phone-code path in loginWithAccount does not post it.
                    EventBus.getDefault().post(new DataBeanHolder.EmptyBeanI());
                    MyApplication.getInstance().refreshCartCount();

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // finish removes the login screen, so going back from MainActivity does not
                    // return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));
    }

    public void sendSmsCode(String phone) {
        // The token is derived from the phone number by TokenUtils and sent alongside it.
        String token = TokenUtils.getMobileToken(phone);
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        params.put("mobileToken", token);

        // Both callbacks are empty, so the timer started in onclick runs whether or not this
        // request succeeds.
        ApiClient.sendMessageCode(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSuccess(JSONObject response) {
            }
        }, this));
    }

    public void requestCompanyList(String mobile, String messageCode) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("messageCode", messageCode);

        ApiClient.getCompanyListByMobileAndCode(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Clearing first keeps stores from an earlier lookup out of the list the
                    // picker shows.
                    storeList.clear();
                    List<StoreBean> companyList = JsonUtils.fromJsonList(response.getString("companyList"), StoreBean.class);
                    storeList.addAll(companyList);

                    // No store shows a toast, exactly one signs in to it without asking, and two
                    // or more open the picker, whose choice signs in to that store.
                    if (storeList.isEmpty()) {
                        ToastUtils.show(LoginActivity.this, "该手机号未关联任何门店");
                    } else if (storeList.size() == 1) {
                        loginWithAccount(storeList.get(0).getId());

                    } else {
                        final StorePickDialog storePickDialog = new StorePickDialog(LoginActivity.this, storeList, new StorePickDialog.StoreSelectListener() {
                            @Override
                            public void onStoreSelected(StoreBean store) {
                                loginWithAccount(store.getId());
                            }
                        });
                        storePickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Touching outside cannot close the picker, but back still cancels it,
                        // leaving the user on the login screen without signing in.
                        storePickDialog.setCanceledOnTouchOutside(false);
                        storePickDialog.setCancelable(true);
                        storePickDialog.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));
    }


    public void loginWithAccount(String accountId) {
        String regid = JPushInterface.getRegistrationID(this);
        if (regid.equals("")) {
            regid = "-1";
        }

        // The number and code are read again from the inputs when this runs, so edits made while
        // the store list was loading are what gets sent.
        final String account = etUsername.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();

        RequestParams params = new RequestParams();
        params.put("mobile", account);
        params.put("messageCode", password);
        params.put("appId", "Drugdisc");
        params.put("accountId", accountId);
        params.put("ivYs", "0");
        params.put("deviceToken", regid);
        params.put("deviceType", "2");
        params.put("deviceName", "");
        params.put("appLongitude", MyApplication.getInstance().getLongitude());
        params.put("appLatitude", MyApplication.getInstance().getLatitude());

        ApiClient.loginByMessageCode(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Unlike login, every extra attribute here is read with getString, so if any
                    // of these keys is missing the JSONException skips storing the user and
                    // leaving the screen.
                    UserBean user = JsonUtils.fromJson(response.getString("data"), UserBean.class);
                    user.setIsYs(response.getString("isYs"));
                    user.setYiShengLoginCode(response.getString("YiShengLoginCode"));
                    user.setYiShengCode(response.getString("YiShengCode"));
                    user.setSessionId(response.getString("sessionId"));
                    user.setParameterKey(response.getString("parameterValue"));
                    // Marks the stored user as signed in by phone code.
                    user.setPhoneLogin(true);
                    JPushInterface.setAlias(LoginActivity.this, 10, user.userId);
                    AppPrefs.getInstance().setUser(user);
                    MyApplication.getInstance().setLoggedIn(true);
                    MyApplication.getInstance().refreshCartCount();

                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    goToMain();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this));
    }

    /**
     * Receiver that only logs the current push registration id under the regId tag.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("regId", JPushInterface.getRegistrationID(context) + "");
        }
    }
}
