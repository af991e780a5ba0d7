package com.orange.rich.data.general;

import java.util.List;

public class BankProductListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        private String name;
        private String rate;
        private String investMinMoney;
        private String periodDesc;
        private int sellPoint;
        private String labelList;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRate() {
            return rate;
        }

        public String getInvestMinMoney() {
            return investMinMoney;
        }

        public String getPeriodDesc() {
            return periodDesc;
        }

        public int getSellPoint() {
            return sellPoint;
        }

        public void setSellPoint(int sellPoint) {
            this.sellPoint = sellPoint;
        }

        public String getLabelList() {
            return labelList;
        }

        public void setLabelList(String labelList) {
            this.labelList = labelList;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
