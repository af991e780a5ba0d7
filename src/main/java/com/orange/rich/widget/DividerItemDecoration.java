package com.orange.rich.widget;

import android.content.Context;

/**
 * Draws the drawable given to setDrawable between the rows (VERTICAL, 1) or columns (HORIZONTAL, 0)
 * of a RecyclerView.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
