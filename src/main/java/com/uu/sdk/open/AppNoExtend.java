/*
 * Coordinates Application-level startup for the SDK. onCreate loads and validates the game config,
 * reads channel info, starts a plugin update check, registers activity lifecycle callbacks and
 * polls until the plugin framework may start. Two static volatile flags tie the steps together.
 * updateFinished is set by the update-check callback, and pluginAttached is set by the
 * attachBaseContext timer after the framework is attached. The attach timer and the configuration
 * timer wait for updateFinished, while the start timer in onCreate waits for both flags, so
 * starting the framework always follows attaching it. The activity passed to setMainActivity
 * selects which lifecycle events reach GameTracker.
 */
package com.uu.sdk.open;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginConfig;
import com.uu.sdk.config.Constants;
import com.uu.sdk.core.SdkManager;
import com.uu.sdk.report.GameTracker;
import com.uu.sdk.entity.ChannelInfo;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.plugin.update.CheckUpdateCallBack;
import com.uu.sdk.plugin.update.PluginUtil;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.channel.ChannelReader;
import com.uu.sdk.util.AppManager;
import com.uu.sdk.util.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class AppNoExtend {
    private static AppNoExtend instance;
    private Application application;
    private Activity mainActivity;
    //SDK更新是否完成
    public static volatile boolean updateFinished = false;
    // Set once the plugin framework has been attached to the Application context.
    private static volatile boolean pluginAttached = false;

    /**
     * Lazy singleton created under a lock on the class, with a second null check inside the lock
     * so only one instance is built.
     */
    public static AppNoExtend getInstance() {
        if (instance == null) {
            synchronized (AppNoExtend.class) {
                if (instance == null) {
                    instance = new AppNoExtend();
                }
            }
        }
        return instance;
    }

    private AppNoExtend() {

    }

    /**
     * The order of steps matters here. initConfig reads the application field, so that field must
     * be assigned before the call. If the config is missing or invalid, initConfig throws, and the
     * update check, the lifecycle callbacks and the timers below are never set up.
     */
    public void onCreate(Application application) {
        AppContext.init(application);
        AppManager.getInstance().init(application);
        this.application = application;
        SdkManager.getInstance().onAppCreate(application);
        initConfig();
        //检查更新
        new PluginUtil().checkUpdate(new CheckUpdateCallBack() {
            @Override
            public void checkUpdateFinish() {
                AppNoExtend.updateFinished = true;
            }
        });
        //Activity生命周期监听
        application.registerActivityLifecycleCallbacks(activityCallbacks);
        GameTracker.getInstance().onAppCreate(application);
        //更新完成后再启动插件框架
        Timer timer = new Timer();
        // Polls once a second from the start and cancels the timer after the first run that sees the
        // update finished and the framework attached. The framework start is posted to the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (updateFinished && pluginAttached) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            RePlugin.App.a();
                        }
                    });
                    // Cancelling from inside run stops all further runs and ends this Timer's
                    // thread. Until then the check repeats every second.
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    public void onTerminate(Application application) {
        //Activity生命周期监听
        application.unregisterActivityLifecycleCallbacks(activityCallbacks);
    }

    /**
     * Only the resumed, paused and destroyed events act. They fire only when the activity has the
     * same class as mainActivity, so a recreated instance of the main activity still matches.
     * Before setMainActivity is called, mainActivity is null and every event is ignored.
     */
    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resume sends event 1017 before notifying GameTracker. Pause and destroy only notify
            // GameTracker.
            if (mainActivity != null && activity.getClass() == mainActivity.getClass()) {
                EventManager.getInstance().sendMessage(1017);
                GameTracker.getInstance().onResume(mainActivity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (mainActivity != null && activity.getClass() == mainActivity.getClass()) {
                GameTracker.getInstance().onPause(mainActivity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity,
                                      Bundle savedInstanceState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (mainActivity != null && activity.getClass() == mainActivity.getClass()) {
                GameTracker.getInstance().onDestroy(mainActivity);
            }
        }
    };

    /**
     * 初始化配置
     */
    private void initConfig() {
        // Stores the loaded config globally. A null result means the file was missing or
        // malformed, and this method then throws, which aborts onCreate.
        Constants.gameConfig = AppContext.loadGameConfig(application, Constants.CONFIG_FILE);
        if (Constants.gameConfig == null) {
            String msg = "初始化失败，缺少配置文件" + Constants.CONFIG_FILE + "，或配置文件内容格式错误";
            Logger.error(msg);
            throw new NullPointerException(msg);
        }
        // All four IDs must be non-empty. An empty or null value in any one of them fails startup
        // with a RuntimeException.
        if (TextUtils.isEmpty(Constants.gameConfig.getUUGameID())
                || TextUtils.isEmpty(Constants.gameConfig.getUUAppID())
                || TextUtils.isEmpty(Constants.gameConfig.getUUServerID())
                || TextUtils.isEmpty(Constants.gameConfig.getUUSign())) {
            String msg = "初始化失败，加载配置文件" + Constants.CONFIG_FILE + "失败，UUGameID、UUAppID、UUServerID 和 UUSign，为必填参数，请正确填写";
            Logger.error(msg);
            throw new RuntimeException(msg);
        }
        // Channel info is stored only when it is read successfully. Its JSON form is stored only
        // when the extra info map has entries. Otherwise channelInfoJson keeps its previous value,
        // which defaults to "".
        ChannelInfo channelInfo = ChannelReader.readChannelInfo(application);
        if (channelInfo != null) {
            Constants.extraConfig.setChannelInfo(channelInfo);
            if (channelInfo.getExtraInfo() != null && channelInfo.getExtraInfo().size() > 0) {
                Constants.extraConfig.setChannelInfoJson(JSON.toJSONString(channelInfo));
            }
        }
        GameTracker.getInstance().init(application);
        //充值上报金额区间
        if (!TextUtils.isEmpty(Constants.gameConfig.getMoney_report())) {
            try {
                String[] money_report_group = Constants.gameConfig.getMoney_report().split(",");
                if (money_report_group.length > 1) {
                    Integer startPrice = Integer.valueOf(money_report_group[0]);
                    startPrice = startPrice >= 0 ? startPrice : 0;
                    Constants.sdkValues.setStartPrice(startPrice * 100);
                    Integer endPrice = Integer.valueOf(money_report_group[1]);
                    Constants.sdkValues.setEndPrice(endPrice * 100);
                } else {
                    Constants.sdkValues.setStartPrice(-1);
                }
            } catch (Exception e) {
                Constants.sdkValues.setStartPrice(-1);
            }
        }
    }

    /**
     * SDK初始化
     */
    public void attachBaseContext(final Application context) {
        // The Application must extend SDKApp, because the debug-log switch is read from it.
        if (!(context instanceof SDKApp)) {
            throw new RuntimeException("请使用application继承SDKApp");
        }
        SDKApp sdkApp = (SDKApp) context;
        Constants.DEFAULT_DEBUG = sdkApp.isOpenDebugLog();
        Log.e("UUSDK", Constants.DEFAULT_DEBUG ? "开启Debug模式" : "关闭Debug模式");
        Timer timer = new Timer();
        // Waits on a separate timer thread until the update check finishes, then configures and
        // attaches the plugin framework from that thread. Setting pluginAttached afterwards is
        // what releases the start timer in onCreate.
        timer.schedule(new TimerTask() {
            public void run() {
                if (updateFinished) {
                    RePluginConfig config = new RePluginConfig();
                    config.b(true);
                    config.a(true);
                    RePlugin.addCertSignature("F36B33AA778E5B011AE4C451FCA1FAEB");
                    RePlugin.App.attachBaseContext(context, config);
                    pluginAttached = true;
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }


    /**
     * 处理插件系统配置的改变
     */
    public void onConfigurationChanged(final Configuration newConfig) {
        // Each call gets its own timer. Changes that arrive before the update finishes are
        // therefore all forwarded later, each up to a second after updateFinished becomes true.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (updateFinished) {
                    RePlugin.App.onConfigurationChanged(newConfig);
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    /**
     * Returns null until onCreate has run.
     */
    public Context getContext() {
        return application;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
