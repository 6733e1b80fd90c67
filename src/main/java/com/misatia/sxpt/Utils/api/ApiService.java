/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates the
 * implementation at runtime. Almost every method takes a Map of string pairs and sends it as URL
 * query parameters, even on POST, so those requests have an empty body. The @Multipart methods
 * send form-data parts, and one of them also puts its text fields in the query string. Every
 * method returns Observable<ResponseBody>, the raw unparsed body, so callers parse and close it
 * themselves. Because Observable is not a built-in Retrofit return type, the Retrofit instance
 * that creates this interface needs an RxJava 2 call adapter.
 */
package com.misatia.sxpt.Utils.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Holds no state: each request is built only from its method's path, HTTP method and arguments.
 * The returned Observable sends nothing until it is subscribed, and each new subscription sends a
 * new request.
 */
public interface ApiService {



    @POST("/accounts/getAccountSigninInfoByMonth.do")
    Observable<ResponseBody> getAccountSigninInfoByMonth(@QueryMap Map<String, String> map);

    @POST("/storeArticle/getHydtList.do")
    Observable<ResponseBody> getStoreArticleHydtList(@QueryMap Map<String, String> map);

    @POST("/accounts/getWriteData.do")
    Observable<ResponseBody> getWriteData(@QueryMap Map<String, String> map);

    @POST("/accounts/getSupplierInfo.do")
    Observable<ResponseBody> getSupplierInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/getDataBySupplierId.do")
    Observable<ResponseBody> getDataBySupplierId(@QueryMap Map<String, String> map);

    /**
     * This path has no .do suffix, unlike most neighbouring /accounts/ paths, and Retrofit uses
     * paths exactly as written. Adding or dropping the suffix gives a different route.
     */
    @POST("/accounts/applyModifyDeliveryAddress")
    Observable<ResponseBody> applyModifyDeliveryAddress(@QueryMap Map<String, String> map);

    /**
     * Query values are percent-encoded, so a code containing &, = or spaces stays a single
     * parameter value and cannot split into extra parameters.
     */
    @POST("/goods/getGoodIdByBarCode")
    Observable<ResponseBody> getGoodIdByBarCode(@QueryMap Map<String, String> map);

    @POST("/sysArea/getAllAddr")
    Observable<ResponseBody> getAllAddr(@QueryMap Map<String, String> map);

    @POST("/goods/searchLogs")
    Observable<ResponseBody> searchLogs(@QueryMap Map<String, String> map);

    @POST("/goods/getGoodsNameList")
    Observable<ResponseBody> getGoodsNameList(@QueryMap Map<String, String> map);

    @POST("/goods/getAllGoodsType.do")
    Observable<ResponseBody> getAllGoodsType(@QueryMap Map<String, String> map);

    /**
     * The route differs from getAllGoodsType in both name and suffix. Any filtering by
     * organisation comes only from the entries the caller puts in the map.
     */
    @POST("/goods/getAllGoodsTypeByOrgId")
    Observable<ResponseBody> getAllGoodsTypeByOrgId(@QueryMap Map<String, String> map);

    @POST("/goods/search.do")
    Observable<ResponseBody> searchGoods(@QueryMap Map<String, String> map);

    @POST("/saleGoods/getList.do")
    Observable<ResponseBody> getSaleGoods(@QueryMap Map<String, String> map);

    /**
     * This route (/brand/getBrandsList.do) is separate from getBrandList's /brand/getList below,
     * despite the similar method names.
     */
    @POST("/brand/getBrandsList.do")
    Observable<ResponseBody> getBrandsList(@QueryMap Map<String, String> map);

    @POST("/brand/getList")
    Observable<ResponseBody> getBrandList(@QueryMap Map<String, String> map);

    @POST("/brand/getBrandGoods.do")
    Observable<ResponseBody> getBrandGoods(@QueryMap Map<String, String> map);

