/*
 * Runs the store's main screen: five tab fragments share one container under a bottom navigation
 * bar, and switching hides the visible fragment and shows or adds the target. Tab taps, EventBus
 * events and state restoration all go through switchFragment and the shared currentFragment field,
 * which syncNavSelection reads back to re-highlight the bar. onCreate binds views and restores or
 * creates the fragments, then starts network loads for the theme, a reward dialog and a banner
 * dialog, plus a location lookup gated on permission whose result is saved to preferences. Server
 * replies for sign-in messages and authorization update fragment badges and the persisted user
 * record, and the cart tab opens only for a logged-in user with the right audit status. Popups
 * opened here share one dismiss listener that restores full window alpha.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.SigninMessageBean;
import com.misatia.sxpt.Bean.ThemeBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.CustomerService.CustomerServiceFragment;
import com.misatia.sxpt.Module.StoreMain.Allkinds.KindsFragment;
import com.misatia.sxpt.Module.StoreMain.Cart.CartWeb.CartWebFragment;
import com.misatia.sxpt.Module.StoreMain.Mine.MineFragment;
import com.misatia.sxpt.Module.StoreMain.Store.StoreFragment;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.BottomNavigationHelper;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CompanyPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.DimmingPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.FreightPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.GiftPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.WindowAlphaPopupWindow;
import com.misatia.sxpt.Utils.CustomView.dialog.HomeAdDialog;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.location.LocationHelper;
import com.misatia.sxpt.Utils.toast.CacheUtils;
import com.misatia.sxpt.Utils.toast.PermissionHelper;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.Utils.updateUtlis.AppCleaner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends BaseActivity {
    /**
     * Filled by the generated view binder during ButterKnife.bind; its root view is the anchor for
     * every bottom popup shown by this activity.
     */
    @Bind(R.id.ll_root)
    RelativeLayout llRoot;
    @Bind(R.id.bottomNav)
    BottomNavigationView bottomNav;

    private ThemeBean.ActivityThemeBean activityTheme;
    /**
     * Both are created in initFragments and stay null until it has run; the EmptyBeanC handler
     * plays navAnimation on navIconView.
     */
    private TranslateAnimation navAnimation;
    private View navIconView;

    /**
     * Tags given to each tab when it is first added to the container; the restore path in
     * initFragments finds fragments by class, not by these tags.
     */
    private final String storeFragTag = "storeFrag";
    private final String mineFragTag = "mineFrag";
    private final String allKindsFragTag = "allKindsFrag";
    private final String cartFragTag = "cartFrag";
    private final String cartKefuTag = "cartkefu";

    public StoreFragment storeFragment;
    public MineFragment mineFragment;
    public KindsFragment allKindsFragment;
    public CartWebFragment cartWebFragment;
    public CustomerServiceFragment customerServiceFragment;
    private WindowAlphaPopupWindow dimPopup = null;
    private CompanyPopup sharePopup = null;
    private DimmingPopupWindow productPopup = null;
    private LocationClient locationClient = null;
    private SharePopup promoPopup = null;
    /**
     * The tab now on screen: switchFragment hides it before showing the next one, and
     * syncNavSelection maps it to a menu index (0 home, 1 classification, 2 customer service, 3
     * cart, 4 mine).
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;

    private boolean firstFocus = true; // 仅在首次获得焦点时检查审核状态
    private AttestationPopupWindow cityPopup = null;
    private AddCartPopup commodityPopup = null;
    private GiftPopupWindow commodityListPopup = null;
    private FreightPopupWindow infoPopup = null;
    private String cityText = "";
    private String selectedCity = "";
    private String pendingText = "";
    /**
     * Default title; initFragments overwrites it with the launching intent's "title" extra, which
     * may be null, and getTitleText then returns this same literal.
     */
    private String title = "云帆优选";
    /**
     * 红色徽章
     */
    private SigninMessageBean signinMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        // Fragments and the navigation bar are set up before the loads below start, because their
        // callbacks update storeFragment, mineFragment and the bar's menu icons.
        initFragments(savedInstanceState);
        loadTheme();
        requestLocationPermission();
        loadRewardPopup();
        loadLinkBanner();
    }

    /**
     * Fills the five tab fields either with new instances or with the ones the fragment manager
     * restored, picks currentFragment, and configures the bottom bar and its selection listener.
     */
    public void initFragments(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            // 只在第一次创建时初始化 Fragment
            // Only storeFragment is added now; the other tabs are added lazily by switchFragment
            // the first time they are shown.
            storeFragment = new StoreFragment();
            allKindsFragment = new KindsFragment();
            mineFragment = new MineFragment();
            cartWebFragment = new CartWebFragment();
            customerServiceFragment = new CustomerServiceFragment();
            // On a fresh start the home tab is the visible one, so the first switch hides
            // storeFragment.
            currentFragment = storeFragment;
            addStoreFragment(); // 添加默认的 storeFragment
        } else {
            // 在配置变化时恢复 Fragment
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof StoreFragment) {
                    storeFragment = (StoreFragment) fragment;
                } else if (fragment instanceof KindsFragment) {
                    allKindsFragment = (KindsFragment) fragment;
                } else if (fragment instanceof MineFragment) {
                    mineFragment = (MineFragment) fragment;
                } else if (fragment instanceof CartWebFragment) {
                    cartWebFragment = (CartWebFragment) fragment;
                } else if (fragment instanceof CustomerServiceFragment) {
                    customerServiceFragment = (CustomerServiceFragment) fragment;
                }
            }
            // Tabs never shown before the restart were never added, so fresh instances are made
            // for them and switchFragment adds them on first use.
            if (storeFragment == null) storeFragment = new StoreFragment();
            if (allKindsFragment == null) allKindsFragment = new KindsFragment();
            if (mineFragment == null) mineFragment = new MineFragment();
            if (cartWebFragment == null) cartWebFragment = new CartWebFragment();
            if (customerServiceFragment == null) customerServiceFragment = new CustomerServiceFragment();
            // The visible tab is the added one that is not hidden; if more than one qualifies the
            // last in this array order wins, and if none does currentFragment stays null and
            // switchFragment falls back to storeFragment.
            for (Fragment tab : new Fragment[]{storeFragment, allKindsFragment, mineFragment, cartWebFragment, customerServiceFragment}) {
                if (tab.isAdded() && !tab.isHidden()) {
                    currentFragment = tab;
                }
            }
        }
        // Posting defers the cache clear until the current main-thread message, including the rest
        // of onCreate, has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                CacheUtils.clearCache(StoreActivity.this);
            }
        });
        AppCleaner.clean(this);

        // Both callbacks are empty, so the outcome of the storage request does not change anything
        // here.
        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        }).requestPermissions(com.yanzhenjie.permission.Permission.STORAGE);

        title = getIntent().getStringExtra("title");
        // Vertical shift from -10 to 10 pixels over 250 ms with a bounce; with a repeat count of 0
        // it plays once, so the reverse repeat mode has no visible effect.
        navAnimation = new TranslateAnimation(0, 0, -10, 10);
        navAnimation.setInterpolator(new BounceInterpolator());
        navAnimation.setDuration(250);
        navAnimation.setRepeatMode(Animation.REVERSE);
        navAnimation.setRepeatCount(0);

        // A null tint list keeps each icon's own colours, so the state-list drawables built in
        // updateNavIcons show as loaded rather than recoloured.
        bottomNav.setItemIconTintList(null);
        BottomNavigationHelper.disableShiftMode(bottomNav);
        BottomNavigationHelper.setIconSize(bottomNav, this);
        // Returning true lets the bar mark the tapped item as selected; the cart branch returns
        // false for a logged-out user after checking the mine item itself and switching to that
        // tab.
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.CustomerService:
                        switchFragment(customerServiceFragment, cartKefuTag);
                        break;
                    case R.id.homeFragment:
                        switchFragment(storeFragment, storeFragTag);
                        // The badge is first set from the last cached sign-in message, which is
                        // null until a load has succeeded, and loadSigninMessage then refreshes it
                        // from the server.
                        storeFragment.updateBadgeForLogin(signinMessage);
                        loadSigninMessage();
                        break;
                    case R.id.classificationFragment:
                        switchFragment(allKindsFragment, allKindsFragTag);
                        allKindsFragment.updateMessageBadge(signinMessage);
                        loadSigninMessage();
                        loadAuthorizeStatus();
                        break;
                    case R.id.shoppingCartFragment:
                        loadSigninMessage();
                        EventBus.getDefault().post(new DataBeanHolder.EmptyBeanB());
                        // The cart opens only for a logged-in user whose audit status is "1";
                        // status "0" shows a toast that the purchase qualification is under
                        // review, and any other status re-highlights the current tab and opens the
                        // attestation popup.
                        if (!MyApplication.getInstance().checkLogin(StoreActivity.this)) {
                            bottomNav.getMenu().getItem(4).setChecked(true);
                            switchFragment(mineFragment, mineFragTag);
                            return false;
                        } else {
                            if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                                switchFragment(cartWebFragment, cartFragTag);
                                // refreshPage runs on every cart visit, including when the
                                // fragment was already added and is only being shown again.
                                cartWebFragment.refreshPage();
                            } else {
                                if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                                    ToastUtils.showToast(StoreActivity.this, "你的采购资质还在审核中");
                                    syncNavSelection();
                                } else {
                                    syncNavSelection();
                                    showCityPopup();
                                }
                            }
                        }
                        break;
                    case R.id.myFragment:
                        loadSigninMessage();
                        switchFragment(mineFragment, mineFragTag);
                        mineFragment.updateBadges(signinMessage);
                        break;
                }
                return true;
            }
        });
        // Child 3 of the menu view is the cart item, and the first child of that item view is kept
        // as the view that the EmptyBeanC event animates.
        BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNav.getChildAt(0)).getChildAt(3);
        navIconView = itemView.getChildAt(0);
    }

    /**
     * 添加主页Fragment
     */
    public void addStoreFragment() {
        // Only this tab is added up front; commitAllowingStateLoss lets the transaction go through
        // even if the activity's state has already been saved.
        fragmentManager.beginTransaction().add(R.id.fragment_container, storeFragment, storeFragTag).commitAllowingStateLoss();
    }

    /**
     * Hides currentFragment and either adds targetFragment under tag or shows it, then records it
     * as current; commitAllowingStateLoss lets event handlers switch tabs after state has been
     * saved.
     */
    public void switchFragment(Fragment targetFragment, String tag) {
        // Selecting the tab already on screen builds no transaction, so the fragment is not hidden
        // and shown again.
        if (targetFragment == currentFragment) {
            return;
        }
        FragmentTransaction fragmentTransaction = null;
        if (fragmentManager != null) {
            fragmentTransaction = fragmentManager.beginTransaction();
        }
        // Covers the restore case where no tab was found visible, so there is always a fragment to
        // hide.
        if (currentFragment == null) {
            currentFragment = storeFragment;
        }
        if (fragmentTransaction != null) {
            // A tab not yet in the manager is added with its tag on first use; later visits only
            // show it, so its view and state survive tab changes.
            if (!targetFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.fragment_container, targetFragment, tag).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            }
        }
        // Set after the transaction so the next call hides this target.
        currentFragment = targetFragment;
    }

    /**
     * Builds a new AttestationPopupWindow on every call and keeps it in cityPopup, so the shared
     * dismiss listener can raise its 0.5 window alpha back to 1.0 when it closes.
     */
    public void showCityPopup() {
        cityPopup = new AttestationPopupWindow(this);
        cityPopup.setAnimationStyle(R.style.popwin_anim_down_style); // 弹出动画
        cityPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0); // 显示位置
        cityPopup.setWindowAlpha(0.5f);
        cityPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * url is either a theme image address string or a local drawable resource id from
     * updateNavIcons. With use 1 the loaded image goes into selector for the pressed and checked
     * states, then the method calls itself with use 2; that second load adds resourceId as the
     * drawable for every other state and only then sets selector as the icon of menuItem.
     */
    private void loadNavIcon(Object url, int resourceId, int use, StateListDrawable selector, MenuItem menuItem) {
        Glide.with(this)
                .load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .error(R.mipmap.bar_home_n)
                .into(new SimpleTarget<GlideDrawable>() {
                    // onResourceReady runs only after a successful load, so if either load fails
                    // the menu item keeps the icon it had before.
                    @Override
                    public void onResourceReady(GlideDrawable resource, com.bumptech.glide.request.animation.GlideAnimation<? super GlideDrawable> transition) {
                        // 使用 selector 切换不同状态下的图标
                        if (use == 1) {
                            selector.addState(new int[]{android.R.attr.state_pressed},  resource); // 按压状态
                            selector.addState(new int[]{android.R.attr.state_checked},  resource); // 选中状态
                            // 再加载一次以补上默认状态的图标
                            loadNavIcon(url, resourceId, 2, selector, menuItem);
                        } else {
                            // The empty state set matches any state, and a StateListDrawable uses
                            // the first entry that matches, so this default must be added after
                            // the pressed and checked entries or it would shadow them.
                            selector.addState(new int[]{},  ContextCompat.getDrawable(StoreActivity.this, resourceId));
                            // 找到对应的菜单项并设置图标
                            menuItem.setIcon(selector);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refreshes badges and authorization for a logged-in user; a
        // logged-out user triggers no requests.
        if (MyApplication.getInstance().isLoggedIn()) {
            loadSigninMessage();
            loadAuthorizeStatus();
            EventBus.getDefault().post(new DataBeanHolder.EmptyBeanB());
        }
    }

    public void requestLocationPermission() {
        // 运行时权限检查
        String[] permissions = {
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        };

        new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // 所有权限都已授予，开始定位
                startLocation();
            }

            @Override
            public void onDenied() {
            }
        }).requestPermissions(permissions);
    }

    /**
     * Stopping an earlier client first keeps a repeated call, such as the one from an EmptyBeanV
     * event, from leaving two clients running; onDestroy stops the last one.
     */
    public void startLocation() {
        //定位服务的客户端。宿主程序在客户端声明此类，并调用，目前只支持在主线程中启动
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(this);
        LocationHelper locationHelper = new LocationHelper() {

            @Override
            public void onLocationReceived(BDLocation location) {
                // When the stored city is 全国 (nationwide) the fix is saved only if its city
                // differs from that value; with any other stored city every fix overwrites the
                // saved coordinates, city and province.
                if (AppPrefs.getInstance().getCityInfo().equals("全国")) {
                    if (!location.getCity().equals(AppPrefs.getInstance().getCityInfo())) {
                        MyApplication.getInstance().saveSelectedArea(location.getProvince(), location.getCity());
                        AppPrefs.getInstance().setLocation("" + location.getLatitude(), "" + location.getLongitude(), location.getCity(), location.getProvince());
                    }
                } else {
                    AppPrefs.getInstance().setLocation("" + location.getLatitude(), "" + location.getLongitude(), location.getCity(), location.getProvince());
                    MyApplication.getInstance().saveSelectedArea(location.getProvince(), location.getCity());
                }
            }
        };
        // The listener is registered and locationHelper.startLocation is applied before start(),
        // so the client begins with both in place.
        LocationHelper.LocationReceiver myListener = locationHelper.createListener();
        // 注册监听函数
        locationClient.registerLocationListener(myListener);
        locationHelper.startLocation(locationClient);
        locationClient.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The check runs once per activity instance on the first focus gain, logged in or not; a
        // user with audit status "-1" or "2" is shown the attestation popup, by which point the
        // root view is attached to a window.
        if (hasFocus && firstFocus) {
            if (MyApplication.getInstance().isLoggedIn() && (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("-1") || MyApplication.getInstance().getUserInfo().getAuditStatus().equals("2"))) {
                showCityPopup();
            }
            firstFocus = false;
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.ContactInfoBean delStatusBean) {
        // Reacts only while CartActivity is not open and StoreActivity is, then checks menu item 3
        // and shows the cart tab.
        if (!isActivityOpen(CartActivity.class)) {
            if (isActivityOpen(StoreActivity.class)) {
                finishActivity(StoreActivity.class);
                bottomNav.getMenu().getItem(3).setChecked(true);
                switchFragment(cartWebFragment, cartFragTag);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.IdBean idBean) {
        // Id "006" selects the cart tab and "999" the home tab; any other id is ignored. Checking
        // a menu item only moves the highlight, so the fragment switch is made here directly.
        switch (idBean.id) {
            case "006":
                bottomNav.getMenu().getItem(3).setChecked(true);
                switchFragment(cartWebFragment, cartFragTag);
                break;
            case "999":
                bottomNav.getMenu().getItem(0).setChecked(true);
                switchFragment(storeFragment, storeFragTag);
                break;

        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.KeyBean kefuKeyBean) {
        // Any KeyBean event moves to the classification tab, whatever the bean holds.
        bottomNav.getMenu().getItem(1).setChecked(true);
        switchFragment(allKindsFragment, allKindsFragTag);
    }

    /**
     * Falls back to the default literal when the intent carried no "title" extra.
     */
    public String getTitleText() {
        if (title == null) {
            return "云帆优选";
        } else {
            return title;
        }
    }

    /**
     * Logged-out users send no request. On success the reply is parsed into signinMessage, pushed
     * to the home and mine fragments and the cart count, and the audit status is copied into the
     * stored user; errors are ignored.
     */
    public void loadSigninMessage() {
        if (!MyApplication.getInstance().isLoggedIn()) return;
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("sessionId", MyApplication.getInstance().getUserInfo().getSessionId());
        ApiClient.signBoard(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    signinMessage = JsonUtils.fromJson(result.toString(), SigninMessageBean.class);
                    if (signinMessage != null) {
                        // Badges and cart count are updated only when parsing returned an object;
                        // the audit status below is written either way.
                        storeFragment.updateBadge(signinMessage);
                        mineFragment.bindSigninMessage(signinMessage);
                        MyApplication.getInstance().setCartCount(signinMessage.getCartHaveData());
                    }
                    // Both the certificate and the overall audit status come from the
                    // certificateAuditStatus field; if that key is missing, getString throws
                    // before either setter runs, the exception is printed and the stored user is
                    // left as it was.
                    UserBean userBean = MyApplication.getInstance().getUserInfo();
                    userBean.setCertificateAuditStatus(result.getString("certificateAuditStatus"));
                    userBean.setAuditStatus(result.getString("certificateAuditStatus"));
                    AppPrefs.getInstance().setUser(userBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * 展示选中宝贝
     */
    public void showCommodityPopup(int commoditySum, CommodityBean commodityBean, AddCartPopup.AddCartListener cartListener) {
        // commodityBean must not be null, since its minimum sell count is read to build the popup;
        // a new popup replaces the field on every call.
        commodityPopup = new AddCartPopup(this, commoditySum, commodityBean, commodityBean.getMinSellCount(), cartListener);
        commodityPopup.setAnimationStyle(R.style.popwin_anim_down_style); // 弹出动画
        commodityPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0); // 显示位置
        commodityPopup.setWindowAlpha(0.5f);
        commodityPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * 展示选中赠品
     */
    public void showCommodityListPopup(ArrayList<CommodityBean> commodityBeans, String number, GiftPopupWindow.GiftsSelectedListener giftsSelectedListener) {
        // Like infoPopup, this popup is dimmed with setBackgroundAlpha, the same method the
        // dismiss listener uses to undo it.
        commodityListPopup = new GiftPopupWindow(this, commodityBeans, number, giftsSelectedListener);
        commodityListPopup.setAnimationStyle(R.style.popwin_anim_down_style); // 弹出动画
        commodityListPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0); // 显示位置
        commodityListPopup.setBackgroundAlpha(0.5f);
        commodityListPopup.setOnDismissListener(new PopupDismissListener());
    }

    public void showInfoPopup(String freight, String RmbMoney, String AmountMover, FreightPopupWindow.ConfirmListener confirmListener) {
        infoPopup = new FreightPopupWindow(this, freight, RmbMoney, AmountMover, confirmListener);
        infoPopup.setAnimationStyle(R.style.popwin_anim_down_style); // 弹出动画
        infoPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0); // 显示位置
        infoPopup.setBackgroundAlpha(0.5f);
        infoPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Re-checks the menu item of the tab in currentFragment; if currentFragment matches no tab,
     * the highlight is left as it is.
     */
    public void syncNavSelection() {
        if (currentFragment == storeFragment) {
            bottomNav.getMenu().getItem(0).setChecked(true); // 同步导航栏状态
        } else if (currentFragment == allKindsFragment) {
            bottomNav.getMenu().getItem(1).setChecked(true);
        } else if (currentFragment == mineFragment) {
            bottomNav.getMenu().getItem(4).setChecked(true);
        } else if (currentFragment == cartWebFragment) {
            bottomNav.getMenu().getItem(3).setChecked(true);
        } else if (currentFragment == customerServiceFragment) {
            bottomNav.getMenu().getItem(2).setChecked(true);
        }
    }

    /**
     * 判断用户授权状态
     */
    public void loadAuthorizeStatus() {
        // Logged-out users send no request. On success the server's salesManPhone and authorize
        // values are copied into the user and persisted; a missing key throws JSONException, which
        // is only printed.
        if (!MyApplication.getInstance().isLoggedIn()) return;
        RequestParams requestParams = new RequestParams();
        requestParams.put("accountsId", AppPrefs.getInstance().getUser().getUserId());
        ApiClient.getIsAuthorize(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    UserBean userBean = MyApplication.getInstance().getUserInfo();
                    // The old flag is read before setAuthorize overwrites it, so the home page
                    // reloads only when authorization changes from false to true.
                    if (!userBean.isAuthorize() && jsonObject.getBoolean("authorize"))
                        storeFragment.loadHomePage();
                    userBean.setSalesManPhone(jsonObject.getString("salesManPhone"));
                    userBean.setAuthorize(jsonObject.getBoolean("authorize"));
                    AppPrefs.getInstance().setUser(userBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * Runs once from onCreate without a login check. errorNo picks the dialog: "12" to "15" give
     * type 1 with view point "1" to "4", "16" gives type 3, "17" type 4, "18" type 2, and any
     * other value shows nothing.
     */
    public void loadRewardPopup() {
        RequestParams params = new RequestParams();
        params.put("accountsId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getRewardPopup(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    String errorNo = jsonObject.getString("errorNo");
                    String pageUrl = jsonObject.optString("filePath");
                    String money = jsonObject.optString("reward");
                    // For example errorNo "14" calls showDialog(1, filePath, "3", reward); the
                    // reward amount travels in the pageUrl parameter.
                    switch (errorNo) {
                        case "18":
                            showDialog(2, pageUrl, "", money);
                            break;
                        case "12":
                            showDialog(1, pageUrl, "1", money);
                            break;
                        case "13":
                            showDialog(1, pageUrl, "2", money);
                            break;
                        case "14":
                            showDialog(1, pageUrl, "3", money);
                            break;
                        case "15":
                            showDialog(1, pageUrl, "4", money);
                            break;
                        case "17":
                            showDialog(4, pageUrl, "", money);
                            break;
                        case "16":
                            showDialog(3, pageUrl, "", money);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * Shows a type 0 dialog with the alert image, linking to the base URL joined with appLinkTo; a
     * reply without dataInfo throws JSONException and shows nothing.
     */
    public void loadLinkBanner() {
        RequestParams params = new RequestParams();
        params.put("accountsId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.getActivityAlertPic(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONObject dataInfo = jsonObject.getJSONObject("dataInfo");
                    String imgUrl = dataInfo.optString("filePath");
                    String pageUrl = ApiClient.baseUrl + dataInfo.optString("appLinkTo");
                    // optString returns an empty string for a missing key and the text "null" for
                    // a JSON null, so both are filtered out before any dialog is built.
                    if (!imgUrl.equals("") && !imgUrl.equals("null")) {
                        showDialog(0, imgUrl, "", pageUrl);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * A theme with a non-empty id is kept in activityTheme, its homepage and my-page image URLs
     * are saved to preferences with the theme flag set, and the bar icons are reloaded; otherwise
     * the flag is cleared and the icons are left unchanged.
     */
    private void loadTheme() {
        ApiClient.getActivityTheme(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ThemeBean homepageBean = new Gson().fromJson(jsonObject.toString(), ThemeBean.class);
                if (!TextUtils.isEmpty(homepageBean.getActivityTheme().getId())) {
                    activityTheme = homepageBean.getActivityTheme();
                    AppPrefs.getInstance().setThemeColors(true, ApiClient.baseUrl + activityTheme.getHomepagePageImg(),
                            ApiClient.baseUrl + activityTheme.getMyPageImg());
                    updateNavIcons();
                } else {
                    AppPrefs.getInstance().setThemeColors(false, "", "");
                }

            }

            @Override
            public void onError(String error) {

            }
        }));
    }

    /**
     * requestWindowFeature is called before show, as a dialog requires; the dialog ignores back
     * presses and outside touches, so only its own code can close it.
     */
    public void showDialog(int type, String imgUrl, String viewPoint, String pageUrl) {
        HomeAdDialog dialog = new HomeAdDialog(this, type, imgUrl, viewPoint, pageUrl);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public String getSelectedCity() {
        return this.selectedCity;
    }

    /**
     * 活动广告弹窗
     */
    public void showPromoPopup() {
        // Unlike the other popups, this one is built once and reused on later calls.
        if (promoPopup == null) {
            promoPopup = new SharePopup(this, "现在注册云帆优选 享多种优惠", "多种优惠券等你来领", "http://app.shop.example/api_app/app-shop/index.html", "");
        }
        promoPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0); // 显示位置
        promoPopup.setWindowAlpha(0.5f);
        promoPopup.setOnDismissListener(new PopupDismissListener());
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanZ emptyBeanZ) {
        // Checks the home item, then hands over to goToMain.
        bottomNav.getMenu().getItem(0).setChecked(true);
        goToMain();
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAb emptyBeanAb) {
        // Checks the mine item and shows that tab.
        bottomNav.getMenu().getItem(4).setChecked(true);
        switchFragment(mineFragment, mineFragTag);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanV emptyBeanV) {
        // Repeats the permission request, which starts a new location client once it is granted.
        requestLocationPermission();
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanC emptyBeanC) {
        // Plays the bounce on the cart icon view found at the end of initFragments.
        navIconView.startAnimation(navAnimation);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanU emptyBeanU) {
        // Rebuilds all five bar icons from the current theme settings.
        updateNavIcons();
    }

    /**
     * Chooses the selected-state image for each tab, from theme URLs or local resources, and
     * starts a two-pass loadNavIcon for each menu item.
     */
    private void updateNavIcons() {
        Object home_s, brand_s, me_kefu, shopping_s, me_s;
        // Remote icons are used only when both theme flags in preferences are set; their URLs come
        // from activityTheme, which is assigned only by a successful loadTheme.
        if (AppPrefs.getInstance().isThereTheme() && AppPrefs.getInstance().isTheme()) {
            home_s = ApiClient.baseUrl + activityTheme.getHomepageNavigationImg();
            brand_s = ApiClient.baseUrl + activityTheme.getClassificationNavigationImg();
            me_kefu = ApiClient.baseUrl + activityTheme.getServiceNavigationImg();
            shopping_s = ApiClient.baseUrl + activityTheme.getShoppingcartNavigationImg();
            me_s = ApiClient.baseUrl + activityTheme.getMyNavigationImg();
        } else {
            home_s = R.mipmap.bar_home_s;
            brand_s = R.mipmap.bar_manage_s;
            me_kefu = R.mipmap.ic_kefu_green;
            shopping_s = R.mipmap.bar_cart_s;
            me_s = R.mipmap.bar_me_s;

        }
        // Each item gets its own selector; the unselected image is always the local resource
        // passed here, whatever the source of the selected one.
        MenuItem menuItem0 = bottomNav.getMenu().getItem(0);
        StateListDrawable selector0 = new StateListDrawable();
        loadNavIcon(home_s, R.mipmap.bar_home_n, 1, selector0, menuItem0);
        MenuItem menuItem1 = bottomNav.getMenu().getItem(1);
        StateListDrawable selector1 = new StateListDrawable();
        loadNavIcon(brand_s, R.mipmap.bar_manage_n, 1, selector1, menuItem1);
        MenuItem menuItem2 = bottomNav.getMenu().getItem(2);
        StateListDrawable selector2 = new StateListDrawable();
        loadNavIcon(me_kefu, R.mipmap.ic_kefu_belack, 1, selector2, menuItem2);
        MenuItem menuItem3 = bottomNav.getMenu().getItem(3);
        StateListDrawable selector3 = new StateListDrawable();
        loadNavIcon(shopping_s, R.mipmap.bar_cart_n, 1, selector3, menuItem3);
        MenuItem menuItem4 = bottomNav.getMenu().getItem(4);
        StateListDrawable selector4 = new StateListDrawable();
        loadNavIcon(me_s, R.mipmap.bar_me_n, 1, selector4, menuItem4);
    }

    /**
     * Shared by every popup shown from this activity: any dismissal restores full alpha through
     * each popup field that is non-null, not only the one that closed.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            if (dimPopup != null) {
                dimPopup.setBackgroundAlpha(1.0f);
            }
            if (promoPopup != null) {
                promoPopup.setWindowAlpha(1.0f);
            }
            if (sharePopup != null) {
                sharePopup.setWindowAlpha(1.0f);
            }
            if (productPopup != null) {
                productPopup.setBackgroundAlpha(1.0f);
            }
            if (cityPopup != null) {
                cityPopup.setWindowAlpha(1.0f);
            }
            if (commodityPopup != null) {
                commodityPopup.setWindowAlpha(1.0f);
            }
            if (commodityListPopup != null) {
                commodityListPopup.setBackgroundAlpha(1.0f);
            }
            if (infoPopup != null) {
                infoPopup.setBackgroundAlpha(1.0f);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client so it no longer reports fixes to this activity after it is
        // gone.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onBackPressed() {
        goToMain();
    }
}
