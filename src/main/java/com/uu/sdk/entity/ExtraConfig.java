/*
 * Holds device identifiers, user agent, channel data and SDK version details as mutable fields
 * with plain getters and setters. Every string field starts as an empty string rather than null,
 * and channelType starts as "1". The channel info getter never returns null.
 */
package com.uu.sdk.entity;

import java.util.HashMap;

public class ExtraConfig {
    /**
     * 设备oaid
     */
    private String oaid = "";
    /**
     * 设备imei
     */
    private String imei = "";
    /**
     * 设备AndroidId
     */
    private String androidId = "";

    /**
     * 设备UUID
     */
    private String uuid = "";
    /**
     * 设备ua
     */
    private String ua = "";
    /**
     * 渠道数据
     */
    private ChannelInfo channelInfo;
    /**
     * 渠道数据json
     */
    private String channelInfoJson = "";
    private String ttChannelId = "";
    private String ttVersion = "";
    /**
     * 渠道类型
     */
    private String channelType = "1";
    /**
     * SDK版本
     */
    private String sdkVersion = "";
    /**
     * SDK描述
     */
    private String sdkDesc = "";

    public String getSdkDesc() {
        return sdkDesc;
    }

    public void setSdkDesc(String sdkDesc) {
        this.sdkDesc = sdkDesc;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    /**
     * When no ChannelInfo has been set, each call builds a new one from an empty string and an
     * empty HashMap. Changes made to that returned object are therefore not kept, and a later call
     * returns a different instance.
     */
    public ChannelInfo getChannelInfo() {
        if (channelInfo == null) {
            return new ChannelInfo("", new HashMap<>());
        }
        return channelInfo;
    }

    /**
     * Setters store the value as given. Passing null replaces the empty-string default, so later
     * getters return null.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getChannelInfoJson() {
        return channelInfoJson;
    }

    public void setChannelInfoJson(String channelInfoJson) {
        this.channelInfoJson = channelInfoJson;
    }

    public String getTtChannelId() {
        return ttChannelId;
    }

    public void setTtChannelId(String ttChannelId) {
        this.ttChannelId = ttChannelId;
    }

    public String getTtVersion() {
        return ttVersion;
    }

    public void setTtVersion(String ttVersion) {
        this.ttVersion = ttVersion;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * Overwrites the "1" default. Nothing here restricts the string to particular values.
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }
}
