/*
 * View callback of the home screen after a user status update succeeds.
 */
package com.fq.fanqiequkan.mvp.Contrant;

/**
 * 首页
 */
public interface MainContract {

    interface IV {
        void UpdateUserStatusSuccess(String msg);
    }
}
