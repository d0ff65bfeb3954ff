/*
 * Runs GameReporter against a local HttpServer whose address becomes Constants.SERVER_URL. The
 * handler records each request's path, headers and parsed JSON body. It answers with httpStatus
 * and answer, which tests change to force failures. The lists are copy-on-write and those two
 * fields volatile, because the handler runs on server threads while the test reads. Completion is
 * detected by counting GameReporter's log lines.
 */
package com.uu.sdk.report;

import static com.uu.sdk.TestLoop.logged;
import static com.uu.sdk.TestLoop.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.uu.sdk.config.Constants;
import com.uu.sdk.entity.RegBody;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameReporterTest {
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<Headers> headers = new CopyOnWriteArrayList<>();
    private final List<JSONObject> bodies = new CopyOnWriteArrayList<>();
    private volatile int httpStatus = 200;
    private volatile String answer = "{\"status\":200,\"msg\":\"ok\"}";
    private HttpServer server;

    @Before
    public void serve() throws IOException {
        // the start's own activation report goes to the address set before; let it end first
        assertTrue(until(() -> logged("GameAction：") == 1));
        // Port 0 lets the system choose a free port, which is read back when SERVER_URL is built;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context matches every path under /report/, so any report endpoint is recorded.
        server.createContext("/report/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            headers.add(exchange.getRequestHeaders());
            bodies.add(JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
            // The declared length is the reply's UTF-8 byte count, not its character count.
            exchange.sendResponseHeaders(httpStatus, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // SERVER_URL is static and is set again for every test, after the start's own report has
        // finished.
        Constants.SERVER_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The signum 1 keeps the digest positive, and %032x pads to 32 hex digits, so leading zero
        // bytes are kept: a digest starting 0x0a gives "0a...".
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void activeReportIsSignedAndSentOnce() throws Exception {
        GameReporter.getInstance().reportGameActive(false);
        assertTrue(until(() -> logged("GameAction：isSuccess") == 1));
        assertEquals(List.of("/report/gameActive"), paths);
        JSONObject body = bodies.get(0);
        assertEquals("1", body.getString("device_type"));
        StringBuilder sign = new StringBuilder();
        // The expected signature puts the fields in key order as "key=value&", keeps the trailing
        // '&' and appends the key text before hashing; {b:2, a:1} would give "a=1&b=2&" plus that
        // text.
        for (Map.Entry<String, Object> field : new TreeMap<>(body).entrySet()) {
            sign.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        Headers sent = headers.get(0);
        // Exactly nine body fields are expected, so an extra or missing field fails the test even
        // if the signature matches.
        assertEquals(9, body.size());
        assertEquals(md5(sign + "placeholder-sign"), sent.getFirst("sign"));
        assertEquals("20001", sent.getFirst("appId"));
        assertEquals("10001", sent.getFirst("gameId"));
        assertEquals("30001", sent.getFirst("serverid"));
        assertEquals(Constants.extraConfig.getChannelInfoJson(), sent.getFirst("gameChLinkId"));
        assertEquals("com.pg.and.mhlbs", sent.getFirst("bundleid"));
        assertEquals("1", sent.getFirst("channelType"));

        // Of these two calls only one sends a request: the success count reaches 2 and the server
        // sees two requests in all.
        GameReporter.getInstance().reportGameActive(false);
        GameReporter.getInstance().reportGameActive(true);
        assertTrue(until(() -> logged("GameAction：isSuccess") == 2));
        assertEquals(2, paths.size());
    }

    @Test
    public void failedReportIsRetriedThreeTimesEachCall() {
        httpStatus = 500;
        GameReporter.getInstance().reportGameActive(false);
        // An HTTP 500 is logged as one failure after 4 requests, the first attempt plus three
        // retries.
        assertTrue(until(() -> logged("GameAction：isFailed--->Error：HTTP 500") == 1));
        assertEquals(4, paths.size());
        httpStatus = 200;
        // HTTP 200 with status 500 in the JSON body also counts as a failure and is retried the
        // same way, adding 4 requests for 8 in all.
        answer = "{\"status\":500,\"msg\":\"busy\"}";
        GameReporter.getInstance().reportGameActive(false);
        assertTrue(until(() -> logged("errorCode:500--->Msg：busy") == 1));
        assertEquals(8, paths.size());
    }

    @Test
    public void regReportCarriesResultAndChannelType() {
        RegBody reg = new RegBody();
        reg.user_id = "u1";
        reg.name_type = "2";
        GameReporter.getInstance().reportReg(reg, true);
        // channel_types is static config; each change here applies to the report sent right after
        // it.
        Constants.gameConfig.setChannel_types("3");
        GameReporter.getInstance().reportReg(reg, false);
        Constants.gameConfig.setChannel_types("2,4");
        GameReporter.getInstance().reportReg(reg, true);
        assertTrue(until(() -> logged("regAction：isSuccess") == 3));
        assertEquals(List.of("/report/reg", "/report/reg", "/report/reg"), paths);
        List<String> typeAndChannel = new ArrayList<>();
        for (JSONObject body : bodies) {
            assertEquals("u1", body.getString("user_id"));
            typeAndChannel.add(body.getString("type") + " " + body.getString("channel_type"));
        }
        // The reports are sent asynchronously and may arrive in any order, so the pairs are sorted
        // before comparing.
        Collections.sort(typeAndChannel);
        // The failed report sends type 2 with channel_type 3; the two successful ones send type 1
        // with 1 and -1 between them.
        assertEquals(List.of("1 -1", "1 1", "2 3"), typeAndChannel);
    }
}
