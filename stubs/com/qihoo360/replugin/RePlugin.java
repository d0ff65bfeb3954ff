package com.qihoo360.replugin;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.uu.plugin.UUPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the plugin framework (outside code, not served in this form). It keeps the host
 * and its config, and on start loads the SDK's plugin stand-in, which registers with EventManager.
 */
public class RePlugin {
    private static final String TAG = "RePlugin";
    private static final List<String> certSignatures = new ArrayList<>();

    public static void addCertSignature(String signature) {
        // Only kept for the log line below; here no plugin is checked against these signatures.
        certSignatures.add(signature);
    }

    public static class App {
        private static Application host;
        private static RePluginConfig config;

        public static void attachBaseContext(Application application, RePluginConfig pluginConfig) {
            // Only stores and logs here; the real call sets up the framework inside the host.
            host = application;
            config = pluginConfig;
            Log.i(TAG, "attached to " + application.getClass().getSimpleName() + " with " + pluginConfig
                    + ", certs " + certSignatures);
        }

        /**
         * Starts the framework and loads the SDK's plugin.
         */
        public static void a() {
            Log.i(TAG, "started on " + Thread.currentThread().getName() + "; loading plugin");
            new UUPlugin().onLoad();
        }

        public static void onConfigurationChanged(Configuration newConfig) {
            Log.i(TAG, "configuration changed: " + newConfig);
        }
    }
}
