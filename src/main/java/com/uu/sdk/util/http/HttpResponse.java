/*
 * Bean for the server's status and message; the fields keep 0 and null when the JSON lacks them.
 */
package com.uu.sdk.util.http;

/**
 * The SDK server's answer: {"status":200,"msg":"ok"}.
 */
public class HttpResponse {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
