package com.uu.plugin;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.uu.sdk.core.SdkManager;
import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.User;
import com.uu.sdk.open.UUSdkListener;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.EventReceiver;

import java.util.UUID;

/**
 * Stand-in for the SDK's plugin, whose sign-in, payment and real-name checks run against its
 * maker's servers (not rebuilt). Loaded by the framework stand-in, it takes EventManager's events
 * and answers the listeners that SdkManager keeps, on the main thread: guests sign in with ids and
 * tokens made here, and payment always answers unpaid unless a test calls setPayAnswer(true).
 */
public class UUPlugin implements EventReceiver {
    private static final String TAG = "UUPlugin";
    private static boolean payAnswer = false;
    private static int guestCount = 0;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoginCodeEnum lastLogin;

    /**
     * For tests only: whether the billing stand-in answers paid.
     */
    public static void setPayAnswer(boolean paid) {
        payAnswer = paid;
    }

    public void onLoad() {
        EventManager.getInstance().register(this);
        Log.i(TAG, "loaded");
    }

    @Override
    public void onEvent(final int code, final String data) {
        Log.i(TAG, "event " + code + (data == null ? "" : " " + data));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                answer(code);
            }
        });
    }

    private void answer(int code) {
        User user = null;
        if (code == 1001 || code == 1003) {
            lastLogin = code == 1001 ? LoginCodeEnum.UserLogin : LoginCodeEnum.UserSwitchAccount;
            user = new User("guest" + (++guestCount), UUID.randomUUID().toString().replace("-", ""));
        }
        for (UUSdkListener listener : SdkManager.getInstance().getListeners()) {
            switch (code) {
                case SdkManager.EVENT_INIT:
                    listener.onInitSuccess();
                    break;
                case 1001:
                case 1003:
                    listener.onLoginSuccess(user, lastLogin);
                    break;
                case 1005:
                    listener.onLogoutSuccess(lastLogin);
                    break;
                case 1002:
                    if (payAnswer) {
                        listener.onPaySuccess();
                    } else {
                        listener.onPayFailed("支付未完成");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
