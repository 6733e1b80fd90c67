/*
 * Holds account-status flags plus an error number and an error payload as a plain mutable holder.
 * Each accessor reads or writes one field with no checks and no rules between fields, so any
 * combination of values can be stored.
 */
package com.misatia.sxpt.Bean;

public class AgreementAccountBean {
    private int errorNo;
    private boolean isClinicAccount;
    private int isVipTJ;
    /**
     * isVipTJ, isClinic and isChainZdAndFd are ints, while isClinicAccount, isChain and vip are
     * booleans; the code puts no range on the ints.
     */
    private int isClinic;
    private int isChainZdAndFd;
    private boolean isChain = false;
    private boolean vip;

    public boolean isChain() {
        return isChain;
    }

    public void setChain(boolean chain) {
        isChain = chain;
    }

    public int getErrorNo() {

        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public boolean isIsClinicAccount() {
        return isClinicAccount;
    }

    public void setIsClinicAccount(boolean isClinicAccount) {
        this.isClinicAccount = isClinicAccount;
    }

    public int getIsVipTJ() {
        return isVipTJ;
    }

    public void setIsVipTJ(int isVipTJ) {
        this.isVipTJ = isVipTJ;
    }

    public int getIsClinic() {
        return isClinic;
    }

    public void setIsClinic(int isClinic) {
        this.isClinic = isClinic;
    }

    /**
     * errorInfo is typed Object, so callers must cast it back to whatever they stored; it starts
     * as null.
     */
    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

    public boolean isIsAgreementAccount() {
        return isAgreementAccount;
    }

    public void setIsAgreementAccount(boolean isAgreementAccount) {
        this.isAgreementAccount = isAgreementAccount;
    }

    public int getIsChainZdAndFd() {
        return isChainZdAndFd;
    }

    public void setIsChainZdAndFd(int isChainZdAndFd) {
        this.isChainZdAndFd = isChainZdAndFd;
    }

    private Object errorInfo;
    private boolean isAgreementAccount;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
