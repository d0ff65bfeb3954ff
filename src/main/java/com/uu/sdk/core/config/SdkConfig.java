/*
 * Static shortcuts to the IDs and sign in Constants.gameConfig. Every getter dereferences it, so
 * they may be called only after the game config has been loaded and assigned.
 */
package com.uu.sdk.core.config;

import com.uu.sdk.config.Constants;

/**
 * The game config's IDs and sign.
 */
public class SdkConfig {

    public static String getUUSign() {
        return Constants.gameConfig.getUUSign();
    }

    public static String getUUAppID() {
        return Constants.gameConfig.getUUAppID();
    }

    public static String getUUGameID() {
        return Constants.gameConfig.getUUGameID();
    }

    public static String getUUServerID() {
        return Constants.gameConfig.getUUServerID();
    }
}
