package app.login;

import com.orange.rich.data.net.LoginData;

import app.net.rx.HttpSubscriber;

/**
 * Shows login data through NicknamePresenter's view. Unlike LoginSubscriber, it passes no view to
 * HttpSubscriber.
 */
public class NicknameSubscriber extends HttpSubscriber<LoginData> {

    public final NicknamePresenter presenter;

    public NicknameSubscriber(NicknamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginData data) {
        presenter.view.onUpdateNick(data);
    }
}
