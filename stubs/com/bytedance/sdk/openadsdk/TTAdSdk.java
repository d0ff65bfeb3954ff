package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the reward-video ad SDK (an ad service, not rebuilt): called members only.
 */
public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
