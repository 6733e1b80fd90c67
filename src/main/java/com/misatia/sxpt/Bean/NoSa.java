/*
 * Holds a title and content pair as read-only strings.
 */
package com.misatia.sxpt.Bean;

public class NoSa {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
