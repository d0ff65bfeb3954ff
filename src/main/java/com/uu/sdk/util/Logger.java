/*
 * Writes under one tag: errors always, info only while Constants.DEFAULT_DEBUG is true. The flag
 * is checked on each call, so changing it takes effect at once.
 */
package com.uu.sdk.util;

import android.util.Log;

import com.uu.sdk.config.Constants;

/**
 * SDK log; info lines only in debug mode.
 */
public class Logger {
    private static final String TAG = "UUSDK";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void info(String msg) {
        if (Constants.DEFAULT_DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
