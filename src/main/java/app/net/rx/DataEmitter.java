package app.net.rx;

public final class DataEmitter implements g.a.e_2 {

    public final Object data;

    public DataEmitter(Object data) {
        this.data = data;
    }

    public void a(g.a.d_2 emitter) throws Exception {

        try  {
            Object data = this.data;
            // Emits exactly one item and then completes; an exception from either call is routed
            // to onError.
            emitter.onNext(data);
            emitter.onComplete();
        } catch (Exception e) {

            emitter.onError(e);
        }
    }
}
