/*
 * Binds each map entry to a grid item. The word key sets the title, drawId gives the drawable used
 * as the image background, and value is shown or masked depending on lookTag.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.orange.rich.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.fragment.OurFragment;

import java.util.HashMap;
import java.util.List;

public class OurFragmentMapAdapter extends BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> {
    public OurFragmentMapAdapter(OurFragment ourFragment, int i, List<HashMap<String, Object>> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HashMap<String, Object> hashMap) {
        // All four keys must be present: a missing word, lookTag or value throws
        // NullPointerException on toString, and a missing drawId throws it on unboxing.
        baseViewHolder.setText(R.id.title, hashMap.get("word").toString());
        baseViewHolder.setBackgroundResource(R.id.iv_image, ((Integer) hashMap.get("drawId")).intValue());
        // Masking rule: a lookTag of "1" shows the value as is; otherwise an empty value gives
        // empty text and any other value gives six asterisks, e.g. lookTag "0" with value "12.50"
        // shows ******.
        String str = "******";
        if ("1".equals(hashMap.get("lookTag").toString())) {
            str = hashMap.get("value").toString();
        } else if (TextUtils.isEmpty(hashMap.get("value").toString())) {
            str = "";
        }
        baseViewHolder.setText(R.id.tv_item_value, str);
    }
}
