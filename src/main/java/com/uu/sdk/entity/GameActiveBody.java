/*
 * Plain data carrier for the activation report; its fields are set directly, with no getters or
 * checks.
 */
package com.uu.sdk.entity;

/**
 * 活跃上报内容; every public String field is signed.
 */
public class GameActiveBody {
    public String device_type;
    public String device;
    public String device_no;
    public String device_system;
    public String unique_id;
    public String mac;
    public String ip;
    public String ua;
    public String imei;
}
