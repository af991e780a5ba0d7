package com.orange.rich.data.general;

public class GroupFundListBean {

    private String name;
    private String year1YieldRate;
    private String slogan;
    private String label;
    private int sellPoint;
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

    public String getSlogan() {
        return slogan;
    }

    public String getLabel() {
        return label;
    }

    public int getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(int sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
