/*
 * Holds one supplier's account and credit-period summary: balance, credit figures, display name,
 * logo, eligibility flag, credit-term values and a return code. Only balance is numeric, a double
 * that defaults to 0.0. Every other value is a string stored exactly as set, so interpreting the
 * credit-term signs described on those fields is left to callers. Accessors only return or assign
 * their fields.
 */
package com.misatia.sxpt.Bean;

public class PeriodManageBean {
    /**
     * A double, unlike totalCredit and creditBalance, which are kept as text and need parsing
     * before any comparison with it.
     */
    public double balance;  //账户余额
    public String balanceDescription; //账户余额描述
    public String totalCredit; //账期余额
    public String name;  //供应商显示名称
    public String logo; //头像
    public String isQualification; //是否能申请账期。1包含，0，不包含
    public String CreditTerm; //账期 为空或0：不给账期 负数：放n个月后收现款 正数：允许最多n天内的账期
    public String ErrCode;  //返回码
    public String creditBalance; //授信余额描述
    public String CreditTermDays; //朴账期 账期 为空或0：不给账期 负数：放n个月后收现款 正数：允许最多n天内的账期

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBalanceDescription() {
        return balanceDescription;
    }

    public void setBalanceDescription(String balanceDescription) {
        this.balanceDescription = balanceDescription;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsQualification() {
        return isQualification;
    }

    public void setIsQualification(String isQualification) {
        this.isQualification = isQualification;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCreditTerm() {
        return CreditTerm;
    }

    public void setCreditTerm(String creditTerm) {
        // The field name starts with a capital letter and the parameter does not, so this plain
        // assignment targets the field without needing this. The same holds in setErrCode and
        // setCreditTermDays.
        CreditTerm = creditTerm;
    }

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public String getCreditBalance() {
        return creditBalance;
    }

    public void setCreditBalance(String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public String getCreditTermDays() {
        return CreditTermDays;
    }

    public void setCreditTermDays(String creditTermDays) {
        CreditTermDays = creditTermDays;
    }
}
