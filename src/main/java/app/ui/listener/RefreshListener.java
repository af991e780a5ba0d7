package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.fragment.MainPageFragment;

import f.i.a.b.b.a.f_2;

public class RefreshListener implements f.i.a.b.b.c.g_2 {
    public final MainPageFragment fragment;

    public RefreshListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // A pull-to-refresh reloads all of the fragment's data.
        MainPageFragment.refreshData(fragment);
    }
}
