/*
 * Shared mutable SDK state: the config file name, the configs read at start-up, and the server
 * address that request paths are appended to. gameConfig stays null until it is assigned, while
 * extraConfig and sdkValues start as empty objects.
 */
package com.uu.sdk.config;

import com.uu.sdk.entity.ExtraConfig;
import com.uu.sdk.entity.GameConfig;
import com.uu.sdk.entity.SdkValues;

/**
 * SDK-wide values: the config file, what was read from it, and the SDK server's address.
 */
public class Constants {
    //配置文件名
    public static final String CONFIG_FILE = "uu_game_config.json";
    //SDK服务器地址，上报和更新检查都基于它
    public static String SERVER_URL = "https://api.report.example";
    public static GameConfig gameConfig;
    public static ExtraConfig extraConfig = new ExtraConfig();
    public static SdkValues sdkValues = new SdkValues();
    public static boolean DEFAULT_DEBUG = false;
}
