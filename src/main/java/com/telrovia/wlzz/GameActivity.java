/*
 * Hosts the web game in the WebView set up by MainActivity and connects it to native services.
 * Page script calls the SYNativeInterface bridge to ask for init, login, payment, role reporting,
 * clipboard text, reward videos, account switching or exit. Each request goes to UUGameApi or the
 * ad SDK, and results return to the page through MainActivity's notify* methods, which evaluate
 * JavaScript. SDK callbacks write the shared flags (sdkInited, rewardVideoReady,
 * rewardVideoFailed) and the userId/token pair; UI-thread runnables read them, and some re-check
 * on a Timer until a flag changes. onCreate must run the parent setup first so that webView exists
 * before the page loads and the bridge and SDK listener are attached.
 */
package com.telrovia.wlzz;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.uu.sdk.entity.LoginCodeEnum;
import com.uu.sdk.entity.PayParams;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.entity.User;
import com.uu.sdk.open.UUGameApi;
import com.uu.sdk.open.UUSdkListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class GameActivity extends MainActivity {
    /**
     * Points at this activity so Toasts can be shown from inside anonymous callbacks.
     */
    Context context;
    private final String tag = "GameActivity";
    /**
     * Set to true only in onInitSuccess; initSdk checks it to skip re-initialising, and notifyInit
     * checks it to decide whether it can answer the page yet.
     */
    private boolean sdkInited = false;
    /**
     * True only between a cached callback and the next show or load; showRewardVideo needs it
     * together with a non-null rewardVideoAd.
     */
    public boolean rewardVideoReady = false;
    /**
     * Set by a load error and cleared when a new load starts; while true, showRewardVideo stops
     * re-checking.
     */
    private boolean rewardVideoFailed = false;

    /**
     * Stays empty until onLoginSuccess stores the SDK user id; requestLogin uses a non-empty value
     * to answer the page from this cache.
     */
    public String userId = "";
    public String token = "";


    public TTAdNative adNative;
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Static reference to the most recently created GameActivity, assigned in onCreate.
     */
    public static GameActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent inflates the layout and configures webView, which the loadUrl and
        // addJsInterface calls below depend on.
        super.onCreate(savedInstanceState);

        // Keeps the display from sleeping while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.context = this;
        instance = this;

        // The ad loader is built from the application context rather than from the activity.
        this.adNative = TTAdSdk.getAdManager().createAdNative(this.getApplicationContext());

        webView.loadUrl("https://game.example/indexxs.html?platform=partner101");

        addJsInterface();

        // Registers the SDK listener and starts init; success arrives later through onInitSuccess,
        // so sdkInited is still false when onCreate returns.
        initSdk();

    }

    /**
     * Reads the first clipboard item on the UI thread and passes its text to the page through
     * notifyCopy; when the clipboard is empty or the item has no text, the page gets no call at
     * all.
     */
    protected void readClipboard() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = cm.getPrimaryClip();
                String getText = "";
                Log.i(tag, "getCopy start");
                // getPrimaryClip returns null when nothing has been copied, so both null and an
                // item count of zero are checked.
                if (clip != null && clip.getItemCount() > 0){
                     CharSequence text = clip.getItemAt(0).getText();
                     // 剪贴板内容可能不是文本
                     if (text != null) {
                         getText = text.toString();
                         Log.i(tag, "getCopy ok" + getText);
                         notifyCopy(getText);
                     }
                }
            }
        });
    }



    /**
     * Starts an asynchronous reward-video load for codeId. The load callbacks only store the ad
     * and set flags; showRewardVideo watches those flags to decide when to display the ad.
     */
    private void loadRewardVideo(String codeId, int orientation)
    {
        // Cleared before the request so that a failure from an earlier attempt does not stop
        // showRewardVideo from waiting for this one.
        rewardVideoFailed = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500,500) //期望模板广告view的size,单位dp
                .build();

        // The callbacks below run after this method has returned; they share state with
        // showRewardVideo only through rewardVideoAd, rewardVideoReady and rewardVideoFailed.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // 视频加载失败回调
                Log.e(tag, "Callback --> onError: " + i + ", " + String.valueOf(s));
                // Setting the failure flag ends showRewardVideo's re-check loop; the toast shows
                // the SDK's error text.
                rewardVideoFailed = true;
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onRewardVideoCached() {
                // 缓存成功回调
                Log.e(tag, "Callback --> onRewardVideoCached");
                // Both cached overloads mark the ad as showable; showRewardVideo waits for this
                // signal, not for onRewardVideoAdLoad.
                rewardVideoReady = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // 缓存成功回调
                Log.e(tag, "Callback --> onRewardVideoCached");
                rewardVideoReady = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 视频广告加载成功回调
                Log.e(tag, "Callback --> onRewardVideoAdLoad");
                // The load callback resets the ready flag while it stores the new ad, so the ad is
                // not shown until a cached callback sets the flag to true again.
                rewardVideoReady = false;
                rewardVideoAd = ad;
                // Listener for the first playback; its reward check is the only path that notifies
                // the page of a reward.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // 广告展示
                        Log.d(tag, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 广告的下载bar点击回调
                        Log.d(tag, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭
                        Log.d(tag, "Callback --> rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告播放完成
                        Log.d(tag, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        // 广告播放失败
                        Log.e(tag, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 广告奖励验证回调
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(tag, "Callback --> " + logString);
                        // A reward is passed on only when verification succeeds; the amount and
                        // name are logged and not forwarded, and the page receives an empty
                        // message.
                        if(rewardVerify){
                            notifyVideoReward("");

                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户活动跳过视频
                        Log.e(tag, "Callback --> rewardVideoAd has onSkippedVideo");

                    }
                });

                // The play-again listener only logs. Its reward check does not call
                // notifyVideoReward, so an extra viewing grants nothing through the page.
                rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // 广告展示
                        Log.d(tag, "Callback --> rewardPlayAgain show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 广告的下载bar点击回调
                        Log.d(tag, "Callback --> rewardPlayAgain bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // 广告关闭
                        Log.d(tag, "Callback --> rewardPlayAgain close");
                    }

                    @Override
                    public void onVideoComplete() {
                        // 广告播放完成
                        Log.d(tag, "Callback --> rewardPlayAgain complete");
                    }

                    @Override
                    public void onVideoError() {
                        // 广告播放失败
                        Log.e(tag, "Callback --> rewardPlayAgain error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 广告奖励验证回调
                        String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                        Log.e(tag, "Callback --> " + logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // 用户活动跳过视频
                        Log.e(tag, "Callback --> rewardPlayAgain has onSkippedVideo");
                    }
                });

                // Download-ad progress is only logged under the DML tag, and no activity state
                // changes.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);

                    }
                });
            }
        });
    }

    /**
     * Shows the ad on the UI thread if it is stored and cached. Otherwise, unless the last load
     * failed, it checks again after 500 ms by calling itself from a one-shot Timer. Checking goes
     * on until one of those flags changes. For example, if caching finishes 1.2 s after the first
     * call, the ad is shown on the third re-check, at about 1.5 s.
     */
    protected void showRewardVideo() {
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              if(rewardVideoAd != null && rewardVideoReady)
                              {
                                  Log.i(tag, "showVedio start");
                                  rewardVideoAd.showRewardVideoAd(GameActivity.this);
                                  // Clearing both the flag and the reference stops a later call
                                  // from replaying this ad; the next WebShowVideo must load a new
                                  // one.
                                  rewardVideoReady = false;
                                  rewardVideoAd = null;
                              }
                              else if (!rewardVideoFailed) {

                                  // Each re-check gets its own Timer. Its thread only calls
                                  // showRewardVideo, which moves back to the UI thread through
                                  // runOnUiThread.
                                  Timer timer = new Timer();
                                  TimerTask task = new TimerTask() {
                                      @Override
                                      public void run () {
                                       // Cancelling inside the task ends this Timer's thread after
                                       // its single run, so re-checks don't leave threads behind.
                                       timer.cancel();
                                       showRewardVideo();
                                      }
                                  };
                                  timer.schedule(task, 500);

                              }
                          }
                      }
        );
    }

    protected void addJsInterface() {
        // Page script reaches JsBridge as the global SYNativeInterface; only its
        // @JavascriptInterface methods can be called from script.
        webView.addJavascriptInterface(new JsBridge(), "SYNativeInterface");
    }

    /**
     * Registers one listener for every UUGameApi event and then starts init. The guard returns
     * early only after onInitSuccess has run.
     */
    protected void initSdk() {
        // 如果已经初始化了，就不需要执行了
        if (this.sdkInited) {
            return;
        }

        // 在这里配置各种回调，根据需要进行处理
        UUGameApi.getInstance().addListener(new UUSdkListener() {
            @Override
            public void onInitSuccess() {
                // SDK初始化成功
                sdkInited = true;
                Toast.makeText(context, "初始化成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitFailed(String message) {
                // 初始化失败,message为失败信息
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoginSuccess(User user, LoginCodeEnum loginType) {
                // 用户登录成功，user为用户信息，包含userId和token
                userId = user.getUserId();
                token = user.getToken();
                // After an account switch the page is told to log out rather than given the new
                // user. The new credentials are already cached, so the page's next login request
                // gets them at once.
                if (loginType == LoginCodeEnum.UserSwitchAccount) {
                    // 用户切换账号，返回到游戏登录页面
                    notifyLogout();
                } else {
                    // The token is passed in the userName position, and the two extra fields are
                    // empty; e.g. id 42 and token tk reach the page as '42,tk,,'.
                    notifyLogined(user.getUserId(), user.getToken(),"","");
                }

                Log.i("onLoginSuccess","onLoginSuccess end");
            }

            @Override
            public void onLoginFailed(String message, LoginCodeEnum loginType) {
                // 登录时失败回调，message为登录失败信息
                Toast.makeText(context, loginType.getName() + "：" + message, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onLogoutSuccess(LoginCodeEnum loginType) {
                // 账号注销成功回调
                Toast.makeText(context, "退出成功", Toast.LENGTH_LONG).show();
                // Only a logout of type UserLogin ends the process; any other logout type just
                // shows the toast.
                if (loginType == LoginCodeEnum.UserLogin) {
                    System.exit(0);
                }
            }

            @Override
            public void onPaySuccess() {
                // 支付成功
                Toast.makeText(context, "支付成功", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onPayFailed(String message) {
                // 支付失败
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onAuthenticationSuccess() {
                // 用户实名认证成功
                Toast.makeText(context, "实名认证成功", Toast.LENGTH_LONG).show();
                // Telling the page to log out after verification makes it start its login flow
                // again.
                notifyLogout();
            }

            @Override
            public void onForceAuthentication() {
                Toast.makeText(context, "试玩时间已过，强制实名认证", Toast.LENGTH_LONG).show();
            }
        });

        // 初始化
        UUGameApi.getInstance().init(this);
    }

    /**
     * Answers the page's init request. If the SDK hasn't reported success yet, it checks again
     * every 800 ms until sdkInited is true. It never sends false: onInitFailed only shows a toast,
     * so checks continue after a failure.
     */
    @Override
    protected void notifyInit() {

        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              if(sdkInited) {
                                  notifyInitResult("true");
                              }
                              else{
                                  Timer timer = new Timer();
                                  TimerTask task = new TimerTask() {
                                      @Override
                                      public void run () {
                                          Log.i(tag, "TimerTask start");
                                          // Cancelling the Timer and then calling notifyInit again
                                          // moves work back to the UI thread for the next check.
                                          timer.cancel();
                                          notifyInit();
                                      }
                                  };
                                  timer.schedule(task, 800);
                              }
                          }
                      }
        );


    }



    /**
     * A cached user is sent to the page at once. Otherwise the SDK login UI opens, and its result
     * reaches the page through onLoginSuccess.
     */
    @Override
    protected void requestLogin() {
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              // An empty userId means no login has succeeded since this activity
                              // was created.
                              if(userId != "") {
                                  notifyLogined(userId, token,"","");
                              }
                              else{
                                  UUGameApi.getInstance().login();
                              }
                          }
                      }
        );


    }

    /**
     * Turns the page's JSON into PayParams and RoleInfo and starts an SDK payment. The required
     * keys are cp_order_id, product_id, product_name, product_price (an int), ext, role_id,
     * role_name, role_level, server_id and server_name. A missing or wrongly typed key throws
     * before pay is called, so no payment starts and the page gets no reply. The outcome appears
     * only as the toasts in onPaySuccess and onPayFailed.
     */
    @Override
    protected void pay(String jsonString) {
        //获取产品信息，调用SDK的支付接口
        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              try {
                                  JSONObject jsonObject = new JSONObject(jsonString);

                                  // The count is always 1, so the amount equals the unit price;
                                  // e.g. product_price 600 gives 600 × 1 = 600.
                                  PayParams payParams = new PayParams();
                                  //游戏订单id
                                  payParams.setCp_order_id(jsonObject.getString("cp_order_id"));
                                  //商品id
                                  payParams.setProduct_id(jsonObject.getString("product_id"));
                                  //产品名称
                                  payParams.setProduct_name(jsonObject.getString("product_name"));
                                  //产品单价
                                  payParams.setProduct_price(jsonObject.getInt("product_price"));
                                  //产品数量,固定传1
                                  payParams.setProduct_count(1);
                                  //总价 = 产品单价 * 产品数量
                                  payParams.setAmount(payParams.getProduct_price() * payParams.getProduct_count());
                                  //透传扩展字段
                                  payParams.setExt(jsonObject.getString("ext"));
                                  //角色信息
                                  RoleInfo roleInfo = new RoleInfo();
                                  //角色id
                                  roleInfo.setRole_id(jsonObject.getString("role_id"));
                                  //角色名称
                                  roleInfo.setRole_name(jsonObject.getString("role_name"));
                                  //角色等级
                                  roleInfo.setRole_level(jsonObject.getString("role_level"));
                                  //服务器id
                                  roleInfo.setServer_id(jsonObject.getString("server_id"));
                                  //服务器名称
                                  roleInfo.setServer_name(jsonObject.getString("server_name"));
                                  //vip等级
                                  roleInfo.setVip_level(0);
                                  // The VIP level set just above is the constant 0, not a value
                                  // read from the JSON.
                                  payParams.setRoleInfo(roleInfo);

                                  UUGameApi.getInstance().pay(payParams);

                              } catch (Exception e) {
                                  // This catch covers JSON parsing errors and anything SDK pay
                                  // throws; both are only logged.
                                  Log.d("jsonError", e.toString());
                              }
                          }
                      }
        );
    }

    /**
     * Builds a RoleInfo from the page's JSON. sceneID 2 updates the role and 0 creates it; any
     * other value parses but sends nothing. A missing key is caught and logged.
     */
    @Override
    public void uploadRoleData(String jsonString){

        runOnUiThread(new Runnable() {
                          @Override
                          public void run() {
                              try {
                                  JSONObject jsonObject = new JSONObject(jsonString);


                                  RoleInfo roleInfo = new RoleInfo();
                                  //角色id
                                  roleInfo.setRole_id(jsonObject.getString("role_id"));
                                  //角色名称
                                  roleInfo.setRole_name(jsonObject.getString("role_name"));
                                  //角色等级
                                  roleInfo.setRole_level(jsonObject.getString("role_level"));
                                  //服务器id
                                  roleInfo.setServer_id(jsonObject.getString("server_id"));
                                  //服务器名称
                                  roleInfo.setServer_name(jsonObject.getString("server_name"));

                                  // sceneID is read once per branch; for example 1 matches neither
                                  // branch, so nothing is sent.
                                  if(jsonObject.getInt("sceneID") == 2){
                                      UUGameApi.getInstance().updateRole(roleInfo);

                                  }
                                  else if(jsonObject.getInt("sceneID") == 0){
                                      UUGameApi.getInstance().createRole(roleInfo);
                                  }


                              } catch (Exception e) {
                                  Log.d("jsonError", e.toString());
                              }
                          }
                      }
        );

    }

    /**
     * 方法：onKeyDown
     * 描述：捕捉手机键盘被按下的事件
     *
     * @return true:说明该事件被处理了，不再传播，false，该事件继续传播
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and opens an exit confirmation; every other key goes to the
        // superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            new AlertDialog.Builder(this).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming finishes the activity and then ends the whole
                                    // process; cancelling only closes the dialog.
                                    GameActivity.this.finish();
                                    System.exit(0);

                                }
                            })
                    .setNegativeButton("取消", null)//设置普通样式的取消按钮
                    .show();//在按键响应事件中显示此对话框
        }else{
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //屏幕旋转或配置改变后会触发此函数
        //注意：当清单文件中的该Activity注册了此项配置时才会被调用
        super.onConfigurationChanged(newConfig);

    }



    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored ad when the activity is destroyed.
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd = null;
        }


    }

    @Override
    public void onRestart() {
        super.onRestart();


    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {//Bundle中保存数据
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Android runs these methods on the WebView's JavaScript thread, not the UI thread. That is
     * why the handlers they call wrap their work in runOnUiThread. arg is read only by WebPay,
     * WebUploadData and WebShowVideo.
     */
    class JsBridge {

        @JavascriptInterface
        public void WebInit(String arg) {
            notifyInit();
        }

        @JavascriptInterface
        public void WebLogin(String arg) {
            requestLogin();
        }


        @JavascriptInterface
        public void WebPay(String arg) {
            pay(arg);
        }

        @JavascriptInterface
        public void WebUploadData(String arg) {
            uploadRoleData(arg);
        }

        @JavascriptInterface
        public void WebGetCopy(String arg) {
            readClipboard();
        }

        @JavascriptInterface
        public void WebShowVideo(String arg){
            // "1" opens RewardActivity; any other value uses the reward video in this activity.
            if("1".equals(arg)){
                Intent intent = new Intent(GameActivity.this, RewardActivity.class);
                startActivity(intent);
            }else {
                // A cached ad is shown directly. Otherwise a new load starts with the fixed code
                // id, and showRewardVideo waits until it is cached or fails.
                if(rewardVideoAd != null && rewardVideoReady)
                {
                    showRewardVideo();
                }
                else
                {
                    loadRewardVideo("946790528", 1);
                    showRewardVideo();
                }

            }

        }

        @JavascriptInterface
        public void WebSwitchAccount(String arg) {
            // The result arrives through onLoginSuccess with type UserSwitchAccount, which tells
            // the page to log out.
            UUGameApi.getInstance().switchAccount();
        }

        @JavascriptInterface
        public void WebExit(String arg)
        {
            // Finishes the activity and ends the process, the same as confirming the back-key
            // dialog.
            GameActivity.this.finish();
            System.exit(0);
        }



    }
}