    /**
     * The path differs from getSaleGoods only by the missing ".do", so the two methods reach two
     * separate routes: /saleGoods/getList.do and /saleGoods/getList.
     */
    @POST("/saleGoods/getList")
    Observable<ResponseBody> getSaleGoodsList(@QueryMap Map<String, String> map);

    @POST("/saleGoods/getTypeList.do")
    Observable<ResponseBody> getSaleGoodsTypeList(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/newCartList")
    Observable<ResponseBody> getNewCartList(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/delGoods.do")
    Observable<ResponseBody> deleteCartGoods(@QueryMap Map<String, String> map);

    /**
     * The map is sent as is, so any quantity value must already be a string. Retrofit does no
     * numeric conversion or validation here.
     */
    @POST("/shoppingCart/changeNum.do")
    Observable<ResponseBody> changeCartNum(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/addCart.do")
    Observable<ResponseBody> addToCart(@QueryMap Map<String, String> map);

    @POST("/integralGold/getTotalIntegralAndGold")
    Observable<ResponseBody> getTotalIntegralAndGold(@QueryMap Map<String, String> map);

    @POST("/integralGold/integralAndGoldDetail")
    Observable<ResponseBody> getIntegralAndGoldDetail(@QueryMap Map<String, String> map);

    /**
     * The shape is the same as addToCart, only the route differs. Any list of items has to be
     * flattened into string pairs before it goes into the map.
     */
    @POST("/shoppingCart/addCartList.do")
    Observable<ResponseBody> addCartList(@QueryMap Map<String, String> map);

    /**
     * The only method with no parameters: a bare GET of the path with no query string. Its
     * Observable can be re-subscribed without any caller input.
     */
    @GET("/quickPay/isShowOrNot")
    Observable<ResponseBody> isQuickPayShown();

    @GET
    Observable<ResponseBody> fetchByUrl(@Url String url);

    @POST("/accounts/userLogin.do")
    Observable<ResponseBody> userLogin(@QueryMap Map<String, String> map);

    /**
     * The path has no leading slash, so it resolves under the base URL's own path. With a base
     * path of /api/ the request goes to /api/auth/complain/save, whereas "/…" paths ignore /api/.
     * Each map entry becomes a form-data part named by its key. Each list element is added as is,
     * so it must carry its own name, e.g. from MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("auth/complain/save")
    Observable<ResponseBody> saveComplaint(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    /**
     * This takes exactly one file part instead of a list. A null part is skipped, so the body then
     * holds only the map's parts.
     */
    @Multipart
    @POST("/accounts/uploadImgBySupplierId.do")
    Observable<ResponseBody> uploadSupplierImage(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @POST("/shoppingCart/changeGift")
    Observable<ResponseBody> changeGift(@QueryMap Map<String, String> map);

    @POST("/accounts/chooseLicense")
    Observable<ResponseBody> chooseLicense(@QueryMap Map<String, String> map);

    @POST("/redPacket/getMyRedPackets.do")
    Observable<ResponseBody> getMyRedPackets(@QueryMap Map<String, String> map);

    @POST("/accounts/changeIsSendRedPacket.do")
    Observable<ResponseBody> changeIsSendRedPacket(@QueryMap Map<String, String> map);

    @POST("/luckDraw/getMyLuckDrawCount")
    Observable<ResponseBody> getMyLuckDrawCount(@QueryMap Map<String, String> map);

    @POST("/accounts/getInviteInfo.do")
    Observable<ResponseBody> getInviteInfo(@QueryMap Map<String, String> map);

    @POST("/shop/getShopIndexTop")
    Observable<ResponseBody> getShopIndexTop(@QueryMap Map<String, String> map);

    /**
     * This method and isNotFollowShop below reach separate routes with the same signature. Mixing
     * them up sends the opposite request without any compile-time error.
     */
    @POST("/shopFollow/isFollow")
    Observable<ResponseBody> isFollowShop(@QueryMap Map<String, String> map);

    @POST("/shopFollow/isNotFollow")
    Observable<ResponseBody> isNotFollowShop(@QueryMap Map<String, String> map);

    @POST("/shop/shopQualificationDescription")
    Observable<ResponseBody> getShopQualificationDescription(@QueryMap Map<String, String> map);

    @POST("/redPacket/canGrabRedPacket")
    Observable<ResponseBody> canGrabRedPacket(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getNBOrderDetail")
    Observable<ResponseBody> getNBOrderDetail(@QueryMap Map<String, String> map);

    @POST("/accounts/getSupplierUserReceivables")
    Observable<ResponseBody> getSupplierUserReceivables(@QueryMap Map<String, String> map);

    /**
     * Like the other /auth/orders/ paths, the leading slash makes it resolve from the host root,
     * not under any base path.
     */
    @POST("/auth/orders/zhangQiRepayment")
    Observable<ResponseBody> submitZhangQiRepayment(@QueryMap Map<String, String> map);

    @POST("/auth/orders/alertOrderPayState")
    Observable<ResponseBody> alertOrderPayState(@QueryMap Map<String, String> map);

    @POST("/auth/orders/paymentOrder")
    Observable<ResponseBody> paymentOrder(@QueryMap Map<String, String> map);

    @POST("/accounts/getCreditInfo")
    Observable<ResponseBody> getCreditInfo(@QueryMap Map<String, String> map);

    @POST("/quickPay/queryBindingAcctNo")
    Observable<ResponseBody> queryBindingAcctNo(@QueryMap Map<String, String> map);

    @POST("/quickPay/binding")
    Observable<ResponseBody> bindQuickPay(@QueryMap Map<String, String> map);

    @POST("/quickPay/sendMsg")
    Observable<ResponseBody> sendQuickPayMsg(@QueryMap Map<String, String> map);

    @POST("/quickPay/pay")
    Observable<ResponseBody> quickPay(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getThisOrderPlan")
    Observable<ResponseBody> getThisOrderPlan(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getOrderInfo")
    Observable<ResponseBody> getOrderInfo(@QueryMap Map<String, String> map);

    /**
     * No leading slash, unlike the other /accounts/ paths. If the base URL has a path segment,
     * this request lands under it while its siblings do not.
     */
    @POST("accounts/getStreetIdByCountryId")
    Observable<ResponseBody> getStreetIdByCountryId(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getMyDrawTicket")
    Observable<ResponseBody> getMyDrawTicket(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getDrawTicketFreq")
    Observable<ResponseBody> getDrawTicketFreq(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/concernedGoodsList.do")
    Observable<ResponseBody> getConcernedGoodsList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/preliminaryCheck.do")
    Observable<ResponseBody> preliminaryCheckOrder(@QueryMap Map<String, String> map);

    /**
     * The "V2" routes here and at saveOrderV2 and sumGlobalDiscountAmountV2 are separate server
     * paths. Switching a caller to another suffix changes the endpoint it reaches.
     */
    @POST("/auth/orders/submitOrderListV2")
    Observable<ResponseBody> submitOrderListV2(@QueryMap Map<String, String> map);

    /**
     * A root-level path with no controller prefix, still sent as a POST with query parameters.
     */
    @POST("/getAppColor")
    Observable<ResponseBody> getAppColor(@QueryMap Map<String, String> map);

    @POST("/auth/orders/saveV2")
    Observable<ResponseBody> saveOrderV2(@QueryMap Map<String, String> map);

    @POST("/auth/orders/sumGlobleDiscountAmountV2")
    Observable<ResponseBody> sumGlobalDiscountAmountV2(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getNewMyOrders")
    Observable<ResponseBody> getNewMyOrders(@QueryMap Map<String, String> map);

    @POST("/auth/orders/myOrderDetail")
    Observable<ResponseBody> getMyOrderDetail(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getThisOrderDetail")
    Observable<ResponseBody> getThisOrderDetail(@QueryMap Map<String, String> map);

    @POST("/salesReturn/getReturnList")
    Observable<ResponseBody> getReturnList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/queryOrdersStatus.do")
    Observable<ResponseBody> queryOrdersStatus(@QueryMap Map<String, String> map);

    @POST("/auth/orders/orderStatusChange.do")
    Observable<ResponseBody> changeOrderStatus(@QueryMap Map<String, String> map);

    /**
     * The relative path resolves under the base URL's path, the same way getStreetIdByCountryId
     * does.
     */
    @POST("accounts/getIsAuthorize")
    Observable<ResponseBody> getIsAuthorize(@QueryMap Map<String, String> map);

    @POST("/auth/orders/orderGoodsSearch")
    Observable<ResponseBody> searchOrderGoods(@QueryMap Map<String, String> map);

    @POST("/auth/orders/showLogistics")
    Observable<ResponseBody> showLogistics(@QueryMap Map<String, String> map);

    @POST("/aliPay/getSysParam")
    Observable<ResponseBody> getAliPaySysParam(@QueryMap Map<String, String> map);

    @POST("/auth/orders/returnOrderReason.do")
    Observable<ResponseBody> getReturnOrderReasons(@QueryMap Map<String, String> map);

    @POST("/sysMessage/updatePushIsRead")
    Observable<ResponseBody> updatePushIsRead(@QueryMap Map<String, String> map);

    @POST("/auth/ordersUrge/save.do")
    Observable<ResponseBody> saveOrderUrge(@QueryMap Map<String, String> map);

    @POST("/goods/historyGoods.do")
    Observable<ResponseBody> getHistoryGoods(@QueryMap Map<String, String> map);

    @POST("/sysMessage/getSysMessageList.do")
    Observable<ResponseBody> getSysMessageList(@QueryMap Map<String, String> map);

    @POST("/browseMark/getListByAccountId")
    Observable<ResponseBody> getBrowseMarkList(@QueryMap Map<String, String> map);

    @POST("/sysMessage/unReadMSGCount.do")
    Observable<ResponseBody> getUnreadMsgCount(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/concernGoods.do")
    Observable<ResponseBody> concernGoods(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/cancelConcerned.do")
    Observable<ResponseBody> cancelConcerned(@QueryMap Map<String, String> map);

    @POST("/aliPay/pay_url")
    Observable<ResponseBody> getAliPayUrl(@QueryMap Map<String, String> map);

    @GET
    Observable<ResponseBody> fetchPageByUrl(@Url String url);

    @POST("/accounts/getCompanyListByMobileAndMessageCode")
    Observable<ResponseBody> getCompanyListByMobileAndCode(@QueryMap Map<String, String> map);

    /**
     * The same multipart layout as saveComplaint, but the leading slash resolves the path from the
     * host root.
     */
    @Multipart
    @POST("/imputOfflinePayment/saveOfflinePayment")
    Observable<ResponseBody> saveOfflinePayment(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    /**
     * The same layout as uploadSupplierImage: map entries become named text parts, and there is
     * one file part.
     */
    @Multipart
    @POST("/accounts/uploadPicture.do")
    Observable<ResponseBody> uploadPicture(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @POST("/first/agree")
    Observable<ResponseBody> agreeFirst(@QueryMap Map<String, String> map);

    @POST("/first/save")
    Observable<ResponseBody> saveFirst(@QueryMap Map<String, String> map);

    @POST("/appChainVip/getChainOpenVIPTime")
    Observable<ResponseBody> getChainOpenVipTime(@QueryMap Map<String, String> map);

    @POST("/appChainVip/getDesignatedTimeMoney")
    Observable<ResponseBody> getDesignatedTimeMoney(@QueryMap Map<String, String> map);

    @POST("/activityTheme/getActivityTheme")
    Observable<ResponseBody> getActivityTheme(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getShareDetailedToWX")
    Observable<ResponseBody> getShareDetailedToWX(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getOrderToWX")
    Observable<ResponseBody> getOrderToWX(@QueryMap Map<String, String> map);

    /**
     * From here to getPackageOrderId, several routes use GET. The query string is built exactly as
     * for the POST methods; only the request method differs, and GET sends no body.
     */
    @GET("/auth/orders/getPurchaseOrders")
    Observable<ResponseBody> getPurchaseOrders(@QueryMap Map<String, String> map);

    @POST("/accounts/isAgreementAccount")
    Observable<ResponseBody> isAgreementAccount(@QueryMap Map<String, String> map);

    @GET("/auth/orders/getPurchaseOrdersDetail")
    Observable<ResponseBody> getPurchaseOrdersDetail(@QueryMap Map<String, String> map);

    @GET("/auth/orders/queryPurchaseOrdersStatus")
    Observable<ResponseBody> queryPurchaseOrdersStatus(@QueryMap Map<String, String> map);

    @GET("/auth/orders/createPurchasePdf")
    Observable<ResponseBody> createPurchasePdf(@QueryMap Map<String, String> map);

    @GET("/auth/orders/createPurchaseOrder")
    Observable<ResponseBody> createPurchaseOrder(@QueryMap Map<String, String> map);

    @GET("/auth/orders/deletePurchaseOrder")
    Observable<ResponseBody> deletePurchaseOrder(@QueryMap Map<String, String> map);

    @GET("/auth/orders/updatePurchaseOrderStatus")
    Observable<ResponseBody> updatePurchaseOrderStatus(@QueryMap Map<String, String> map);

    @GET("/auth/orders/getOidListStr")
    Observable<ResponseBody> getOidListStr(@QueryMap Map<String, String> map);

    @GET("/accounts/getUserStatus")
    Observable<ResponseBody> getUserStatus(@QueryMap Map<String, String> map);

    /**
     * Another GET whose parameters come only from the map.
     */
    @GET("/auth/orders/getPackageOrderId")
    Observable<ResponseBody> getPackageOrderId(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getEveryTips")
    Observable<ResponseBody> getEveryTips(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getAccumulatedAmount")
    Observable<ResponseBody> getAccumulatedAmount(@QueryMap Map<String, String> map);

    @POST("/goods/getNoMedicineType")
    Observable<ResponseBody> getNoMedicineType(@QueryMap Map<String, String> map);

    //下载电子发票的接口
    @POST("/auth/orders/downloadEleInvoice.do")
    Observable<ResponseBody> downloadEleInvoice(@QueryMap Map<String, String> map);

    /**
     * The /pabank/ routes share one controller prefix; each takes its parameters only through the
     * query map.
     */
    @POST("/pabank/getPABankAndIdTypeList")
    Observable<ResponseBody> getPABankAndIdTypeList(@QueryMap Map<String, String> map);

    @POST("/pabank/getBranch")
    Observable<ResponseBody> getBranch(@QueryMap Map<String, String> map);

    @POST("/withdraw/getAccountBalanceinfo")
    Observable<ResponseBody> getAccountBalanceInfo(@QueryMap Map<String, String> map);

    @POST("/pabank/authenticate")
    Observable<ResponseBody> authenticatePABank(@QueryMap Map<String, String> map);

    /**
     * Any code the user types goes in as a map value and is percent-encoded like every other query
     * value.
     */
    @POST("/pabank/fillSMSCode")
    Observable<ResponseBody> fillSMSCode(@QueryMap Map<String, String> map);

    @POST("/pabank/unbind")
    Observable<ResponseBody> unbindPABank(@QueryMap Map<String, String> map);

    @POST("/withdraw/addWithdrawalRecord")
    Observable<ResponseBody> addWithdrawalRecord(@QueryMap Map<String, String> map);

    @POST("/withdraw/supplierRequestWithdrawalList")
    Observable<ResponseBody> getSupplierWithdrawalList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/useBalancePay")
    Observable<ResponseBody> useBalancePay(@QueryMap Map<String, String> map);

    /**
     * A POST with query parameters like the other payment routes; whatever comes back is handed to
     * the caller unparsed.
     */
    @POST("/aliPay/pingAnBalancePay")
    Observable<ResponseBody> pingAnBalancePay(@QueryMap Map<String, String> map);

    @POST("/vip/getVipState")
    Observable<ResponseBody> getVipState(@QueryMap Map<String, String> map);

    @POST("/accounts/isChainDrugStores")
    Observable<ResponseBody> isChainDrugStores(@QueryMap Map<String, String> map);

    @POST("/vip/getVipList")
    Observable<ResponseBody> getVipList(@QueryMap Map<String, String> map);

    @POST("/aliPay/payUrlForVip")
    Observable<ResponseBody> payUrlForVip(@QueryMap Map<String, String> map);

    /**
     * The method is named getPaySuccess, but the route is /vip/getPaySuccer. The path string, not
     * the method name, decides the endpoint, so the two must not be "aligned" by renaming the
     * path.
     */
    @POST("/vip/getPaySuccer")
    Observable<ResponseBody> getPaySuccess(@QueryMap Map<String, String> map);

    @POST("/vipAppSaleGoods/getVIPActislEX")
    Observable<ResponseBody> getVipActivityGoods(@QueryMap Map<String, String> map);

    @POST("/auth/ordersCopy/copyOrderFront")
    Observable<ResponseBody> copyOrderFront(@QueryMap Map<String, String> map);

    @POST("/accounts/isChangeBusiness")
    Observable<ResponseBody> isChangeBusiness(@QueryMap Map<String, String> map);

    @POST("/pabank/agreePingAnAgreement")
    Observable<ResponseBody> agreePingAnAgreement(@QueryMap Map<String, String> map);

    @POST("/pabank/legalSMS")
    Observable<ResponseBody> sendLegalSMS(@QueryMap Map<String, String> map);

    @POST("/pabank/legalBackFill")
    Observable<ResponseBody> backFillLegal(@QueryMap Map<String, String> map);

    @POST("/vipAppSaleGoods/getNoSale")
    Observable<ResponseBody> getNoSaleVipGoods(@QueryMap Map<String, String> map);

    @POST("/accounts/getOtherAccounts")
    Observable<ResponseBody> getOtherAccounts(@QueryMap Map<String, String> map);

    /**
     * Unlike the other multipart methods, the text fields go into the URL query string and only
     * the list parts form the body. If the list is empty, OkHttp's multipart builder has no parts
     * and throws IllegalStateException, so at least one part is required.
     */
    @Multipart
    @POST("/accounts/updateAccountInfoForCompany")
    Observable<ResponseBody> updateAccountInfoForCompany(@QueryMap Map<String, String> map, @Part List<MultipartBody.Part> list);

    /**
     * The map holds the only input, so whatever identifies the target account must be one of its
     * entries.
     */
    @POST("/accounts/switchAccounts")
    Observable<ResponseBody> switchAccounts(@QueryMap Map<String, String> map);

    @POST("/accounts/sendMessageCode")
    Observable<ResponseBody> sendMessageCode(@QueryMap Map<String, String> map);

    @POST("/accounts/verifyAccountMobile")
    Observable<ResponseBody> verifyAccountMobile(@QueryMap Map<String, String> map);

    @POST("/accounts/changeAccountMobile")
    Observable<ResponseBody> changeAccountMobile(@QueryMap Map<String, String> map);

    @POST("/accounts/loginByMessageCode")
    Observable<ResponseBody> loginByMessageCode(@QueryMap Map<String, String> map);

    /**
     * Sent like any other POST here. The Observable has to be subscribed for the request to go out
     * at all.
     */
    @POST("/appMobileOperationLog/save")
    Observable<ResponseBody> saveAppOperationLog(@QueryMap Map<String, String> map);

    @POST("/storeArticle/getPtggAndNotice")
    Observable<ResponseBody> getPtggAndNotice(@QueryMap Map<String, String> map);

    /**
     * The /gw/base/ prefix differs from every other route. The leading slash still resolves it
     * from the host root, and it is sent as a GET.
     */
    @GET("/gw/base/storeBizPic/getList")
    Observable<ResponseBody> getStoreBizPicList(@QueryMap Map<String, String> map);

    @POST("/home/getServicePhone")
    Observable<ResponseBody> getServicePhone(@QueryMap Map<String, String> map);

    @POST("/accounts/saveAccountInfo.do")
    Observable<ResponseBody> saveAccountInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/sendShortMessage.do")
    Observable<ResponseBody> sendShortMessage(@QueryMap Map<String, String> map);

    /**
     * This route and updatePasswordByPhone below are distinct paths that both take only a query
     * map. Which one applies depends on the server, not on anything in this interface.
     */
    @POST("/accounts/forgotPassword.do")
    Observable<ResponseBody> forgotPassword(@QueryMap Map<String, String> map);

    @POST("/accounts/modifyPassword.do")
    Observable<ResponseBody> modifyPassword(@QueryMap Map<String, String> map);

    @POST("/accounts/updatePasswordByPhone")
    Observable<ResponseBody> updatePasswordByPhone(@QueryMap Map<String, String> map);

    @POST("/accounts/getCertifyInfo.do")
    Observable<ResponseBody> getCertifyInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/newSaveCertifyInfo.do")
    Observable<ResponseBody> saveCertifyInfo(@QueryMap Map<String, String> map);

    @POST("/voucher/getMyVoucherAndHasReceive")
    Observable<ResponseBody> getMyVoucherAndReceive(@QueryMap Map<String, String> map);

    @POST("/home/activityAlertPic")
    Observable<ResponseBody> getActivityAlertPic(@QueryMap Map<String, String> map);

    @POST("/couponCode/getAllCoupon")
    Observable<ResponseBody> getAllCoupons(@QueryMap Map<String, String> map);

    @POST("/couponCode/receiveCoupon.do")
    Observable<ResponseBody> receiveCoupon(@QueryMap Map<String, String> map);

    @POST("/couponCode/getMyCouponCode.do")
    Observable<ResponseBody> getMyCouponCode(@QueryMap Map<String, String> map);

    /**
     * The voucher code goes in as a percent-encoded query value, so any characters in it reach the
     * server intact.
     */
    @POST("/voucher/exchangeSXVoucherCode")
    Observable<ResponseBody> exchangeVoucherCode(@QueryMap Map<String, String> map);

    @POST("/accounts/signBoard.do")
    Observable<ResponseBody> signBoard(@QueryMap Map<String, String> map);

    /**
     * A separate route from signBoard above, despite the shared prefix. Each returns its own raw
     * body.
     */
    @POST("/accounts/signin.do")
    Observable<ResponseBody> signin(@QueryMap Map<String, String> map);

    @POST("/accounts/refreshAccount")
    Observable<ResponseBody> refreshAccount(@QueryMap Map<String, String> map);

    @POST("/vip/getVipDescription")
    Observable<ResponseBody> getVipDescription(@QueryMap Map<String, String> map);

    @POST("/accounts/completeMyReward")
    Observable<ResponseBody> completeMyReward(@QueryMap Map<String, String> map);

    @POST("/first/getNotice")
    Observable<ResponseBody> getNotice(@QueryMap Map<String, String> map);

    @POST("/home/getRewardPopup")
    Observable<ResponseBody> getRewardPopup(@QueryMap Map<String, String> map);

    /**
     * Like all methods here it returns the body unparsed. Any amount must be read from the
     * response text by the caller.
     */
    @POST("/auth/orders/queryOrderPayAmount")
    Observable<ResponseBody> queryOrderPayAmount(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getAccountPeriodList")
    Observable<ResponseBody> getAccountPeriodList(@QueryMap Map<String, String> map);


}
