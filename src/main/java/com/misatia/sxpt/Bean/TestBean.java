/*
 * Holds one paged result set: an error number, paging counters, three untyped lists and a typed
 * list of item records. Each item record is built from a nested static class whose every field is
 * a String. Callers fill the bean through the setters and read it back through the getters. No
 * method checks or converts any value, so what goes in comes out unchanged. Numbers inside item
 * records stay text, so any arithmetic on them needs parsing where they are used.
 */
package com.misatia.sxpt.Bean;

import java.util.List;

public class TestBean {

    /**
     * Defaults to 0 until setErrorNo runs; nothing in the class reads or interprets it.
     */
    private int errorNo;
    /**
     * pageCount, totalRecords and pageNum are stored independently, and none is derived from the
     * others. A caller setting totalRecords to 45 must also set pageCount (for example 5 at ten
     * records per page) if the two are to agree.
     */
    private int pageCount;
    private int totalRecords;
    private int pageNum;
    /**
     * The wildcard type List<?> lets any list be stored, but elements read back are typed only as
     * Object. Through this type the compiler rejects adding anything other than null, so callers
     * must know the real element type and cast to it.
     */
    private List<?> manufacturers;
    private List<?> rxTypes;
    private List<?> agentTypeList;
    /**
     * Unlike the three wildcard lists, this one is typed, so elements come back as SearchDataBean
     * without casts.
     */
    private List<SearchDataBean> searchData;

