/*
 * Supplies the default refresh header. Each refresh layout that asks gets its primary colours set
 * to theme blue and a new RefreshHeaderGeneral built from the given context.
 */
package f.h.a.init;

import android.content.Context;

import com.orange.rich.R;
import com.orange.rich.widget.RefreshHeaderGeneral;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public final class RefreshHeaderFactory implements DefaultRefreshHeaderCreator {
    public RefreshHeader createRefreshHeader(Context context,
                             RefreshLayout refreshLayout) {
        // The colour is applied to the layout itself as a side effect of creating the header.
        refreshLayout.setPrimaryColorsId(R.color.theme_blue);
        return new RefreshHeaderGeneral(context);
    }
}
