/*
 * Shows BaseToast views one at a time on the main thread. enqueue adds a copy to a priority queue.
 * showNext attaches the head's view to its WindowManager and schedules a REMOVE message after the
 * toast's duration. handleMessage then detaches the view and moves on. The head of the queue is
 * the toast on screen, which is why isShowing checks only that entry. Toasts with no window
 * manager or view, or that fail to attach, are polled off and the next one is tried.
 */
package app.ui.toast;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import app.util.log.ToastLogger;

import java.util.PriorityQueue;

/**
 * BaseToast的显示队列：按优先级依次把toast的View加到WindowManager上，到时移除
 */
public class ToastQueue extends Handler {
    public static final int REMOVE = 2;

    /**
     * Ordered by ToastComparator. The initial capacity of 4 grows as needed.
     */
    public final PriorityQueue<BaseToast> toastQueue = new PriorityQueue<>(4, new ToastComparator(this));

    /**
     * Bound to the main looper, so delayed REMOVE messages and every addView and removeView run on
     * the UI thread.
     */
    private ToastQueue() {
        super(Looper.getMainLooper());
    }

    public static ToastQueue getInstance() {
        return Holder.instance;
    }

    /**
     * 将toast加入队列，当前没有toast显示时立即显示
     */
    public void enqueue(BaseToast toast) {
        if (toast == null) {
            return;
        }
        // The clone, not the caller's instance, is what gets queued and later removed. A null
        // clone is dropped.
        BaseToast clone = toast.clone();
        if (clone == null) {
            return;
        }
        // Read before adding, because the new toast may sort to the head and change what peek
        // returns.
        boolean showing = isShowing();
        toastQueue.add(clone);
        if (!showing) {
            showNext();
        }
    }

    public final boolean isShowing() {
        BaseToast head = toastQueue.peek();
        return head != null && head.isViewShowing();
    }

    public final void showNext() {
        BaseToast toast = toastQueue.peek();
        if (toast == null) {
            return;
        }
        WindowManager windowManager = toast.getWindowManager();
        View view = toast.getView();
        if (windowManager == null || view == null) {
            toastQueue.poll();
            showNext();
            return;
        }
        try {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            windowManager.addView(view, toast.createLayoutParams());
            toast.mAttached = true;
            BaseToast.lastShowTime = System.currentTimeMillis();
        } catch (Exception e) {
            ToastLogger.log("show toast error:" + e.getMessage());
            toastQueue.poll();
            showNext();
            return;
        }
        Message message = obtainMessage(REMOVE);
        message.obj = toast;
        sendMessageDelayed(message, toast.duration);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == REMOVE) {
            BaseToast toast = (BaseToast) msg.obj;
            toastQueue.remove(toast);
            WindowManager windowManager = toast.getWindowManager();
            if (windowManager != null && toast.mAttached) {
                try {
                    windowManager.removeView(toast.getView());
                } catch (Exception e) {
                    ToastLogger.log("remove toast error:" + e.getMessage());
                }
            }
            toast.mAttached = false;
            showNext();
        }
    }

    private static class Holder {
        public static final ToastQueue instance = new ToastQueue();
    }
}
