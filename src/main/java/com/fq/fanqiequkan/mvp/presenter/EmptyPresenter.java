/*
 * Stores the view it is given and sends no requests, so there is nothing to call after
 * construction.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.mvp.Contrant.EmptyContract;

/**
 * 空页面，不发请求。
 */
public class EmptyPresenter {

    private final EmptyContract.IV mView;

    public EmptyPresenter(EmptyContract.IV view) {
        this.mView = view;
    }
}
