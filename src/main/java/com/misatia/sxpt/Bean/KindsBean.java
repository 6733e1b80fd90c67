/*
 * Holds a type name with its subLevel list of TypeOneBean entries, so one level is nested under
 * another.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class KindsBean {
    private String typeName;
    private ArrayList<TypeOneBean> subLevel;

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<TypeOneBean> getSubLevel() {
        return subLevel;
    }
}
