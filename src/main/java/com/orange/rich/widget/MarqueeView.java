/*
 * setContent stops any scroll, resets offset and the scroll position, then posts start so the
 * width check runs after layout. start begins only when the view is not running, the content is
 * not empty and the text is wider than the inner width. run then advances offset by step px every
 * 16 ms and scrolls to it. stop and detaching both clear running and remove the pending callback.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line notice that scrolls its text from right to left when the text is wider than the
 * view. Each pass moves the text by its own width plus runWithOverwidth px, then starts again
 * from the right edge.
 */
public class MarqueeView extends TextView implements Runnable {
    public String content = "";
    /**
     * Extra distance in px past the text width before the text wraps round; it is 0 until
     * setRunWithOverwidth is called.
     */
    public int runWithOverwidth;
    public int offset;
    public boolean running;
    public int step;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(null);
        setHorizontallyScrolling(true);
        // About one dp per frame and never below 1 px; a density of 2.75 rounds to 3.
        step = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    public static boolean canMarquee(MarqueeView view) {
        int available = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        // False while the view has no inner width yet, for example before layout, which is why
        // setContent posts start instead of calling it directly.
        return available > 0 && view.getPaint().measureText(view.content) > available;
    }

    public static boolean isMarquee(MarqueeView view) {
        return view.running;
    }

    public void setContent(String content) {
        stop();
        this.content = content == null ? "" : content;
        offset = 0;
        scrollTo(0, 0);
        setText(this.content);
        post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    public void setRunWithOverwidth(int runWithOverwidth) {
        this.runWithOverwidth = runWithOverwidth;
    }

    public void start() {
        // The running check keeps a second start from posting a second loop, which would double
        // the speed.
        if (running || TextUtils.isEmpty(content) || !canMarquee(this)) {
            return;
        }
        running = true;
        postDelayed(this, 16);
    }

    public void stop() {
        running = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        // Guards against a callback that was already taken from the queue when stop ran.
        if (!running) {
            return;
        }
        offset += step;
        // Once offset passes the text width plus runWithOverwidth, it jumps to minus the inner
        // width so the text re-enters from the right. With text 500, overwidth 20 and inner width
        // 300, the first offset above 520 becomes -300.
        if (offset > getPaint().measureText(content) + runWithOverwidth) {
            offset = -(getWidth() - getPaddingLeft() - getPaddingRight());
        }
        scrollTo(offset, 0);
        postDelayed(this, 16);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no callback stays queued for a detached view.
        stop();
        super.onDetachedFromWindow();
    }
}
