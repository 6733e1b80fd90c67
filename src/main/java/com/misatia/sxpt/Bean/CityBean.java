/*
 * Describes a city with its code, name and AreaBean list, and supplies its name as the picker
 * text.
 */
package com.misatia.sxpt.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.ArrayList;

public class CityBean implements IPickerViewData {
    private String code;
    private String name;
    private ArrayList<AreaBean> countySet;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AreaBean> getCountySet() {
        return countySet;
    }

    /**
     * Replaces the whole list; the bean keeps the reference passed in, so later changes to that
     * list show here.
     */
    public void setCountySet(ArrayList<AreaBean> countySet) {
        this.countySet = countySet;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
