/*
 * Fund page data: ads, grouped funds and single funds as separate lists, plus a description, a
 * certificate number and an image URL as strings.
 */
package com.orange.rich.data.general;

import java.util.List;

public class FundProductData {

    private List<AdData> advertList;
    /**
     * Group entries use GroupFundListBean, which adds slogan, label and sellPoint to what
     * FundListBean has.
     */
    private List<GroupFundListBean> groupFundList;
    private List<FundListBean> fundList;
    private String fundDesc;
    private String fundCertNo;
    private String fundImageUrl;

    public List<AdData> getAdvertList() {
        return advertList;
    }

    public List<GroupFundListBean> getGroupFundList() {
        return groupFundList;
    }

    public List<FundListBean> getFundList() {
        return fundList;
    }

    public String getFundDesc() {
        return fundDesc;
    }

    public String getFundCertNo() {
        return fundCertNo;
    }

    public String getFundImageUrl() {
        return fundImageUrl;
    }
}
