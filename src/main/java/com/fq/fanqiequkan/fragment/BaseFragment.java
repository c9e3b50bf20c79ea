/*
 * Common setup for pages. The layout is inflated and bound once, and the hooks run once per
 * fragment instance, even when a pager destroys and recreates its view. Subclasses supply the
 * layout id and the three hooks, and the start helpers launch screens from mContext.
 */
package com.fq.fanqiequkan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every page. The first onCreateView inflates the layout, binds the views, then calls
 * createPresenter, initView and initData in that order.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Bundle mBundle;
    /**
     * The view from the first onCreateView, kept for the fragment's lifetime and handed back on
     * every later call.
     */
    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void createPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A pager that destroyed this page's view asks again later: the page keeps its state in
        // fields, so the same view is handed back and nothing runs twice.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // Set before the hooks so they can use it. It stays null until the first onCreateView, so
        // the start helpers below throw if called earlier.
        mContext = getActivity();
        createPresenter();
        initView();
        initData();
        return rootView;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
