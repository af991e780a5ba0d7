package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.BankReqData;

import app.mvp.view.BankProductPresenter;
import app.mvp.view.BankProductView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

public class BankPresenter extends ApiPresenter<BankProductView> implements BankProductPresenter {

    /**
     * The caller's loading flag is forwarded to subscribe. The subscriber receives the view as it
     * is at build time.
     */
    public void loadProducts(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getBankProduct(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        BankProductSubscriber subscriber = new BankProductSubscriber(this, view);
        flowable.a((k.a.b_2) subscriber);
        subscribe(loading, subscriber);
    }

    /**
     * All filters are sent as given, nulls included. refresh never reaches the request; only the
     * subscriber sees it. The list request always subscribes with loading false.
     */
    public void loadBankList(String sortType, String periodValue, String bankId, int pageNo,
            boolean refresh) {
        HttpReqModel req = new HttpReqModel();
        BankReqData data = new BankReqData();
        data.setSortType(sortType);
        data.setPeriodValue(periodValue);
        data.setBankId(bankId);
        data.setPageNo(pageNo);
        req.setReqData(new HttpReqData(data));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getBankProductList(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        BankListSubscriber subscriber = new BankListSubscriber(this, refresh);
        flowable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }
}
