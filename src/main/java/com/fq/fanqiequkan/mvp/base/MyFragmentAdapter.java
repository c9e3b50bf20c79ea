/*
 * Serves a fixed list of fragments to a ViewPager, with page i being fragments.get(i).
 */
package com.fq.fanqiequkan.mvp.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fq.fanqiequkan.fragment.BaseFragment;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each.
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Held as given. The pager keeps the fragments it has created, so changes to this list after
     * setup do not reach pages already shown.
     */
    private final List<BaseFragment> fragments;

    public MyFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // The one-argument constructor keeps setUserVisibleHint calls, which the pages rely on.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the FragmentManager has no fragment for this position yet; after that,
        // the same instance is reused.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
