/*
 * Stores one boolean in private preferences through AppContext's application, so AppContext.init
 * must have run first. It defaults to false and survives restarts until app data is cleared.
 */
package com.uu.sdk.util.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.uu.sdk.util.AppContext;

/**
 * Whether this device's activation was reported; kept in the app's preferences.
 */
public class ActiveRecord {
    private static final String PREFS = "uu_sdk_record";
    private static final String KEY_REPORTED = "active_reported";

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isReported() {
        return prefs().getBoolean(KEY_REPORTED, false);
    }

    public static void setReported(boolean reported) {
        // apply writes to disk later, but isReported sees the new value at once within this
        // process.
        prefs().edit().putBoolean(KEY_REPORTED, reported).apply();
    }
}
