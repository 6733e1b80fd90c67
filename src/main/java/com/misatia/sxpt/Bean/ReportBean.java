package com.misatia.sxpt.Bean;

public class ReportBean {
    private String value;
    private boolean choose;

    public String getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
