/*
 * Forwards fetched find-page data to FindPresenter's view through showFindInfo, and hands that
 * view to HttpSubscriber when the subscriber is built.
 */
package app.login;

import com.orange.rich.data.general.FindInfoData;

import app.mvp.base.BaseView;
import app.net.rx.HttpSubscriber;

public class FindInfoSubscriber extends HttpSubscriber<FindInfoData> {

    public final FindPresenter presenter;

    public FindInfoSubscriber(FindPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(FindInfoData info) {
        presenter.view.showFindInfo(info);
    }
}
