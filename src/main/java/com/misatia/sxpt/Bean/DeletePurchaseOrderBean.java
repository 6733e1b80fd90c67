/*
 * Carries only an errorInfo string, null until filled, with no setter.
 */
package com.misatia.sxpt.Bean;

public class DeletePurchaseOrderBean {
    private String errorInfo;

    public String getErrorInfo() {
        return errorInfo;
    }
}
