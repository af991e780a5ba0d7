/*
 * Delivers the initial bank product data to BankPresenter's view through showBankProduct, and also
 * gives that view to HttpSubscriber.
 */
package app.login;

import com.orange.rich.data.general.BankProductData;

import app.mvp.base.BaseView;
import app.net.rx.HttpSubscriber;

public class BankProductSubscriber extends HttpSubscriber<BankProductData> {

    public final BankPresenter presenter;

    public BankProductSubscriber(BankPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BankProductData info) {
        presenter.view.showBankProduct(info);
    }
}
