package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.fragment.OurFragment;

import f.i.a.b.b.a.f_2;
import f.i.a.b.b.c.g_2;

public class OurFragmentRefreshListener implements g_2 {
    public final OurFragment ourFragment;

    public OurFragmentRefreshListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    /**
     * Every call triggers OurFragment.refreshAccount, whatever refresh layout is passed in.
     */
    @Override
    public void a(@NonNull f_2 refreshLayout) {
        OurFragment.refreshAccount(this.ourFragment);
    }
}
