/*
 * Holds one withdrawal record as plain strings: the amount, the audit and payout status codes with
 * their display text, applicant and company, apply and operation times, both remarks, the
 * operator, and a flag for hiding the withdrawal button. Fields are public and also have
 * getter/setter pairs, so callers may use either, and no setter converts or checks its value.
 */
package com.misatia.sxpt.Bean;

public class WithdrawRecordBean {



    /**
     * Kept as text, so nothing here parses or rounds the amount, and formatting is left to whoever
     * displays it.
     */
    public String withdrawalAmount; // 提现金额
    /**
     * Raw payout code; bankStatusStr carries its display text, and the bean never keeps the two in
     * step, so setting one leaves the other unchanged.
     */
    public String bankStatus; // 打款状态
    /**
     * Raw audit code paired with statusStr in the same way: each must be set on its own.
     */
    public String status; // 审核状态
    public String id; // 提现ID
    public String companyName; // 公司名称
    public String applySupplier; // 供应商名称
    public String statusStr; // 审核状态
    public String bankStatusStr; // 打款状态
    /**
     * These five start as empty strings, so their getters return "" rather than null until set,
     * unlike the fields above, which start as null.
     */
    public String applyTime = ""; // 申请时间
    public String operatorTime = ""; // 操作时间
    public String supplierRemark = ""; // 申请备注
    public String operatorRemark = ""; // 操作备注
    public String operator = ""; // 管理员



    // 是否隐藏提现按钮
    public boolean hideWithdrawalBtu;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplySupplier() {
        return applySupplier;
    }

    public void setApplySupplier(String applySupplier) {
        this.applySupplier = applySupplier;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Uses the boolean "is" prefix, so bean-style accessors treat this pair as the property
     * hideWithdrawalBtu.
     */
    public boolean isHideWithdrawalBtu() {
        return hideWithdrawalBtu;
    }

    public void setHideWithdrawalBtu(boolean hideWithdrawalBtu) {
        this.hideWithdrawalBtu = hideWithdrawalBtu;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankStatusStr() {
        return bankStatusStr;
    }

    public void setBankStatusStr(String bankStatusStr) {
        this.bankStatusStr = bankStatusStr;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getOperatorTime() {
        return operatorTime;
    }

    public void setOperatorTime(String operatorTime) {
        this.operatorTime = operatorTime;
    }

    public String getSupplierRemark() {
        return supplierRemark;
    }

    public void setSupplierRemark(String supplierRemark) {
        this.supplierRemark = supplierRemark;
    }

    public String getOperatorRemark() {
        return operatorRemark;
    }

    public void setOperatorRemark(String operatorRemark) {
        this.operatorRemark = operatorRemark;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }


}
