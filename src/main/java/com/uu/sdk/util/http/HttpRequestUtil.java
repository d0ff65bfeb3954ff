/*
 * Builds headers for SDK server requests. The sign header is made by writing the request's fields
 * as sorted key=value& pairs, appending SdkConfig's sign value and passing the result to
 * SignEncoder. The other headers come from SdkConfig, ChannelConfig and the app's package name.
 */
package com.uu.sdk.util.http;

import android.text.TextUtils;

import com.uu.sdk.core.config.ChannelConfig;
import com.uu.sdk.core.config.SdkConfig;
import com.uu.sdk.util.AppContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 服务器通信相关
 *
 */
public class HttpRequestUtil {


    /**
     * 去除空串和null
     */
    public static String emptyIfNull(String string) {
        // The literal text "null" is treated as empty too; e.g. emptyIfNull("null") and
        // emptyIfNull(null) both return "".
        if (TextUtils.isEmpty(string) || "null".equals(string)) {
            string = "";
        }
        return string;
    }


    public static String toSignString(Object object) {
        StringBuilder sb = new StringBuilder();
        if (object != null) {
            List<String> list = new ArrayList<>();
            // getFields returns only public fields, inherited ones included, so private fields
            // never enter the signature.
            Field[] fields = object.getClass().getFields();
            Map<String, String> map = new HashMap<>();
            for (Field field : fields) {
                list.add(field.getName());
                try {
                    // A non-String field fails the cast and is recorded as ""; e.g. an int field
                    // named count signs as count=. A null String field also signs as empty,
                    // through the check below.
                    map.put(field.getName(), (String) field.get(object));
                } catch (Exception e) {
                    map.put(field.getName(), "");
                }
            }
            // Sorting by name makes the string independent of reflection order; e.g. fields b="2"
            // and a="1" give "a=1&b=2&" followed by the sign value. A null object yields only the
            // sign value.
            Collections.sort(list);
            for (String s : list) {
                String value = map.get(s);
                if (TextUtils.isEmpty(value)) {
                    value = "";
                    map.put(s, value);
                }
                sb.append(s).append("=").append(value).append("&");
            }
        }
        sb.append(SdkConfig.getUUSign());
        return sb.toString();
    }

    public static String mapToSignString(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        Set<String> keySet = map.keySet();
        List<String> list = new ArrayList<>();
        for (String s : keySet) {
            list.add(s);
        }
        Collections.sort(list);
        for (String s : list) {
            String value = map.get(s);
            if (TextUtils.isEmpty(value)) {
                value = "";
                // Empty or null values are written back as "" into the caller's map, so the map
                // passed in is changed.
                map.put(s, value);
            }
            sb.append(s).append("=").append(value).append("&");
        }
        sb.append(SdkConfig.getUUSign());
        return sb.toString();
    }

    /**
     * 构建请求头
     *
     * @param requestContent 请求内容
     * @return 请求头
     */
    public static Map<String, String> buildHeaders(Object requestContent) {
        Map<String, String> headers = new HashMap<>();
        // The sign is computed over the same object passed in as requestContent, so the headers
        // must be built from the exact object that is sent.
        headers.put("sign", SignEncoder.encode(toSignString(requestContent)));
        headers.put("Content-Type", "application/json");
        headers.put("appId", SdkConfig.getUUAppID());
        headers.put("gameId", SdkConfig.getUUGameID());
        headers.put("serverid", SdkConfig.getUUServerID());
        headers.put("gameChLinkId", ChannelConfig.getChannelInfoJson());
        headers.put("bundleid", AppContext.getContext().getPackageName());
        //ttChannelId用于标识渠道
        headers.put("ttChannelId",ChannelConfig.getTtChannelId());
        headers.put("ttVersion",ChannelConfig.getTtVersion());
        //接入渠道
        headers.put("channelType", ChannelConfig.getChannelType());
        return headers;
    }
}
