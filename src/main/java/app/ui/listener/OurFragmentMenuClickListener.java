/*
 * Maps taps on OurFragment's menu to H5 pages by position: positions 0 and 2 open fixed relative
 * paths, position 1 opens the fragment's fundUrl, and any other position does nothing.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.fragment.OurFragment;

import app.util.CommonUtils;

public class OurFragmentMenuClickListener implements OnItemClickListener {
    public final OurFragment ourFragment;

    public OurFragmentMenuClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        String str;
        if (i == 0) {
            str = "mine/bank-financing";
        } else if (i == 1) {
            // fundUrl is read at click time, so its value at the moment of the tap is opened.
            str = this.ourFragment.fundUrl;
        } else if (i != 2) {
            // Positions beyond 2 return before openH5, so extra menu items open nothing.
            return;
        } else {
            str = "mine/policy-index";
        }
        CommonUtils.openH5(str);
    }
}
