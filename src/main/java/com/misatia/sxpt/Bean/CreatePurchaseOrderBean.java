/*
 * Carries the result of creating a purchase order as private fields behind plain getters and
 * setters: an error number and error text, hints, a total, and two list fields stored as strings.
 */
package com.misatia.sxpt.Bean;

public class CreatePurchaseOrderBean {
    /**
     * Both start empty, while total, errorInfo and largessGoodsIdList start null.
     */
    private String goodsList ="",hints="";

    public String getHints() {
        return hints;
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    /**
     * Defaults to 0 until setErrorNo is called.
     */
    private int errorNo;



    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(String goodsList) {
        this.goodsList = goodsList;
    }

    private String errorInfo;
    private String largessGoodsIdList;

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getLargessGoodsIdList() {
        return largessGoodsIdList;
    }

    public void setLargessGoodsIdList(String largessGoodsIdList) {
        this.largessGoodsIdList = largessGoodsIdList;
    }
}
