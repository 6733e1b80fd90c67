/*
 * Keeps app settings in the private SharedPreferences file "saveInfo" through one process-wide
 * instance, which init must create before getInstance is called. Every setter writes through a
 * single shared editor and calls apply, so a later getter in the same process sees the new value
 * at once while the disk write finishes in the background. Getters supply per-key defaults, and a
 * few replace blank or literal "null" text with a placeholder. The user profile is stored as JSON
 * through JsonUtils. The first-launch marker is kept in its own file, and the theme values use
 * literal key strings instead of the constants.
 */
package com.misatia.sxpt.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.misatia.sxpt.Bean.UserBean;

public class AppPrefs {

    /**
     * The store every getter reads; it is public, so callers can also read keys directly.
     */
    public SharedPreferences preferences;
    /**
     * Created once in the constructor and shared by all setters, which stage values on it and then
     * apply.
     */
    private static SharedPreferences.Editor editor;
    /**
     * Set only by init and read by getInstance; both are synchronized on the class.
     */
    private static AppPrefs instance = null;
    /**
     * These strings are the keys already stored on disk, so changing the text of any key makes
     * values saved under the old key unreachable, including oddly spelled keys such as
     * "serviveTel".
     */
    private static String KEY_UPDATE_TIME = "updateTime";
    private static String KEY_IS_YS_USER = "isYSuser";
    private static String KEY_IS_SHOW_MINE = "isShowMine";
    private static String KEY_ACCOUNT = "Account";
    private static String KEY_PASSWORD = "Password";
    private static String KEY_ADDRESS = "Address";
    private static String KEY_SEARCH_DATA = "SearchData";
    private static String KEY_ID_DEBUG = "idDebug";
    private static String KEY_ORDER_REASON = "OrderReason";
    private static String KEY_DEFAULT_PIC = "DefaultPic";
    private static String KEY_REMEMBER_PASSWORD = "isRememberPassword";
    private static String KEY_FIRST = "First";
    private static String KEY_USER_INFO = "User_info";
    private static String KEY_LATITUDE = "Latitude";
    private static String KEY_LONGITUDE = "Longitude";
    private static String KEY_PROVINCE_INFO = "province_info";
    private static String KEY_CITY_INFO = "city_info";
    private static String KEY_PROVINCE_ID = "province_id";
    private static String KEY_CITY_ID = "city_id";
    private static String KEY_APP_COLOR = "app_color";
    private static String KEY_SING_MAP = "SingMap";
    private static String KEY_REGISTER_MAP = "RegisterMAP";
    private static String KEY_NEW_IS_LOGIN = "newIsLogin";
    private static String KEY_SERVICE_TEL = "serviveTel";
    private static String KEY_SALESMAN_TEL = "SalesmanTel";
    private static String KEY_SALESMAN_NAME = "SalesmanName";
    private static String KEY_SHOP_ID = "shopId";
    private static String KEY_STAFF = "statff";
    private static String KEY_REGISTRATION_ID = "registrationID";


    private AppPrefs(Context context) {
        // MODE_PRIVATE limits the file to this app's user id.
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }


    /**
     * Only the first call builds the instance; later calls, even with another Context, change
     * nothing.
     */
    public static synchronized void init(Context ctx){
        if(instance == null) {
            instance = new AppPrefs(ctx);
        }
    }

    /**
     * Throws a RuntimeException when init has not run yet, so it must not be called before the app
     * has called init.
     */
    public static synchronized AppPrefs getInstance(){
        if(instance != null){
            return instance;
        }else{
            throw new RuntimeException("please init first!");
        }
    }

    public void setAddress(String address) {
        editor.putString(KEY_ADDRESS, address);
        editor.apply();
    }

    public void setSearchData(String data) {
        editor.putString(KEY_SEARCH_DATA, data);
        editor.apply();
    }

    public void setOrderReason(String string) {
        editor.putString(KEY_ORDER_REASON, string);
        editor.apply();
    }

    public void setDefaultPic(String string) {
        editor.putString(KEY_DEFAULT_PIC, string);
        editor.apply();
    }

    public void setSingMap(String string) {
        editor.putString(KEY_SING_MAP, string);
        editor.apply();
    }

    public void setRegisterMap(String string) {
        editor.putString(KEY_REGISTER_MAP, string);
        editor.apply();
    }

    public void setNewIsLogin(Boolean flag) {
        editor.putBoolean(KEY_NEW_IS_LOGIN, flag);
        editor.apply();
    }

