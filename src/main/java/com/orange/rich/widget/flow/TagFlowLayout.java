/*
 * A flow layout whose tags are built by setAdapter: each item becomes a single-line TextView with
 * theme blue text, a thin outline and rounded corners. onMeasure and onLayout walk the children
 * with the same rule: place tags left to right with a 6 dp gap, and start a new row 6 dp below the
 * tallest child of the previous row when a tag would pass the inner width. Both passes skip GONE
 * children, and the two passes must keep the same row rule, or children land outside the measured
 * size.
 */
package com.orange.rich.widget.flow;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.orange.rich.R;

import app.widget.banner.BaseBannerAdapter;

/**
 * Lays out one small outlined TextView per adapter item, left to right, starting a new row when
 * the next tag does not fit the width.
 */
public class TagFlowLayout extends ViewGroup {

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The tags are built at once from the adapter's current items, so a list the caller refills
     * afterwards does not change them.
     */
    public void setAdapter(BaseBannerAdapter<String> adapter) {
        // Old tags are removed first, so calling setAdapter again replaces the tags instead of
        // appending to them.
        removeAllViews();
        int color = ContextCompat.getColor(getContext(), R.color.theme_blue);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tag = new TextView(getContext());
            tag.setText(adapter.getItem(i));
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tag.setTextColor(color);
            tag.setSingleLine(true);
            tag.setPadding(dp(4), dp(1), dp(4), dp(1));
            GradientDrawable background = new GradientDrawable();
            // At least 1 px, so the outline stays visible where half a dp rounds to 0: at density
            // 0.75, (int)(0.375 + 0.5) = 0.
            background.setStroke(Math.max(1, dp(0.5f)), color);
            background.setCornerRadius(dp(2));
            tag.setBackground(background);
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private int dp(float value) {
        // Adds 0.5 before truncating to round to the nearest pixel: 6 dp at density 2.625 gives
        // (int)(15.75 + 0.5) = 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width gives maxWidth no meaning, so in that case every tag stays on one
        // row.
        boolean wraps = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int gap = dp(6);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this layout's padding when it derives each child's spec.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > 0 check keeps a tag wider than the row on a row of its own instead of
            // wrapping again and again. With maxWidth 100 and tags 60 and 50, the second would end
            // at 60 + 6 + 50 = 116, so it moves to a new row.
            if (wraps && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // The trailing gap is left out, because x + w is taken before the gap is added.
            usedWidth = Math.max(usedWidth, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize caps the wanted size at an AT_MOST limit and uses an EXACTLY size as given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the final width taken from l and r, whatever mode the measure pass used.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int gap = dp(6);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Positions are relative to this layout and offset by its padding.
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
