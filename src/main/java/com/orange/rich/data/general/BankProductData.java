/*
 * Bank product page data: top ads, a product list wrapped in a content field, sort and period
 * filter options sharing SortListBean, and a list of banks.
 */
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

    public BankProductListBean getBankProductList() {
        return bankProductList;
    }

    public List<SortListBean> getProductSortEnumList() {
        return productSortEnumList;
    }

    public List<SortListBean> getProductPeriodList() {
        return productPeriodList;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    /**
     * Bank option with only an ID and a display name.
     */
    public static class BankListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
