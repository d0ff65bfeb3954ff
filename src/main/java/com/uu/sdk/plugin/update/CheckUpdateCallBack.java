/*
 * Called once per check, on HttpClient's worker thread, after success and failure alike.
 */
package com.uu.sdk.plugin.update;

/**
 * Told when the update check has ended, answered or failed.
 */
public interface CheckUpdateCallBack {

    void checkUpdateFinish();
}
