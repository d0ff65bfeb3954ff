/*
 * Owns the game WebView and the JavaScript calls back into the page. onCreate enables JavaScript,
 * DOM storage, file access and the app cache. Each notify* method then evaluates one global page
 * function, such as SYNativeInited or SYNativeLogined, and ignores the value it returns.
 * notifyInit, requestLogin and pay answer at once with fixed results and call no SDK; subclasses
 * override them.
 */
package com.telrovia.wlzz;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pg.and.mhlbs.R;

import org.json.JSONObject;

public class MainActivity extends Activity {
    protected WebView webView;
    private final String tag = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById needs the layout set first; webView stays null until this line runs, so
        // subclasses must call super.onCreate before touching it.
        setContentView(R.layout.activity_main);
        this.webView = findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true); // 启用js
        WebViewClient webViewClient = new WebViewClient();
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        this.webView.setWebViewClient(webViewClient);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
    }

    protected void notifyInit() {
        notifyInitResult("true");

    }


    protected void requestLogin() {
        // Replies with the fixed value "1" in all four fields, which the page receives as
        // '1,1,1,1'.
        notifyLogined("1", "1","1","1");
    }


    protected void pay(String jsonString) {
        notifyPaid();
    }

    public void uploadRoleData(String jsonString) {

    }

    public void notifyInitResult(String message) {
        // message is inserted as a raw JavaScript expression, so "true" becomes the boolean call
        // SYNativeInited(true).
        webView.evaluateJavascript("javascript:SYNativeInited(" + message + ")", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                // The callback receives the expression's result as a JSON-encoded string;
                // handleResult does nothing with it.
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });
    }


    public void onVideoRewardDone(String orderID) {

    }


    public void notifyPaid() {
        webView.evaluateJavascript("javascript:SYNativePaid('true')", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });
    }

    //需要退出登录时，调用此接口
    public void notifyLogout() {
        webView.evaluateJavascript("javascript:SYNativeLoginOut()", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });
    }

    public void notifySwitchAccount() {
        webView.evaluateJavascript("javascript:SYNativeSwitchAccount()", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });
    }


    public void notifyLogined(String userID, String userName, String ext1, String ext2) {
        // The four values are joined with commas into one single-quoted argument; e.g.
        // ("42","tk","","") becomes SYNativeLogined('42,tk,,').
        String jsonString = userID + "," + userName + "," + ext1 + "," + ext2;
        webView.evaluateJavascript("javascript:SYNativeLogined('" + jsonString + "')", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });
    }


    public void notifyCopy(String message) {
        // 剪贴板内容作为JS字符串字面量转义后传入
        webView.evaluateJavascript("javascript:SYNativeCopy(" + JSONObject.quote(message) + ")", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });


    }

    public void notifyVideoReward(String message) {
        // message is wrapped in single quotes as given; GameActivity passes an empty string, so
        // the page runs SYNativeVideoReward('').
        webView.evaluateJavascript("javascript:SYNativeVideoReward('" + message + "')", new ValueCallback() {
            @Override
            public void onReceiveValue(Object s) {
                String result = (String) s;
                handleResult(result);
            }

            public void handleResult(String s) {
            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
