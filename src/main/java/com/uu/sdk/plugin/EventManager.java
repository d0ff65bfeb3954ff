/*
 * Process-wide singleton holding one plugin receiver. sendMessage hands a code and optional data
 * to it synchronously, on the calling thread. Messages sent before a receiver registers are logged
 * and dropped, not queued.
 */
package com.uu.sdk.plugin;

import com.uu.sdk.util.Logger;

/**
 * Hands numbered events and their data to the plugin that the framework loaded.
 */
public class EventManager {
    private static EventManager instance;
    /**
     * Volatile, so a receiver registered on one thread is seen by other threads; a later register
     * replaces the earlier receiver.
     */
    private volatile EventReceiver receiver;

    public static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    private EventManager() {

    }

    public void register(EventReceiver receiver) {
        this.receiver = receiver;
    }

    public boolean isPluginLoaded() {
        return receiver != null;
    }

    public void sendMessage(int code) {
        sendMessage(code, null);
    }

    public void sendMessage(int code, String data) {
        // Read once into a local, so the null check and the call use the same receiver.
        EventReceiver target = receiver;
        if (target == null) {
            Logger.error("event " + code + " lost: no plugin loaded");
            return;
        }
        target.onEvent(code, data);
    }
}
