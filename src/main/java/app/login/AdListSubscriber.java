package app.login;

import com.orange.rich.data.general.AdData;

import app.net.rx.HttpSubscriber;

import java.util.List;

public class AdListSubscriber extends HttpSubscriber<List<AdData>> {

    public final AdPresenter presenter;

    public AdListSubscriber(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AdData> info) {
        presenter.view.showStartAds(info);
    }

    /**
     * Without start ads the start screen routes on as if there were none.
     */
    @Override
    public void handleError(Throwable e) {
        presenter.view.showStartAds(null);
    }
}
