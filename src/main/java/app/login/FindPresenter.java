/*
 * Fetches the find-page data with a bare Object as payload and routes the response to
 * FindInfoSubscriber, which shows it on the view.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.FindInfoPresenter;
import app.mvp.view.FindView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class FindPresenter extends ApiPresenter<FindView> implements FindInfoPresenter {

    /**
     * loading decides whether subscribe calls showLoading. The view is read at the moment of the
     * call and handed to the subscriber.
     */
    public void loadFindInfo(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchFindInfo(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        FindInfoSubscriber subscriber = new FindInfoSubscriber(this, view);
        flowable.subscribe(subscriber);
        subscribe(loading, subscriber);
    }

}
