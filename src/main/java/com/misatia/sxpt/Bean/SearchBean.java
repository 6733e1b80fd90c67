/*
 * Wraps a single search key string, null until set, with its getter and setter.
 */
package com.misatia.sxpt.Bean;

public class SearchBean {
    public String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
