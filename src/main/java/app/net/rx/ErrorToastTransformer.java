package app.net.rx;

import g.a.g_2;

public final class ErrorToastTransformer implements g_2 {

    public final boolean showToast;
    public ErrorToastTransformer(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public k.a.a_2 a(g.a.c_2 upstream) {
        // Each upstream item goes through HttpResponseMapper, which reads showToast from this
        // instance.
        return upstream.a(new HttpResponseMapper(this));
    }
}
