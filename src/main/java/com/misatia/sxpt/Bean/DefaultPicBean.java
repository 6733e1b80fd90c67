/*
 * Holds a code, a picture path and a word as read-only strings, each null until filled by
 * reflection.
 */
package com.misatia.sxpt.Bean;

public class DefaultPicBean {
    private String code;
    private String picPath;
    private String word;

    public String getCode() {
        return code;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getWord() {
        return word;
    }
}
