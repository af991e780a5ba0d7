/*
 * Orders showing toasts first, then by ascending priority; e.g. hidden p=1 precedes hidden p=5.
 * The queue argument is not kept.
 */
package app.ui.toast;

import java.util.Comparator;

/**
 * toast优先级比较器
 */
public class ToastComparator implements Comparator<BaseToast>{

    public ToastComparator(ToastQueue queue) {
    }

    @Override
    public int compare(BaseToast o1, BaseToast o2) {
        // 当前显示的toast放在队列顶部，显示在最前面
        return o1.isViewShowing() != o2.isViewShowing() ? (o1.isViewShowing() ? -1 : 1) : (o1.priority == o2.priority ? 0 : (o1.priority < o2.priority ? -1 : 1) );
    }
}
