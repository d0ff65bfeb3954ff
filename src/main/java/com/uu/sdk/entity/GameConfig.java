/*
 * Bean filled from the game config JSON. It holds four IDs bound to their exact key spellings, a
 * payment report range string and a comma-separated list of enabled report channel types.
 * channel_types has no getter and is read only through hasChannelType.
 */
package com.uu.sdk.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Arrays;

/**
 * The game's config file, read by AppContext.loadGameConfig.
 */
public class GameConfig {
    @JSONField(name = "UUGameID")
    private String UUGameID;
    @JSONField(name = "UUAppID")
    private String UUAppID;
    @JSONField(name = "UUServerID")
    private String UUServerID;
    @JSONField(name = "UUSign")
    private String UUSign;
    /**
     * 充值上报金额区间，如 "6,648"
     */
    private String money_report;
    /**
     * 启用的上报渠道类型，逗号分隔，如 "2,4"
     */
    private String channel_types;

    public String getUUGameID() {
        return UUGameID;
    }

    public void setUUGameID(String UUGameID) {
        this.UUGameID = UUGameID;
    }

    public String getUUAppID() {
        return UUAppID;
    }

    public void setUUAppID(String UUAppID) {
        this.UUAppID = UUAppID;
    }

    public String getUUServerID() {
        return UUServerID;
    }

    public void setUUServerID(String UUServerID) {
        this.UUServerID = UUServerID;
    }

    public String getUUSign() {
        return UUSign;
    }

    public void setUUSign(String UUSign) {
        this.UUSign = UUSign;
    }

    public String getMoney_report() {
        return money_report;
    }

    public void setMoney_report(String money_report) {
        this.money_report = money_report;
    }

    public void setChannel_types(String channel_types) {
        this.channel_types = channel_types;
    }

    /**
     * Whether channel_types lists the given channel type.
     */
    public boolean hasChannelType(String type) {
        // Splits on commas and compares whole entries exactly, with no trimming. For "2,4", type
        // "4" gives true, but for "24" or "2, 4" it gives false, and a null list always gives
        // false.
        return channel_types != null && Arrays.asList(channel_types.split(",")).contains(type);
    }
}
