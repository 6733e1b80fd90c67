package com.misatia.sxpt.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.ArrayList;

public class ProvinceBean implements IPickerViewData {
    private String code;
    private String name;
    private ArrayList<CityBean> citySet;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCitySet() {
        return citySet;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
