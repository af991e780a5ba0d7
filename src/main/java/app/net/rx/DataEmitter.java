/*
 * Source for Flowable.create that emits its one stored value and then completes. Any exception
 * thrown during emission is passed to onError instead.
 */
package app.net.rx;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class DataEmitter implements FlowableOnSubscribe {

    public final Object data;

    public DataEmitter(Object data) {
        this.data = data;
    }

    public void subscribe(FlowableEmitter emitter) throws Exception {

        try  {
            emitter.onNext(data);
            emitter.onComplete();
        } catch (Exception e) {

            emitter.onError(e);
        }
    }
}
