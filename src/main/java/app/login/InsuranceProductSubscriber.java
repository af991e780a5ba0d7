/*
 * Hands insurance product data to InsurancePresenter's view through showInsuranceProduct, and
 * gives the view received at construction to HttpSubscriber as well.
 */
package app.login;

import com.orange.rich.data.general.InsuranceProductData;

import app.mvp.base.BaseView;
import app.net.rx.HttpSubscriber;

public class InsuranceProductSubscriber extends HttpSubscriber<InsuranceProductData> {

    public final InsurancePresenter presenter;

    public InsuranceProductSubscriber(InsurancePresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(InsuranceProductData info) {
        presenter.view.showInsuranceProduct(info);
    }
}
