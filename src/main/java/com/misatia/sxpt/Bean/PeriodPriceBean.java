/*
 * Describes one order's payment state with read-only strings: oid, time, pending, payable and paid
 * amounts, an ephedrine marker and bank fields. It also carries a settable select flag.
 */
package com.misatia.sxpt.Bean;

public class PeriodPriceBean {
    private String oid;
    private String addTimeStr;
    private String pendingPayment;
    private String amountPayable;
    private String amountPaid;
    private String isEphedrineOrder;
    private String name;
    private String depositBank;
    private String paBankRightPublic;
    private boolean select;

    public String getOid() {
        return oid;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getPendingPayment() {
        return pendingPayment;
    }

    public String getAmountPayable() {
        return amountPayable;
    }

    public String getAmountPaid() {
        return amountPaid;
    }

    /**
     * isEphedrineOrder is a string rather than a boolean, so checks against it compare text.
     */
    public String getIsEphedrineOrder() {
        return isEphedrineOrder;
    }

    public String getName() {
        return name;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public String getPaBankRightPublic() {
        return paBankRightPublic;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select starts false and changes only through this setter, so a selection over many beans is
     * just the set of beans whose own flag is true.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
