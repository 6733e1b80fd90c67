/*
 * Carries the reply after adding to the cart. The ID string starts empty rather than null, the int
 * code defaults to 0, and the error payload is an untyped Object that callers must cast.
 */
package com.misatia.sxpt.Bean;

/**
 * 添加购物车后返回键值类
 */
public class OidListStrBean {
    private String oidListStr = ""; //订单ID
    private int errorNo;//编号
    private Object errorInfo;//购物车失败商品名称

    public String getOidListStr() {
        return oidListStr;
    }

    public void setOidListStr(String oidListStr) {
        this.oidListStr = oidListStr;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }
}
