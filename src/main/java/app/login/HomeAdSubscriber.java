/*
 * Shows the bottom ad list on HomeAdPresenter's view. Errors fall through to HttpSubscriber, since
 * no error method is overridden here.
 */
package app.login;

import com.orange.rich.data.general.AdData;

import app.net.rx.HttpSubscriber;

import java.util.List;

public class HomeAdSubscriber extends HttpSubscriber<List<AdData>> {

    public final HomeAdPresenter presenter;

    public HomeAdSubscriber(HomeAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AdData> info) {
        presenter.view.showAds(info);
    }
}
