package com.misatia.sxpt.Bean;

public class TypeOneBean {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
