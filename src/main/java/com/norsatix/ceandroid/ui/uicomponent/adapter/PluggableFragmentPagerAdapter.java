/*
 * Serves pages to a fragment pager from two public lists that callers fill directly. The fragments
 * list supplies each page and the page count. The pageTitles list supplies tab titles by the same
 * index, and it may be shorter than the fragments list.
 */
package com.norsatix.ceandroid.ui.uicomponent.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentPagerAdapter;

public class PluggableFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> pageTitles = new ArrayList<>();
    /** The same list as pageTitles, under the name other screens fill it by. */
    public List<String> titles = pageTitles;

    public PluggableFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public PluggableFragmentPagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    // Fragment shown at the given position
    public Fragment getItem(final int position) {
        // The position must lie in 0..size-1. Any other position makes List.get throw rather than
        // return null.
        return fragments.get(position);
    }


    public Fragment getFragment(int position) {
        return getItem(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list get an empty title instead of an exception. For
        // example, 3 fragments and 2 titles give "" at position 2.
        if (position >= pageTitles.size()) {
            return "";
        } else {
            return pageTitles.get(position);
        }
    }
}
