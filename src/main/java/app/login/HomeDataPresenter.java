/*
 * Loads the account-center data with a bare Object payload and delivers the response through
 * AccountSubscriber, without asking the view for a loading state.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.AccountPresenter;
import app.mvp.view.AccountView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class HomeDataPresenter extends ApiPresenter<AccountView> implements AccountPresenter {

    @Override
    public void loadHomeData() {
        HttpReqModel httpReqModel = new HttpReqModel();
        httpReqModel.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchAccountCenter(httpReqModel)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        // The subscriber is started first and then added to the presenter's CompositeDisposable,
        // alongside any earlier requests.
        AccountSubscriber subscriber = new AccountSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
