package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.fragment.OurFragment;

import app.util.CommonUtils;
import f.c.a.a.a.e.d_2;

public class OurFragmentMenuClickListener implements d_2 {
    public final OurFragment ourFragment;

    public OurFragmentMenuClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    /**
     * Positions 0 and 2 open fixed H5 paths, and position 1 opens the fund URL from the fragment.
     * Any other position opens nothing.
     */
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        String str;
        if (i == 0) {
            str = "mine/bank-financing";
        } else if (i == 1) {
            str = OurFragment.getFundUrl(this.ourFragment);
        } else if (i != 2) {
            return;
        } else {
            str = "mine/policy-index";
        }
        CommonUtils.openH5(str);
    }
}
