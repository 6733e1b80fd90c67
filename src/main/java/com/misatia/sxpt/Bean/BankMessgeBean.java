/*
 * Collects a bank account's holder name, account number, identity document, bank details and phone
 * as strings, then lets verify report whether every field has been filled. All fields start as
 * empty strings and the no-argument constructor leaves them that way. A fresh instance therefore
 * fails verify until each setter has stored a non-empty value.
 */
package com.misatia.sxpt.Bean;

public class BankMessgeBean {
    public String CustName = "";//name
    public String AcctId = "";//银行账号
    public String IdType = "";
    public String IdCode = "";
    public String BankName = "";//银行名称
    public String BankCode = "";//银行代码,联动生成
    public String MobilePhone = "";//电话
    public String isSmallAuth = "";//验证码,是否有授权金额
    public String SBankCode = "";//联行号
    public String bankclscode="";
    public BankMessgeBean(){

    }

    public String getCustName() {
        return CustName;
    }

    public void setCustName(String custName) {
        CustName = custName;
    }

    public String getAcctId() {
        return AcctId;
    }

    public void setAcctId(String acctId) {
        AcctId = acctId;
    }

    public String getIdType() {
        return IdType;
    }

    public void setIdType(String idType) {
        IdType = idType;
    }

    public String getIdCode() {
        return IdCode;
    }

    public void setIdCode(String idCode) {
        IdCode = idCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getIsSmallAuth() {
        return isSmallAuth;
    }

    public void setIsSmallAuth(String isSmallAuth) {
        this.isSmallAuth = isSmallAuth;
    }

    public String getSBankCode() {
        return SBankCode;
    }

    public void setSBankCode(String SBankCode) {
        this.SBankCode = SBankCode;
    }


    public String getBankclscode() {
        return bankclscode;
    }

    public void setBankclscode(String bankclscode) {
        this.bankclscode = bankclscode;
    }

    /**
     * Returns true only when all ten fields are non-empty. The outer if guards the inner one, so
     * failing either group falls through to false. Each check calls equals on the field itself, so
     * every field must be non-null when this runs. Example: all fields filled except bankclscode
     * gives false.
     */
    public boolean verify(){
        if(!CustName.equals("")
        &&!AcctId.equals("")
  &&!IdType.equals("")
   &&!IdCode.equals("")
   &&!BankName.equals("")
   &&!BankCode.equals("")
    &&!MobilePhone.equals("")
)
        if(!isSmallAuth.equals("")
        &&!SBankCode.equals("")
        &&!bankclscode.equals("") ){
            return true;
        }
        return false;
    }

}
