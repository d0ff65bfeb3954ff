/*
 * Hosts one rewarded video ad with no layout of its own. It starts a load as soon as the activity
 * is created and attaches the interaction listener when the ad object arrives. It shows the ad
 * only in the cached callback. A verified reward is sent through the static GameActivity.instance,
 * so that activity must still exist while the ad plays.
 */
package com.telrovia.wlzz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 激励视频页：加载并播放激励视频，奖励验证后通知游戏页面，广告关闭或加载失败时结束
 */
public class RewardActivity extends Activity {
    private final String tag = "RewardActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slot's code ID and the accepted size are passed to the ad SDK as they stand.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("946790528")
                .setAdLoadType(TTAdLoadType.LOAD)
                .setExpressViewAcceptedSize(500, 500)
                .build();
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "Callback --> onError: " + code + ", " + message);
                // A failed load ends the activity at once, so the player goes back to the previous
                // screen with no reward.
                finish();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(tag, "Callback --> onRewardVideoAdLoad");
                // The listener is attached here, when the ad object first arrives, so it is
                // already in place when showRewardVideoAd runs in the cached callback.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(tag, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(tag, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(tag, "Callback --> rewardVideoAd close");
                        // Closing is the only ad event that finishes the activity; a skip or a
                        // playback error leaves it open until the close arrives.
                        finish();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(tag, "Callback --> rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(tag, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.i(tag, "Callback --> verify:" + rewardVerify);
                        // Only a verified reward reaches the game, and it always passes an empty
                        // string. The amount, the name and the error values are logged nowhere and
                        // are not passed on.
                        if (rewardVerify) {
                            GameActivity.instance.notifyVideoReward("");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(tag, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(tag, "Callback --> onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(tag, "Callback --> onRewardVideoCached");
                // Shows the ad over this activity once its media is cached; the no-argument
                // overload above only logs.
                ad.showRewardVideoAd(RewardActivity.this);
            }
        });
    }
}
