/*
 * Keeps the app's server address in mutable static strings and offers one static entry point per
 * server request. setBaseUrl is the one place that moves everything to a new server: it sets
 * baseUrl and currentUrl, rebuilds the page strings, moves versionXmlUrl and wechatImageUrl to the
 * new host through onHost, then calls HttpManager.reset. resolveUrl and the build methods read
 * currentUrl on each call and add query values from MyApplication, AppPrefs and JPush. Each
 * request method takes an Observable from HttpManager's API service and hands it to
 * HttpManager.subscribe with the caller's context and observer.
 */
package com.misatia.sxpt.Utils.api;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.http.HttpManager;

import java.net.URI;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Everything here is static, so the class is used without an instance and its strings are shared
 * by the whole process. The fields are public and not final. Writing baseUrl or currentUrl
 * directly, instead of calling setBaseUrl, leaves the page strings, versionXmlUrl and
 * wechatImageUrl pointing at the old server, while resolveUrl and the build methods move to
 * whatever currentUrl now holds.
 */
public class ApiClient {


    /**
     * pdfViewerPrimary ends with fileBasePrimary as the value of its file parameter. Appending a
     * path that is relative to fileBasePrimary therefore gives the viewer page that opens that
     * file. setBaseUrl leaves this field and the three after it as they are, so they do not follow
     * a change of server.
     */
    public static String pdfViewerPrimary = "http://cdn.mall-one.example/apiimg/upload/static/pdf/web/viewer.html?file=http://cdn.mall-one.example/apiimg/";
    /**
     * fileBasePrimary is also written out inside pdfViewerPrimary. If only one of the two is
     * changed, viewer pages and direct file links resolve the same relative path against different
     * roots.
     */
    public static String fileBasePrimary = "http://cdn.mall-one.example/apiimg/";
    /**
     * This pairs with fileBaseSecondary in the same way pdfViewerPrimary pairs with
     * fileBasePrimary: it ends with fileBaseSecondary as its file parameter.
     */
    public static String pdfViewerSecondary = "http://cdn.mall-two.example/apiimg/upload/static/pdf/web/viewer.html?file=http://cdn.mall-two.example/apiimg/";
    /**
     * fileBaseSecondary is also written out inside pdfViewerSecondary, so the two have to be
     * changed together.
     */
    public static String fileBaseSecondary = "http://cdn.mall-two.example/apiimg/";

    // 升级版本XML版本号
    public static String versionXmlTest = "http://203.0.113.10:8092/api_app/android/Shop/version.xml";

    // 本地开发服务器地址
    public static String devServer1 = "http://192.168.0.230:8092";
    /**
     * These server strings are alternatives a caller can pass to setBaseUrl. They differ in the
     * trailing slash: devServer3, devServer4, devServer8 and prodApiBase end with one, and the
     * others do not. setBaseUrl appends paths that start with "/" without adjusting them, so that
     * trailing slash is carried into every rebuilt page address.
     */
    public static String devServer2 = "http://192.168.8.102:8082";
    public static String devServer3 = "http://203.0.113.10:7611/";
    public static String appServer = "http://portal.mall-two.example";
    public static String devServer4 = "http://192.168.0.20:8080/";
    public static String devServer5 = "http://192.168.0.21:8081";
    /**
     * prodApiBase is the starting value of baseUrl, so every address built here begins with it
     * until setBaseUrl runs. Unlike the plain host strings above, it carries the path "/api/".
     * onHost drops that path when it moves versionXmlUrl and wechatImageUrl onto this host.
     */
    public static String prodApiBase = "https://portal.mall-one.example/api/";
    public static String devServer6 = "http://192.168.0.28:8082";

    public static String devServer7 = "http://192.168.0.53:8080";

    public static String devServer8 = "http://192.168.0.31:8085/";


    /**
     * This address is absolute and is not built from baseUrl; setBaseUrl moves it to the host of the
     * new base, keeping its path.
     */
    public static String versionXmlUrl = "http://portal.mall-one.example/api_app/app-shop/android/Shop/version.xml";



