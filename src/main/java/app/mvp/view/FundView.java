/*
 * Fund view: receives FundProductData on top of BaseView's loading and error callbacks.
 */
package app.mvp.view;

import com.orange.rich.data.general.FundProductData;

import app.mvp.base.BaseView;

public interface FundView extends BaseView{

    void showFundProduct(FundProductData data);
}
