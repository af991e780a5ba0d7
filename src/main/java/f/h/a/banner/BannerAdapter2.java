package f.h.a.banner;

import android.content.Context;

import java.util.List;

import app.widget.banner.BaseBannerAdapter;

/**
 * Banner adapter whose items are plain strings; also keeps the caller's context.
 */
public class BannerAdapter2 extends BaseBannerAdapter<String> {
    public Context context;

    public BannerAdapter2(List<String> datas, Context context) {
        super(datas);

        this.context = context;
    }
}
