/*
 * Application subclass that calls the superclass first at each lifecycle step, then passes the
 * same step to the AppNoExtend singleton. It hands over itself rather than the raw base context.
 */
package com.uu.sdk.open;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

/**
 * The Application the SDK needs; it hands each step on to AppNoExtend.
 */
public class SDKApp extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super, so the base context is already attached when AppNoExtend receives this
        // application.
        AppNoExtend.getInstance().attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppNoExtend.getInstance().onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppNoExtend.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        AppNoExtend.getInstance().onTerminate(this);
    }

    /**
     * 安装的应用可调试时开启Debug日志
     */
    public boolean isOpenDebugLog() {
        // Tests only the FLAG_DEBUGGABLE bit, so other flags in the mask do not change the result.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
