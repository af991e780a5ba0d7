package app.net.rx;

import app.mvp.base.BaseView;

import app.util.LogUtil;

import g.a.f_2;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract, so only subclasses can be instantiated.
 */
public abstract class HttpSubscriber implements f_2, g.a.b.b_2 {

    public f_2Callback unused;
}
