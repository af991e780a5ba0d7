/*
 * Write-only request body for a bank product query: sort type, period value and bank id as
 * strings, plus an int page number.
 */
package com.orange.rich.data.net.req;

public class BankReqData {

    private String sortType;
    private String periodValue;
    private String bankId;
    /**
     * Stays 0 until setPageNo is called.
     */
    private int pageNo;

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setPeriodValue(String periodValue) {
        this.periodValue = periodValue;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
