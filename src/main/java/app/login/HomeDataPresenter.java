package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.AccountPresenter;
import app.mvp.view.AccountView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

public class HomeDataPresenter extends ApiPresenter<AccountView> implements AccountPresenter {

    @Override
    public void loadHomeData() {
        HttpReqModel httpReqModel = new HttpReqModel();
        httpReqModel.setReqData(new HttpReqData(new Object()));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getHomeData(httpReqModel)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        AccountSubscriber subscriber = new AccountSubscriber(this);
        flowable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }
}
