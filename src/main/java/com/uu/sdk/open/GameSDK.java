/*
 * The SDK calls open to the game: init with an activity, account actions, payment, listener
 * registration, and role and VIP updates described by RoleInfo.
 */
package com.uu.sdk.open;

import android.app.Activity;

import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;

/**
 * The SDK's calls, as UUGameApi.getInstance() gives them to the game.
 */
public interface GameSDK {

    void init(Activity activity);

    void login();

    void logout();

    void switchAccount();

    void pay(PayParams payParams);

    void addListener(UUSdkListener sdkListener);

    void createRole(RoleInfo roleInfo);

    void updateRole(RoleInfo roleInfo);

    void updateVIP(RoleInfo roleInfo);

    void passKeyGameCard();
}
