/*
 * Application object that starts the analytics, share, push, map, web-engine and image-picker
 * libraries at process start, then holds shared session state that screens reach through the
 * static instance. Cart items, shop type and cart count live only in memory. Sign-in dates,
 * registration drafts, provinces and return reasons are kept as JSON strings in AppPrefs and
 * parsed back when read. The province, cart-count and return-reason requests write their results
 * to both AppPrefs and the in-memory fields. Login changes go out over EventBus as a FlagHolder,
 * and cart-count changes as an EmptyBeanP.
 */
package com.misatia.sxpt.Application;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.RegisterBean;
import com.misatia.sxpt.Bean.ReportBean;
import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Login.LoginActivity;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.assets.AssetsDatabaseManager;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideImageLoader;
import com.misatia.sxpt.Utils.toast.ActivityLifecycleTracker;
import com.misatia.sxpt.Utils.toast.ActivityStack;
import com.misatia.sxpt.Utils.toast.PushHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {

    /**
     * Set to this object in onCreate, so code without a Context of its own can still reach the
     * application context.
     */
    public static Context appContext;
    /**
     * BaseActivity and BaseFragment redirect to the splash screen while this is -1; any other
     * value lets them start normally.
     */
    public static int launchState = -1; //-1未启动
    private static MyApplication instance;
    private ActivityStack activityStack = null;//activity堆栈

    private List<ProvinceBean> provinces = new ArrayList<>();

    private ArrayList<CommodityBean> cartItems = new ArrayList<>();
    /**
     * Holds "0" where callers passed "2" (see setCartItems), and "" after the cart is cleared or
     * set empty; getShopType maps "0" back to "2".
     */
    private String shopType = "1";
    public String shopId = "1";
    /**
     * Any non-null value other than "0" makes isPromo return true.
     */
    private String promoFlag = "0";
    private String cartCount = "0";
    /**
     * Decides in onCreate whether the push manager is started and whether Umeng logging is on.
     */
    private boolean debugMode = false;
    private boolean needRefresh = false;
    private String longitudeText = "";
    private String latitudeText = "";
    private double cartTotal = 0;

    private HttpsUtils.SSLParams sslParams = null;

    /**
     * Sign-in date string mapped to true; mirrors the JSON stored through AppPrefs.setSingMap.
     */
    private Map<String, Boolean> signinMap;
    private Map<String, DefaultPicBean> defaultPicMap;
    private Map<String, RegisterBean> registerBeanMap;
    /**
     * Null until fetchReturnReasons or getReportReasons runs; onCreate's fetch sets it to an empty
     * list first.
     */
    private List<ReportBean> reportReasons;

    private PushHelper pushManager;
    private ActivityLifecycleTracker activityTracker;

    @Override
    public void onCreate() {
        activityStack = ActivityStack.getInstance();
        super.onCreate();
        // Assigning instance here makes getInstance return this system-created object; the fetch
        // calls below build RequestParams, which read getInstance.
        appContext = this;
        instance = this;

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","Umeng",UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        JShareInterface.setDebugMode(true);
        JShareInterface.init(this);

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        // AppPrefs must be ready before fetchReturnReasons and initProvinces, because
        // RequestParams and their callbacks read and write it.
        AppPrefs.init(this);

        SDKInitializer.initialize(getApplicationContext());


        initWebEngine();
        initImagePicker();
        fetchReturnReasons();

        // In debug mode the push manager is never started and Umeng logs stay on.
        if (!debugMode){
            initPushManager();
            UMConfigure.setLogEnabled(false);
        } else {
            UMConfigure.setLogEnabled(true);
        }

        // Runs before initProvinces so the assets database exists before province data starts
        // loading.
        AssetsDatabaseManager.init(this);
        initProvinces();

        // Registered last, so getActivityTracker returns null until onCreate has finished.
        activityTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * Configures the shared picker for one image at a time, with the camera shown and a
     * rectangular 800x800 crop box saved as a 1000x1000 output.
     */
    public void initImagePicker() {
        // 图片选择器的全局配置
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * Starts the X5 web core in the background; the callback only logs whether view initialisation
     * succeeded, and nothing waits on it.
     */
    private void initWebEngine() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                DebugLog.logPair("H5web", " onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * A null count is reported as "0", so callers always get a number string.
     */
    public String getCartCount() {
        if (cartCount == null){
            return "0";
        } else {
            return cartCount;
        }
    }

    /**
     * Posts an EmptyBeanP on every call, even when the value has not changed, so subscribers
     * must tolerate repeats.
     */
    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
        EventBus.getDefault().post(new DataBeanHolder.EmptyBeanP());
    }

    /**
     * Returns at once; the new count arrives later through setCartCount, which also posts
     * EmptyBeanP.
     */
    public void refreshCartCount(){
        fetchCartCount();
    }

    public void initPushManager(){
        pushManager = PushHelper.getInstance();
        pushManager.init(getApplicationContext());
    }

    /**
     * Resetting to an empty list means getProvinces returns that empty list, not the stored JSON,
     * until fetchProvinces succeeds.
     */
    public void initProvinces(){
        provinces = new ArrayList<>();
        fetchProvinces();
    }

    /**
     * Reparses the stored JSON on every call and replaces the field, so edits to the returned map
     * are lost unless addSigninDates writes them back.
     */
    public Map<String, Boolean> getSigninMap() {
        if (AppPrefs.getInstance().getSingMap() != null){
            signinMap = JsonUtils.parseBooleanMap(AppPrefs.getInstance().getSingMap());
        } else {
            signinMap = new HashMap<>();
        }
        return signinMap;
    }

    public Map<String, DefaultPicBean> getDefaultPicMap() {
        if (AppPrefs.getInstance().getDefaultPic() != null){
            defaultPicMap = JsonUtils.parseDefaultPicMap(AppPrefs.getInstance().getDefaultPic());
        } else {
            defaultPicMap = new HashMap<>();
        }

        return defaultPicMap;
    }

    /**
     * Merges into the current field rather than the stored JSON, then writes the whole map back;
     * repeated dates just stay true. The list must be non-null.
     */
    public void addSigninDates(List<SigninBean> sigin){
        if (signinMap == null){
            signinMap = new HashMap<>();
        }
        for (int i = 0; i < sigin.size(); i++){
            signinMap.put(sigin.get(i).getSigninDate(),true);
        }
        AppPrefs.getInstance().setSingMap(JsonUtils.toJson(signinMap));
    }

    public void clearSigninDates(){
        signinMap = null;
        AppPrefs.getInstance().setSingMap(null);
    }

    /**
     * Returns the live list, so callers that change it change the shared cart.
     */
    public ArrayList<CommodityBean> getCartItems() {
        return cartItems;
    }

    /**
     * Undoes the mapping in setCartItems: a stored "0" reads as "2", and other values pass
     * through.
     */
    public String getShopType() {
        if (shopType.equals("0")){
            return "2";
        }
        return shopType;
    }

    public String getShopId() {
        return shopId;
    }

    public boolean isDebug() {
        return debugMode;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    /**
     * The list is cleared before copying, so the argument must not be the list getCartItems
     * returns. For an empty list shopType stays "" while shopId is still updated. For example,
     * shopType "2" is stored as "0" and getShopType returns "2".
     */
    public void setCartItems(ArrayList<CommodityBean> cartItems,String shopType,String shopId) {
        this.cartItems.clear();
        this.shopType = "";
        this.shopId = shopId;
        this.cartItems.addAll(cartItems);
        if (cartItems.size() == 0){

        } else {
            if (shopType.equals("2")){
                this.shopType = "0";
            } else {
                this.shopType = shopType;
            }
        }

    }

    /**
     * Leaves shopId and cartTotal unchanged.
     */
    public void clearCart(){
        cartItems.clear();
        shopType = "";
    }

    /**
     * An unknown mobile gets a new empty RegisterBean, which is not stored until putRegisterBean
     * is called.
     */
    public RegisterBean getRegisterBean(String mobile) {
        if (AppPrefs.getInstance().getRegisterMap() != null){
            registerBeanMap = JsonUtils.parseRegisterMap(AppPrefs.getInstance().getRegisterMap());
        } else {
            registerBeanMap = new HashMap<>();
        }

        RegisterBean rb = registerBeanMap.get(mobile);
        if (rb == null){
            rb = new RegisterBean();
        }
        return rb;
    }

    /**
     * Reads the whole stored map, adds or replaces this mobile's entry, then writes the whole map
     * back.
     */
    public void putRegisterBean(String mobile,RegisterBean rb) {
        if (AppPrefs.getInstance().getRegisterMap() == null){
            registerBeanMap = new HashMap<>();
        } else {
            registerBeanMap = JsonUtils.parseRegisterMap(AppPrefs.getInstance().getRegisterMap());
        }

        registerBeanMap.put(mobile,rb);
        AppPrefs.getInstance().setRegisterMap(JsonUtils.toJson(registerBeanMap));
    }

    /**
     * Reads the stored JSON only while the field is null, which after onCreate happens only if the
     * field is null again.
     */
    public List<ReportBean> getReportReasons(){
        if (reportReasons == null){
            reportReasons = JsonUtils.fromJsonList(AppPrefs.getInstance().getOrderReason(),ReportBean.class);
        }
        return reportReasons;
    }

    public ActivityStack getActivityStack() {
        if (activityStack == null) {
            activityStack = ActivityStack.getInstance();
        }
        return activityStack;
    }

    /**
     * Normally returns the object set in onCreate; only before that does it construct a plain
     * MyApplication with no attached context.
     */
    public static MyApplication getInstance() {
        if (instance == null){
            synchronized (MyApplication.class){
                if (instance == null){
                    instance = new MyApplication();
                }
            }
        }
        return instance;
    }

    public String getLatitude(){
        return AppPrefs.getInstance().getLatitude();
    }

    public String getLongitude(){
        return AppPrefs.getInstance().getLongitude();
    }

    /**
     * A logged-out caller gets a new empty UserBean, not null.
     */
    public UserBean getUserInfo() {
        if (AppPrefs.getInstance().getNewIsLogin()){
            return AppPrefs.getInstance().getUser();
        } else {
            return new UserBean();
        }
    }

    public String getLongitudeText() {
        return longitudeText;
    }

    public String getLatitudeText() {
        return latitudeText;
    }

    public double getCartTotal() {
        return cartTotal;
    }

    public void setCartTotal(double cartTotal) {
        this.cartTotal = cartTotal;
    }

    /**
     * For example, null and "0" give false, while "1" gives true.
     */
    public Boolean isPromo(){
        if (promoFlag == null){
            return false;
        } else if (promoFlag.equals("0")){
            return false;
        } else{
            return true;
        }
    }


    public ActivityLifecycleTracker getActivityTracker() {
        return activityTracker;
    }

    public void setPromoFlag(String promoFlag) {
        this.promoFlag = promoFlag;
    }

    /**
     * Held only in memory, so it is false again after each process start.
     */
    private boolean autoLoginEnabled = false;

    public void setAutoLoginEnabled(boolean enabled) {
        this.autoLoginEnabled = enabled;
    }

    public boolean isAutoLoginEnabled() {
        return autoLoginEnabled;
    }

    /**
     * On logout the stored user and sign-in dates are cleared. Return reasons are then fetched
     * again with the new login parameters, and subscribers receive a FlagHolder whose checked
     * field equals value.
     */
    public void setLoggedIn(boolean value) {
        AppPrefs.getInstance().setNewIsLogin(value);
        if (!value){
            AppPrefs.getInstance().setUser(null);
            AppPrefs.getInstance().setSingMap(null);
            clearSigninDates();
        }
        fetchReturnReasons();
        DataBeanHolder.FlagHolder loginEvent = new DataBeanHolder.FlagHolder();
        loginEvent.checked = value;
        EventBus.getDefault().post(loginEvent);
    }

    public boolean isLoggedIn() {
        return AppPrefs.getInstance().getNewIsLogin();
    }

    public List<ProvinceBean> getProvinces() {
        if (provinces == null) {
            provinces = JsonUtils.fromJsonList(AppPrefs.getInstance().getAddress(),ProvinceBean.class);
        }
        return provinces;
    }

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK so the login screen can start from a non-activity context. The
     * return value is the login state after that start, so it is false whenever the redirect
     * happened.
     */
    public boolean checkLogin(Context context) {
        if (!AppPrefs.getInstance().getNewIsLogin()) {
            ToastUtils.showToast(context, "请登陆后操作");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return AppPrefs.getInstance().getNewIsLogin();
    }

    /**
     * Stores the raw "list" string and its parsed form. On error or a missing key, provinces keeps
     * its previous value.
     */
    public void fetchProvinces() {
        ApiClient.getAllAddr(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String provinceJson = data.getString("list");
                    AppPrefs.getInstance().setAddress(provinceJson);
                    provinces = JsonUtils.fromJsonList(provinceJson,ProvinceBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }));

    }

    /**
     * The integer cartHaveData becomes a string and goes through setCartCount, so subscribers are
     * told of the new count.
     */
    public void fetchCartCount(){
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("sessionId", MyApplication.getInstance().getUserInfo().getSessionId());

        ApiClient.signBoard(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    setCartCount(data.getInt("cartHaveData")+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }));
    }

    /**
     * If p contains 省, its last character is dropped, e.g. "广东省" becomes "广东". The first province
     * whose name contains p sets the province id; a city whose name equals c then sets the city
     * id. With no matching city, the province id is still saved and the city id is left as it was.
     */
    public void saveSelectedArea(String p, String c) {
        if (p.contains("省")) {
            p = p.substring(0, p.length() - 1);
        }
        if (provinces != null) {
            for (int i = 0; i < provinces.size(); i++) {
                if (provinces.get(i).getName().contains(p)) {
                    AppPrefs.getInstance().setProvinceId(provinces.get(i).getCode());
                    for (int j = 0; j < provinces.get(i).getCitySet().size(); j++) {
                        if (provinces.get(i).getCitySet().get(j).getName().equals(c)) {
                            AppPrefs.getInstance().setCityId(provinces.get(i).getCitySet().get(j).getCode());

                            return;
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Logged-in users get the province stored on their profile; otherwise the selection saved by
     * saveSelectedArea is used.
     */
    public String getProvinceId2() {
        return MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getProvinceId() : AppPrefs.getInstance().getProvinceId();
    }

    public String getCityId2() {
        return MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getCityId() : AppPrefs.getInstance().getCityId();
    }

    public void fetchReturnReasons() {
        if (reportReasons == null) {
            reportReasons = new ArrayList<>();
        }

        ApiClient.getReturnOrderReasons(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String reasonJson = data.getString("returnReasonList");
                    AppPrefs.getInstance().setOrderReason(reasonJson);
                    reportReasons = JsonUtils.fromJsonList(reasonJson, ReportBean.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }));
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * during startup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
