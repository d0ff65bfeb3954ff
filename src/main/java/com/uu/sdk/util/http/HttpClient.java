/*
 * Sends each POST on a new thread, with fixed 10-second connect and read timeouts. It reports the
 * outcome through OnRequestCallBack on that same thread, so callers must switch to the main thread
 * for UI work.
 */
package com.uu.sdk.util.http;

import com.uu.sdk.plugin.update.OnRequestCallBack;
import com.uu.sdk.util.AppContext;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts to the SDK server off the main thread.
 */
public class HttpClient {
    private static final int TIMEOUT = 10000;

    /**
     * HTTP 200 gives onSuccess with the response text; any other status or a failure gives onError.
     */
    public static void request(final String url, final String body, final Map<String, String> headers,
                               final OnRequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    connection.setDoOutput(true);
                    // Headers are set before getOutputStream, because the connection opens there
                    // and request properties can no longer be set after that.
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        // Any status other than 200, including other 2xx codes, is reported as
                        // text such as "HTTP 404", and the body is not read.
                        callBack.onError("HTTP " + code);
                        return;
                    }
                    String response;
                    try (InputStream in = connection.getInputStream()) {
                        response = AppContext.readText(in);
                    }
                    callBack.onSuccess(response);
                } catch (Exception e) {
                    // Null headers or body, network failures and timeouts all end here. An
                    // exception thrown by onSuccess is also caught here and then reported through
                    // onError.
                    callBack.onError(e.toString());
                } finally {
                    if (connection != null) {
                        // Runs on every path, including the early return for a status other than
                        // 200.
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
