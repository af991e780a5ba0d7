package f.h.a.init;

import android.content.Context;

import com.orange.rich.widget.RichRefreshFooter;

import f.i.a.b.b.a.f_2;

public final class RefreshFooterFactory implements f.i.a.b.b.c.b_2 {
    public f.i.a.b.b.a.c_2 a(Context context, f_2 refreshLayout) {
        // Passes 2131034186 to the layout; each call builds a new footer set to 20.0F.
        refreshLayout.a(2131034186);
        return new RichRefreshFooter(context, null).a(20.0F);
    }
}
