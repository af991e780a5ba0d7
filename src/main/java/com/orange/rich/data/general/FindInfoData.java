/*
 * Data for a page of ads, one talk topic, article categories and default articles. TalkInfoBean
 * holds a title, a summary and a voter count. It also has two named sides with a percentage each,
 * a closed flag and a chooseResult string. Articles reuse ArticlesInfoBean, so they carry its ad
 * flag and setters.
 */
package com.orange.rich.data.general;

import java.util.List;

public class FindInfoData {

    private List<AdData> adverts;
    private TalkInfoBean talkInfo;
    private List<ArticleTypesBean> articleTypes;
    private List<ArticlesInfoBean> defaultArticles;

    public List<AdData> getAdverts() {
        return adverts;
    }

    public TalkInfoBean getTalkInfo() {
        return talkInfo;
    }

    public List<ArticleTypesBean> getArticleTypes() {
        return articleTypes;
    }

    public List<ArticlesInfoBean> getDefaultArticles() {
        return defaultArticles;
    }

    public static class TalkInfoBean {

        private String id;
        private String title;
        /**
         * The voter count and both percentages are strings, so any arithmetic or comparison must
         * parse them first.
         */
        private String numberOfVoters;
        private String summary;
        private String obverseName;
        private String reverseName;
        private String obversePercentage;
        private String reversePercentage;
        /**
         * A primitive boolean, so it reads false unless set.
         */
        private boolean closed;
        private String chooseResult;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNumberOfVoters() {
            return numberOfVoters;
        }

        public String getSummary() {
            return summary;
        }

        public String getObverseName() {
            return obverseName;
        }

        public String getReverseName() {
            return reverseName;
        }

        public String getObversePercentage() {
            return obversePercentage;
        }

        public String getReversePercentage() {
            return reversePercentage;
        }

        public boolean isClosed() {
            return closed;
        }

        public String getChooseResult() {
            return chooseResult;
        }
    }

    /**
     * Article category with only an ID and a name.
     */
    public static class ArticleTypesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
