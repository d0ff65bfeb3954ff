/*
 * Login kinds with display labels: UserLogin.getName() returns "登录", while name() still returns
 * "UserLogin".
 */
package com.uu.sdk.entity;

/**
 * How a user signed in.
 */
public enum LoginCodeEnum {
    UserLogin("登录"),
    UserSwitchAccount("切换账号");

    private final String name;

    LoginCodeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
