/*
 * Groups FootGoodBean entries under one date string; getList returns the list itself, not a copy.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class FootprintBean {
    private String date;
    private ArrayList<FootGoodBean> list;

    public String getDate() {
        return date;
    }

    public ArrayList<FootGoodBean> getList() {
        return list;
    }
}
