/*
 * Logs the error first, then shows it as a toast on ContextUtil's context, which must already be
 * set.
 */
package com.uu.sdk.util;

import android.widget.Toast;

/**
 * Shows an SDK error to the player and logs it.
 */
public class ErrorTip {

    public static void show(String msg) {
        Logger.error(msg);
        Toast.makeText(ContextUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
