/*
 * Carries an ID type and bank details as plain strings with getters only. typeName starts as an
 * empty string, while the other four fields start as null.
 */
package com.misatia.sxpt.Bean;

public class BankAndIDTypeBean {
    private String typeName = "";
    private String idType;
    private String bankName;
    private String bankNo;
    private String bankClsCode;

    public String getTypeName() {
        return typeName;
    }

    public String getIdType() {
        return idType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankClsCode() {
        return bankClsCode;
    }
}
