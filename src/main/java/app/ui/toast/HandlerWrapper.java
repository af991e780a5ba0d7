/*
 * Handler that forwards each message to a wrapped handler and discards any exception thrown during
 * dispatch; ToastManager installs it around the platform toast's internal handler.
 */
package app.ui.toast;

import android.os.Handler;
import android.os.Message;

/**
 * 包装Handler，忽略分发消息时抛出的异常
 */
public class HandlerWrapper extends Handler {
    public Handler wrappedHandler;

    public HandlerWrapper(Handler handler) {
        wrappedHandler = handler;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            wrappedHandler.dispatchMessage(msg);
        } catch (Exception e) {
        }
    }

    @Override
    public void handleMessage(Message msg) {
        wrappedHandler.handleMessage(msg);
    }
}
