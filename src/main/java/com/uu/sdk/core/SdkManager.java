/*
 * Process-wide singleton that stores the host application and the current activity, and keeps the
 * game's listeners. It starts the plugin's init only after the plugin has registered with
 * EventManager. Init is never queued: startInit polls on the main thread until the plugin is
 * present, then sends EVENT_INIT.
 */
package com.uu.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.uu.sdk.open.UUSdkListener;
import com.uu.sdk.plugin.EventManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the game's listeners, which the plugin answers, and starts the plugin's init.
 */
public class SdkManager {
    //初始化事件
    public static final int EVENT_INIT = 1000;
    private static SdkManager instance;
    /**
     * Copy-on-write, so listeners can be added while another thread iterates the list; adding the
     * same listener twice keeps both entries.
     */
    private final List<UUSdkListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private Activity activity;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    private SdkManager() {

    }

    public void onAppCreate(Application application) {
        this.application = application;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void addListener(UUSdkListener listener) {
        listeners.add(listener);
    }

    public List<UUSdkListener> getListeners() {
        // Returns the live list, not a copy, so callers see later additions.
        return listeners;
    }

    /**
     * Asks the plugin to init; until the framework has loaded it, asks again every 300 ms.
     */
    public void startInit() {
        // Each call that finds no plugin starts its own 300 ms retry chain with no limit, so two
        // early calls end in two EVENT_INIT sends.
        if (!EventManager.getInstance().isPluginLoaded()) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startInit();
                }
            }, 300);
            return;
        }
        EventManager.getInstance().sendMessage(EVENT_INIT);
    }
}
