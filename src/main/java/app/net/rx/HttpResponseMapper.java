/*
 * Turns each HttpArriveModel into a Flowable for flatMap. Code 200 gives a stream that emits the
 * model's data once. Any other code gives an error stream carrying the message, after an optional
 * logout and toast.
 */
package app.net.rx;

import com.orange.rich.data.HttpArriveModel;

import app.util.CommonUtils;
import app.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class HttpResponseMapper implements Function {

    public final ErrorToastTransformer config;

    public HttpResponseMapper(ErrorToastTransformer config) {
        this.config = config;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // An item that is not an HttpArriveModel throws ClassCastException, which flatMap passes
        // downstream as an error.
        HttpArriveModel model = (HttpArriveModel) o;
        Flowable flowable;
        if (model.getCode() == 200) {
            flowable = Flowable.create(new DataEmitter(model.getData()), BackpressureStrategy.BUFFER);
        } else {
            // Code 10005 triggers a logout.
            if (model.getCode() == 10005) {
                CommonUtils.logout();
            }
            if (config.showToast) {
                ToastUtil.showAtBottom(model.getMsg());
            }
            // For example, code 500 with message "x" gives the error "net err = x". Inside
            // flatMap, that error ends the whole stream.
            flowable = Flowable.error(new Throwable("net err = "+model.getMsg()));
        }
        return flowable;
    }
}
