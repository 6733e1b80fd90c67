/*
 * Holds a user's profile, session values and delivery address list. The fields are public and also
 * have getters and setters, so code may use either path. Most string fields start as empty
 * strings, a few start as null, and the flags start false. Two getters do more than return a
 * field: getUserId turns null into an empty string, and getViewPrice recomputes viewPrice from
 * certificateAuditStatus each time it is called.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class UserBean {

    /**
     * Direct writes to these public fields skip the setters. Either path can leave userId null,
     * which getUserId maps to an empty string.
     */
    public String userId= "";
    /**
     * mobile, certifyId, accountNumber, cityId, areaId, areaName and addrDetail have no
     * initializer and stay null until set, unlike the empty-string fields around them.
     */
    public String mobile;
    public String certifyId;
    public String accountNumber;
    /**
     * Starts as the string "0", not empty; the class does not interpret it.
     */
    public String isYs = "0";
    public String loginName = "";
    public String companyName = "";
    public String YiShengId = "";
    public String isSendRedPacket = "";
    public String redPacketAmount = "";
    public String inviteCode = "";

    public String userName = "";
    public String provinceId = "";
    public String cityId;
    public String areaId;
    public String areaName;
    public String addrDetail;
    /**
     * Defaults to "0", so getViewPrice returns false for a fresh bean; only the exact string "1"
     * makes it true.
     */
    public String certificateAuditStatus = "0";
    public String auditStatus = "";
    public String headPicturePath = "";
    public String accountLevelId = "";
    public String accountLevelLogoPath = "";
    public String accountLevelName = "";
    /**
     * Starts as an empty list, so the getter returns non-null by default. setDeliveryAddressList
     * can still replace it with null or another list, and the getter hands out the stored list
     * itself.
     */
    public ArrayList<AddressBean> deliveryAddressList = new ArrayList<>();
    /**
     * Holds the value that getViewPrice overwrites; isViewPrice and setViewPrice read and write it
     * directly.
     */
    public boolean viewPrice = false;

    public String         YiShengLoginCode = "";
    public String         YiShengCode = "";
    public  String sessionId = "";
    public String parameterKey = "";
    public boolean authorize = false;
    public String salesManPhone = "";
    public String id = "";

    public boolean isSelect = false;
    public boolean isPhoneLogin = false;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names drop the is prefix of the field: isSelect() reads isSelect and setSelect
     * writes it, following JavaBean boolean naming.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isPhoneLogin() {
        return isPhoneLogin;
    }

    public void setPhoneLogin(boolean phoneLogin) {
        isPhoneLogin = phoneLogin;
    }

    public String getSalesManPhone() {
        return salesManPhone;
    }

    public void setSalesManPhone(String salesManPhone) {
        this.salesManPhone = salesManPhone;
    }

    public boolean isAuthorize() {
        return authorize;
    }

    public void setAuthorize(boolean authorize) {
        this.authorize = authorize;
    }

    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getYiShengId() {
        return YiShengId;
    }

    public String getYiShengCode() {
        return YiShengCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setYiShengCode(String yiShengCode) {
        YiShengCode = yiShengCode;
    }

    public void setYiShengId(String yiShengId) {
        YiShengId = yiShengId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getIsSendRedPacket() {
        return isSendRedPacket;
    }

    public void setIsSendRedPacket(String isSendRedPacket) {
        this.isSendRedPacket = isSendRedPacket;
    }

    public String getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(String redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAccountLevelName() {
        return accountLevelName;
    }

    public String getIsYs() {
        return isYs;
    }

    public void setIsYs(String isYs) {
        this.isYs = isYs;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Returns the stored flag without recomputing. After setViewPrice(true) with
     * certificateAuditStatus "0", this returns true, while getViewPrice returns false and resets
     * the field to false.
     */
    public boolean isViewPrice() {
        return viewPrice;
    }

    public void setAccountLevelName(String accountLevelName) {
        this.accountLevelName = accountLevelName;
    }


    public String getYiShengLoginCode() {
        return YiShengLoginCode;
    }

    public void setYiShengLoginCode(String yiShengLoginCode) {
        YiShengLoginCode = yiShengLoginCode;
    }

    public String getAccountLevelLogoPath() {
        return accountLevelLogoPath;
    }

    public void setAccountLevelLogoPath(String accountLevelLogoPath) {
        this.accountLevelLogoPath = accountLevelLogoPath;
    }

    public String getHeadPicturePath() {
        return headPicturePath;
    }

    public void setHeadPicturePath(String headPicturePath) {
        this.headPicturePath = headPicturePath;
    }

    public String getAccountLevelId() {
        return accountLevelId;
    }

    public void setAccountLevelId(String accountLevelId) {
        this.accountLevelId = accountLevelId;
    }

    public ArrayList<AddressBean> getDeliveryAddressList() {
        return deliveryAddressList;
    }

    public void setDeliveryAddressList(ArrayList<AddressBean> deliveryAddressList) {
        this.deliveryAddressList = deliveryAddressList;
    }

    /**
     * Maps a null userId to an empty string; an empty value passes through unchanged.
     */
    public String getUserId() {
        return userId==null?"":userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getCertificateAuditStatus() {
        return certificateAuditStatus;
    }

    public void setCertificateAuditStatus(String certificateAuditStatus) {
        this.certificateAuditStatus = certificateAuditStatus;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Recomputes viewPrice from certificateAuditStatus on each call and writes the field as a side
     * effect: "1" gives true, and any other value, such as "0" or "2", gives false. It calls
     * equals on the status, so a null status set through the setter or the public field throws
     * NullPointerException. The result is a boxed Boolean.
     */
    public Boolean getViewPrice() {
        if(certificateAuditStatus.equals("1")){
            viewPrice = true;
        }else{
            viewPrice = false;
        }
        return viewPrice;
    }

    public void setViewPrice(boolean viewPrice) {
        this.viewPrice = viewPrice;
    }

}
