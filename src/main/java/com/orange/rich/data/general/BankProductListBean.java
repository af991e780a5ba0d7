/*
 * Wraps bank products in a content list. Each ContentBean holds name, rate, minimum investment and
 * period as strings, an integer sellPoint, labels as one string, and a URL.
 */
package com.orange.rich.data.general;

import java.util.List;

public class BankProductListBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String name;
        private String rate;
        private String investMinMoney;
        private String periodDesc;
        /**
         * A primitive int, so it reads 0 when not set.
         */
        private int sellPoint;
        /**
         * Labels arrive as a single string, not a list, whatever the name suggests.
         */
        private String labelList;
        private String url;

        public String getName() {
            return name;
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

        public String getLabelList() {
            return labelList;
        }

        public String getUrl() {
            return url;
        }
    }
}
