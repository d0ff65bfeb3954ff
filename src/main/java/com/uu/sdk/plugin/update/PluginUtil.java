/*
 * Posts the current SDK version to the server's update path. It always tells the caller the check
 * has ended, whether the request succeeded or failed.
 */
package com.uu.sdk.plugin.update;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.config.Constants;
import com.uu.sdk.entity.PluginUpdateBody;
import com.uu.sdk.util.Logger;
import com.uu.sdk.util.http.HttpClient;
import com.uu.sdk.util.http.HttpRequestUtil;

/**
 * 插件更新检查
 */
public class PluginUtil {

    /**
     * Asks the SDK server for a newer plugin and logs its answer; the callback hears the end of the
     * request either way.
     */
    public void checkUpdate(final CheckUpdateCallBack callBack) {
        PluginUpdateBody body = new PluginUpdateBody();
        // The version comes from extraConfig, and the same body object feeds both the JSON payload
        // and the header builder.
        body.version = Constants.extraConfig.getSdkVersion();
        HttpClient.request(Constants.SERVER_URL + "/plugin/checkUpdate", JSON.toJSONString(body),
                HttpRequestUtil.buildHeaders(body),
                new OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        // The answer is only logged, and only in debug mode; it is not parsed, so
                        // the check changes no state here.
                        Logger.info("checkUpdate：" + response);
                        callBack.checkUpdateFinish();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Logger.error("checkUpdate：isFailed--->Error：" + errorMsg);
                        callBack.checkUpdateFinish();
                    }
                });
    }
}
