/*
 * Insurance page data: ads, a product list wrapped in a content field, related articles, and a
 * bottomCompanyName string.
 */
package com.orange.rich.data.general;

import java.util.List;

public class InsuranceProductData {

    private List<AdData> adList;
    private InsuranceProductListBean insuranceProductList;
    /**
     * Articles reuse ArticlesInfoBean, including its ad flag and setters.
     */
    private List<ArticlesInfoBean> articleList;
    private String bottomCompanyName;

    public List<AdData> getAdList() {
        return adList;
    }

    public InsuranceProductListBean getInsuranceProductList() {
        return insuranceProductList;
    }

    public List<ArticlesInfoBean> getArticleList() {
        return articleList;
    }

    public String getBottomCompanyName() {
        return bottomCompanyName;
    }

    /**
     * Same shape as BankProductListBean: a single content list of products, with a getter only.
     */
    public static class InsuranceProductListBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Each product holds insuranceClientName and insuranceClientTittle, its name, a
         * recommendation label, price as a string, labels as one string, and a URL. It has getters
         * only.
         */
        public static class ContentBean {

            private String insuranceClientName;
            private String insuranceClientTittle;
            private String name;
            private String recommendLabel;
            /**
             * Price is a string, so sorting or summing needs parsing first.
             */
            private String price;
            private String labelList;
            private String url;

            public String getInsuranceClientName() {
                return insuranceClientName;
            }

            public String getInsuranceClientTittle() {
                return insuranceClientTittle;
            }

            public String getName() {
                return name;
            }

            public String getRecommendLabel() {
                return recommendLabel;
            }

            public String getPrice() {
                return price;
            }

            public String getLabelList() {
                return labelList;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
