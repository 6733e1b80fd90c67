/*
 * Mirrors a three-level structure: the bean holds data, data holds list, and each ListBean holds a
 * file path, an appLinkTo value and a title. Any level left unfilled reads as null, so reaching an
 * entry means checking data and list first.
 */
package com.misatia.sxpt.Bean;

import java.util.List;

public class PicList2Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String filePath;
            private String appLinkTo;
            private String bizPicTitle;

            public String getFilePath() {
                return filePath;
            }

            public String getAppLinkTo() {
                return appLinkTo;
            }

            public String getBizPicTitle() {
                return bizPicTitle;
            }
        }
    }
}
