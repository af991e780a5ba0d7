/*
 * Draws a rounded track, then a rounded fill for currentCount out of maxCount, then the value with
 * a percent sign centred over both. setCurrentCount clamps the value and requests a redraw. onDraw
 * recomputes the geometry from the current size and padding on every draw, reusing one RectF and
 * three paints.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0-100) that draws its percentage centred on the bar.
 */
public class CutomizedProBar extends View {
    /**
     * The denominator for the fill width in onDraw, so it must stay above 0.
     */
    public int maxCount = 100;
    public int currentCount;
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public CutomizedProBar(Context context) {
        this(context, null);
    }

    public CutomizedProBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutomizedProBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(Color.parseColor("#FFE5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF2F6FE0"));
        textPaint.setColor(Color.parseColor("#FF333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 is multiplied by scaledDensity, so the text follows the user's font size setting.
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentCount(int currentCount) {
        // Clamps to the range 0 to maxCount: 130 becomes 100 and -5 becomes 0.
        this.currentCount = Math.max(0, Math.min(currentCount, maxCount));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height, so both ends of the track and the fill are fully round.
        float radius = (bottom - top) / 2;

        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // The width is a float, so the product stays fractional: an inner width of 300 at a count
        // of 37 gives 300 * 37 / 100 = 111 px of fill.
        rect.set(left, top, left + (right - left) * currentCount / maxCount, bottom);
        canvas.drawRoundRect(rect, radius, radius, progressPaint);

        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline below
        // the middle and centres the glyphs vertically.
        float baseline = (top + bottom) / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(currentCount + "%", (left + right) / 2, baseline, textPaint);
    }
}
