/*
 * Holds a type id, type name and image string. typeName is the only field with a setter, so it
 * alone can be changed after filling.
 */
package com.misatia.sxpt.Bean;

public class DrugBean {
    private String typeId;
    private String typeName;
    private String img;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getImg() {
        return img;
    }
}
