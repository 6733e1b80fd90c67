/*
 * Joins each item's search id and count as "id,num", separated by ";": items (A,2) and (B,1) give
 * "A,2;B,1", and an empty list gives "".
 */
package com.misatia.sxpt.Utils;

import com.misatia.sxpt.Bean.CommodityBean;

import java.util.ArrayList;

/**
 * 商品列表格式化工具
 * 将商品列表转换为指定格式的字符串
 * 格式: ID,数量;ID,数量;...
 */
public class CommodityListFormatter {

    /**
     * 格式化商品列表
     * @param list 商品列表
     * @return 格式化后的字符串，格式为"ID,数量;ID,数量;..."
     */
    public static String formatCommodities(ArrayList<CommodityBean> list) {
        String string = "";
        for (int i = 0; i < list.size(); i++) {
            // The first pair gets no leading ";", so the result never starts with a separator.
            if (i == 0) {
                string += list.get(i).getSearchId() + "," + list.get(i).getNum();
            } else {
                string += ";" + list.get(i).getSearchId() + "," + list.get(i).getNum();
            }
        }
        return string;
    }
}
