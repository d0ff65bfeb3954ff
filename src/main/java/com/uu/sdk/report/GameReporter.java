/*
 * Sends device-activation and registration reports to paths under Constants.SERVER_URL through
 * HttpClient.request, with headers from HttpRequestUtil.buildHeaders. A reply counts as success
 * only when it parses as an HttpResponse with status 200. Any other status, and any exception
 * while reading the reply, goes to onError. onError retries by calling the report method again, up
 * to three more times. The retry counters are instance fields reset to zero after a success or
 * after giving up. The activation report is skipped once ActiveRecord records it, unless forced,
 * and an in-progress flag blocks overlapping sends.
 */
package com.uu.sdk.report;

import com.alibaba.fastjson.JSON;
import com.uu.sdk.config.Constants;
import com.uu.sdk.entity.GameActiveBody;
import com.uu.sdk.entity.RegBody;
import com.uu.sdk.plugin.update.OnRequestCallBack;
import com.uu.sdk.util.AppContext;
import com.uu.sdk.util.DeviceInfo;
import com.uu.sdk.util.Logger;
import com.uu.sdk.util.http.HttpClient;
import com.uu.sdk.util.http.HttpRequestUtil;
import com.uu.sdk.util.http.HttpResponse;
import com.uu.sdk.util.record.ActiveRecord;

/**
 * 游戏上报
 */
public class GameReporter {
    private static GameReporter instance;
    //活跃上报是否进行中
    private boolean activeReporting = false;
    /**
     * These counters are shared by every call of the matching method. For example, two
     * registration reports failing at the same time draw on the same limit of three retries.
     */
    private int activeRetryCount = 0;
    private int regRetryCount = 0;

    public static GameReporter getInstance() {
        if (instance == null) {
            synchronized (GameReporter.class) {
                if (instance == null) {
                    instance = new GameReporter();
                }
            }
        }
        return instance;
    }

    private GameReporter() {

    }

    /**
     * 上报游戏活跃
     *
     * @param useForce 是否不判断这个用户有没有上报过
     */
    public void reportGameActive(boolean useForce) {
        // A call made while a send is in flight returns at once and is not queued.
        if (activeReporting) {
            return;
        }
        if (!useForce && ActiveRecord.isReported()) {
            return;
        }
        // Set before the request and cleared at the start of both callbacks, so the retry issued
        // from onError is not blocked by this flag.
        activeReporting = true;
        final GameActiveBody body = new GameActiveBody();
        body.device_type = "1";
        body.device = DeviceInfo.getDeviceModel();
        body.device_no = DeviceInfo.getDeviceNo(AppContext.getContext());
        body.device_system = DeviceInfo.osName + "," + DeviceInfo.getOsVersion();
        body.unique_id = DeviceInfo.getUniqueId(AppContext.getContext());
        body.mac = DeviceInfo.getMac(AppContext.getContext());
        body.ip = DeviceInfo.getIp(true);
        body.ua = DeviceInfo.getUserAgent(AppContext.getContext());
        body.imei = DeviceInfo.getImei(AppContext.getContext());

        String url = Constants.SERVER_URL + "/report/gameActive";
        HttpClient.request(url, JSON.toJSONString(body),
                HttpRequestUtil.buildHeaders(body),
                new OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        activeReporting = false;
                        try {
                            HttpResponse httpResponse =
                                    JSON.parseObject(response, HttpResponse.class);
                            if (httpResponse.getStatus() == 200) {//调用成功
                                activeRetryCount = 0;
                                ActiveRecord.setReported(true);
                                Logger.info(
                                        "GameAction：isSuccess-->id:" +
                                                body.device_no);
                            } else {
                                // A non-200 status takes the same retry path as a network error.
                                onError("errorCode:" + httpResponse.getStatus() +
                                        "--->Msg：" + httpResponse.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or reading the reply, such as a null
                            // HttpResponse, is reported with code -2 and retried.
                            onError("errorCode:-2--->Msg：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        activeReporting = false;
                        // Trace: the first failure raises the count from 0 to 1 and retries. After
                        // the fourth failed attempt the count is 3, so the error is logged and the
                        // count reset. Retries pass useForce false, so they are subject to the
                        // ActiveRecord check.
                        if (activeRetryCount < 3) {
                            activeRetryCount++;
                            reportGameActive(false);
                        } else {
                            Logger.error("GameAction：isFailed--->Error：" + errorMsg);
                            activeRetryCount = 0;
                        }
                    }
                });
    }

    /**
     * 注册结果上报
     */
    public void reportReg(final RegBody regBody, final boolean success) {
        // Only user ids, error message and name type are copied from regBody. Device fields are
        // read fresh, and type is "1" for success and "2" for failure.
        final RegBody report = new RegBody();
        report.user_id = regBody.user_id;
        report.game_server_user_id = regBody.game_server_user_id;
        report.device = DeviceInfo.getDeviceModel();
        report.device_no = DeviceInfo.getDeviceNo(AppContext.getContext());
        report.device_system = DeviceInfo.osName + "," + DeviceInfo.getOsVersion();
        report.type = success ? "1" : "2";
        report.errorMessage = regBody.errorMessage;
        report.name_type = regBody.name_type;
        report.channel_type = getChannelType() + "";
        String url = Constants.SERVER_URL + "/report/reg";
        HttpClient.request(url, JSON.toJSONString(report),
                HttpRequestUtil.buildHeaders(report),
                new OnRequestCallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            HttpResponse httpResponse =
                                    JSON.parseObject(response, HttpResponse.class);
                            if (httpResponse.getStatus() == 200) {//调用成功
                                regRetryCount = 0;
                                Logger.info(
                                        "regAction：isSuccess-->regSuccess=" +
                                                success + "--->id：" +
                                                report.device_no);
                            } else {
                                onError("errorCode:" + httpResponse.getStatus() +
                                        "--->Msg：" + httpResponse.getMsg());
                            }
                        } catch (Exception e) {
                            onError("errorCode:-2--->Msg：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        // The retry passes the original regBody and flag, so the report is rebuilt
                        // in full. That allows up to four attempts in total.
                        if (regRetryCount < 3) {
                            regRetryCount++;
                            reportReg(regBody, success);
                        } else {
                            Logger.error("regAction：isFailed--->Error：" + errorMsg);
                            regRetryCount = 0;
                        }
                    }
                });
    }

    /**
     * 获取渠道类型，用于上报；多个渠道同时生效时为1，都未生效时为-1
     */
    private int getChannelType() {
        // Examples: only ThirdChannel enabled gives 3. SecondChannel and FourthChannel both
        // enabled give a count of 2, so the result is 1. None enabled leaves -1.
        int result = -1;
        int count = 0;
        if (SecondChannel.isEnabled()) {
            result = 2;
            count++;
        }
        if (ThirdChannel.isEnabled()) {
            result = 3;
            count++;
        }
        if (FourthChannel.isEnabled()) {
            result = 4;
            count++;
        }
        if (count > 1) {
            result = 1;
        }
        return result;
    }
}
