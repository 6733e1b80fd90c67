/*
 * Pairs a selection flag with a list of PeriodPriceBean entries and a string yh. The list starts
 * empty and yh starts as an empty string, but both setters accept null.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class PeriodBean {
    public boolean isSelect = false; //是否选中
    public ArrayList<PeriodPriceBean> dataList = new ArrayList<PeriodPriceBean>();
    public String yh = "";

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ArrayList<PeriodPriceBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<PeriodPriceBean> dataList) {
        this.dataList = dataList;
    }

    public String getYh() {
        return yh;
    }

    public void setYh(String yh) {
        this.yh = yh;
    }
}
