package com.misatia.sxpt.Bean;

import java.io.Serializable;

public class WriteBean implements Serializable {
    private String key;
    private String value;
    private boolean select;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
