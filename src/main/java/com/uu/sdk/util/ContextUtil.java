/*
 * Static slot for one Context, null until setContext runs; it keeps a strong reference until it is
 * replaced.
 */
package com.uu.sdk.util;

import android.content.Context;

/**
 * The game's activity, on which tips show.
 */
public class ContextUtil {
    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
