/*
 * Holds the channel name and the extra entries parsed by ChannelReader. The map is stored and
 * returned as the same object, not copied, so changes made through getExtraInfo show in this
 * instance.
 */
package com.uu.sdk.entity;

import java.util.Map;

/**
 * The channel the package was made for, with its extra entries.
 */
public class ChannelInfo {
    private String channel;
    private Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
