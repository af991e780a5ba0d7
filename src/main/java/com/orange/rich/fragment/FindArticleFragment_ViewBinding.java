/*
 * Binds FindArticleFragment's list and refresh layout from the inflated view; binding stops in the
 * constructor if either id is missing. unbind nulls both fields and the target, and throws
 * IllegalStateException if it is called again.
 */
package com.orange.rich.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FindArticleFragment_ViewBinding implements Unbinder {
    public FindArticleFragment target;

    @UiThread
    public FindArticleFragment_ViewBinding(FindArticleFragment target, View source) {
        this.target = target;
        target.mFindArticleRcv = Utils.findRequiredViewAsType(source, R.id.rcv_find_article, "field 'mFindArticleRcv'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag. It is nulled before the fields, so a second unbind
        // falls through to the throw.
        FindArticleFragment target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mFindArticleRcv = null;
            target2.mRefreshLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
