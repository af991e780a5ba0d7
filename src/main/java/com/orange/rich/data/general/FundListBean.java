/*
 * Fund list item with name, one-year yield rate, strategy and link URL, all strings with getters
 * only.
 */
package com.orange.rich.data.general;

public class FundListBean {

    private String name;
    private String year1YieldRate;
    private String strategy;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getYear1YieldRate() {
        return year1YieldRate;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