    /**
     * rulesPath holds only a path, and setBaseUrl leaves it unchanged. Passing it to resolveUrl
     * puts currentUrl in front of it, so it always lands on the current base without being
     * rebuilt.
     */
    public static String rulesPath = "/rules.html";
    /**
     * This one is absolute and contains "http", so resolveUrl returns it unchanged whatever
     * currentUrl is; setBaseUrl moves it to the host of the new base, as versionXmlUrl.
     */
    public static String wechatImageUrl = "http://portal.mall-one.example/api_app/app-shop/images/wechat.jpg";
    /**
     * yearEndPath, new2giftPath and haoxiPath work like rulesPath. Each is only a path, and it
     * becomes a full address only when resolveUrl joins it to currentUrl.
     */
    public static String yearEndPath = "/activity/yearEnd.html";
    public static String new2giftPath = "/activity/new2gift.html";
    public static String haoxiPath = "/activity/haoxi.html";

    /**
     * baseUrl and currentUrl both start as prodApiBase. Java runs static initializers top to
     * bottom, and these two come before the page strings that read them. Moving them below those
     * strings would not compile, because a static initializer cannot read a later-declared static
     * field by its simple name.
     */
    public static String baseUrl = prodApiBase;
    /**
     * resolveUrl, buildGoldUrl, buildJingPinUrl and buildHomeUrl read currentUrl. getBaseUrl
     * returns baseUrl, and mobileImgUrl is built from baseUrl. setBaseUrl keeps the two equal;
     * only direct assignment can make them differ.
     */
    public static String currentUrl = baseUrl;

    /**
     * These strings are built when the class is initialized, from whatever currentUrl holds at
     * that moment, and built again by setBaseUrl from the new base, so they follow it as resolveUrl
     * and the build methods do. Each path is appended as written, with no slash added or removed,
     * so the base and the path together decide the separators.
     */
    public static String articleDetailUrl = currentUrl + "/newDetails.html?id=";
    /**
     * headlineUrl ends with "articleId=", so the caller appends the article id. Nothing in this
     * class adds it.
     */
    public static String headlineUrl = currentUrl + "/headline.html?articleId=";
    public static String summaryUrl = currentUrl + "/summary.html";
    public static String levelUrl = currentUrl + "/level.html";
    public static String serviceUrl = currentUrl + "/service.html";
    public static String nosaleAgreementUrl = currentUrl + "/nosaleAgreement.html";
    public static String logoUrl = currentUrl + "/app-Drugdisc/images/logo.png";
    /**
     * couponUrl, saleUrl and getCouponUrl each end with "userId=" and expect the user id to be
     * appended. Any further query value needs its own leading "&".
     */
    public static String couponUrl = currentUrl + "/activity/coupon.html?userId=";
    public static String saleUrl = currentUrl + "/activity/sale.html?userId=";
    public static String registerOkUrl = currentUrl + "/registerok.htm";
    public static String getCouponUrl = currentUrl + "/activity/getCoupon/index.html?userId=";
    /**
     * This reads baseUrl while its neighbours read currentUrl. It gives the same prefix because
     * both hold prodApiBase during class initialization, and setBaseUrl sets both to the new base.
     */
    public static String mobileImgUrl = baseUrl + "/mobile_img/";
    /**
     * benefitsUrl ends with a bare "?", so the first parameter appended to it goes without "&" and
     * each later one needs one.
     */
    public static String benefitsUrl = currentUrl + "/benefits.html?";
    /**
     * REWARD_URL is a full address and setBaseUrl rebuilds it. The GONGLUE_URL below it is not.
     */
    public static String REWARD_URL = currentUrl + "/reward.html";
    /**
     * GONGLUE_URL is only a path, so setBaseUrl does not touch it. resolveUrl gives its full
     * address on whatever currentUrl holds at call time.
     */
    public static String GONGLUE_URL = "/activity/gonglue.html";


    // get base url
    public static String getBaseUrl() {
        // This returns baseUrl, not currentUrl. The two differ only if one of them was assigned
        // directly after the last setBaseUrl.
        return baseUrl;
    }

