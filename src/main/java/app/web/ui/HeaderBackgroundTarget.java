package app.web.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.orange.rich.widget.RefreshHeaderGeneral;

public class HeaderBackgroundTarget extends f.b.a.g.a.e_2 {
    public final RefreshHeaderGeneral header;

    public HeaderBackgroundTarget(RefreshHeaderGeneral refreshHeaderGeneral,
                                  ImageView imageView) {
        super(imageView);
        this.header = refreshHeaderGeneral;
    }

    @Override
    public void b(@Nullable Object resource) {
        this.header.arrowView.setBackground((Drawable)resource);
    }


}
