/*
 * Sends a nickname change. The given nickname goes into NicknameReqData inside HttpReqModel, and
 * the updateNick call passes through HttpTransformer and ErrorToastTransformer(true). A
 * NicknameSubscriber tied to this presenter receives the result.
 */
package app.login;

import app.presenter.base.ApiPresenter;
import app.mvp.view.NicknameEditPresenter;
import app.mvp.view.NicknameEditView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;

import io.reactivex.Flowable;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.NicknameReqData;

public class NicknamePresenter extends ApiPresenter<NicknameEditView> implements NicknameEditPresenter {

    public void updateNickname(String nickname) {
        HttpReqModel reqModel = new HttpReqModel();
        NicknameReqData reqData = new NicknameReqData();
        // The nickname is passed as given, with no trimming or empty check here, so an empty
        // string is sent as well.
        reqData.setNickname(nickname);
        reqModel.setReqData(new HttpReqData(reqData));

        Flowable observable =
                ApiManager.getInstance().client.apiService
                        .updateNick(reqModel)
                        .compose(new HttpTransformer())
                        .compose(new ErrorToastTransformer(true));

        NicknameSubscriber subscriber = new NicknameSubscriber(this);
        observable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