    // set base url
    public static void setBaseUrl(String baseUrl_Temp) {
        // baseUrl is assigned first because mobileImgUrl below is rebuilt from baseUrl, not
        // currentUrl; if the order were reversed, that one string would keep the old base. A null
        // argument is not rejected: every rebuilt string would then begin with the text "null",
        // and onHost would keep "null" as the host part of the two absolute addresses.
        baseUrl = baseUrl_Temp;
        // currentUrl is what resolveUrl and the build methods read, so updating it here is what
        // makes them follow the new base. The page addresses built at class initialization are
        // built again from it, as they were built then.
        currentUrl = baseUrl_Temp;
        // Each assignment here repeats one field initializer above with the same path. A page path
        // changed in one place has to be changed in the other too; otherwise that address differs
        // before and after the first setBaseUrl.
        articleDetailUrl = currentUrl + "/newDetails.html?id=";
        headlineUrl = currentUrl + "/headline.html?articleId=";
        summaryUrl = currentUrl + "/summary.html";
        levelUrl = currentUrl + "/level.html";
        serviceUrl = currentUrl + "/service.html";
        nosaleAgreementUrl = currentUrl + "/nosaleAgreement.html";
        logoUrl = currentUrl + "/app-Drugdisc/images/logo.png";
        couponUrl = currentUrl + "/activity/coupon.html?userId=";
        saleUrl = currentUrl + "/activity/sale.html?userId=";
        registerOkUrl = currentUrl + "/registerok.htm";
        getCouponUrl = currentUrl + "/activity/getCoupon/index.html?userId=";
        // This is the only page string taken from baseUrl. currentUrl was just set to the same
        // value, so the result matches what currentUrl would give.
        mobileImgUrl = baseUrl + "/mobile_img/";
        benefitsUrl = currentUrl + "/benefits.html?";
        REWARD_URL = currentUrl + "/reward.html";
        // onHost reads the existing versionXmlUrl for its path before this assignment replaces it.
        // The path therefore survives any number of switches, and only scheme, host and port
        // change. A new base with scheme https, host h and path /api/ gives https, host h and the
        // old version.xml path. The "/api/" of the base is not added.
        versionXmlUrl = onHost(baseUrl_Temp, versionXmlUrl);
        // wechatImageUrl is moved in the same way as versionXmlUrl, keeping its image path.
        // resolveUrl still returns it unchanged because it contains "http".
        wechatImageUrl = onHost(baseUrl_Temp, wechatImageUrl);
        // HttpManager.reset runs last, once every field above already holds the new base. If reset
        // reads any of these fields, it sees only new values and never a mix of old and new.
        HttpManager.reset();
    }

    /** The address on the host of base (scheme, host and port) of the path of an absolute url. */
    private static String onHost(String base, String url) {
        // The regex keeps the scheme, the "://" and everything up to the next "/" (host and port),
        // and drops the rest of base. getRawPath then adds url's path, still percent-encoded and
        // without query or fragment. A base of scheme http, host h, port 8092 and no path is kept
        // whole; the same base with path /api/ loses that path. A base without "://" does not
        // match and is kept whole, and a null base becomes "null". URI.create throws
        // IllegalArgumentException on a url that is not valid URI syntax.
        return String.valueOf(base).replaceFirst("^(\\w+://[^/]*).*$", "$1") + URI.create(url).getRawPath();
    }

    /**
     * 根据相对路径获得URL
     */
    public static String resolveUrl(String relative){
        // The empty starting value is never returned, because both branches below overwrite it.
        String result = "";
        // The check looks for "http" anywhere in the lower-cased string. So "HTTPS" at the start
        // counts as absolute, and so does a relative path that holds "http" elsewhere, such as
        // "/page?from=http"; both come back unchanged. A null argument throws NullPointerException
        // at toLowerCase.
        if(relative.toLowerCase().contains("http")){
            // An absolute address is returned as given, with no check that it belongs to
            // currentUrl's host.
            result = relative;
        }else{
            // currentUrl and relative are joined with no separator handling, so the slashes in
            // both decide the result. An empty relative gives currentUrl itself.
            result = currentUrl + relative;
        }
        return result;
    }

    /**
     * buildGoldUrl reads the province id twice, once to choose the page and once for the query.
     * Province, city, longitude and latitude are all read from MyApplication when it is called.
     */
    public static String buildGoldUrl(){
        // The page name defaults to "jinbi9.html". The branch below replaces it only when
        // getProvinceId2 returns exactly "21", which puts that id into the name as "jinbi21.html".
        // Any other id, including "21" with surrounding spaces, keeps jinbi9.
        String url = ApiClient.currentUrl + "/jinbi9" + ".html";
        if(MyApplication.getInstance().getProvinceId2().equals("21")){
            url = ApiClient.currentUrl + "/jinbi" + MyApplication.getInstance().getProvinceId2() + ".html";
        }
        // The page address carries no query yet, so "?" starts one. Values are not encoded, and a
        // null one becomes "null". With province "21" and city "5", the result is currentUrl, then
        // "/jinbi21.html?provinceId=21&cityId=5&longitude=", then the longitude, "&latitude=" and
        // the latitude.
        return url +
                "?provinceId=" + MyApplication.getInstance().getProvinceId2()+
                "&cityId=" + MyApplication.getInstance().getCityId2()+
                "&longitude=" + MyApplication.getInstance().getLongitude()+
                "&latitude=" + MyApplication.getInstance().getLatitude()
                ;
    }
    public static String buildJingPinUrl(String step, String userId){
        // userId comes first in the query even though step is the first parameter. Neither is
        // encoded, so a value holding '&' or '#' changes the query, and null becomes "null".
        return ApiClient.currentUrl + "/activity/jingPin.html?userId="+ userId +"&step="+step;
    }

