/*
 * Immutable pair of user ID and token, both fixed at construction.
 */
package com.uu.sdk.entity;

/**
 * A signed-in user.
 */
public class User {
    private String userId;
    private String token;

    public User(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
