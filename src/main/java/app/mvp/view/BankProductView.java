/*
 * Bank product view: showBankProduct takes the product data, showBankProductList takes a list bean
 * plus a more flag.
 */
package app.mvp.view;

import com.orange.rich.data.general.BankProductData;
import com.orange.rich.data.general.BankProductListBean;

import app.mvp.base.BaseView;

public interface BankProductView extends BaseView {

    void showBankProduct(BankProductData data);

    void showBankProductList(BankProductListBean data, boolean more);
}
