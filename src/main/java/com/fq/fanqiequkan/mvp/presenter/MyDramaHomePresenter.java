/*
 * Keeps an EmptyContract.IV view and makes no requests, so the drama-home screen gets no callbacks
 * from it.
 */
package com.fq.fanqiequkan.mvp.presenter;

import com.fq.fanqiequkan.mvp.Contrant.EmptyContract;

/**
 * 我的剧场，不发请求；界面实现的是 EmptyContract.IV。
 */
public class MyDramaHomePresenter {

    private final EmptyContract.IV mView;

    public MyDramaHomePresenter(EmptyContract.IV view) {
        this.mView = view;
    }
}
