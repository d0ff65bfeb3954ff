/*
 * Drives GameActivity under Robolectric the way its H5 page would. Each call goes by reflection to
 * the object registered on the WebView as "SYNativeInterface", and the answer is read back as the
 * last JavaScript the WebView evaluated. Each test begins with an activity already set up and
 * waits for the SDK's init toast first. Work that happens in the plugin or tracker is checked
 * through log lines counted by TestLoop. The tests also look at toasts, dialogs and started
 * activities.
 */
package com.telrovia.wlzz;

import static com.uu.sdk.TestLoop.logLine;
import static com.uu.sdk.TestLoop.logged;
import static com.uu.sdk.TestLoop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.alibaba.fastjson.JSONObject;
import com.uu.plugin.UUPlugin;
import com.uu.sdk.entity.RoleInfo;
import com.uu.sdk.open.UUGameApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * A complete pay request with product_price 600; the pay test sends it as it is and also with
     * product_price removed.
     */
    private static final String PAY = "{\"cp_order_id\":\"A1\",\"product_id\":\"p6\",\"product_name\":\"60 gems\","
            + "\"product_price\":600,\"ext\":\"e\",\"role_id\":\"r1\",\"role_name\":\"Ann\",\"role_level\":\"3\","
            + "\"server_id\":\"s1\",\"server_name\":\"S1\"}";
    private ActivityController<GameActivity> controller;
    private GameActivity game;
    /**
     * The page's bridge object; its class isn't known here, so its methods are looked up by name
     * and invoked reflectively.
     */
    private Object page;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the WebView is loaded
        // and the bridge is registered before any test runs.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        page = shadowOf(game.webView).getJavascriptInterface("SYNativeInterface");
        // Every test relies on SDK init having finished; this waits up to 10 s for its toast.
        assertTrue(until(() -> ShadowToast.showedToast("初始化成功")));
    }

    /** Makes the page's call and returns the JavaScript the app then evaluated, or null for none. */
    private String call(String method, String arg) throws Exception {
        // The script is compared by identity, not equals, so a second script with the same text as
        // the first still counts as a new evaluation.
        String before = shadowOf(game.webView).getLastEvaluatedJavascript();
        page.getClass().getMethod(method, String.class).invoke(page, arg);
        // Gives the app up to 2 s; if nothing new was evaluated by then, the call answered nothing
        // and null is returned.
        until(() -> shadowOf(game.webView).getLastEvaluatedJavascript() != before, 2000);
        String after = shadowOf(game.webView).getLastEvaluatedJavascript();
        return after == before ? null : after;
    }

    /**
     * Builds a WebUploadData request; the tests show sceneID 0 reported as event 1101 and 2 as
     * event 1102, and an empty level rejected.
     */
    private static String role(int sceneID, String level) {
        return "{\"sceneID\":" + sceneID + ",\"role_id\":\"r1\",\"role_name\":\"Ann\",\"role_level\":\"" + level
                + "\",\"server_id\":\"s1\",\"server_name\":\"S1\"}";
    }

    @Test
    public void startLoadsGameAndAnswersWebInit() throws Exception {
        // The channel from the app's config, partner101, ends up as the platform query parameter
        // of the game URL.
        assertEquals("https://game.example/indexxs.html?platform=partner101", shadowOf(game.webView).getLastLoadedUrl());
        assertEquals("javascript:SYNativeInited(true)", call("WebInit", ""));
    }

    @Test
    public void webGetCopySendsClipboardTextOnly() throws Exception {
        // With an empty clipboard the page gets no script at all, not an empty string.
        assertNull(call("WebGetCopy", ""));
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "你好 \"x\""));
        // The text goes inside double quotes and its own quotes are escaped with backslashes. The
        // Chinese characters pass through unchanged.
        assertEquals("javascript:SYNativeCopy(\"你好 \\\"x\\\"\")", call("WebGetCopy", ""));
    }

    @Test
    public void backAsksBeforeExit() {
        // Only a key-down event is sent, and that alone is enough to bring up the exit dialog.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void loginKeepsUserUntilSwitchAccount() throws Exception {
        String first = call("WebLogin", "");
        // The expected pattern is "guest" plus digits, then a word-character token, then two empty
        // fields.
        assertTrue(first, first.matches("javascript:SYNativeLogined\\('guest\\d+,\\w+,,'\\)"));
        // A second login returns the same user, and event 1001 is logged only once, so the kept
        // user is answered without a new login.
        assertEquals(first, call("WebLogin", ""));
        assertEquals(1, logged("event 1001"));
        // Switching account logs the page out and drops the kept user, so the next login creates a
        // different guest.
        assertEquals("javascript:SYNativeLoginOut()", call("WebSwitchAccount", ""));
        String second = call("WebLogin", "");
        assertTrue(second.startsWith("javascript:SYNativeLogined('guest"));
        assertNotEquals(first, second);
    }

    @Test
    public void payReachesPluginAndItsAnswerShows() throws Exception {
        call("WebPay", PAY);
        // The plugin's default answer is "not complete", and it comes back as this toast.
        assertTrue(until(() -> ShadowToast.showedToast("支付未完成")));
        // Without product_price the request never reaches the plugin: event 1002 stays at one, and
        // that one is from the first call.
        String sent = JSON.parseObject(PAY).fluentRemove("product_price").toJSONString();
        call("WebPay", sent);
        assertEquals(1, logged("event 1002"));
        // logLine returns the first matching line, which belongs to the first call; amount 600
        // comes from its product_price and the count is 1.
        JSONObject params = JSON.parseObject(logLine("event 1002 ").substring("event 1002 ".length()));
        assertEquals(600, params.getIntValue("amount"));
        assertEquals(1, params.getIntValue("product_count"));
        assertEquals("r1", params.getJSONObject("roleInfo").getString("role_id"));
        // The pay answer is static plugin state. The finally block puts it back to false so later
        // tests get the default answer again.
        UUPlugin.setPayAnswer(true);
        try {
            call("WebPay", PAY);
            assertTrue(until(() -> ShadowToast.showedToast("支付成功")));
        } finally {
            UUPlugin.setPayAnswer(false);
        }
    }

    @Test
    public void uploadDataReportsRoles() throws Exception {
        call("WebUploadData", role(0, "1"));
        // 11 is the length of "event 1101 " (5 + 1 + 4 + 1 characters), so the rest of the line is
        // the JSON.
        assertEquals("r1", JSON.parseObject(logLine("event 1101 ").substring(11)).getString("role_id"));
        call("WebUploadData", role(2, "3"));
        assertEquals("3", JSON.parseObject(logLine("event 1102 ").substring(11)).getString("role_level"));
        assertEquals(1, logged("GameTracker：onRoleUpdate r1"));
        // An empty role_level is refused with a toast before reporting. The count for event 1102
        // stays at the one from the earlier call.
        call("WebUploadData", role(2, ""));
        assertTrue(ShadowToast.showedToast("角色升级上报，参数不能为空"));
        assertEquals(1, logged("event 1102"));
    }

    @Test
    public void lifecycleReachesPluginAndTracker() {
        // The number of resumes is read first, because setup's own resume has already logged event
        // 1017.
        long resumes = logged("event 1017");
        controller.pause().resume();
        assertEquals(resumes + 1, logged("event 1017"));
        assertEquals(1, logged("GameTracker：onPause GameActivity"));
        // Robolectric needs the lifecycle steps in order, so the activity is paused and stopped
        // before it is destroyed.
        controller.pause().stop().destroy();
        assertEquals(1, logged("GameTracker：onDestroy GameActivity"));
    }

    @Test
    public void libraryCallsReachPlugin() {
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRole_id("r1");
        UUGameApi.getInstance().updateVIP(roleInfo);
        assertEquals(1, logged("event 1103 {"));
        // A vip_level of -1 counts as empty and is refused with a toast.
        roleInfo.setVip_level(-1);
        UUGameApi.getInstance().updateVIP(roleInfo);
        assertTrue(ShadowToast.showedToast("VIP升级上报，参数不能为空"));
        UUGameApi.getInstance().passKeyGameCard();
        assertEquals(1, logged("event 1104"));
        // a logout after a plain sign-in ends the app, so switch account first
        UUGameApi.getInstance().switchAccount();
        UUGameApi.getInstance().logout();
        assertTrue(until(() -> ShadowToast.showedToast("退出成功")));
    }

    @Test
    public void rewardVideoRewardsPage() throws Exception {
        // With "0" the ad plays without leaving GameActivity. It works twice in a row, so a new ad
        // is ready after each one.
        assertEquals("javascript:SYNativeVideoReward('')", call("WebShowVideo", "0"));
        assertEquals("javascript:SYNativeVideoReward('')", call("WebShowVideo", "0"));
        // With "1" the ad plays in a RewardActivity, which the app starts through an intent.
        call("WebShowVideo", "1");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(RewardActivity.class.getName(), started.getComponent().getClassName());
        String before = shadowOf(game.webView).getLastEvaluatedJavascript();
        // Robolectric does not launch started intents itself, so the activity is built from that
        // intent here. It finishes itself once the reward has been given.
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, started).setup().get();
        assertTrue(until(reward::isFinishing));
        String after = shadowOf(game.webView).getLastEvaluatedJavascript();
        assertTrue(after != before);
        assertEquals("javascript:SYNativeVideoReward('')", after);

        // a failed load is shown, and nothing waits on for that ad
        game.adNative = new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                listener.onError(20001, "no ad");
            }
        };
        // A failed load evaluates nothing in the page; the error message is shown as a toast
        // instead.
        assertNull(call("WebShowVideo", "0"));
        assertTrue(ShadowToast.showedToast("no ad"));
        game.rewardVideoAd = new TTRewardVideoAd();
        game.rewardVideoReady = true;
        // The condition is expected never to hold, so the full 1.5 s passes. rewardVideoReady
        // staying true shows the failed load left nothing pending that would reset it.
        until(() -> !game.rewardVideoReady, 1500);
        assertTrue(game.rewardVideoReady);
    }
}
