/*
 * Singleton that stores the application and reports device activation through GameReporter when
 * the app is created. Its activity lifecycle hooks and role hook produce nothing but info logs, so
 * they are silent outside debug mode.
 */
package com.uu.sdk.report;

import android.app.Activity;
import android.app.Application;

import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.util.Logger;

/**
 * Tracks the game's start, its main activity and its role updates.
 */
public class GameTracker {
    private static GameTracker instance;
    private Application application;

    public static GameTracker getInstance() {
        if (instance == null) {
            synchronized (GameTracker.class) {
                if (instance == null) {
                    instance = new GameTracker();
                }
            }
        }
        return instance;
    }

    private GameTracker() {

    }

    public void init(Application application) {
        this.application = application;
    }

    /**
     * 上报设备激活
     */
    public void onAppCreate(Application application) {
        GameReporter.getInstance().reportGameActive(false);
    }

    public void onResume(Activity activity) {
        // These lifecycle hooks only write info logs, which Logger drops unless debug is on.
        Logger.info("GameTracker：onResume " + activity.getClass().getSimpleName());
    }

    public void onPause(Activity activity) {
        Logger.info("GameTracker：onPause " + activity.getClass().getSimpleName());
    }

    public void onDestroy(Activity activity) {
        Logger.info("GameTracker：onDestroy " + activity.getClass().getSimpleName());
    }

    public void onRoleUpdate(RoleInfo roleInfo) {
        // Reads the role ID and level, so a null roleInfo throws here.
        Logger.info("GameTracker：onRoleUpdate " + roleInfo.getRole_id() + " level " + roleInfo.getRole_level());
    }
}