    /**
     * This one starts from articleDetailUrl, which setBaseUrl builds again from the new base, so it
     * follows the configured host. chairmanType goes out under the
     * name "code" and the JPush registration ID under "apptoken". The context is used only to read
     * that ID. id follows "?id=" directly and nothing is encoded, so a value holding '&', '#' or
     * spaces changes the query. A null value appears as the text "null".
     */
    public static String buildArticleUrl(Context context, String id, String userId, String chairmanType) {
        // With id "5" and userId "7", the result is articleDetailUrl followed by
        // "5&userId=7&provinceId=", then the province id, and so on through the JPush registration
        // id after "&apptoken=".
        String url =ApiClient.articleDetailUrl + id + "&userId=" + userId +
                "&provinceId=" +MyApplication.getInstance().getProvinceId2() +
                "&cityId=" +MyApplication.getInstance().getCityId2() +
                "&longitude="+MyApplication.getInstance().getLongitude()+
                "&latitude="+MyApplication.getInstance().getLatitude()+
                "&code=" + chairmanType  + "&apptoken="+ JPushInterface.getRegistrationID(context)
                ;
        return url;
    }


    /**
     * buildHomeUrl builds the home page address with ten query values read at call time.
     * chairmanType goes out as "loginCount" here, while buildArticleUrl sends it as "code".
     * Nothing is encoded, and the context is used only to read the JPush registration id.
     */
    public static String buildHomeUrl(Context context, String userId, String chairmanType) {

        // isTheme is sent as the text "0" or "1", and it is "1" only when AppPrefs reports the
        // theme flag as set.
        String isTheme = "0";
        if ( AppPrefs.getInstance().isTheme() ) {
            isTheme = "1";
        }

        // certificateAuditStatus is the only value taken from the stored user info. Province, city
        // and coordinates come from MyApplication, apptoken from JPush and shopId from AppPrefs.
        // isTheme comes last, so appending anything to this result needs a leading "&".
        return ApiClient.currentUrl + "/home9.html" + "?certificateAuditStatus=" + MyApplication.getInstance().getUserInfo().getCertificateAuditStatus() +
                "&userId=" + userId +
                "&provinceId=" + MyApplication.getInstance().getProvinceId2() +
                "&cityId=" + MyApplication.getInstance().getCityId2() +
                "&loginCount=" + chairmanType +
                "&longitude=" + MyApplication.getInstance().getLongitude() +
                "&latitude=" + MyApplication.getInstance().getLatitude()+
                "&apptoken=" +  JPushInterface.getRegistrationID(context)+
                "&shopId=" + AppPrefs.getInstance().getShopId() +
                "&isTheme=" + isTheme
                ;
    }

    /**
     *  记录APP操作日志
     */
    public static void saveAppOperationLog(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        // Every request method in this class works in two steps: get the call for that endpoint
        // from HttpManager's API service, then pass it to subscribe along with the caller's
        // context and observer. The result reaches the caller only through observer, since these
        // methods return nothing. No method here checks its arguments before passing them on.
        Observable observable = HttpManager.getInstance().getApiService().saveAppOperationLog(requestParams);
        // The raw Observable type means the compiler does not check that this service call emits
        // ResponseBody, which is what the observer is typed for; any mismatch shows up only at run
        // time.
        HttpManager.getInstance().subscribe(mContext,observable,observer);

    }

    /**
     * Like nearly every request method below, this calls the service method of its own name.
     * getBoundGoodsTypes and fetchDefault are the only two that call a differently named one.
     */
    public static void getPtggAndNotice(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().getPtggAndNotice(requestParams);
        // The context is passed on only to subscribe. This class stores neither the context nor
        // the observer, so their lifetime is decided by the caller and HttpManager.
        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }
    /**
     *
     获取店铺-经营主营范围图片

     *
     * */
    public static void getStoreBizPicList(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().getStoreBizPicList(requestParams);

        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }
    /**
     *
     获取服务热线

     *
     * */
    public static void getServicePhone(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().getServicePhone(requestParams);

        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }
    /**
     *
    保存账号信息

     *
     * */
    public static void saveAccountInfo(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        // requestParams is forwarded exactly as the caller built it. This class adds no fields to
        // it, such as user or shop ids, so every value the server needs must already be there.
        Observable observable = HttpManager.getInstance().getApiService().saveAccountInfo(requestParams);
        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }

