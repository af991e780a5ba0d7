/*
 * Shows the first ad fetched for MainPagePresenter. When the request fails, it logs the error and
 * calls the view's onStartComplete instead, so the view still hears back without an ad.
 */
package app.login;

import com.orange.rich.data.general.FirstAdData;

import app.net.rx.HttpSubscriber;
import app.util.LogUtil;

public class FirstAdSubscriber extends HttpSubscriber<FirstAdData> {
    public final MainPagePresenter presenter;

    public FirstAdSubscriber(MainPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable e) {
        LogUtil.debug("net err = " + e.toString());
        presenter.view.onStartComplete();
    }

    @Override
    public void onNext(FirstAdData bean) {
        presenter.view.showFirstAd(bean);
    }


}
