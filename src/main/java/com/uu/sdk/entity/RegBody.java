package com.uu.sdk.entity;

/**
 * 注册结果上报内容; every public String field is signed.
 */
public class RegBody {
    public String user_id;
    public String game_server_user_id;
    public String device;
    public String device_no;
    public String device_system;
    public String type;
    public String errorMessage;
    public String name_type;
    public String channel_type;
}
