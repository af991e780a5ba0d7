/*
 * Grouped fund entry: like FundListBean, but with slogan, label and an integer sellPoint in place
 * of strategy. The yield rate stays a string.
 */
package com.orange.rich.data.general;

public class GroupFundListBean {

    private String name;
    private String year1YieldRate;
    private String slogan;
    private String label;
    /**
     * A primitive int, so it reads 0 unless set.
     */
    private int sellPoint;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getYear1YieldRate() {
        return year1YieldRate;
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

    public String getLinkUrl() {
        return linkUrl;
    }
}
