/*
 * Delivers fund page data to FundPresenter's view through showFundProduct, and passes that same
 * view to HttpSubscriber at construction.
 */
package app.login;

import com.orange.rich.data.general.FundProductData;

import app.mvp.base.BaseView;
import app.net.rx.HttpSubscriber;

public class FundProductSubscriber extends HttpSubscriber<FundProductData> {

    public final FundPresenter presenter;

    public FundProductSubscriber(FundPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(FundProductData info) {
        presenter.view.showFundProduct(info);
    }
}
