/*
 * Carries a set of integer order counts together with an error number and error text. Plain
 * getters and setters store the values unchanged. Every int field defaults to 0 and errorInfo to
 * null, so an instance that was never populated reads as zero counts with no error text. Nothing
 * here checks that the per-status counts add up to countAll.
 */
package com.misatia.sxpt.Bean;

public class QueryPurchaseOrdersStatusBean {

    /**
     * Fields are private, so all access goes through the accessors below.
     */
    private int countAll;
    private int errorNo;
    private int countDelivered;
    private String errorInfo;
    private int countOther;
    private int countPaid;
    private int countPaying;
    private int countReceived;

    public int getCountAll() {
        return countAll;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }


    public int getCountDelivered() {
        return countDelivered;
    }

    public void setCountDelivered(int countDelivered) {
        this.countDelivered = countDelivered;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }


    public int getCountOther() {
        return countOther;
    }

    public void setCountOther(int countOther) {
        this.countOther = countOther;
    }

    public int getCountPaid() {
        return countPaid;
    }

    public void setCountPaid(int countPaid) {
        this.countPaid = countPaid;
    }

    public int getCountPaying() {
        return countPaying;
    }

    public void setCountPaying(int countPaying) {
        this.countPaying = countPaying;
    }

    public int getCountReceived() {
        return countReceived;
    }

    public void setCountReceived(int countReceived) {
        this.countReceived = countReceived;
    }
}
