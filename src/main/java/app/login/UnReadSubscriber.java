package app.login;

import com.orange.rich.data.net.UnReadData;

import app.net.rx.HttpSubscriber;

public class UnReadSubscriber extends HttpSubscriber<UnReadData> {

    public final MainPagePresenter presenter;

    public UnReadSubscriber(MainPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UnReadData bean) {
        // Forwards the unread data from MainPagePresenter.loadUnread to the view's showUnRead.
        presenter.view.showUnRead(bean);
    }
    
}
