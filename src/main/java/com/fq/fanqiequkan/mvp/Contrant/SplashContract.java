/*
 * View callbacks of the splash screen: the encrypted feature config string, then the user info.
 */
package com.fq.fanqiequkan.mvp.Contrant;

import com.fq.fanqiequkan.entry.UserInfoBean;

/**
 * 启动页：功能配置和用户信息
 */
public interface SplashContract {

    interface IV {
        // data 是 AES 加密的配置串
        void GetDataSuccess(String data);

        void GetUserInfoSuccess(UserInfoBean data);
    }
}
