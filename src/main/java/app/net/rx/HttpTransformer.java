package app.net.rx;

import g.a.g_2;
import g.a.n;

public final class HttpTransformer implements g_2 {

    // Subscribes upstream on the background scheduler and observes on the main scheduler,
    // passing each scheduler through its plugin hook when one is set.
    @Override
    public k.a.a_2 a(g.a.c_2 upstream) {
        n backgroundScheduler = g.a.f.b_2.a;
        g.a.c.d_2 backgroundHook = c.a.j.b_2.j;
        g.a.c_2 subscribed = upstream.b(backgroundHook != null ? (n) c.a.j.b_2.b(backgroundHook, backgroundScheduler) : backgroundScheduler);
        n mainScheduler = g.a.a.a.b_2.a;
        // Only the main scheduler is null-checked here, before any hook receives it.
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        g.a.c.d_2 mainHook = c.a.j.b_2.c;
        // The subscribe scheduler is applied first, so upstream work stays on the background
        // scheduler and only delivery moves.
        return subscribed.a(mainHook != null ? (n) c.a.j.b_2.a(mainHook, mainScheduler) : mainScheduler);
    }
}
