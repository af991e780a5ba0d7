package f.h.a.init;

import android.content.Context;

import com.orange.rich.widget.RefreshHeaderGeneral;

import f.i.a.b.b.a.f_2;

public final class RefreshHeaderFactory implements f.i.a.b.b.c.c_2 {
    public f.i.a.b.b.a.d_2 a(Context context,
                             f_2 refreshLayout) {
        // Passes 2131034249 to the layout first; every call creates a new header.
        refreshLayout.a(2131034249);
        return new RefreshHeaderGeneral(context);
    }
}
