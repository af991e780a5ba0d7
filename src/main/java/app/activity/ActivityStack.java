/*
 * Keeps one process-wide stack of open activities and a separately set current activity. The
 * private constructor means it is reached only through getInstance.
 */
package app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理：BaseActivity创建时入栈、销毁时出栈，onResume时记为当前Activity
 */
public class ActivityStack {
    public final Stack<Activity> activities = new Stack<>();
    public Activity currentActivity;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return Holder.instance;
    }

    public void pushActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        // Removing the current activity moves current to the new top of the stack, or to null once
        // the stack is empty. Removing any other activity leaves current as it is.
        if (currentActivity == activity) {
            currentActivity = activities.isEmpty() ? null : activities.peek();
        }
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 关闭栈顶的Activity
     */
    public void finishTopActivity() {
        if (!activities.isEmpty()) {
            activities.peek().finish();
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * Holder is loaded on the first getInstance call, so the single instance is created lazily,
     * and only once, by class initialisation.
     */
    private static class Holder {
        public static final ActivityStack instance = new ActivityStack();
    }
}
