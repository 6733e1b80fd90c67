/*
 * Runs the user registration screen: the user enters phone, verification code, username, passwords
 * and a company name, picks province/city/district and optionally a street, ticks two agreement
 * boxes, and submits. Typing a company name starts a paged in-city POI search whose results fill a
 * list. Picking a result reverse-geocodes its location, and selectRegion then fills the region ids
 * by matching names against the province tree built in loadRegions. Submitting validates the form
 * locally and sends the account to the server; on success the screen logs in with the same
 * credentials, stores the user and a RegisterBean, and opens the success screen. The region id
 * fields and the address text are shared state, written by the picker, selectRegion, the street
 * dialog and the text watcher, and read at submit and at login.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bigkoo.pickerview.OptionsPickerView;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Module.PerfectInformation.AddressPoiAdapter;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.VerifyCodeTimer;
import com.misatia.sxpt.Utils.CustomView.WrapLinearLayoutManager;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.dialog.SelectDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.TokenUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    /**
     * Rebuilt on each showRegionPicker call, so it holds only the latest picker.
     */
    private OptionsPickerView pickerView;
    @Bind(R.id.ll_user_pt)
    LinearLayout llUserPt;
    @Bind(R.id.ll_user_ys)
    LinearLayout llUserYs;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_password_ys)
    EditText etPasswordYs;
    @Bind(R.id.et_password_pt)
    EditText etPasswordPt;
    @Bind(R.id.et_affirm_password_pt)
    EditText etAffirmPasswordPt;
    @Bind(R.id.tv_complete)
    MyCornerTextView tvComplete;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    @Bind(R.id.iv_agree2)
    ImageView ivAgree2;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.et_username)
    EditText etUsername;
    @Bind(R.id.et_company_name)
    EditText etCompanyName;
    @Bind(R.id.tv_select_company)
    TextView tvSelectCompany;
    @Bind(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @Bind(R.id.tv_close)
    TextView tvClose;
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.tv_select_street)
    TextView tvStreet;

    /**
     * Wraps poiAdapter to add a load-more footer. Both share poiList, so every change to that list
     * is followed by notifyDataSetChanged on this outer adapter.
     */
    private LoadMoreAdapter addressAdapter;
    private AddressPoiAdapter poiAdapter;
    private TitleBar toolbarHelper;
    /**
     * Replaced on every searchPoi call after the previous one is destroyed; it is null until the
     * first search, which is why onDestroy checks it.
     */
    private PoiSearch poiSearch;
    private GeoCoder geoCoder;

    /**
     * Toggled by the two checkbox images; submission stops with a toast while either one is false.
     */
    private boolean agreedTerms = false;
    private boolean agreedSalesProtocol = false;
    /**
     * Set at the end of loadRegions, once the three lists are filled; the address row opens the
     * picker only when this is true.
     */
    private boolean regionsLoaded = false;
    /**
     * Parallel lists for the three-level picker: cities.get(i) and areas.get(i) belong to
     * provinces.get(i), and areas.get(i).get(c) belongs to cities.get(i).get(c), so the picker's
     * indices work across all three.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private List<ArrayList<CityBean>> cities = new ArrayList<>();
    private List<ArrayList<ArrayList<AreaBean>>> areas = new ArrayList<>();
    /**
     * Region codes chosen so far. The empty string means none; selectStreet checks for it on
     * areaId, and it is sent to the server unchanged if no choice was made.
     */
    private String provinceId = "";
    private String cityId = "";
    private String areaId = "";
    private String streetId = "";

    /**
     * Set from the sanitized company field at submit and copied into the RegisterBean after login.
     */
    private String companyName = "";
    /**
     * Filled only when submit passes the first checks; loginName and password are read again by
     * the login success callback.
     */
    private String phone;
    private String verifyCode;
    private String loginName;
    private String password;
    /**
     * Results of the current company search; cleared on a new query or a pick, and appended page
     * by page in onGetPoiResult.
     */
    private ArrayList<PoiInfo> poiList = new ArrayList<>();
    /**
     * Page index of the last POI request: reset to 0 for a new query and incremented by the
     * load-more listener.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set just before a result's name is written into the company field, so the watcher treats
     * that one change as a selection rather than a new query.
     */
    private boolean skipNextSearch = false;
    /**
     * Street options for the current area, rebuilt from each server reply in selectStreet.
     */
    private ArrayList<SelectBean> streetList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must run after setContentView and before initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Sets up the title bar, the region lists, the POI result list with paging and item picks, the
     * company-name watcher, and the geocoder whose replies come back to onGetReverseGeoCodeResult.
     */
    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "用户注册", "");
        setProgressDialog(toolbarHelper);

        // Runs synchronously on the application's provinces, so regionsLoaded is already true
        // before any click can reach the address row.
        loadRegions();

        rvAddress.setLayoutManager(new WrapLinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        poiAdapter = new AddressPoiAdapter(this, poiList);
        addressAdapter = new LoadMoreAdapter(this, poiAdapter);
        addressAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // The next page is searched with the text currently in the company field; for
                // example, after the first request for page 0, the first load-more asks for page
                // 1.
                if (hasMore) {
                    pageNum++;
                    searchPoi(pageNum, etCompanyName.getText().toString(), pageSize);
                }
            }
        });
        rvAddress.setAdapter(addressAdapter);
        poiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Must be set before setText, because setText fires the watcher's afterTextChanged
                // right away, which would otherwise start a new search for the chosen name.
                skipNextSearch = true;
                etCompanyName.setText(poiList.get(position).name);
                // A result without coordinates cannot be reverse-geocoded, so the user is asked to
                // pick the region by hand.
                if (poiList.get(position).location != null) {
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(poiList.get(position).location));
                } else {
                    ToastUtils.show(RegisterActivity.this, "未能定位到该地点,请手动选择省市区");
                }
                // The list is hidden and emptied on every pick, so a later load-more does not
                // append to old results.
                llAddress.setVisibility(View.GONE);
                poiList.clear();
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field also drops every region and street choice and the shown
                // address text, so a new company starts from scratch.
                if (s.toString().trim().length() == 0) {
                    llAddress.setVisibility(View.GONE);
                    provinceId = "";
                    cityId = "";
                    areaId = "";
                    streetId = "";
                    tvStreet.setText("");
                    tvSelectCompany.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String companyName = s.toString();
                // Searches only from two characters up: for "a" the list is hidden, while "ab"
                // requests page 0. A change made by an item pick also lands here and only hides
                // the list.
                if (companyName.length() > 1 && !skipNextSearch) {
                    // Resets paging for a new query, and the old results are cleared so the first
                    // reply replaces them.
                    pageNum = 0;
                    poiList.clear();
                    addressAdapter.showLoading();
                    searchPoi(pageNum, companyName, pageSize);
                } else {
                    llAddress.setVisibility(View.GONE);
                }
                // Cleared after every change, so only the one change caused by a pick is skipped.
                skipNextSearch = false;
            }
        });

        // Created last in initView. The item click above uses it, but a click can only happen once
        // results have arrived.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    /**
     * One handler serves every clickable view: the binder routes each click here, and the view id
     * picks the branch.
     */
    @OnClick({R.id.tv_service, R.id.tv_send_code, R.id.tv_complete, R.id.iv_agree, R.id.iv_agree2, R.id.rl_select_address, R.id.tv_close, R.id.tv_select_street, R.id.tv_service2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service: {
                Intent intent = new Intent(this, ServiceActivity.class);
                // The url extra is 0 here and 1 for tv_service2; that is the only difference
                // between the two branches.
                intent.putExtra("url", 0);
                startActivity(intent);
                break;
            }
            case R.id.tv_service2: {
                Intent intent = new Intent(this, ServiceActivity.class);
                intent.putExtra("url", 1);
                startActivity(intent);
                break;
            }
            case R.id.tv_send_code: {
                // Checks only the length of the untrimmed text, so an 11-character entry that
                // contains spaces still passes here.
                if (etPhone.getText().toString().length() == 11) {
                    RequestParams params = new RequestParams();
                    // Counts down 60000 ms in 1000 ms ticks on the send-code view; it starts
                    // before the request, so it runs even if sending fails.
                    VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(tvSendCode, 60000, 1000);
                    verifyCodeTimer.useDefaultStyle();
                    verifyCodeTimer.start();

                    params.put("mobile", etPhone.getText().toString());
                    // The token is derived from the same phone number by TokenUtils and sent along
                    // with it.
                    params.put("mobileToken", TokenUtils.getMobileToken(etPhone.getText().toString()));
                    ApiClient.sendShortMessage(this, params, new HttpObserver(new ResultCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            ToastUtils.show(RegisterActivity.this, "已发送");
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtils.show(RegisterActivity.this, msg);
                        }
                    }));
                } else {
                    ToastUtils.show(this, "请输入正确的手机号码");
                }
                break;
            }
            case R.id.tv_complete: {
                // Checks run in order and the first failure wins: terms box, sales agreement box,
                // a phone whose trimmed length is 11, then matching passwords.
                if (!agreedTerms) {
                    ToastUtils.show(this, "请先同意云禾条款");
                } else if (!agreedSalesProtocol) {
                    ToastUtils.show(this, "请先同意网络销售协议");
                } else if (etPhone.getText().toString().trim().length() != 11) {
                    ToastUtils.show(this, "请输入正确的手机号码");
                }else {
                    password = etPasswordPt.getText().toString().trim();
                    String affirmPassword = etAffirmPasswordPt.getText().toString().trim();
                    // The comparison is on trimmed text, so "abc " and "abc" count as equal.
                    if (!password.equals(affirmPassword)) {
                        ToastUtils.show(this, "两次密码不同，请确认密码！");
                        return;
                    }
                    // Disabled to block a second submit while the request is in flight. It is
                    // turned back on after a failed field check and in both request callbacks.
                    tvComplete.setClickable(false);
                    // Strips the characters in pattern from the name: "A/B:C" becomes "ABC", and a
                    // name made only of such characters becomes empty and fails the check below.
                    companyName = sanitizeFileName(etCompanyName.getText().toString().trim());
                    phone = etPhone.getText().toString().trim();
                    verifyCode = etCode.getText().toString().trim();
                    loginName = etUsername.getText().toString().trim(); // 用户名
                    // The address text stands for the region choice, because only the picker or
                    // selectRegion sets it.
                    if (verifyCode.equals("") || phone.equals("") || password.equals("") || loginName.equals("")
                            || companyName.equals("") || companyName.equals("") || tvSelectCompany.getText().toString().equals("")) {
                        ToastUtils.show(this, "请输入完整信息");
                        tvComplete.setClickable(true);
                    } else {
                        RequestParams params = new RequestParams();
                        params.put("mobile", phone);
                        params.put("loginName", loginName);
                        params.put("password", password);
                        params.put("verifyCode", verifyCode);
                        params.put("appId", "YOUR_APP_ID");
                        // dwszdS carries the street id, which is empty when no street was picked.
                        params.put("dwszdS", streetId);
                        // Concatenating with "" turns each value into a String for the params.
                        params.put("deviceToken", "" + JPushInterface.getRegistrationID(this));
                        params.put("appLongitude", "" + MyApplication.getInstance().getLongitude());
                        params.put("appLatitude", "" + MyApplication.getInstance().getLatitude());
                        params.put("deviceType", "2");
                        params.put("deviceName", "");
                        params.put("beingInviteCode", "");
                        params.put("companyName", companyName);
                        params.put("consigneeProvinceId", provinceId);
                        params.put("consigneeCityId", cityId);
                        params.put("consigneeAreaId", areaId);
                        // HttpObserver receives this activity along with the callback.
                        ApiClient.saveAccountInfo(this, params, new HttpObserver(new ResultCallback() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                tvComplete.setClickable(true);
                                // Drops any earlier logged-in state before the new account logs
                                // in.
                                if (MyApplication.getInstance().isLoggedIn()) {
                                    MyApplication.getInstance().setLoggedIn(false);
                                    MyApplication.getInstance().setPromoFlag("0");
                                }
                                // 注册好以后自动登录
                                try {
                                    // Reads data.hasGrantRegisterVoucher; optString gives an empty
                                    // string if the key is absent. If data itself is missing, the
                                    // exception is printed, the flag keeps its previous value, and
                                    // login still runs.
                                    registerVoucherFlag = json.getJSONObject("data").optString("hasGrantRegisterVoucher");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Uses the loginName and password fields captured above, so the
                                // server receives the same credentials that were just registered.
                                login(loginName, password);
                            }

                            @Override
                            public void onError(String msg) {
                                tvComplete.setClickable(true);
                            }
                        }, this));
                    }
                }
                break;
            }
            case R.id.iv_agree: {
                if (agreedTerms) {
                    agreedTerms = false;
                    ivAgree.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select_check));
                } else {
                    agreedTerms = true;
                    ivAgree.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select_check_press));
                }
                break;
            }
            case R.id.iv_agree2: {
                if (agreedSalesProtocol) {
                    agreedSalesProtocol = false;
                    ivAgree2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select_check));
                } else {
                    agreedSalesProtocol = true;
                    ivAgree2.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.select_check_press));
                }
                break;
            }
            case R.id.rl_select_address:
                if (regionsLoaded) {
                    ToastUtils.show(this, "加载地区信息中。。。");
                    showRegionPicker();
                } else {
                    ToastUtils.show(this, "加载省市数据中");
                }
                break;
            case R.id.tv_close:
                llAddress.setVisibility(View.GONE);
                break;
            case R.id.tv_select_street:
                selectStreet();
                break;
        }
    }

    // 登录
    public void login(final String loginName, final String pwd) {
        // Logs in after registration, stores the returned user, and hands the screen's region
        // choice to the application before opening the success screen; on error nothing happens.
        RequestParams params = new RequestParams();
        params.put("loginName", loginName);
        params.put("password", pwd);
        params.put("appId", "YOUR_APP_ID");
        params.put("ivYs", "0");
        params.put("deviceToken", "" + JPushInterface.getRegistrationID(this));
        params.put("appLongitude", MyApplication.getInstance().getLongitude());
        params.put("appLatitude", MyApplication.getInstance().getLatitude());
        params.put("deviceType", "2");
        params.put("deviceName", "");
        ApiClient.userLogin(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    //登录成功后不保存账号密码
                    AppPrefs.getInstance().setAccountPassword(RegisterActivity.this.loginName, "");
                    AppPrefs.getInstance().setRememberAndYsUser(false, false);
                    // The user comes from the data string, and five more values come from
                    // top-level keys of the reply. Any missing key throws JSONException, which
                    // skips everything after it, including the screen change.
                    UserBean userBean = JsonUtils.fromJson(json.getString("data"), UserBean.class);
                    userBean.setIsYs(json.getString("isYs"));
                    userBean.setYiShengLoginCode(json.getString("YiShengLoginCode"));
                    userBean.setYiShengCode(json.getString("YiShengCode"));
                    userBean.setSessionId(json.getString("sessionId"));
                    userBean.setParameterKey(json.getString("parameterValue"));
                    AppPrefs.getInstance().setUser(userBean);
                    MyApplication.getInstance().setLoggedIn(true);
                    // Posts an empty event on the default EventBus so subscribers of that type can
                    // react to the new login.
                    EventBus.getDefault().post(new DataBeanHolder.EmptyBeanI());
                    // Snapshot of the company and region choice, stored in the application under
                    // the new user's id.
                    RegisterBean registerBean = new RegisterBean();
                    registerBean.setDwmc(companyName);
                    registerBean.setDwszdP(provinceId);
                    registerBean.setDwszdC(cityId);
                    registerBean.setDwszdS(streetId);
                    registerBean.setDwszdSName(tvStreet.getText().toString().trim());
                    registerBean.setDwszdA(areaId);
                    registerBean.setDwsAddress(tvSelectCompany.getText().toString());
                    MyApplication.getInstance().putRegisterBean(userBean.getUserId(), registerBean);
                    Intent intent = new Intent(RegisterActivity.this, RegisterSucceedActivity.class);
                    // Passes the voucher flag read from the registration reply, or "0" if it was
                    // never read.
                    intent.putExtra("isShowRegisterDialog", registerVoucherFlag);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * Requires a chosen area, fetches that county's streets, and shows them in a dialog whose
     * confirm button writes the chosen name and id.
     */
    public void selectStreet() {
        if (areaId.equals("")) {
            ToastUtils.show(this, "请先选择所在地区");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("countyId", areaId);
        // A one-element array lets the anonymous callbacks assign and then use the dialog, since a
        // captured local must be effectively final.
        final SelectDialog[] selectDialog = new SelectDialog[1];
        ApiClient.getStreetIdByCountryId(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    // Cleared first so repeated opens do not stack old streets. Each item needs
                    // both id and name, or the loop stops with JSONException before any dialog is
                    // shown.
                    streetList.clear();
                    JSONArray array = json.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        SelectBean selectBean = new SelectBean();
                        selectBean.setId(array.getJSONObject(i).getString("id"));
                        selectBean.setValue(array.getJSONObject(i).getString("name"));
                        streetList.add(selectBean);
                    }
                    selectDialog[0] = new SelectDialog(RegisterActivity.this, streetList);
                    selectDialog[0].requestWindowFeature(Window.FEATURE_NO_TITLE);
                    selectDialog[0].show();
                    selectDialog[0].showRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SelectBean selectedBean = selectDialog[0].getSelectedBean();
                            // With nothing selected, the dialog just closes and the previous
                            // street stays.
                            if (selectedBean != null) {
                                tvStreet.setText(selectedBean.getValue());
                                streetId = selectedBean.getId();
                            }
                            selectDialog[0].dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * Default that stays in place when the registration reply yields no data object.
     */
    private String registerVoucherFlag = "0";

    /**
     * Each search destroys the previous PoiSearch and makes a new one bound to this activity, so
     * at most one instance is alive at a time. The search is limited to the city stored in
     * AppPrefs.
     */
    private void searchPoi(int pageNum, String keyWords, int pageSize) {
        if (poiSearch != null)
            poiSearch.destroy();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.city(AppPrefs.getInstance().getCityInfo());
        option.keyword(keyWords);
        option.pageCapacity(pageSize);
        option.pageNum(pageNum);
        poiSearch.searchInCity(option);
    }

    private void showRegionPicker() {
        //返回的分别是三个级别的选中位置
        hideKeyboard();
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The shown address is the three names joined with no separator; for example,
                // province A, city B and district C give "ABC".
                String msg = provinces.get(options1).getPickerViewText() +
                        cities.get(options1).get(options2).getPickerViewText() +
                        areas.get(options1).get(options2).get(options3).getPickerViewText();
                provinceId = provinces.get(options1).getCode();
                cityId = cities.get(options1).get(options2).getCode();
                areaId = areas.get(options1).get(options2).get(options3).getCode();
                // Any street picked earlier belonged to the old area, so it is cleared.
                streetId = "";
                tvStreet.setText("");
                tvSelectCompany.setText(msg);
            }
        }).setTitleText("")
                .setDividerColor(ContextCompat.getColor(this, R.color.textblack))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.textblack))
                .setContentTextSize(17)
                .setOutSideCancelable(true)
                .build();

        // Both calls take the same three parallel lists built in loadRegions.
        pickerView.setNPicker(provinces, cities, areas);
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
    }

    /**
     * Flattens the application's province tree into the parallel lists the picker needs.
     * Placeholders are added so that every province has at least one city and every city at least
     * one area.
     */
    private void loadRegions() {
        provinces = MyApplication.getInstance().getProvinces();
        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<CityBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areaList = new ArrayList<>();
            if (provinces.get(i).getCitySet() != null && provinces.get(i).getCitySet().size() != 0) {
                for (int c = 0; c < provinces.get(i).getCitySet().size(); c++) {
                    cityList.add(provinces.get(i).getCitySet().get(c));
                    ArrayList<AreaBean> areaList2 = new ArrayList<>();
                    if (provinces.get(i).getCitySet().get(c).getCountySet() != null && provinces.get(i).getCitySet().get(c).getCountySet().size() != 0) {
                        for (int a = 0; a < provinces.get(i).getCitySet().get(c).getCountySet().size(); a++) {
                            areaList2.add(provinces.get(i).getCitySet().get(c).getCountySet().get(a));
                        }
                    } else {
                        // A city with no counties gets one empty AreaBean, so the third wheel
                        // still has an index 0.
                        areaList2.add(new AreaBean());
                    }
                    areaList.add(areaList2);
                }

            } else {
                // A province with no cities gets one empty CityBean, whose county list is the same
                // one-entry list added to areas.
                CityBean cityBean = new CityBean();
                ArrayList<AreaBean> areaList2 = new ArrayList<>();
                areaList2.add(new AreaBean());
                cityBean.setCountySet(areaList2);
                cityList.add(cityBean);
                areaList.add(areaList2);
            }


            cities.add(cityList);
            areas.add(areaList);
        }
        regionsLoaded = true;
    }

    /**
     * Finds the province, city and county whose names equal the given strings exactly. On a match
     * it sets all three ids, clears the street and shows the joined names; with no match nothing
     * changes. The break leaves only the county loop.
     */
    public void selectRegion(String province, String city, String area) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(province) && provinces.get(i).getCitySet() != null) {
                for (int c = 0; c < provinces.get(i).getCitySet().size(); c++) {
                    if (provinces.get(i).getCitySet().get(c).getName().equals(city) && provinces.get(i).getCitySet().get(c).getCountySet() != null) {
                        for (int a = 0; a < provinces.get(i).getCitySet().get(c).getCountySet().size(); a++) {
                            if (provinces.get(i).getCitySet().get(c).getCountySet().get(a).getName().equals(area)) {
                                provinceId = provinces.get(i).getCode();
                                cityId = provinces.get(i).getCitySet().get(c).getCode();
                                areaId = provinces.get(i).getCitySet().get(c).getCountySet().get(a).getCode();
                                streetId = "";
                                tvStreet.setText("");
                                tvSelectCompany.setText(province + city + area);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Unbinds the views and releases the map search objects; geoCoder was created in initView,
     * which onCreate calls.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (poiSearch != null)
            poiSearch.destroy();
        geoCoder.destroy();
    }

    /**
     * Forward geocoding is not requested anywhere in this class, so this stays empty.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Only a successful reply is used. Its province, city and district names go to
        // selectRegion, which changes the ids only if they match the loaded tree's names exactly.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            selectRegion(reverseGeoCodeResult.getAddressDetail().province, reverseGeoCodeResult.getAddressDetail().city,
                    reverseGeoCodeResult.getAddressDetail().district);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // On error the footer is hidden and the list stays as it was.
        if (poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
            addressAdapter.hideFooter();
        } else {
            if (poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
                List<PoiInfo> infos = poiResult.getAllPoi();
                poiList.addAll(infos);
                // A short page means no more results: with pageSize 10, a page of 7 hides the
                // footer.
                if (infos.size() < pageSize)
                    addressAdapter.hideFooter();
                addressAdapter.setHasMore(true);
                addressAdapter.notifyDataSetChanged();
                // The list becomes visible only once a non-empty page arrives.
                llAddress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    /**
     * Matches a single slash, backslash, colon, asterisk, question mark, angle bracket, vertical
     * bar, double quote, newline or tab.
     */
    private static final Pattern pattern = Pattern.compile("[/\\\\:*?<>|\"\n\t]");

    /**
     * @param name The name of a potential file.
     * @return The name with the characters matched by {@link #pattern} stripped out.
     */
    public static String sanitizeFileName(String name) throws
            PatternSyntaxException {

        // replaceAll with an empty replacement deletes every match. The static pattern is compiled
        // once and shared by all calls.
        Matcher matcher = pattern.matcher(name);

        name = matcher.replaceAll("");

        return name;
    }

}
