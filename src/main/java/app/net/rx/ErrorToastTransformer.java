/*
 * Sends each upstream item through HttpResponseMapper with flatMap. The mapper reads showToast to
 * decide whether a failed response shows a toast.
 */
package app.net.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class ErrorToastTransformer implements FlowableTransformer {

    public final boolean showToast;
    public ErrorToastTransformer(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public Publisher apply(Flowable upstream) {
        return upstream.flatMap(new HttpResponseMapper(this));
    }
}
