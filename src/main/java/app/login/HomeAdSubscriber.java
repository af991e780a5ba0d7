package app.login;

import com.orange.rich.data.general.AdData;

import app.mvp.view.AdView;
import app.net.rx.HttpSubscriber;

import java.util.List;

public class HomeAdSubscriber extends HttpSubscriber<List<AdData>> {

    public final HomeAdPresenter presenter;

    public HomeAdSubscriber(HomeAdPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * HomeAdPresenter types view as AdView, so this cast matches it.
     */
    @Override
    public void onNext(List<AdData> info) {
        ((AdView) presenter.view).showAds(info);
    }
}
