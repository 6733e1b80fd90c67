package com.misatia.sxpt.Bean;

public class TypeBean {
    private String typeId;
    private String typeName;
    private boolean select;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
