package com.orange.rich.data.general;

public class FundListBean {

    private String name;
    private String year1YieldRate;
    private String strategy;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear1YieldRate() {
        return year1YieldRate;
    }

    public void setYear1YieldRate(String year1YieldRate) {
        this.year1YieldRate = year1YieldRate;
    }

    public String getStrategy() {
        return strategy;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
