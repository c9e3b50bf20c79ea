/*
 * Holds the MyContract.IV view and issues no requests, so it never calls the view.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.mvp.Contrant.MyContract;

/**
 * 我的，不发请求。
 */
public class MyPresenter {

    private final MyContract.IV mView;

    public MyPresenter(MyContract.IV view) {
        this.mView = view;
    }
}