    /**
     * Account and password are staged together and written by a single apply.
     */
    public void setAccountPassword(String account, String password) {
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_ACCOUNT, account);
        editor.apply();
    }

    /**
     * Both flags go out in a single apply, so a reader never sees one updated without the other.
     */
    public void setRememberAndYsUser(boolean remember, boolean ysUser) {
        editor.putBoolean(KEY_REMEMBER_PASSWORD, remember);
        editor.putBoolean(KEY_IS_YS_USER, ysUser);
        editor.apply();
    }

    public void setServiceTel(String tel) {
        editor.putString(KEY_SERVICE_TEL, tel);
        editor.apply();
    }

    public void setSalesmanTel(String tel){
        editor.putString(KEY_SALESMAN_TEL, tel);
        editor.apply();
    }

    public void setSalesmanName(String name){
        editor.putString(KEY_SALESMAN_NAME, name);
        editor.apply();
    }

    /**
     * Uses its own file named "First" and a local editor rather than the shared one, so this value
     * is not stored in "saveInfo".
     */
    public void setFirstLaunch(String msg, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(KEY_FIRST, msg);
        editor.apply();
    }

    /**
     * Returns "" when setFirstLaunch has never been called.
     */
    public String getFirstLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(KEY_FIRST, Context.MODE_PRIVATE);
        return preferences.getString(KEY_FIRST, "");
    }

    /**
     * Stored as the JSON text from JsonUtils.toJson and read back by getUser.
     */
    public void setUser(UserBean user) {
        String json = JsonUtils.toJson(user);
        editor.putString(KEY_USER_INFO, json);
        editor.apply();
    }

    public void setProvinceId(String id){
        editor.putString(KEY_PROVINCE_ID, id);
        editor.apply();
    }

    public void setCityId(String id){
        editor.putString(KEY_CITY_ID, id);
        editor.apply();
    }

    public void setAppColor(String color){
        editor.putString(KEY_APP_COLOR, color);
        editor.apply();
    }

    public void setShopId(String id){
        editor.putString(KEY_SHOP_ID, id);
        editor.apply();
    }

    public void setShowMine(boolean show){
        editor.putBoolean(KEY_IS_SHOW_MINE, show);
        editor.apply();
    }

    /**
     * All four location values are written in one apply.
     */
    public void setLocation(String latitude, String longitude, String city, String province) {
        editor.putString(KEY_LATITUDE, latitude);
        editor.putString(KEY_LONGITUDE, longitude);
        editor.putString(KEY_CITY_INFO, city);
        editor.putString(KEY_PROVINCE_INFO, province);
        editor.apply();
    }

    /**
     * When nothing is stored, this returns a fresh default UserBean rather than null; otherwise it
     * returns whatever JsonUtils.fromJson builds from the saved JSON.
     */
    public UserBean getUser() {
        UserBean user = new UserBean();
        String userString = preferences.getString(KEY_USER_INFO, null);
        if (userString != null) {
            user = JsonUtils.fromJson(userString, UserBean.class);
        }
        return user;
    }

    /**
     * Returns "-1" when no province id was ever saved; getCityId uses the same default.
     */
    public String getProvinceId(){
        return preferences.getString(KEY_PROVINCE_ID, "-1");
    }

    public String getCityId(){
        return preferences.getString(KEY_CITY_ID, "-1");
    }

    public String getAppColor(){
        // Stored text equal to "null" is reported as "", for example "null" gives "" and "#3F51B5"
        // is returned unchanged; the key is read twice.
        return preferences.getString(KEY_APP_COLOR, "").equals("null") ? "" : preferences.getString(KEY_APP_COLOR, "");
    }

    public String getShopId(){
        return preferences.getString(KEY_SHOP_ID, "");
    }

    /**
     * Returns null when unset, as do the sing map, register map, order reason and default pic
     * getters, so callers must check for null.
     */
    public String getAddress() {
        return preferences.getString(KEY_ADDRESS, null);
    }

    public String getSearchData() {
        return preferences.getString(KEY_SEARCH_DATA, "");
    }

    public String getSingMap() {
        return preferences.getString(KEY_SING_MAP, null);
    }

    public String getRegisterMap() {
        return preferences.getString(KEY_REGISTER_MAP, null);
    }

    public Boolean getShowMine(){
        return preferences.getBoolean(KEY_IS_SHOW_MINE, false);
    }

    public String getCityInfo(){
        // Returns "全国" until setLocation has stored a city.
        return preferences.getString(KEY_CITY_INFO, "全国");
    }

    public Boolean getNewIsLogin() {
        return preferences.getBoolean(KEY_NEW_IS_LOGIN, false);
    }

    public String getOrderReason() {
        return preferences.getString(KEY_ORDER_REASON, null);
    }

    public String getDefaultPic() {
       return preferences.getString(KEY_DEFAULT_PIC, null);
    }

    public String getServiceTel() {
        return preferences.getString(KEY_SERVICE_TEL, "");
    }

    public String getAccount() {
        return preferences.getString(KEY_ACCOUNT, "");
    }

    public boolean isRememberPassword() {
        return preferences.getBoolean(KEY_REMEMBER_PASSWORD, false);
    }

    public String getLatitude() {
        // An absent or empty value becomes "0", for example "" gives "0" and "30.5" stays "30.5";
        // text made only of spaces is returned as is.
        return preferences.getString(KEY_LATITUDE, "").equals("") ? "0" : preferences.getString(KEY_LATITUDE, "");
    }

    public String getLongitude() {
        return preferences.getString(KEY_LONGITUDE, "").equals("") ? "0" : preferences.getString(KEY_LONGITUDE, "");
    }

    /**
     * Uses the literal key "isTheme", which is not among the constants above.
     */
    public void setTheme(boolean isTheme) {
        editor.putBoolean("isTheme", isTheme);
        editor.apply();
    }

    public void setThemeColors(boolean isThereTheme, String titleBg, String myTitleBg) {
        editor.putBoolean("isThereTheme", isThereTheme);
        editor.putString("titleBg", titleBg);
        editor.putString("myTitleBg", myTitleBg);
        editor.apply();
    }

    /**
     * Defaults to true, unlike the other boolean getters here, which default to false.
     */
    public Boolean isTheme() {
        return preferences.getBoolean("isTheme", true);
    }

    public Boolean isThereTheme() {
        return preferences.getBoolean("isThereTheme", false);
    }

    public String getTitleBg() {
        return preferences.getString("titleBg", "");
    }

    public String getMyTitleBg() {
        return preferences.getString("myTitleBg", "");
    }

}
