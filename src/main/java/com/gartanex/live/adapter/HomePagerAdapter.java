/*
 * Pager adapter backed by a plain list: a page's position is its index in insertion order, and the
 * count is the list's size.
 */
package com.gartanex.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The home screen's pages, in the order they are added.
 */
public final class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Public so callers can reach a page by index; nothing stops the same fragment being added
     * twice.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
