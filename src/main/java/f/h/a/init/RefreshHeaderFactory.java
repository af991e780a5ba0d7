package f.h.a.init;

import android.content.Context;

import com.orange.rich.widget.RefreshHeaderGeneral;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class RefreshHeaderFactory implements DefaultRefreshHeaderCreator {
    public RefreshHeader createRefreshHeader(Context context,
                             RefreshLayout refreshLayout) {
        // Passes 2131034249 to the layout first; every call creates a new header.
        refreshLayout.setPrimaryColorsId(2131034249);
        return new RefreshHeaderGeneral(context);
    }
}