    /**
     *
    登录

     *
     * */
    public static void userLogin(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        // Nothing from the reply is kept here. Anything the app stores after login, such as user
        // info read later by buildHomeUrl, has to be saved by the observer.
        Observable observable = HttpManager.getInstance().getApiService().userLogin(requestParams);
        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }

    /**
     * 获取后台发送验证码
     * */
    public static void sendMessageCode(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        // sendMessageCode and loginByMessageCode are independent calls. Nothing here chains them,
        // so a flow that must send the code before logging in has to start the second call from
        // the first one's observer.
        Observable observable = HttpManager.getInstance().getApiService().sendMessageCode(requestParams);

        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }

    public static void verifyAccountMobile(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().verifyAccountMobile(requestParams);

        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }

    public static void changeAccountMobile(Context mContext, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().changeAccountMobile(requestParams);

        HttpManager.getInstance().subscribe(mContext,observable,observer);
    }

    /**
     * 验证码登录
     * */
    public static void loginByMessageCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().loginByMessageCode(requestParams);
        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getCompanyListByMobileAndCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getCompanyListByMobileAndCode(requestParams);

        // Like the methods around it, this passes its arguments on without checking them, so a
        // null requestParams reaches the service call as it is.
        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void sendShortMessage(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().sendShortMessage(requestParams);

        // sendShortMessage and sendMessageCode call two different service methods. This class does
        // not route one to the other.
        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void getOtherAccounts(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().getOtherAccounts(requestParams);

        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void switchAccounts(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        // getOtherAccounts and switchAccounts are separate requests, and this class keeps no
        // account list between them. Whatever switchAccounts needs must be placed in requestParams
        // by the caller.
        Observable observable = HttpManager.getInstance().getApiService().switchAccounts(requestParams);

        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void forgotPassword(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().forgotPassword(requestParams);

        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    //修改密码
    public static void modifyPassword(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().modifyPassword(requestParams);

        // modifyPassword, updatePasswordByPhone and forgotPassword each call their own service
        // method. Which one applies is the caller's choice.
        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void updatePasswordByPhone(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {

        Observable observable = HttpManager.getInstance().getApiService().updatePasswordByPhone(requestParams);

        HttpManager.getInstance().subscribe(context,observable,observer);
    }

    public static void getCertifyInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getCertifyInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }
    public static void saveCertifyInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().saveCertifyInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //保存证书信息

    }

    public static void getMyVoucherAndReceive(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getMyVoucherAndReceive(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);

    }
    public static void getActivityAlertPic(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getActivityAlertPic(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取活动弹窗图

    }

    public static void getAllCoupons(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getAllCoupons(requestParams);

        // getAllCoupons and receiveCoupon are separate requests. A coupon chosen from the first
        // reply has to be put into the second call's requestParams by the caller.
        HttpManager.getInstance().subscribe(context, observable, observer);

    }
    public static void receiveCoupon(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().receiveCoupon(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //领取优惠券

    }
    public static void getMyCouponCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getMyCouponCode(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取优惠券码

    }

    public static void exchangeVoucherCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().exchangeVoucherCode(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //兑换抵价券码
    }
    public static void signBoard(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().signBoard(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //签到有礼 APP界面显示

    }

    public static void getAccountSigninInfoByMonth(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getAccountSigninInfoByMonth(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);

    }

    public static void getStoreArticleHydtList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getStoreArticleHydtList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //读取门店 行业动态
    }
    public static void getWriteData(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getWriteData(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }
    public static void saveComplaint(Context context, Map<String,RequestBody> requestBodyMap, List<MultipartBody.Part> list, DisposableObserver<ResponseBody> observer) {
        // This builds a multipart request rather than a RequestParams one. requestBodyMap supplies
        // the named text parts and list the file parts, and both go to the service unchanged.
        Observable observable = HttpManager.getInstance().getApiService().saveComplaint(requestBodyMap,list);
        HttpManager.getInstance().subscribe(context,observable,observer);
        //保存申诉表
    }

    public static void getSupplierInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer) {
        Observable observable = HttpManager.getInstance().getApiService().getSupplierInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getDataBySupplierId(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getDataBySupplierId(requestParams);

        // getSupplierInfo and getDataBySupplierId are separate service calls. The supplier id goes
        // in through requestParams in both.
        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    /**APP 修改配送地址*/
    public static void applyModifyDeliveryAddress(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().applyModifyDeliveryAddress(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    /**APP条码映射查询商品*/
    public static void getGoodIdByBarCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getGoodIdByBarCode(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getAllAddr(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAllAddr(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取所有省市区接口
    }

    public static void searchLogs(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().searchLogs(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取搜索记录
    }

    public static void getGoodsNameList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getGoodsNameList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取商品名集合
    }

    public static void getAllGoodsType(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAllGoodsType(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取全部分类信息
    }

    public static void getAllGoodsTypeByOrgId(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAllGoodsTypeByOrgId(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //主平台按供应商ID查询所有分类
    }

    public static void searchGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // The search terms travel only in requestParams. Neither searchLogs nor getGoodsNameList
        // is called from here, so search history and name suggestions are separate requests.
        Observable observable = HttpManager.getInstance().getApiService().searchGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //查询商品
    }

    public static void getSaleGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSaleGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getBrandsList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getBrandsList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取品牌首字母
    }

    public static void getBrandList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getBrandList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取某个字母下品牌信息
    }

    public static void getBrandGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getBrandGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getBoundGoodsTypes(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // This calls getAllGoodsTypeByOrgId on the service, the same call getAllGoodsTypeByOrgId
        // above makes. Given equal requestParams, the two methods send the same request.
        Observable observable = HttpManager.getInstance().getApiService().getAllGoodsTypeByOrgId(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取绑定商品分类
    }

    public static void getSaleGoodsTypeList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSaleGoodsTypeList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getNewCartList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){

        Observable observable = HttpManager.getInstance().getApiService().getNewCartList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取新的购物车列表
    }

    public static void deleteCartGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){

        Observable observable = HttpManager.getInstance().getApiService().deleteCartGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void changeCartNum(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){

        Observable observable = HttpManager.getInstance().getApiService().changeCartNum(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void addToCart(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().addToCart(requestParams);

        // addToCart, addCartList and changeCartNum call three different service methods. Each
        // sends only what its requestParams holds.
        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getTotalIntegralAndGold(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getTotalIntegralAndGold(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //积分+赠送金币
    }

    public static void getIntegralAndGoldDetail(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getIntegralAndGoldDetail(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //积分+赠送金币的详细列表

    }

    public static void addCartList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().addCartList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //添加购物车列表
    }

    public static void getConcernedGoodsList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getConcernedGoodsList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //我的关注列表
    }

    //结算页
    public static void preliminaryCheckOrder(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // preliminaryCheckOrder, submitOrderListV2 and saveOrderV2 each send one request. Any
        // order among them is kept by the caller through the observers, not here.
        Observable observable = HttpManager.getInstance().getApiService().preliminaryCheckOrder(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void submitOrderListV2(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().submitOrderListV2(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getAppColor(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAppColor(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void saveOrderV2(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().saveOrderV2(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void sumGlobalDiscountAmountV2(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().sumGlobalDiscountAmountV2(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getNewMyOrders(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getNewMyOrders(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getMyOrderDetail(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getMyOrderDetail(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getThisOrderDetail(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getThisOrderDetail(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getReturnList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getReturnList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void queryOrdersStatus(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().queryOrdersStatus(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void changeOrderStatus(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().changeOrderStatus(requestParams);

        // queryOrdersStatus and changeOrderStatus are independent calls. Reading a status before
        // changing it has to be arranged by the caller.
        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getIsAuthorize(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getIsAuthorize(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void searchOrderGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().searchOrderGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void showLogistics(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().showLogistics(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getAliPaySysParam(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAliPaySysParam(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //查询支付宝证书内容
    }


    public static void getReturnOrderReasons(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getReturnOrderReasons(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void updatePushIsRead(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().updatePushIsRead(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //批量更新信息状态接口
    }

    public static void saveOrderUrge(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().saveOrderUrge(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //提醒发货
    }

    public static void getHistoryGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getHistoryGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //最近购买列表
    }

    public static void getSysMessageList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSysMessageList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取系统消息
    }

    public static void getBrowseMarkList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getBrowseMarkList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //查询商品浏览历史
    }

    public static void getUnreadMsgCount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getUnreadMsgCount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //获取未读消息条数
    }

    public static void concernGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().concernGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //关注商品
    }

    public static void cancelConcerned(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().cancelConcerned(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //取消关注
    }

    public static void getAliPayUrl(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAliPayUrl(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //生成支付订单
    }

    public static void uploadSupplierImage(Context context, Map<String,RequestBody> requestBodyMap, MultipartBody.Part part, DisposableObserver<ResponseBody> observer){

        // This sends one file part, not a list as saveComplaint does. uploadPicture below has the
        // same shape but calls its own service method.
        Observable observable = HttpManager.getInstance().getApiService().uploadSupplierImage(requestBodyMap,part);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //图片上传
    }

    public static void uploadPicture(Context context, Map<String,RequestBody> requestBodyMap, MultipartBody.Part part, DisposableObserver<ResponseBody> observer){

        // The same shape as uploadSupplierImage, with a map of text parts and one file part, sent
        // through uploadPicture on the service.
        Observable observable = HttpManager.getInstance().getApiService().uploadPicture(requestBodyMap,part);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //图片上传
    }

    public static void changeGift(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().changeGift(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void chooseLicense(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().chooseLicense(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getMyRedPackets(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getMyRedPackets(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void changeIsSendRedPacket(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().changeIsSendRedPacket(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getMyLuckDrawCount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getMyLuckDrawCount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getInviteInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getInviteInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getShopIndexTop(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getShopIndexTop(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void isFollowShop(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().isFollowShop(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void isNotFollowShop(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().isNotFollowShop(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getShopQualificationDescription(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getShopQualificationDescription(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void canGrabRedPacket(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().canGrabRedPacket(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getNBOrderDetail(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getNBOrderDetail(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getSupplierUserReceivables(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSupplierUserReceivables(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void submitZhangQiRepayment(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().submitZhangQiRepayment(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void alertOrderPayState(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().alertOrderPayState(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void paymentOrder(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().paymentOrder(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getCreditInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getCreditInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void queryBindingAcctNo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().queryBindingAcctNo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void bindQuickPay(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // bindQuickPay, sendQuickPayMsg and quickPay are three separate requests. Nothing here
        // carries a value from one reply into the next call.
        Observable observable = HttpManager.getInstance().getApiService().bindQuickPay(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void sendQuickPayMsg(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().sendQuickPayMsg(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void quickPay(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().quickPay(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getThisOrderPlan(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getThisOrderPlan(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getOrderInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getOrderInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getStreetIdByCountryId(Context context, Map<String, String> stringMap, DisposableObserver<ResponseBody> observer){
        // This takes a plain Map<String, String> instead of RequestParams and forwards it
        // unchanged to the service method of the same name.
        Observable observable = HttpManager.getInstance().getApiService().getStreetIdByCountryId(stringMap);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getMyDrawTicket(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getMyDrawTicket(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getDrawTicketFreq(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getDrawTicketFreq(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getEveryTips(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getEveryTips(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getAccumulatedAmount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAccumulatedAmount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getNoMedicineType(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getNoMedicineType(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    /**下载电子发票*/
    public static void  downloadEleInvoice(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // The invoice comes back to the observer as a ResponseBody, like every other reply here.
        // Writing it to storage is left to the observer.
        Observable observable = HttpManager.getInstance().getApiService().downloadEleInvoice(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getPABankAndIdTypeList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getPABankAndIdTypeList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getBranch(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getBranch(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getAccountBalanceInfo(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getAccountBalanceInfo(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void authenticatePABank(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().authenticatePABank(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void fillSMSCode(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().fillSMSCode(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void unbindPABank(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // authenticatePABank, fillSMSCode and unbindPABank each call their own service method. Any
        // sequence between them is up to the caller.
        Observable observable = HttpManager.getInstance().getApiService().unbindPABank(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void addWithdrawalRecord(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().addWithdrawalRecord(requestParams);

        // addWithdrawalRecord sends a record and getSupplierWithdrawalList reads the list. Nothing
        // here refreshes the list after an add.
        HttpManager.getInstance().subscribe(context, observable, observer);
    }



    public static void getSupplierWithdrawalList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSupplierWithdrawalList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void useBalancePay(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().useBalancePay(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void pingAnBalancePay(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().pingAnBalancePay(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getVipState(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getVipState(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void isChainDrugStores(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().isChainDrugStores(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getVipList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getVipList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void payUrlForVip(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // payUrlForVip and getPaySuccess are separate calls. Checking a payment after requesting
        // its address has to be started by the caller.
        Observable observable = HttpManager.getInstance().getApiService().payUrlForVip(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getPaySuccess(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getPaySuccess(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getVipActivityGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getVipActivityGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void copyOrderFront(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().copyOrderFront(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void isChangeBusiness(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().isChangeBusiness(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void agreePingAnAgreement(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().agreePingAnAgreement(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void sendLegalSMS(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().sendLegalSMS(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void backFillLegal(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().backFillLegal(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void getNoSaleVipGoods(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getNoSaleVipGoods(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);

    }
    public static void agreeFirst(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().agreeFirst(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);

    }
    public static void saveFirst(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().saveFirst(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);

    }

    public static void getChainOpenVipTime(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getChainOpenVipTime(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getDesignatedTimeMoney(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getDesignatedTimeMoney(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getActivityTheme(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getActivityTheme(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getShareDetailedToWX(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getShareDetailedToWX(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getOrderToWX(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getOrderToWX(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getPurchaseOrders(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getPurchaseOrders(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //我的报单订单
    }

    public static void isAgreementAccount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().isAgreementAccount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
        //是否为协议账户
    }


    public static void getPurchaseOrdersDetail(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getPurchaseOrdersDetail(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void queryPurchaseOrdersStatus(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().queryPurchaseOrdersStatus(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void createPurchasePdf(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().createPurchasePdf(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }


    public static void createPurchaseOrder(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().createPurchaseOrder(requestParams);

        // createPurchaseOrder, deletePurchaseOrder and updatePurchaseOrderStatus each take the
        // order they act on only from requestParams.
        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void deletePurchaseOrder(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().deletePurchaseOrder(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void updatePurchaseOrderStatus(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().updatePurchaseOrderStatus(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getOidListStr(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getOidListStr(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getUserStatus(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getUserStatus(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void fetchByUrl(Context context, String url, DisposableObserver<ResponseBody> observer){
        // url goes to the service exactly as given, not through resolveUrl. A caller holding a
        // relative path must resolve it first if an absolute address is needed.
        Observable observable = HttpManager.getInstance().getApiService().fetchByUrl(url);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void fetchPageByUrl(Context context, String url, DisposableObserver<ResponseBody> observer){
        // This is the same as fetchByUrl but goes through fetchPageByUrl on the service. url is
        // again passed without resolving.
        Observable observable = HttpManager.getInstance().getApiService().fetchPageByUrl(url);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void updateAccountInfoForCompany(Context context, RequestParams requestParams, List<MultipartBody.Part> parts, DisposableObserver<ResponseBody> observer){
        // This mixes both request shapes, RequestParams plus a list of file parts, which are
        // forwarded together to the service.
        Observable observable = HttpManager.getInstance().getApiService().updateAccountInfoForCompany(requestParams,parts);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void saveOfflinePayment(Context context, Map<String,RequestBody> requestBodyMap, List<MultipartBody.Part> list, DisposableObserver<ResponseBody> observer){
        // This has the same shape as saveComplaint: named text parts in requestBodyMap and file
        // parts in list.
        Observable observable = HttpManager.getInstance().getApiService().saveOfflinePayment(requestBodyMap,list);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void fetchDefault(Context context, DisposableObserver<ResponseBody> observer){
        // This takes no request data because isQuickPayShown on the service has no arguments. It
        // is one of the two methods whose name differs from the service call it makes.
        Observable observable = HttpManager.getInstance().getApiService().isQuickPayShown();

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getPackageOrderId(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getPackageOrderId(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getSaleGoodsList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getSaleGoodsList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void signin(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // signin, userLogin and loginByMessageCode call three different service methods. None of
        // them stores anything in this class.
        Observable observable = HttpManager.getInstance().getApiService().signin(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void refreshAccount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().refreshAccount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getVipDescription(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getVipDescription(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void completeMyReward(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().completeMyReward(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getNotice(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getNotice(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getRewardPopup(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().getRewardPopup(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void queryOrderPayAmount(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        Observable observable = HttpManager.getInstance().getApiService().queryOrderPayAmount(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

    public static void getAccountPeriodList(Context context, RequestParams requestParams, DisposableObserver<ResponseBody> observer){
        // Like every request method here, it returns nothing and hands the reply only to observer.
        Observable observable = HttpManager.getInstance().getApiService().getAccountPeriodList(requestParams);

        HttpManager.getInstance().subscribe(context, observable, observer);
    }

}
