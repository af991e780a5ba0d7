package com.orange.rich.data.general;

import java.util.List;

public class BankProductData {

    private List<AdData> topAdList;
    private BankProductListBean bankProductList;
    private List<SortListBean> productSortEnumList;
    private List<SortListBean> productPeriodList;
    private List<BankListBean> bankList;

    public List<AdData> getTopAdList() {
        return topAdList;
    }

    public void setTopAdList(List<AdData> topAdList) {
        this.topAdList = topAdList;
    }

    public BankProductListBean getBankProductList() {
        return bankProductList;
    }

    public void setBankProductList(BankProductListBean bankProductList) {
        this.bankProductList = bankProductList;
    }

    public List<SortListBean> getProductSortEnumList() {
        return productSortEnumList;
    }

    public void setProductSortEnumList(List<SortListBean> productSortEnumList) {
        this.productSortEnumList = productSortEnumList;
    }

    public List<SortListBean> getProductPeriodList() {
        return productPeriodList;
    }

    public void setProductPeriodList(List<SortListBean> productPeriodList) {
        this.productPeriodList = productPeriodList;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    public static class BankListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
