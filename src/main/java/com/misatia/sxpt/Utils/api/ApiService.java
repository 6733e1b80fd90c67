package com.misatia.sxpt.Utils.api;

import a.a.l;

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

public interface ApiService {



    /**
     * Paths that start with "/" resolve against the host root of the base URL, dropping any path
     * segment the base URL carries. Most entries here follow that form.
     */
    @POST("/accounts/getAccountSigninInfoByMonth.do")
    l<ResponseBody> getAccountSigninInfoByMonth(@QueryMap Map<String, String> map);

    @POST("/storeArticle/getHydtList.do")
    l<ResponseBody> getStoreArticleHydtList(@QueryMap Map<String, String> map);

    @POST("/accounts/getWriteData.do")
    l<ResponseBody> getWriteData(@QueryMap Map<String, String> map);

    @POST("/accounts/getSupplierInfo.do")
    l<ResponseBody> getSupplierInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/getDataBySupplierId.do")
    l<ResponseBody> getDataBySupplierId(@QueryMap Map<String, String> map);

    @POST("/accounts/applyModifyDeliveryAddress")
    l<ResponseBody> applyModifyDeliveryAddress(@QueryMap Map<String, String> map);

    @POST("/goods/getGoodIdByBarCode")
    l<ResponseBody> getGoodIdByBarCode(@QueryMap Map<String, String> map);

    @POST("/sysArea/getAllAddr")
    l<ResponseBody> getAllAddr(@QueryMap Map<String, String> map);

    @POST("/goods/searchLogs")
    l<ResponseBody> searchLogs(@QueryMap Map<String, String> map);

    @POST("/goods/getGoodsNameList")
    l<ResponseBody> getGoodsNameList(@QueryMap Map<String, String> map);

    @POST("/goods/getAllGoodsType.do")
    l<ResponseBody> getAllGoodsType(@QueryMap Map<String, String> map);

    @POST("/goods/getAllGoodsTypeByOrgId")
    l<ResponseBody> getAllGoodsTypeByOrgId(@QueryMap Map<String, String> map);

    @POST("/goods/search.do")
    l<ResponseBody> searchGoods(@QueryMap Map<String, String> map);

    /**
     * This path differs from getSaleGoodsList only by the ".do" suffix. To the client they are two
     * separate URLs, so switching one for the other changes which server path is hit.
     */
    @POST("/saleGoods/getList.do")
    l<ResponseBody> getSaleGoods(@QueryMap Map<String, String> map);

    /**
     * This path and getBrandList's path are different endpoints, "getBrandsList.do" versus
     * "getList". They are not aliases.
     */
    @POST("/brand/getBrandsList.do")
    l<ResponseBody> getBrandsList(@QueryMap Map<String, String> map);

    @POST("/brand/getList")
    l<ResponseBody> getBrandList(@QueryMap Map<String, String> map);

    @POST("/brand/getBrandGoods.do")
    l<ResponseBody> getBrandGoods(@QueryMap Map<String, String> map);

    @POST("/saleGoods/getList")
    l<ResponseBody> getSaleGoodsList(@QueryMap Map<String, String> map);

