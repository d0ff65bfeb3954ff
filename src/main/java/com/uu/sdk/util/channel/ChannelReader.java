/*
 * Parses the channel JSON asset into a ChannelInfo, copying the values of any extraInfo object
 * into a string map. Failures are logged at info level only, so they are silent outside debug
 * mode.
 */
package com.uu.sdk.util.channel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.uu.sdk.entity.ChannelInfo;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.Logger;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the channel the package was made for from the channel file in its assets.
 */
public class ChannelReader {
    private static final String CHANNEL_FILE = "uu_channel.json";

    /**
     * @return 渠道信息；没有渠道文件时为null
     */
    public static ChannelInfo readChannelInfo(Context context) {
        try (InputStream in = context.getAssets().open(CHANNEL_FILE)) {
            JSONObject json = JSON.parseObject(AppContext.readText(in));
            Map<String, String> extraInfo = new HashMap<>();
            JSONObject extra = json.getJSONObject("extraInfo");
            // Without an extraInfo key the map stays empty, never null, and a missing channel key
            // gives a null channel. For {"channel":"a","extraInfo":{"k":1}} the result is channel
            // "a" with k mapped to "1".
            if (extra != null) {
                for (String key : extra.keySet()) {
                    extraInfo.put(key, extra.getString(key));
                }
            }
            return new ChannelInfo(json.getString("channel"), extraInfo);
        } catch (Exception e) {
            Logger.info("没有渠道文件：" + e);
            return null;
        }
    }
}
