package app.presenter.base;

import com.google.gson.Gson;
import com.orange.rich.data.net.req.LoginInitData;

import app.mvp.base.BaseView;
import app.mvp.base.LoginInitView;
import app.mvp.base.Presenter;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;

/**
 * Base for the request presenters. Each request's subscriber is passed to subscribe and added to
 * disposables.
 */
public abstract class ApiPresenter<T extends BaseView> implements Presenter<T> {

    public T view;
    public g.a.b.a_2 disposables;

    public void loadInitData(LoginInitView callback) {
        new Object();
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getLoginInit()
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        LoginInitSubscriber subscriber = new LoginInitSubscriber(this, callback);
        flowable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }

    /**
     * Passes each init value under a fixed key. rich_sort is passed, as Gson JSON, only when the
     * list is non-null and non-empty.
     */
    public final void saveInitData(LoginInitData data) {
        c.a.j.b_2.b("privacy_policy", (Object) data.getPrivacyAgreement());
        c.a.j.b_2.b("agreement", (Object) data.getUserServicesAgreement());
        c.a.j.b_2.b("about", (Object) data.getAboutUs());
        c.a.j.b_2.b("token_h5_host", (Object) data.getTokenWebHost());
        c.a.j.b_2.b("feedback", (Object) data.getFeedback());
        c.a.j.b_2.b("h5_host", (Object) data.getWebHost());
        if (data.getRichSort() != null && data.getRichSort().size() > 0) {
            c.a.j.b_2.b("rich_sort", (Object) new Gson().toJson(data.getRichSort()));
        }
    }

    /**
     * The data is still saved, but no callback is notified.
     */
    public void loadInitData() {
        loadInitData(null);
    }

    /**
     * The loading flag only matters when a view is attached. disposables is created on the first
     * call and reused after that.
     */
    public void subscribe(boolean loading, g.a.b.b_2 disposable) {
        if (view != null) {
            view.showError();
        }
        if (view != null && loading) {
            view.hideLoading();
        }
        if (disposables == null) {
            disposables = new g.a.b.a_2();
        }
        disposables.b(disposable);
    }
}
