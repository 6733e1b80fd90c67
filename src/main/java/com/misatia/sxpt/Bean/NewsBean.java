/*
 * Holds one article's id, title and creation time as read-only strings, null until filled.
 */
package com.misatia.sxpt.Bean;

public class NewsBean {
    private String articleId;
    private String title;
    private String createTime;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }
}
