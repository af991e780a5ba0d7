/*
 * Issues two bank requests. loadProducts fetches the initial bank product data for
 * BankProductSubscriber, and loadBankList fetches a filtered page for BankListSubscriber. Both
 * start their request before registering the subscriber with subscribe.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.BankReqData;

import app.mvp.view.BankProductPresenter;
import app.mvp.view.BankProductView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class BankPresenter extends ApiPresenter<BankProductView> implements BankProductPresenter {

    /**
     * loading only decides whether subscribe asks the view to show its loading state.
     */
    public void loadProducts(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchBankInit(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        // The view as it is at this moment is handed to HttpSubscriber, which the list request
        // below does not do.
        BankProductSubscriber subscriber = new BankProductSubscriber(this, view);
        flowable.subscribe(subscriber);
        subscribe(loading, subscriber);
    }

    /**
     * The filter strings are sent exactly as given, null included. refresh is not sent and only
     * reaches showBankProductList, so pageNo 2 with refresh true sends pageNo 2.
     */
    public void loadBankList(String sortType, String periodValue, String bankId, int pageNo,
            boolean refresh) {
        HttpReqModel req = new HttpReqModel();
        BankReqData data = new BankReqData();
        data.setSortType(sortType);
        data.setPeriodValue(periodValue);
        data.setBankId(bankId);
        data.setPageNo(pageNo);
        req.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchBankList(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        BankListSubscriber subscriber = new BankListSubscriber(this, refresh);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
