/*
 * Runs upstream work on the io scheduler and delivers results on the Android main thread. Request
 * streams apply it so that network calls stay off the main thread while their results are handled
 * there.
 */
package app.net.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public final class HttpTransformer implements FlowableTransformer {

    @Override
    public Publisher apply(Flowable upstream) {
        Scheduler backgroundScheduler = Schedulers.io();
        // subscribeOn sets where the upstream subscription starts wherever it sits in the chain.
        // observeOn changes only the thread for emissions after this point.
        Flowable subscribed = upstream.subscribeOn(backgroundScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return subscribed.observeOn(mainScheduler);
    }
}
