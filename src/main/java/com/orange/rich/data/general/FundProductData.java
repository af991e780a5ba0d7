package com.orange.rich.data.general;

import java.util.List;

public class FundProductData {

    private List<AdData> advertList;
    private List<GroupFundListBean> groupFundList;
    private List<FundListBean> fundList;
    private String fundDesc;
    private String fundCertNo;
    private String fundImageUrl;

    public List<AdData> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdData> advertList) {
        this.advertList = advertList;
    }

    public List<GroupFundListBean> getGroupFundList() {
        return groupFundList;
    }

    public void setGroupFundList(List<GroupFundListBean> groupFundList) {
        this.groupFundList = groupFundList;
    }

    public List<FundListBean> getFundList() {
        return fundList;
    }

    public void setFundList(List<FundListBean> fundList) {
        this.fundList = fundList;
    }

    public String getFundDesc() {
        return fundDesc;
    }

    public void setFundDesc(String fundDesc) {
        this.fundDesc = fundDesc;
    }

    public String getFundCertNo() {
        return fundCertNo;
    }

    public void setFundCertNo(String fundCertNo) {
        this.fundCertNo = fundCertNo;
    }

    public String getFundImageUrl() {
        return fundImageUrl;
    }

    public void setFundImageUrl(String fundImageUrl) {
        this.fundImageUrl = fundImageUrl;
    }
}