    @POST("/saleGoods/getTypeList.do")
    l<ResponseBody> getSaleGoodsTypeList(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/newCartList")
    l<ResponseBody> getNewCartList(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/delGoods.do")
    l<ResponseBody> deleteCartGoods(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/changeNum.do")
    l<ResponseBody> changeCartNum(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/addCart.do")
    l<ResponseBody> addToCart(@QueryMap Map<String, String> map);

    @POST("/integralGold/getTotalIntegralAndGold")
    l<ResponseBody> getTotalIntegralAndGold(@QueryMap Map<String, String> map);

    @POST("/integralGold/integralAndGoldDetail")
    l<ResponseBody> getIntegralAndGoldDetail(@QueryMap Map<String, String> map);

    @POST("/shoppingCart/addCartList.do")
    l<ResponseBody> addCartList(@QueryMap Map<String, String> map);

    /**
     * This is the only call with a fixed path and no parameters, so nothing is appended to the
     * URL.
     */
    @GET("/quickPay/isShowOrNot")
    l<ResponseBody> isQuickPayShown();

    @GET
    l<ResponseBody> fetchByUrl(@Url String url);

    @POST("/accounts/userLogin.do")
    l<ResponseBody> userLogin(@QueryMap Map<String, String> map);

    @Multipart
    @POST("auth/complain/save")
    l<ResponseBody> saveComplaint(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    @Multipart
    @POST("/accounts/uploadImgBySupplierId.do")
    l<ResponseBody> uploadSupplierImage(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @POST("/shoppingCart/changeGift")
    l<ResponseBody> changeGift(@QueryMap Map<String, String> map);

    @POST("/accounts/chooseLicense")
    l<ResponseBody> chooseLicense(@QueryMap Map<String, String> map);

    @POST("/redPacket/getMyRedPackets.do")
    l<ResponseBody> getMyRedPackets(@QueryMap Map<String, String> map);

    @POST("/accounts/changeIsSendRedPacket.do")
    l<ResponseBody> changeIsSendRedPacket(@QueryMap Map<String, String> map);

    @POST("/luckDraw/getMyLuckDrawCount")
    l<ResponseBody> getMyLuckDrawCount(@QueryMap Map<String, String> map);

    @POST("/accounts/getInviteInfo.do")
    l<ResponseBody> getInviteInfo(@QueryMap Map<String, String> map);

    @POST("/shop/getShopIndexTop")
    l<ResponseBody> getShopIndexTop(@QueryMap Map<String, String> map);

    @POST("/shopFollow/isFollow")
    l<ResponseBody> isFollowShop(@QueryMap Map<String, String> map);

    @POST("/shopFollow/isNotFollow")
    l<ResponseBody> isNotFollowShop(@QueryMap Map<String, String> map);

    @POST("/shop/shopQualificationDescription")
    l<ResponseBody> getShopQualificationDescription(@QueryMap Map<String, String> map);

    @POST("/redPacket/canGrabRedPacket")
    l<ResponseBody> canGrabRedPacket(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getNBOrderDetail")
    l<ResponseBody> getNBOrderDetail(@QueryMap Map<String, String> map);

    @POST("/accounts/getSupplierUserReceivables")
    l<ResponseBody> getSupplierUserReceivables(@QueryMap Map<String, String> map);

    @POST("/auth/orders/zhangQiRepayment")
    l<ResponseBody> submitZhangQiRepayment(@QueryMap Map<String, String> map);

    @POST("/auth/orders/alertOrderPayState")
    l<ResponseBody> alertOrderPayState(@QueryMap Map<String, String> map);

    @POST("/auth/orders/paymentOrder")
    l<ResponseBody> paymentOrder(@QueryMap Map<String, String> map);

    @POST("/accounts/getCreditInfo")
    l<ResponseBody> getCreditInfo(@QueryMap Map<String, String> map);

    @POST("/quickPay/queryBindingAcctNo")
    l<ResponseBody> queryBindingAcctNo(@QueryMap Map<String, String> map);

    @POST("/quickPay/binding")
    l<ResponseBody> bindQuickPay(@QueryMap Map<String, String> map);

    @POST("/quickPay/sendMsg")
    l<ResponseBody> sendQuickPayMsg(@QueryMap Map<String, String> map);

    @POST("/quickPay/pay")
    l<ResponseBody> quickPay(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getThisOrderPlan")
    l<ResponseBody> getThisOrderPlan(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getOrderInfo")
    l<ResponseBody> getOrderInfo(@QueryMap Map<String, String> map);

    /**
     * This path is relative, with no leading "/". It resolves under the base URL's path, unlike
     * the neighbouring "/accounts/..." entries, which resolve from the host root.
     */
    @POST("accounts/getStreetIdByCountryId")
    l<ResponseBody> getStreetIdByCountryId(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getMyDrawTicket")
    l<ResponseBody> getMyDrawTicket(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getDrawTicketFreq")
    l<ResponseBody> getDrawTicketFreq(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/concernedGoodsList.do")
    l<ResponseBody> getConcernedGoodsList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/preliminaryCheck.do")
    l<ResponseBody> preliminaryCheckOrder(@QueryMap Map<String, String> map);

    @POST("/auth/orders/submitOrderListV2")
    l<ResponseBody> submitOrderListV2(@QueryMap Map<String, String> map);

    @POST("/getAppColor")
    l<ResponseBody> getAppColor(@QueryMap Map<String, String> map);

    @POST("/auth/orders/saveV2")
    l<ResponseBody> saveOrderV2(@QueryMap Map<String, String> map);

    @POST("/auth/orders/sumGlobleDiscountAmountV2")
    l<ResponseBody> sumGlobalDiscountAmountV2(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getNewMyOrders")
    l<ResponseBody> getNewMyOrders(@QueryMap Map<String, String> map);

    @POST("/auth/orders/myOrderDetail")
    l<ResponseBody> getMyOrderDetail(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getThisOrderDetail")
    l<ResponseBody> getThisOrderDetail(@QueryMap Map<String, String> map);

    @POST("/salesReturn/getReturnList")
    l<ResponseBody> getReturnList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/queryOrdersStatus.do")
    l<ResponseBody> queryOrdersStatus(@QueryMap Map<String, String> map);

    @POST("/auth/orders/orderStatusChange.do")
    l<ResponseBody> changeOrderStatus(@QueryMap Map<String, String> map);

    /**
     * This path is also relative, so it can land on a different URL from "/accounts/..." if the
     * base URL has a path segment.
     */
    @POST("accounts/getIsAuthorize")
    l<ResponseBody> getIsAuthorize(@QueryMap Map<String, String> map);

    @POST("/auth/orders/orderGoodsSearch")
    l<ResponseBody> searchOrderGoods(@QueryMap Map<String, String> map);

    @POST("/auth/orders/showLogistics")
    l<ResponseBody> showLogistics(@QueryMap Map<String, String> map);

    @POST("/aliPay/getSysParam")
    l<ResponseBody> getAliPaySysParam(@QueryMap Map<String, String> map);

    @POST("/auth/orders/returnOrderReason.do")
    l<ResponseBody> getReturnOrderReasons(@QueryMap Map<String, String> map);

    @POST("/sysMessage/updatePushIsRead")
    l<ResponseBody> updatePushIsRead(@QueryMap Map<String, String> map);

    @POST("/auth/ordersUrge/save.do")
    l<ResponseBody> saveOrderUrge(@QueryMap Map<String, String> map);

    @POST("/goods/historyGoods.do")
    l<ResponseBody> getHistoryGoods(@QueryMap Map<String, String> map);

    @POST("/sysMessage/getSysMessageList.do")
    l<ResponseBody> getSysMessageList(@QueryMap Map<String, String> map);

    @POST("/browseMark/getListByAccountId")
    l<ResponseBody> getBrowseMarkList(@QueryMap Map<String, String> map);

    @POST("/sysMessage/unReadMSGCount.do")
    l<ResponseBody> getUnreadMsgCount(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/concernGoods.do")
    l<ResponseBody> concernGoods(@QueryMap Map<String, String> map);

    @POST("/concernedGoods/cancelConcerned.do")
    l<ResponseBody> cancelConcerned(@QueryMap Map<String, String> map);

    @POST("/aliPay/pay_url")
    l<ResponseBody> getAliPayUrl(@QueryMap Map<String, String> map);

    /**
     * This has the same signature and behaviour as fetchByUrl. Both send a GET to whatever URL is
     * passed.
     */
    @GET
    l<ResponseBody> fetchPageByUrl(@Url String url);

    @POST("/accounts/getCompanyListByMobileAndMessageCode")
    l<ResponseBody> getCompanyListByMobileAndCode(@QueryMap Map<String, String> map);

    /**
     * This follows the same multipart rules as saveComplaint. The map supplies named text or body
     * parts, and each list element is a prepared part. A request with both empty cannot be built.
     */
    @Multipart
    @POST("/imputOfflinePayment/saveOfflinePayment")
    l<ResponseBody> saveOfflinePayment(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> list);

    @Multipart
    @POST("/accounts/uploadPicture.do")
    l<ResponseBody> uploadPicture(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part part);

    @POST("/first/agree")
    l<ResponseBody> agreeFirst(@QueryMap Map<String, String> map);

    @POST("/first/save")
    l<ResponseBody> saveFirst(@QueryMap Map<String, String> map);

    @POST("/appChainVip/getChainOpenVIPTime")
    l<ResponseBody> getChainOpenVipTime(@QueryMap Map<String, String> map);

    @POST("/appChainVip/getDesignatedTimeMoney")
    l<ResponseBody> getDesignatedTimeMoney(@QueryMap Map<String, String> map);

    @POST("/activityTheme/getActivityTheme")
    l<ResponseBody> getActivityTheme(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getShareDetailedToWX")
    l<ResponseBody> getShareDetailedToWX(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getOrderToWX")
    l<ResponseBody> getOrderToWX(@QueryMap Map<String, String> map);

    /**
     * This is a GET, so the map entries go into the query string exactly as in the POST calls, and
     * no body is sent. The purchase-order calls below all use GET.
     */
    @GET("/auth/orders/getPurchaseOrders")
    l<ResponseBody> getPurchaseOrders(@QueryMap Map<String, String> map);

    @POST("/accounts/isAgreementAccount")
    l<ResponseBody> isAgreementAccount(@QueryMap Map<String, String> map);

    @GET("/auth/orders/getPurchaseOrdersDetail")
    l<ResponseBody> getPurchaseOrdersDetail(@QueryMap Map<String, String> map);

    @GET("/auth/orders/queryPurchaseOrdersStatus")
    l<ResponseBody> queryPurchaseOrdersStatus(@QueryMap Map<String, String> map);

    @GET("/auth/orders/createPurchasePdf")
    l<ResponseBody> createPurchasePdf(@QueryMap Map<String, String> map);

    @GET("/auth/orders/createPurchaseOrder")
    l<ResponseBody> createPurchaseOrder(@QueryMap Map<String, String> map);

    @GET("/auth/orders/deletePurchaseOrder")
    l<ResponseBody> deletePurchaseOrder(@QueryMap Map<String, String> map);

    @GET("/auth/orders/updatePurchaseOrderStatus")
    l<ResponseBody> updatePurchaseOrderStatus(@QueryMap Map<String, String> map);

    @GET("/auth/orders/getOidListStr")
    l<ResponseBody> getOidListStr(@QueryMap Map<String, String> map);

    @GET("/accounts/getUserStatus")
    l<ResponseBody> getUserStatus(@QueryMap Map<String, String> map);

    @GET("/auth/orders/getPackageOrderId")
    l<ResponseBody> getPackageOrderId(@QueryMap Map<String, String> map);

    @POST("/drawTicket/getEveryTips")
    l<ResponseBody> getEveryTips(@QueryMap Map<String, String> map);

    @POST("/auth/orders/getAccumulatedAmount")
    l<ResponseBody> getAccumulatedAmount(@QueryMap Map<String, String> map);

    @POST("/goods/getNoMedicineType")
    l<ResponseBody> getNoMedicineType(@QueryMap Map<String, String> map);

    //下载电子发票的接口
    @POST("/auth/orders/downloadEleInvoice.do")
    l<ResponseBody> downloadEleInvoice(@QueryMap Map<String, String> map);

    @POST("/pabank/getPABankAndIdTypeList")
    l<ResponseBody> getPABankAndIdTypeList(@QueryMap Map<String, String> map);

    @POST("/pabank/getBranch")
    l<ResponseBody> getBranch(@QueryMap Map<String, String> map);

    @POST("/withdraw/getAccountBalanceinfo")
    l<ResponseBody> getAccountBalanceInfo(@QueryMap Map<String, String> map);

    @POST("/pabank/authenticate")
    l<ResponseBody> authenticatePABank(@QueryMap Map<String, String> map);

    @POST("/pabank/fillSMSCode")
    l<ResponseBody> fillSMSCode(@QueryMap Map<String, String> map);

    @POST("/pabank/unbind")
    l<ResponseBody> unbindPABank(@QueryMap Map<String, String> map);

    @POST("/withdraw/addWithdrawalRecord")
    l<ResponseBody> addWithdrawalRecord(@QueryMap Map<String, String> map);

    @POST("/withdraw/supplierRequestWithdrawalList")
    l<ResponseBody> getSupplierWithdrawalList(@QueryMap Map<String, String> map);

    @POST("/auth/orders/useBalancePay")
    l<ResponseBody> useBalancePay(@QueryMap Map<String, String> map);

    @POST("/aliPay/pingAnBalancePay")
    l<ResponseBody> pingAnBalancePay(@QueryMap Map<String, String> map);

    @POST("/vip/getVipState")
    l<ResponseBody> getVipState(@QueryMap Map<String, String> map);

    @POST("/accounts/isChainDrugStores")
    l<ResponseBody> isChainDrugStores(@QueryMap Map<String, String> map);

    @POST("/vip/getVipList")
    l<ResponseBody> getVipList(@QueryMap Map<String, String> map);

    @POST("/aliPay/payUrlForVip")
    l<ResponseBody> payUrlForVip(@QueryMap Map<String, String> map);

    @POST("/vip/getPaySuccer")
    l<ResponseBody> getPaySuccess(@QueryMap Map<String, String> map);

    @POST("/vipAppSaleGoods/getVIPActislEX")
    l<ResponseBody> getVipActivityGoods(@QueryMap Map<String, String> map);

    @POST("/auth/ordersCopy/copyOrderFront")
    l<ResponseBody> copyOrderFront(@QueryMap Map<String, String> map);

    @POST("/accounts/isChangeBusiness")
    l<ResponseBody> isChangeBusiness(@QueryMap Map<String, String> map);

    @POST("/pabank/agreePingAnAgreement")
    l<ResponseBody> agreePingAnAgreement(@QueryMap Map<String, String> map);

    @POST("/pabank/legalSMS")
    l<ResponseBody> sendLegalSMS(@QueryMap Map<String, String> map);

    @POST("/pabank/legalBackFill")
    l<ResponseBody> backFillLegal(@QueryMap Map<String, String> map);

    @POST("/vipAppSaleGoods/getNoSale")
    l<ResponseBody> getNoSaleVipGoods(@QueryMap Map<String, String> map);

    @POST("/accounts/getOtherAccounts")
    l<ResponseBody> getOtherAccounts(@QueryMap Map<String, String> map);

    @Multipart
    @POST("/accounts/updateAccountInfoForCompany")
    l<ResponseBody> updateAccountInfoForCompany(@QueryMap Map<String, String> map, @Part List<MultipartBody.Part> list);

    @POST("/accounts/switchAccounts")
    l<ResponseBody> switchAccounts(@QueryMap Map<String, String> map);

    @POST("/accounts/sendMessageCode")
    l<ResponseBody> sendMessageCode(@QueryMap Map<String, String> map);

    @POST("/accounts/verifyAccountMobile")
    l<ResponseBody> verifyAccountMobile(@QueryMap Map<String, String> map);

    @POST("/accounts/changeAccountMobile")
    l<ResponseBody> changeAccountMobile(@QueryMap Map<String, String> map);

    @POST("/accounts/loginByMessageCode")
    l<ResponseBody> loginByMessageCode(@QueryMap Map<String, String> map);

    @POST("/appMobileOperationLog/save")
    l<ResponseBody> saveAppOperationLog(@QueryMap Map<String, String> map);

    @POST("/storeArticle/getPtggAndNotice")
    l<ResponseBody> getPtggAndNotice(@QueryMap Map<String, String> map);

    @GET("/gw/base/storeBizPic/getList")
    l<ResponseBody> getStoreBizPicList(@QueryMap Map<String, String> map);

    @POST("/home/getServicePhone")
    l<ResponseBody> getServicePhone(@QueryMap Map<String, String> map);

    @POST("/accounts/saveAccountInfo.do")
    l<ResponseBody> saveAccountInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/sendShortMessage.do")
    l<ResponseBody> sendShortMessage(@QueryMap Map<String, String> map);

    @POST("/accounts/forgotPassword.do")
    l<ResponseBody> forgotPassword(@QueryMap Map<String, String> map);

    @POST("/accounts/modifyPassword.do")
    l<ResponseBody> modifyPassword(@QueryMap Map<String, String> map);

    @POST("/accounts/updatePasswordByPhone")
    l<ResponseBody> updatePasswordByPhone(@QueryMap Map<String, String> map);

    @POST("/accounts/getCertifyInfo.do")
    l<ResponseBody> getCertifyInfo(@QueryMap Map<String, String> map);

    @POST("/accounts/newSaveCertifyInfo.do")
    l<ResponseBody> saveCertifyInfo(@QueryMap Map<String, String> map);

    @POST("/voucher/getMyVoucherAndHasReceive")
    l<ResponseBody> getMyVoucherAndReceive(@QueryMap Map<String, String> map);

    @POST("/home/activityAlertPic")
    l<ResponseBody> getActivityAlertPic(@QueryMap Map<String, String> map);

    @POST("/couponCode/getAllCoupon")
    l<ResponseBody> getAllCoupons(@QueryMap Map<String, String> map);

    @POST("/couponCode/receiveCoupon.do")
    l<ResponseBody> receiveCoupon(@QueryMap Map<String, String> map);

    @POST("/couponCode/getMyCouponCode.do")
    l<ResponseBody> getMyCouponCode(@QueryMap Map<String, String> map);

    @POST("/voucher/exchangeSXVoucherCode")
    l<ResponseBody> exchangeVoucherCode(@QueryMap Map<String, String> map);

    @POST("/accounts/signBoard.do")
    l<ResponseBody> signBoard(@QueryMap Map<String, String> map);


}
