package app.login;

import app.presenter.base.ApiPresenter;
import app.mvp.view.UpgradePresenter;
import app.mvp.view.UpgradeView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.NicknameReqData;

public class LoginPresenter2 extends ApiPresenter<UpgradeView> implements UpgradePresenter {

    public void updateNickname(String nickname) {
        HttpReqModel reqModel = new HttpReqModel();
        NicknameReqData reqData = new NicknameReqData();
        reqData.setNickname(nickname);
        reqModel.setReqData(new HttpReqData(reqData));

        g.a.c_2 observable =
                ApiManager.getInstance().apiClient.apiService
                        .modifyNickname(reqModel)
                        .a(new HttpTransformer())
                        .a(new ErrorToastTransformer(true));

        LoginDataSubscriber subscriber = new LoginDataSubscriber(this);
        observable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }
}
