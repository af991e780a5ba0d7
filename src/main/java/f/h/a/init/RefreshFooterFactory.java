package f.h.a.init;

import android.content.Context;

import com.orange.rich.widget.RichRefreshFooter;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public final class RefreshFooterFactory implements DefaultRefreshFooterCreator {
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        // Passes 2131034186 to the layout; each call builds a new footer set to 20.0F.
        refreshLayout.setPrimaryColorsId(2131034186);
        return new RichRefreshFooter(context, null).setDrawableSize(20.0F);
    }
}
