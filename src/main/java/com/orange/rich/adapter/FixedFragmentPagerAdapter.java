/*
 * Supplies a fixed list of fragments to a view pager and resolves each page's tab title. The
 * titles list is used only when its size matches the fragment count. Otherwise a fragment that
 * implements TitleProvider supplies its own title, and any other fragment gets an empty one.
 */
package com.orange.rich.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FixedFragmentPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public List<String> titles;

    public FixedFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        // Unlike setFragments, this does not notify the pager, so the new titles are only used the
        // next time a title is requested.
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Reports zero pages until setFragments supplies a list, so the pager has no positions to
        // request before then.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() == getCount()) {
            return titles.get(position);
        } else {
            Fragment item = fragments.get(position);
            if (item instanceof TitleProvider) {
                return ((TitleProvider) item).getTitle();
            }
            return "";
        }
    }

    public interface TitleProvider {
        CharSequence getTitle();
    }
}
