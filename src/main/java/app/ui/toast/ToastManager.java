/*
 * Singleton handler that shows queued ToastBuilder entries one at a time as platform Toasts.
 * enqueue stores a clone in pendingToasts and calls showNext when the list was empty. showNext
 * shows the head, or drops it when the entry behind has equal or higher priority. showToast
 * displays it and schedules a what-2 message after the builder's duration. handleMessage takes
 * that message, removes and cancels the finished entry, and calls showNext, so the head of
 * pendingToasts is the entry being shown.
 */
package app.ui.toast;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import app.util.log.ToastLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedList;

/**
 * toast管理类
 */

public class ToastManager extends Handler {
    /**
     * 待定的消息队列
     */
    public final LinkedList<ToastBuilder> pendingToasts = new LinkedList<>();

    /**
     * Private so the only instance is Holder.instance, created when getInstance first touches
     * Holder.
     */
    private ToastManager() {
    }

    /**
     * 将toast对象加入待定的消息队列
     */
    public void enqueue(ToastBuilder toast) {
        if (toast == null) {
            return;
        }

        // The queued entry is the result of clone, not the caller's builder; a null result drops
        // the request.
        ToastBuilder clone = toast.clone();
        if (clone == null) {
            return;
        }

        // Size is read before adding: an empty list means nothing is on screen, so the new entry
        // is shown at once.
        boolean hasPending = pendingToasts.size() > 0;
        pendingToasts.add(clone);
        if (hasPending) {
            // Only when exactly one entry was queued. E.g. head A priority 1 on screen, new B
            // priority 2: since 2 >= 1, A's delayed dismissal is replaced by an immediate one, and
            // handleMessage then shows B. With B priority 0, A runs its full duration first.
            if (pendingToasts.size() == 2) {
                ToastBuilder firstToast = pendingToasts.peek();
                if (clone.priority >= firstToast.priority) {
                    removeMessages(2);
                    Message message = obtainMessage(2);
                    message.obj = firstToast;
                    sendMessage(message);
                }
            }
        } else {
            showNext();
        }
    }

    /**
     * 设置toast的具体内容
     */
    public final void showToast(@NonNull ToastBuilder builder) {
        // With no context or view nothing is displayed, but the dismissal below is still scheduled
        // so the queue moves on after the duration.
        Context context = builder.context;
        if (context != null && builder.view != null) {
            builder.toast = new Toast(context);
            builder.toast.setView(builder.view);
            builder.toast.setGravity(builder.gravity, builder.xOffset, builder.yOffset);
            // Only a duration of exactly 3500 maps to the long platform length; any other, such as
            // the default 2000, uses the short length, while the queue timing below uses the raw
            // value.
            if (builder.duration == 3500) {
                builder.toast.setDuration(Toast.LENGTH_LONG);
            } else {
                builder.toast.setDuration(Toast.LENGTH_SHORT);
            }

            // Android 8.0以下用HandlerWrapper包装Toast内部的mHandler
            Toast t = builder.toast;
            if (t != null) {
                // Below API 26 the toast's internal handler is swapped for a HandlerWrapper
                // through reflection on mTN and mHandler; reflection failures are printed and the
                // toast still shows.
                if (Build.VERSION.SDK_INT < 26) {
                    try {
                        Field tnField = Toast.class.getDeclaredField("mTN");
                        tnField.setAccessible(true);//设置访问权限
                        Field handlerField = tnField.getType().getDeclaredField("mHandler");
                        handlerField.setAccessible(true);
                        Object tn = tnField.get(t);
                        Handler originHandler = (Handler) handlerField.get(tn);
                        handlerField.set(tn, new HandlerWrapper(originHandler));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Toast toast = builder.toast;

            boolean isEnabled = NotificationManagerCompat.from(builder.context).areNotificationsEnabled();
            // Runs only while notifications are disabled and the logger has not turned hooking
            // off; the static proxy makes it a one-time step per process.
            if (toast != null && !isEnabled && !ToastLogger.isHookDisabled() && ToastBuilder.isAndroidOreo() && ToastBuilder.notificationServiceProxy == null) {// 通知被关闭时hook INotificationManager
                try {
                    Method mtd = Toast.class.getDeclaredMethod("getService");
                    mtd.setAccessible(true);
                    Object service = mtd.invoke(null);
                    Class<?> iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                    ToastBuilder.notificationServiceProxy = Proxy.newProxyInstance(toast.getClass().getClassLoader(),
                            new Class[]{iNotificationManagerCls},
                            new NotificationProxy(service));
                    Field sServiceField = Toast.class.getDeclaredField("sService");
                    sServiceField.setAccessible(true);
                    sServiceField.set(toast, ToastBuilder.notificationServiceProxy);
                } catch (Exception e) {
                    // Reset on failure so a later toast tries again.
                    ToastBuilder.notificationServiceProxy = null;// hook失败
                    ToastLogger.log("hook INotificationManager error:" + e.getMessage());
                }
            }

            Toast toast2 = builder.toast;
            // The builder's animation style is written into the platform toast's window params by
            // reflection; any failure leaves the default animation.
            int animTheme = builder.animationStyle;
            try {
                Object mTN = ToastBuilder.getPrivateField(toast2, "mTN");
                if (mTN != null) {
                    Object mParams = ToastBuilder.getPrivateField(mTN, "mParams");
                    if (mParams instanceof WindowManager.LayoutParams) {
                        // 动画
                        WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) mParams;
                        windowParams.windowAnimations = animTheme;
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            builder.toast.show();
        }

        // Drops any earlier pending dismissal so at most one what-2 message is queued, then
        // dismisses this entry after builder.duration ms.
        removeMessages(2);
        Message uiMessage = obtainMessage(2);
        uiMessage.obj = builder;
        sendMessageDelayed(uiMessage, builder.duration);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        if (msg.what == 2) {
            ToastBuilder builder = (ToastBuilder) msg.obj;
            // Removes the finished entry, cancels its toast if one was built, and moves on to the
            // next.
            pendingToasts.remove(builder);
            final Toast toast = builder.toast;
            if (toast != null) {
                toast.cancel();
                builder.toast = null;
            }
            showNext();
        }
    }

    /**
     * 获取toast管理类的实例
     */
    public static ToastManager getInstance() {
        return ToastManager.Holder.instance;
    }

    /**
     * 显示一条toast
     */
    public final void showNext() {
        if (pendingToasts.isEmpty()) {
            return;
        }

        ToastBuilder toast = pendingToasts.peek();
        if (toast == null) {
            // 空toast弹出
            pendingToasts.poll();
        } else {
            // 后一条toast的优先级不低于当前toast时，丢弃当前toast
            if (pendingToasts.size() > 1) {
                // Compares the head with the entry behind it. E.g. head p=3 with next p=3 drops
                // the head unshown and recurses; with next p=2 the head is shown.
                ToastBuilder filterBuilder = pendingToasts.get(1);
                if (filterBuilder.priority >= toast.priority) {
                    pendingToasts.remove(toast);
                    // 弹出下条toast
                    showNext();
                    return;
                }
            }

            showToast(toast);
        }
    }

    /**
     * 静态内部类单例
     */
    private static class Holder {
        public static final ToastManager instance = new ToastManager();
    }
}
