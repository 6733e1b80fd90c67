/*
 * Translates a fixed set of category codes into numeric code strings through one switch. Plain
 * codes map to "101"–"105" and the same codes with a "STORE_" prefix map to "106"–"110". Unmatched
 * input yields "-1".
 */
package com.misatia.sxpt.Utils;

/**
 * 分类Code映射工具类
 * 将分类Code映射为对应的数字Code
 */
public class CategoryCodeMapper {

    /**
     * 将分类Code映射为数字Code
     * @param categoryCode 分类Code
     * @return 对应的数字Code,不匹配则返回"-1"
     */
    public static String mapCategoryCode(String categoryCode) {
        String code = "-1";
        // A switch on a String throws NullPointerException when categoryCode is null.
        switch (categoryCode) {
            case "FL1509675899416":
                code = "101";
                break;
            case "FL1509675911490":
                code = "102";
                break;
            // Two different codes share "103", and their STORE_ forms share "108".
            case "FL1509675927935":
            case "FL1509675964081":
                code = "103";
                break;
            case "FL1509675940557":
                code = "104";
                break;
            case "FL1516933669041":
                code = "105";
                break;
            case "STORE_FL1509675899416":
                code = "106";
                break;
            case "STORE_FL1509675911490":
                code = "107";
                break;
            case "STORE_FL1509675927935":
            case "STORE_FL1509675964081":
                code = "108";
                break;
            case "STORE_FL1509675940557":
                code = "109";
                break;
            case "STORE_FL1516933669041":
                code = "110";
                break;
            // Any other code leaves the initial "-1" unchanged.
            default:
                break;
        }
        return code;
    }
}
