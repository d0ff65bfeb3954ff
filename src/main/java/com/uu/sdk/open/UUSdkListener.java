/*
 * Callbacks the game implements and registers through addListener to learn the outcome of init,
 * login, logout, payment and real-name verification. Login and logout results carry a
 * LoginCodeEnum.
 */
package com.uu.sdk.open;

import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;

public interface UUSdkListener {

    //SDK初始化成功
    void onInitSuccess();

    //SDK初始化失败
    void onInitFailed(String message);

    //登录成功
    void onLoginSuccess(User user, LoginCodeEnum loginCodeEnum);

    //登录失败
    void onLoginFailed(String message, LoginCodeEnum loginCodeEnum);

    //注销成功
    void onLogoutSuccess(LoginCodeEnum loginCodeEnum);

    //支付成功
    void onPaySuccess();

    //支付失败
    void onPayFailed(String message);

    //强制实名认证
    void onForceAuthentication();

    //实名认证成功
    void onAuthenticationSuccess();

}
