/*
 * Home page data: kefuPhone and kefuUrl strings, a notice, articles and an ad list. Its Article
 * type differs from ArticlesInfoBean: createTime is a long rather than a string, and there is no
 * ad flag and no setters.
 */
package com.orange.rich.data.general;

import java.util.List;

public class FirstAdData {

    private String kefuPhone;
    private String kefuUrl;
    private NoticeInfo noticeInfo;
    private List<Article> articleList;
    private List<AdData> esAdvertList;

    public String getKefuPhone() {
        return kefuPhone;
    }

    public String getKefuUrl() {
        return kefuUrl;
    }

    public NoticeInfo getNoticeInfo() {
        return noticeInfo;
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public List<AdData> getEsAdvertList() {
        return esAdvertList;
    }

    /**
     * Notice with only an ID and a title.
     */
    public static class NoticeInfo {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Article {

        private String id;
        private String title;
        private String sourceName;
        /**
         * Stored as a long, unlike the string createTime in ArticlesInfoBean, so the two cannot be
         * shown with the same code.
         */
        private long createTime;
        private String photo;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSourceName() {
            return sourceName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
