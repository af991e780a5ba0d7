/*
 * Base subscriber for HTTP streams that hides the view's loading indicator when the stream ends
 * with an error or completes. Subclasses provide onNext and may override handleError.
 */
package app.net.rx;

import app.mvp.base.BaseView;

import app.util.LogUtil;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class HttpSubscriber<T> extends DisposableSubscriber<T> {

    public BaseView view;

    public HttpSubscriber() {
    }

    public HttpSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // The view is optional, since the no-argument constructor leaves it null.
        if (view != null) {
            view.hideLoading();
        }
        // The indicator is hidden before handleError runs, so overrides run after it is gone.
        handleError(e);
    }

    public void handleError(Throwable e) {
        // By default an error is only logged.
        LogUtil.debug("net err = " + e.toString());
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
