/*
 * View callback after the log-off request succeeds; it receives the server message.
 */
package com.fq.fanqiequkan.mvp.Contrant;

/**
 * 注销账号
 */
public interface LogOffContract {

    interface IV {
        void UpdateUserStatusSuccess(String msg);
    }
}
