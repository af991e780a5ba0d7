/*
 * Invocation handler for a dynamic proxy over a notification manager object. It forwards every
 * call to origin, first rewriting the package argument of the toast calls.
 */
package app.ui.toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * 通知被关闭时代理INotificationManager：toast相关调用以系统包名"android"发出，使toast仍能显示
 */
public class NotificationProxy implements InvocationHandler {
    public final Object origin;

    public NotificationProxy(Object origin) {
        this.origin = origin;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        // For enqueueToast, enqueueToastEx and cancelToast, the first argument becomes "android".
        // All other methods pass through with their arguments untouched.
        if ("enqueueToast".equals(name) || "enqueueToastEx".equals(name) || "cancelToast".equals(name)) {
            args[0] = "android";
        }
        // Exceptions thrown by the target come back wrapped in InvocationTargetException, as
        // Method.invoke always does.
        return method.invoke(origin, args);
    }
}
