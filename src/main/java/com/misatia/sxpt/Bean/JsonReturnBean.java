/*
 * Collects an oid, an accountId and a GoodsBean list through setters only. With no getters, its
 * private fields leave the object only through reflection, such as serialization.
 */
package com.misatia.sxpt.Bean;

import java.util.ArrayList;

public class JsonReturnBean {
    private String oid;
    private String accountId;
    private ArrayList<GoodsBean> list;

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setList(ArrayList<GoodsBean> list) {
        this.list = list;
    }
}
