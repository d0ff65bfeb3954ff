/*
 * Static shortcuts to the channel fields of Constants.extraConfig. They read it at each call, so
 * they follow whatever ExtraConfig is assigned there.
 */
package com.uu.sdk.core.config;

import com.uu.sdk.config.Constants;

/**
 * The channel values sent with each request.
 */
public class ChannelConfig {

    public static String getChannelInfoJson() {
        return Constants.extraConfig.getChannelInfoJson();
    }

    public static String getTtChannelId() {
        return Constants.extraConfig.getTtChannelId();
    }

    public static String getTtVersion() {
        return Constants.extraConfig.getTtVersion();
    }

    public static String getChannelType() {
        return Constants.extraConfig.getChannelType();
    }
}
