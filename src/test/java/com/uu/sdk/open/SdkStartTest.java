/*
 * Checks the SDK's start inside the Robolectric application: the channel config is kept, the
 * plugin framework is attached before it is started on the main thread, and the plugin is loaded
 * after the update check. It also checks that configuration changes reach the framework and that a
 * bad config stops start-up. The bad-config test runs AppNoExtend.onCreate again with substitute
 * hosts whose assets are swapped. The @After method points AppContext back at the test application
 * afterwards.
 */
package com.uu.sdk.open;

import static com.uu.sdk.TestLoop.logLine;
import static com.uu.sdk.TestLoop.logged;
import static com.uu.sdk.TestLoop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import com.uu.sdk.config.Constants;
import com.uu.sdk.plugin.EventManager;
import com.uu.sdk.util.AppContext;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreContext() {
        AppContext.init(app);
    }

    @Test
    public void startKeepsChannelAndLoadsPluginAfterUpdateCheck() {
        // Each line must appear exactly once, which shows the start did not attach or load twice.
        assertTrue(until(() -> logged("loading plugin") == 1 && logged("attached to SDKApp") == 1));
        // the framework starts on the main thread, after it was attached
        assertTrue(logLine("loading plugin").contains("on " + Looper.getMainLooper().getThread().getName() + ";"));
        List<String> order = ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.toList());
        // logLine returns the first matching message, and indexOf gives its position in the full
        // log, so this compares which of the two came first.
        assertTrue(order.indexOf(logLine("attached to SDKApp")) < order.indexOf(logLine("loading plugin")));
        assertTrue(AppNoExtend.updateFinished);
        assertTrue(EventManager.getInstance().isPluginLoaded());
        // The linkId 101 in the channel JSON matches the partner101 channel used in the game URL.
        assertEquals("{\"channel\":\"partner101\",\"extraInfo\":{\"linkId\":\"101\"}}",
                Constants.extraConfig.getChannelInfoJson());
    }

    @Test
    public void configurationChangeReachesFramework() {
        // A copy of the current configuration is passed, so only the forwarding of the call is
        // tested, not any change of values.
        app.onConfigurationChanged(new Configuration(app.getResources().getConfiguration()));
        assertTrue(until(() -> logged("configuration changed") == 1));
    }

    @Test
    public void badConfigStopsStartUp() {
        // the start's own activation report reads AppContext until it ends
        assertTrue(until(() -> logged("GameAction：") == 1));
        // The system assets don't contain the app's config file, and the NullPointerException
        // names that file.
        RuntimeException missing = startWith(Resources.getSystem().getAssets());
        assertEquals(NullPointerException.class, missing.getClass());
        assertTrue(missing.getMessage().contains(Constants.CONFIG_FILE));
        // Classes are compared exactly, so a subclass of the expected exception would not pass.
        assertEquals(NullPointerException.class, startWith(configApk("broken")).getClass());
        RuntimeException noSign = startWith(configApk("nosign"));
        assertEquals(RuntimeException.class, noSign.getClass());
        // A config with no signature fails with a plain RuntimeException whose message names
        // UUSign.
        assertTrue(noSign.getMessage().contains("UUSign"));
    }

    private static AssetManager configApk(String name) {
        AssetManager assets = new AssetManager();
        // The path is relative to the working directory, under target/configs.
        assets.addAssetPath("target/configs/" + name + ".apk");
        return assets;
    }

    private static RuntimeException startWith(AssetManager assets) {
        Application host = new Application() {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        // assertThrows fails the test if onCreate returns normally; otherwise it returns the
        // exception so callers can check its type and message.
        return assertThrows(RuntimeException.class, () -> AppNoExtend.getInstance().onCreate(host));
    }
}
