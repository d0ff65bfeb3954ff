/*
 * Game-facing singleton API that forwards requests to the plugin side as numbered EventManager
 * messages, with payment and role data serialised to JSON by fastjson. init records the activity
 * in SdkManager, ContextUtil and AppNoExtend, where it filters lifecycle events. init then polls
 * once a second until AppNoExtend.updateFinished is true and schedules SdkManager.startInit on the
 * main thread 300 ms later. Role reports check their required fields and show an error tip instead
 * of sending. The other calls do not wait for updateFinished.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.report.GameTracker;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.util.ContextUtil;
import com.uu.sdk.util.ErrorTip;

import java.util.Timer;
import java.util.TimerTask;

/**
 * SDK接口类
 */
public class UUGameApi implements GameSDK {
    /**
     * Assigned in init and not read by the methods here.
     */
    private Activity activity;
    private static GameSDK instance;

    public static GameSDK getInstance() {
        if (instance == null) {
            synchronized (UUGameApi.class) {
                if (instance == null) {
                    instance = new UUGameApi();
                }
            }
        }
        return instance;
    }

    private UUGameApi() {

    }

    /**
     * SDK初始化
     */
    @Override
    public void init(Activity activity) {
        this.activity = activity;
        SdkManager.getInstance().setActivity(activity);
        ContextUtil.setContext(activity);
        AppNoExtend.getInstance().setMainActivity(activity);
        //等待SDK更新完成后再初始化
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // On the first run that sees the update finished, init is posted to the main
                // looper with a 300 ms delay and the timer is cancelled. Calling init twice starts
                // two timers, and each one posts its own startInit.
                if (AppNoExtend.updateFinished) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SdkManager.getInstance().startInit();
                        }
                    }, 300);
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * 登录
     */
    @Override
    public void login() {
        // Message codes used by this class: login 1001, pay 1002, switch account 1003, logout
        // 1005, create role 1101, role level 1102, VIP level 1103, key game card 1104.
        EventManager.getInstance().sendMessage(1001);
    }

    /**
     * 注销
     */
    @Override
    public void logout() {
        EventManager.getInstance().sendMessage(1005);
    }

    /**
     * 切换账号
     */
    @Override
    public void switchAccount() {
        EventManager.getInstance().sendMessage(1003);
    }

    /**
     * 支付
     */
    @Override
    public void pay(PayParams payParams) {
        // Unlike the role reports, payParams is not checked before it is serialised and sent.
        EventManager.getInstance().sendMessage(1002, JSON.toJSONString(payParams));
    }

    /**
     * 注册监听
     */
    @Override
    public void addListener(UUSdkListener sdkListener) {
        SdkManager.getInstance().addListener(sdkListener);
    }

    /**
     * 创角上报
     */
    @Override
    public void createRole(RoleInfo roleInfo) {
        if (roleInfo == null) {
            ErrorTip.show("创角上报，参数不能为空");
        } else {
            EventManager.getInstance().sendMessage(1101, JSON.toJSONString(roleInfo));
        }
    }

    /**
     * 角色升级上报
     */
    @Override
    public void updateRole(RoleInfo roleInfo) {
        // Requires both role level and role id to be non-empty. On success, the role is also
        // passed to GameTracker, which the create and VIP reports do not do.
        if (roleInfo == null || TextUtils.isEmpty(roleInfo.getRole_level()) || TextUtils.isEmpty(roleInfo.getRole_id())) {
            ErrorTip.show("角色升级上报，参数不能为空");
        } else {
            EventManager.getInstance().sendMessage(1102, JSON.toJSONString(roleInfo));
            GameTracker.getInstance().onRoleUpdate(roleInfo);
        }
    }

    /**
     * VIP升级上报
     */
    @Override
    public void updateVIP(RoleInfo roleInfo) {
        // A VIP level of 0 passes this check, while a negative value such as -1 is rejected along
        // with an empty role id.
        if (roleInfo == null || roleInfo.getVip_level() < 0 || TextUtils.isEmpty(roleInfo.getRole_id())) {
            ErrorTip.show("VIP升级上报，参数不能为空");
        } else {
            EventManager.getInstance().sendMessage(1103, JSON.toJSONString(roleInfo));
        }
    }

    @Override
    public void passKeyGameCard() {
        EventManager.getInstance().sendMessage(1104);
    }

}
