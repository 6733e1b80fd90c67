/*
 * Holds the two item lists of a procurement record, goodsList and largessList, which share the
 * nested GoodsListBean type. Either list is null if never filled.
 */
package com.misatia.sxpt.Bean;

import java.util.List;

public class ChainProcurementDetailsBean {
    private List<GoodsListBean> goodsList;
    private List<GoodsListBean> largessList;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<GoodsListBean> getLargessList() {
        return largessList;
    }

    /**
     * A static nested class, so entries can be created without an outer instance. count is an int
     * while dealPrice stays a string.
     */
    public static class GoodsListBean {
        private String goodsName;
        private String specification;
        private int count;
        private String dealPrice;
        private String supplierName;

        public String getGoodsName() {
            return goodsName;
        }

        public String getSpecification() {
            return specification;
        }

        public int getCount() {
            return count;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public String getSupplierName() {
            return supplierName;
        }
    }
}
