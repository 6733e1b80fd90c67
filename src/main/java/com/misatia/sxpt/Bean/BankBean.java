/*
 * Holds bank account details as six strings. Only plantBankName has a setter, so it is the one
 * field code can change after the others are filled by reflection.
 */
package com.misatia.sxpt.Bean;

public class BankBean {
    private String plantBankName;
    private String accNo;
    private String bankType;
    private String issInsCode;
    private String openId;
    private String telephone;

    public String getPlantBankName() {
        return plantBankName;
    }

    /**
     * Replaces the display name alone; accNo, bankType and the remaining fields keep their values.
     */
    public void setPlantBankName(String plantBankName) {
        this.plantBankName = plantBankName;
    }

    public String getAccNo() {
        return accNo;
    }

    public String getBankType() {
        return bankType;
    }

    public String getIssInsCode() {
        return issInsCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getTelephone() {
        return telephone;
    }
}
