package app.net.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public final class HttpTransformer implements FlowableTransformer {

    // Subscribes upstream on the background scheduler and observes on the main scheduler,
    // passing each scheduler through its plugin hook when one is set.
    @Override
    public Publisher apply(Flowable upstream) {
        Scheduler backgroundScheduler = Schedulers.io();
        Flowable subscribed = upstream.subscribeOn(backgroundScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        // Only the main scheduler is null-checked here.
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The subscribe scheduler is applied first, so upstream work stays on the background
        // scheduler and only delivery moves.
        return subscribed.observeOn(mainScheduler);
    }
}
