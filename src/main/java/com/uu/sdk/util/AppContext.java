/*
 * Static holder for the host application, plus helpers that read an asset as text and parse the
 * game config from it. getContext returns null until init runs.
 */
package com.uu.sdk.util;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.entity.GameConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The host application and its config file.
 */
public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    /**
     * 读取assets中的配置文件；文件缺失或不是合法JSON时返回null
     */
    public static GameConfig loadGameConfig(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // A missing file, a read failure or malformed JSON all land in the catch, which logs
            // the file name and returns null.
            return JSON.parseObject(readText(in), GameConfig.class);
        } catch (Exception e) {
            Logger.error("读取配置文件" + fileName + "失败：" + e);
            return null;
        }
    }

    public static String readText(InputStream in) throws java.io.IOException {
        // Reads to the end in 4096-byte chunks and decodes once at the end, so a UTF-8 character
        // split across chunks still decodes correctly. The caller owns and closes the stream.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
