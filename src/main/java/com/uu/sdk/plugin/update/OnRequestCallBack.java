/*
 * HttpClient calls these on its own worker thread, never on the main thread.
 */
package com.uu.sdk.plugin.update;

/**
 * The end of a request to the SDK server.
 */
public interface OnRequestCallBack {

    void onSuccess(String response);

    void onError(String errorMsg);
}
