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

    public void setAdverts(List<AdData> adverts) {
        this.adverts = adverts;
    }

    public TalkInfoBean getTalkInfo() {
        return talkInfo;
    }

    public void setTalkInfo(TalkInfoBean talkInfo) {
        this.talkInfo = talkInfo;
    }

    public List<ArticleTypesBean> getArticleTypes() {
        return articleTypes;
    }

    public void setArticleTypes(List<ArticleTypesBean> articleTypes) {
        this.articleTypes = articleTypes;
    }

    public List<ArticlesInfoBean> getDefaultArticles() {
        return defaultArticles;
    }

    public void setDefaultArticles(List<ArticlesInfoBean> defaultArticles) {
        this.defaultArticles = defaultArticles;
    }

    public static class TalkInfoBean {

        private String id;
        private String title;
        private String numberOfVoters;
        private String summary;
        private String obverseName;
        private String reverseName;
        private String obversePercentage;
        private String reversePercentage;
        private boolean closed;
        private String chooseResult;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumberOfVoters() {
            return numberOfVoters;
        }

        public void setNumberOfVoters(String numberOfVoters) {
            this.numberOfVoters = numberOfVoters;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getObverseName() {
            return obverseName;
        }

        public void setObverseName(String obverseName) {
            this.obverseName = obverseName;
        }

        public String getReverseName() {
            return reverseName;
        }

        public void setReverseName(String reverseName) {
            this.reverseName = reverseName;
        }

        public String getObversePercentage() {
            return obversePercentage;
        }

        public void setObversePercentage(String obversePercentage) {
            this.obversePercentage = obversePercentage;
        }

        public String getReversePercentage() {
            return reversePercentage;
        }

        public void setReversePercentage(String reversePercentage) {
            this.reversePercentage = reversePercentage;
        }

        public boolean isClosed() {
            return closed;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public String getChooseResult() {
            return chooseResult;
        }

        public void setChooseResult(String chooseResult) {
            this.chooseResult = chooseResult;
        }
    }

    public static class ArticleTypesBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
