package app.net.rx;

import app.mvp.base.BaseView;

import app.util.LogUtil;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Abstract, so only subclasses can be instantiated.
 */
public abstract class HttpSubscriber<T> extends DisposableSubscriber<T> {

    /**
     * The view whose loading dialog ends with the request; null when the caller passes none.
     */
    public BaseView view;

    public HttpSubscriber() {
    }

    public HttpSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        handleError(e);
    }

    /**
     * Called by onError; subclasses override it to react to a failed request.
     */
    public void handleError(Throwable e) {
        LogUtil.debug("net err = " + e.toString());
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }
}
