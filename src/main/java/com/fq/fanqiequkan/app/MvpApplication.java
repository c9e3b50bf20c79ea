/*
 * Application subclass that keeps a static reference to itself and applies the language settings
 * at startup. onCreate also pre-initialises UMConfigure and registers a callback that logs
 * activity lifecycle events. initSDK performs the heavier setup: image loading, ads, logging, HTTP
 * and the full UMConfigure init. getResources overrides the user's font scale with the default, so
 * text size changes do not alter layouts. getContext differs from getInstance in that it creates
 * an instance when none is set.
 */
package com.fq.fanqiequkan.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.fq.fanqiequkan.httpUtil.HttpProxy;
import com.fq.fanqiequkan.httpUtil.okhttp.OkhttpProxy;
import com.fq.fanqiequkan.util.AdManager;
import com.fq.fanqiequkan.util.ImageLoad.ImageLoadProxy;
import com.fq.fanqiequkan.util.ImageLoad.glide.GlideProxy;
import com.fq.fanqiequkan.util.LangUtil.MultiLanguageUtil;
import com.fq.fanqiequkan.util.LogUtils;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps a static reference to itself, so getInstance returns null until its base context is
 * attached.
 */
public class MvpApplication extends MultiDexApplication {
    final String TAG = "MvpApplication";
    private static MvpApplication instance;
    /**
     * Public static state shared across the app; nothing in this class reads or writes it.
     */
    public static List<String> countryBeanList;
    public static Cookie cookie;

    public static MvpApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Early startup code (before onCreate) gets this instance, with its context.
        MvpApplication.instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Same object that attachBaseContext already stored; this assignment changes nothing.
        MvpApplication.instance = this;
        languageWork();
        UMConfigure.setLogEnabled(false);
        // Only the pre-init happens here; initSDK later calls the full init with the same key and
        // the device brand as channel.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", Build.BRAND);
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    /**
     * Each call rebuilds these setups; nothing in this class calls it.
     */
    public void initSDK() {
        //切换图片加载框架
        ImageLoadProxy.init(new GlideProxy());
        //初始化广告配置
        AdManager.getInstance().init(MvpApplication.this);
        // 启用Log日志类
        LogUtils.getBuilder(getApplicationContext())
                .setLogSwitch(true) // 设置log总开关
                .setLog2FileSwitch(false) // 打印log时是否存到文件的开关
                .setTag("TYD") // 设置默认的tag
                .create();
        //切换网络请求框架
        HttpProxy.init(new OkhttpProxy());
        /**友盟统计*/
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", Build.BRAND, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * Runs on any configuration change, including locale and font-size changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //多语言处理
        languageWork();

        //还原字体大小(比例)
        if (newConfig.fontScale != 1)//非默认值
            getResources();
    }


    // =============================== 多语言处理begin====================================

    /**
     * @description : 多语言处理
     * @method : languageWork
     */
    private void languageWork() {
        // Called from both onCreate and onConfigurationChanged, so the language settings are
        // applied again after every configuration change.
        MultiLanguageUtil.autoUpdateLanguageEnviroment(this);
    }

    // =============================== 多语言处理end====================================

    //==============================屏蔽字体大小改变对布局的影响begin===================================

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // For example, a system font scale of 1.3 resets the configuration to defaults (scale
        // 1.0), so text sizes stay as designed.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    //==============================屏蔽字体大小改变对布局的影响end===================================


    private class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Logs every lifecycle event under the application's tag except pause and save-state,
         * which do nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            LogUtils.d(TAG, "onActivityCreated activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            LogUtils.d(TAG, "onActivityStarted activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            LogUtils.d(TAG, "onActivityResumed activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            LogUtils.d(TAG, "onActivityStopped activity:" + activity.getLocalClassName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            LogUtils.d(TAG, "onActivityDestroyed activity:" + activity.getLocalClassName());
        }
    }

    /**
     * Unlike getInstance, never returns null.
     */
    public static MvpApplication getContext() {
        // If no base context has been attached yet, one is constructed here directly.
        if (instance == null){
            instance = new MvpApplication();
        }
        return instance;
    }

}