    public int getErrorNo() {
        return errorNo;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    /**
     * Returns the stored list as is, or null if the setter has never been called.
     */
    public List<?> getManufacturers() {
        return manufacturers;
    }

    /**
     * Keeps the caller's list reference rather than a copy, as every list setter here does, so
     * later changes to that list show through this bean.
     */
    public void setManufacturers(List<?> manufacturers) {
        this.manufacturers = manufacturers;
    }

    public List<?> getRxTypes() {
        return rxTypes;
    }

    public void setRxTypes(List<?> rxTypes) {
        this.rxTypes = rxTypes;
    }

    public List<?> getAgentTypeList() {
        return agentTypeList;
    }

    public void setAgentTypeList(List<?> agentTypeList) {
        this.agentTypeList = agentTypeList;
    }

    /**
     * Returns null until setSearchData runs, so callers iterating it need a null check first.
     */
    public List<SearchDataBean> getSearchData() {
        return searchData;
    }

    public void setSearchData(List<SearchDataBean> searchData) {
        this.searchData = searchData;
    }

    /**
     * Declared static, so instances can be created with new TestBean.SearchDataBean() without an
     * enclosing TestBean; each instance is one element of searchData.
     */
    public static class SearchDataBean {

        /**
         * Every field is a String that stays null until its setter runs, including fields named
         * for prices, counts and flags.
         */
        private String imgUrl;
        /**
         * memberPrice and the other price fields keep their text form. Turning, say, "12.50" into
         * a number is left to the caller through Double.parseDouble or BigDecimal, and a null or
         * empty value makes that parse throw.
         */
        private String memberPrice;
        private String approvalNumber;
        private String manufacturer;
        private String searchId;
        /**
         * isSale, isFollow, isHot and isOrNotEphedrine are text rather than boolean, so tests must
         * compare them with equals against the expected string. A null value fails any equals call
         * made on it.
         */
        private String isSale;
        private String name;
        private String isFollow;
        private String specifications;
        private String rxType;
        private String isOrNotEphedrine;
        /**
         * quantity, stock, stockCount, limitCount, minSellCount and eachPieceCount are separate
         * fields with no link between them; setting one never updates another.
         */
        private String quantity;
        private String royalty;

        private String isHot;
        private String signList;
        /**
         * height and width are also text, so any layout use has to parse them first.
         */
        private String height;
        private String width;
        private String goodsUrl;
        private String saleGift;
        private String yxq;
        private String stockCount;
        private String activityInfo;

        private String dealPrice;
        private String medicarePrice;
        private String vipPrice;
        private String goodsUnit;
        private String sellPrice;
        private String advancePrice;
        private String salesVolume;
        private String eachPieceCount;
        private String gain;
        private String grossProfitRate;
        private String haveBuy;

        private String stock;
        private String limitCount;
        private String pihao;
        private String resellPrice;
        private String minimumPrice;
        private String minSellCount;

        public String getEachPieceCount() {
            return eachPieceCount;
        }

        /**
         * Stores the value as given with no trimming or validation; every setter in this nested
         * class behaves the same way.
         */
        public void setEachPieceCount(String eachPieceCount) {
            this.eachPieceCount = eachPieceCount;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        public String getHaveBuy() {
            return haveBuy;
        }

        public void setHaveBuy(String haveBuy) {
            this.haveBuy = haveBuy;
        }

        public String getAdvancePrice() {
            return advancePrice;
        }

        public void setAdvancePrice(String advancePrice) {
            this.advancePrice = advancePrice;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }


        public String getRoyalty() {
            return royalty;
        }

        public void setRoyalty(String royalty) {
            this.royalty = royalty;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public String getGrossProfitRate() {
            return grossProfitRate;
        }

        public void setGrossProfitRate(String grossProfitRate) {
            this.grossProfitRate = grossProfitRate;
        }

        public String getGain() {
            return gain;
        }

        public void setGain(String gain) {
            this.gain = gain;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(String vipPrice) {
            this.vipPrice = vipPrice;
        }

        public String getMinimumPrice() {
            return minimumPrice;
        }

        public void setMinimumPrice(String minimumPrice) {
            this.minimumPrice = minimumPrice;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getMedicarePrice() {
            return medicarePrice;
        }

        public void setMedicarePrice(String medicarePrice) {
            this.medicarePrice = medicarePrice;
        }


        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getLimitCount() {
            return limitCount;
        }

        public void setLimitCount(String limitCount) {
            this.limitCount = limitCount;
        }

        public String getPihao() {
            return pihao;
        }

        public void setPihao(String pihao) {
            this.pihao = pihao;
        }

        public String getIsOrNotEphedrine() {
            return isOrNotEphedrine;
        }

        public void setIsOrNotEphedrine(String isOrNotEphedrine) {
            this.isOrNotEphedrine = isOrNotEphedrine;
        }

        public String getResellPrice() {
            return resellPrice;
        }

        public void setResellPrice(String resellPrice) {
            this.resellPrice = resellPrice;
        }

        public String getRxType() {
            return rxType;
        }

        public void setRxType(String rxType) {
            this.rxType = rxType;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Kept verbatim; no format check is made on the address text.
         */
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(String isFollow) {
            this.isFollow = isFollow;
        }

        public String getSignList() {
            return signList;
        }

        public void setSignList(String signList) {
            this.signList = signList;
        }

        public String getYxq() {
            return yxq;
        }

        public void setYxq(String yxq) {
            this.yxq = yxq;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getSaleGift() {
            return saleGift;
        }

        public void setSaleGift(String saleGift) {
            this.saleGift = saleGift;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getIsSale() {
            return isSale;
        }

        public void setIsSale(String isSale) {
            this.isSale = isSale;
        }

        public String getMinSellCount() {
            return minSellCount;
        }

        /**
         * No comparison with limitCount, stock or stockCount happens here, so a minimum larger
         * than the available amount is stored without complaint.
         */
        public void setMinSellCount(String minSellCount) {
            this.minSellCount = minSellCount;
        }

        public String getIsHot() {
            return isHot;
        }

        public void setIsHot(String isHot) {
            this.isHot = isHot;
        }

        public String getStockCount() {
            return stockCount;
        }

        public void setStockCount(String stockCount) {
            this.stockCount = stockCount;
        }

        /**
         * Like every getter here, returns the stored String reference; because Strings are
         * immutable, callers cannot change the bean through it.
         */
        public String getGoodsUnit() {
            return goodsUnit;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }
    }
}
