/*
 * Shared base for the presenters: it holds the view and a CompositeDisposable, loads the app init
 * data and stores it in ConfigStore. Subclasses build a request, subscribe their subscriber to it,
 * and then pass that subscriber to subscribe, which tracks it and updates the view.
 */
package app.presenter.base;

import com.google.gson.Gson;
import com.orange.rich.data.net.req.LoginInitData;

import app.mvp.base.BaseView;
import app.mvp.base.LoginInitView;
import app.mvp.base.Presenter;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;

import core.config.store.ConfigStore;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class ApiPresenter<T extends BaseView> implements Presenter<T> {

    /**
     * Public and possibly null; subscribe checks it before every use.
     */
    public T view;
    public CompositeDisposable disposables;

    public void loadInitData(LoginInitView callback) {
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchAppInit()
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        LoginInitSubscriber subscriber = new LoginInitSubscriber(this, callback);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }

    /**
     * Overwrites six entries on each call. rich_sort is written as JSON only for a non-empty list,
     * so an empty or null list keeps the earlier stored value. A null data fails on the first
     * getter.
     */
    public final void saveInitData(LoginInitData data) {
        ConfigStore.putKept("privacy_policy", (Object) data.getPrivacyAgreement());
        ConfigStore.putKept("agreement", (Object) data.getUserServicesAgreement());
        ConfigStore.putKept("about", (Object) data.getAboutUs());
        ConfigStore.putKept("token_h5_host", (Object) data.getTokenWebHost());
        ConfigStore.putKept("feedback", (Object) data.getFeedback());
        ConfigStore.putKept("h5_host", (Object) data.getWebHost());
        if (data.getRichSort() != null && data.getRichSort().size() > 0) {
            ConfigStore.putKept("rich_sort", (Object) new Gson().toJson(data.getRichSort()));
        }
    }

    public void loadInitData() {
        loadInitData(null);
    }

    /**
     * Calls showError on any attached view, then showLoading only when loading is true, and
     * creates the composite on first use.
     */
    public void subscribe(boolean loading, Disposable disposable) {
        if (view != null) {
            view.showError();
        }
        if (view != null && loading) {
            view.showLoading();
        }
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
