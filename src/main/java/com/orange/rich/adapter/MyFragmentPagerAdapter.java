/*
 * Supplies fragments to a view pager through the state-saving pager adapter and resolves tab
 * titles in the same order as the fixed variant: first a titles list whose size matches the
 * fragment count, then a TitleProvider fragment, then an empty string.
 */
package com.orange.rich.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> mFragments;
    public List<String> titles;

    public MyFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<Fragment> fragments) {
        this.mFragments = fragments;
        notifyDataSetChanged();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so after setFragments calls notifyDataSetChanged the pager
        // rebuilds its pages. With the default behavior it would keep the fragments at unchanged
        // positions, and a replaced list would not appear.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && titles.size() == getCount()) {
            return titles.get(position);
        } else {
            Fragment item = mFragments.get(position);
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
