/*
 * Insurance view: receives InsuranceProductData on top of BaseView's callbacks.
 */
package app.mvp.view;

import com.orange.rich.data.general.InsuranceProductData;

import app.mvp.base.BaseView;

public interface InsuranceView extends BaseView {

    void showInsuranceProduct(InsuranceProductData data);
}
