/*
 * Shows one page of bank products, passing along the refresh flag given to
 * BankPresenter.loadBankList.
 */
package app.login;

import com.orange.rich.data.general.BankProductListBean;

import app.net.rx.HttpSubscriber;

/**
 * Built without a view, unlike BankProductSubscriber, so HttpSubscriber is given no view here.
 */
public class BankListSubscriber extends HttpSubscriber<BankProductListBean> {

    public final BankPresenter presenter;

    public final boolean refresh;

    public BankListSubscriber(BankPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(BankProductListBean info) {
        presenter.view.showBankProductList(info, refresh);
    }
}
