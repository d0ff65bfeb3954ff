/*
 * Called on the thread that called sendMessage; data is null when only a code was sent.
 */
package com.uu.sdk.plugin;

/**
 * What the SDK's plugin registers with EventManager when the framework loads it.
 */
public interface EventReceiver {

    void onEvent(int code, String data);
}
