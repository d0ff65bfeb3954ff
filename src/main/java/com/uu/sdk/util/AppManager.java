/*
 * Lazily created singleton holding the application passed to init. The field stays null until init
 * is called, and a second init replaces it.
 */
package com.uu.sdk.util;

import android.app.Application;

/**
 * Holds the host application for the SDK.
 */
public class AppManager {
    private static AppManager instance;
    private Application application;

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    private AppManager() {

    }

    public void init(Application application) {
        this.application = application;
    }
}
