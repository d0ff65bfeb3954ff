package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the reward-video ad SDK (an ad service, not rebuilt): called members only.
 */
public enum TTAdLoadType {
    LOAD
}
