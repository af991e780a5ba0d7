/*
 * Supplies the default refresh footer. Each refresh layout that asks gets its primary colours set
 * to refresh_footer_primary and a new RichRefreshFooter with a drawable size of 20.
 */
package f.h.a.init;

import android.content.Context;

import com.orange.rich.R;
import com.orange.rich.widget.RichRefreshFooter;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class RefreshFooterFactory implements DefaultRefreshFooterCreator {
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        // The colour is applied to the layout itself as a side effect of creating the footer.
        refreshLayout.setPrimaryColorsId(R.color.refresh_footer_primary);
        return new RichRefreshFooter(context, null).setDrawableSize(20.0F);
    }
}
