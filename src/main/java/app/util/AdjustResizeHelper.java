/*
 * Listens for global layouts on the activity's content child and reacts when the visible window
 * bottom moves. If more than a quarter of the root height is hidden, it sets the child's height to
 * the visible bottom plus extraHeight. Otherwise it sets the height back to MATCH_PARENT.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式）下adjustResize无效时，软键盘弹出后手动调整内容高度
 */
public class AdjustResizeHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 键盘弹出时额外增加的高度
     */
    public static int extraHeight;

    public View childOfContent;
    public ViewGroup.LayoutParams layoutParams;
    public int usableHeightPrevious;

    public AdjustResizeHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        layoutParams = childOfContent.getLayoutParams();
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Acting only on a change keeps the layout pass triggered by requestLayout below from
        // resizing again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root height 2000 and visible bottom 1200 give a difference of 800, which is
            // above 500, so the keyboard case applies.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                layoutParams.height = usableHeightNow + extraHeight;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
