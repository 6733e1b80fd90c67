package com.misatia.sxpt.Bean;

import java.util.List;

public class PurchaseOrdersBean {
    private List<PurchaseOrdersInfoListBean> purchaseOrdersInfoList;

    public List<PurchaseOrdersInfoListBean> getPurchaseOrdersInfoList() {
        return purchaseOrdersInfoList;
    }

    public static class PurchaseOrdersInfoListBean {
        private String id;
        private String oid;
        private String orderId;
        private long creatTime;
        private String companyNameBk;
        private String goodsTotalAmount;
        private String purchaseState;
        private int purchaseOrderState;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getOid() {
            return oid;
        }

        public String getOrderId() {
            return orderId;
        }

        public long getCreatTime() {
            return creatTime;
        }

        public String getCompanyNameBk() {
            return companyNameBk;
        }

        public String getGoodsTotalAmount() {
            return goodsTotalAmount;
        }

        public String getPurchaseState() {
            return purchaseState;
        }

        public void setPurchaseState(String purchaseState) {
            this.purchaseState = purchaseState;
        }

        public int getPurchaseOrderState() {
            return purchaseOrderState;
        }

        public void setPurchaseOrderState(int purchaseOrderState) {
            this.purchaseOrderState = purchaseOrderState;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
