package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the reward-video ad SDK (an ad service, not rebuilt): called members only.
 */
public class TTAdManager {

    /**
     * The context is ignored here, unlike the real manager.
     */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
