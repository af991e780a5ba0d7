package f.h.a.banner;

import android.content.Context;

import java.util.List;

import app.widget.banner.BaseBannerAdapter;

/**
 * TagFlowLayout adapter whose items are plain label strings; also keeps the caller's context.
 */
public class TagLabelAdapter extends BaseBannerAdapter<String> {
    public Context context;

    public TagLabelAdapter(List<String> datas, Context context) {
        super(datas);

        this.context = context;
    }
}
