/*
 * Keeps each page the adapter instantiates in mPages, keyed by position, and on every switch sets
 * the visibility of all children so that only the current page's view shows. setAdapter resets the
 * state and then calls setCurrentItem(0). Every change is wrapped in startUpdate/finishUpdate, the
 * order a PagerAdapter expects.
 */
package com.fq.fanqiequkan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager that creates a page only when it is first shown, so no neighbour is preloaded; a page it
 * leaves is kept and hidden, so it comes back as the user left it (a recreated view would run the
 * page's init again on the same fragment). It has no swiping: pages change through
 * setCurrentItem. It needs an id, because a FragmentPagerAdapter adds its fragments to the
 * container's id.
 */
public class NoPreloadViewPager extends FrameLayout {
    private PagerAdapter mAdapter;
    /**
     * setAdapter sets this to -1 so that its following setCurrentItem(0) is not skipped by the
     * item == mCurItem check.
     */
    private int mCurItem;
    /**
     * Maps each position to the object instantiateItem returned; entries are cleared only when the
     * adapter is replaced.
     */
    private final SparseArray<Object> mPages = new SparseArray<>();

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the old adapter's pages and shows page 0 of the new one.
     */
    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null && mPages.size() > 0) {
            mAdapter.startUpdate(this);
            for (int i = 0; i < mPages.size(); i++) {
                mAdapter.destroyItem(this, mPages.keyAt(i), mPages.valueAt(i));
            }
            mAdapter.finishUpdate(this);
            mPages.clear();
        }
        mAdapter = adapter;
        mCurItem = -1;
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurItem) {
            return;
        }
        mAdapter.startUpdate(this);
        Object page = mPages.get(item);
        // A page seen before is reused from mPages, so instantiateItem runs at most once per
        // position for each adapter.
        if (page == null) {
            page = mAdapter.instantiateItem(this, item);
            mPages.put(item, page);
        }
        mCurItem = item;
        mAdapter.setPrimaryItem(this, item, page);
        mAdapter.finishUpdate(this);
        // Updates the views already attached; for example, moving from page 0 to page 2 hides page
        // 0's view and shows page 2's.
        for (int i = 0; i < getChildCount(); i++) {
            show(getChildAt(i));
        }
    }

    /**
     * Only the current page's view is shown; a page's view may also be added later, once the
     * host has started.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        show(child);
    }

    private void show(View child) {
        Object page = mPages.get(mCurItem);
        child.setVisibility(page != null && mAdapter.isViewFromObject(child, page) ? VISIBLE : GONE);
    }
}
