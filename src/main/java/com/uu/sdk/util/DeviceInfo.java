/*
 * Static readers of device values for reports: model, OS version, Android ID, MAC, IP, user agent,
 * IMEI, and an ID generated by the app and kept in private preferences. Each reader that touches a
 * system service catches any exception and returns "" instead of throwing. That way callers get a
 * string even without permission.
 */
package com.uu.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import static com.uu.sdk.util.http.HttpRequestUtil.emptyIfNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * 设备信息；设备不给或拒绝时为""
 */
public class DeviceInfo {
    public static final String osName = "Android";
    private static final String PREFS = "uu_sdk_device";
    private static final String KEY_UNIQUE_ID = "unique_id";

    public static String getDeviceModel() {
        return emptyIfNull(Build.MODEL);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceNo(Context context) {
        try {
            return emptyIfNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return emptyIfNull(Build.VERSION.RELEASE);
    }

    /**
     * 首次调用时生成，之后一直使用同一个
     */
    public static synchronized String getUniqueId(Context context) {
        // The class lock makes read, check and write one step, so two first calls cannot store
        // different IDs.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The empty default means none has been made yet; a stored value is reused across launches
        // until app data is cleared.
        String uniqueId = prefs.getString(KEY_UNIQUE_ID, "");
        if (uniqueId.isEmpty()) {
            uniqueId = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // next call in this process already sees the new ID.
            prefs.edit().putString(KEY_UNIQUE_ID, uniqueId).apply();
        }
        return uniqueId;
    }

    @SuppressLint("HardwareIds")
    public static String getMac(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return emptyIfNull(wifi.getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getIp(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback address whose family matches, in the order
                    // the system lists interfaces. true picks the first IPv4 address, and false
                    // picks the first non-IPv4 one, such as IPv6.
                    if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4) {
                        return emptyIfNull(address.getHostAddress());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged at info level, so they show only in debug mode, and then fall
            // through to "".
            Logger.info("getIp failed：" + e);
        }
        return "";
    }

    public static String getUserAgent(Context context) {
        try {
            return emptyIfNull(WebSettings.getDefaultUserAgent(context));
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this throws SecurityException, which the catch
            // turns into "".
            return emptyIfNull(telephony.getImei());
        } catch (Exception e) {
            return "";
        }
    }
}
