/*
 * Reports whether report channel type "4" is enabled; it is false while no game config is loaded.
 */
package com.uu.sdk.report;

import com.uu.sdk.config.Constants;

/**
 * 上报渠道 4: on when the game config's channel_types lists "4".
 */
public class FourthChannel {

    public static boolean isEnabled() {
        return Constants.gameConfig != null && Constants.gameConfig.hasChannelType("4");
    }
}
