package app.widget.banner;

import java.util.List;

/**
 * Holds the items a TagFlowLayout shows, one tag per item.
 */
public class BaseBannerAdapter<T> {
    public List<T> datas;

    public BaseBannerAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }
}
