/*
 * Holds a code and name pair that can be shown as one entry in a pickerview wheel.
 */
package com.misatia.sxpt.Bean;

import com.bigkoo.pickerview.model.IPickerViewData;

public class AreaBean implements IPickerViewData {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows only the name, so two areas with the same name but different codes look
     * identical.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
