/*
 * The play method reads the whole script, sets up GameActivity, then carries out one line at a
 * time and after each one lets 2 s of app time pass in 50 ms slices. After every slice, report
 * prints only what is new. toastsSeen and dialogsSeen count how much of Robolectric's ever-growing
 * toast and dialog lists has been printed already. A started activity is built over GameActivity,
 * and GameActivity is paused first. When that activity finishes, GameActivity is resumed before
 * the finished one is stopped and destroyed, following the order a device uses.
 */
package com.telrovia.wlzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric: the manifest's Application and GameActivity come up as on a
 * device, then this plays the H5 page's part from a script of page calls, one a line
 * ("WebPay {json}", "WebInit", ...; "clip TEXT" and "back" play the device's part), and prints what
 * came back. Run: mvn -q test -Dtest=Play -Dplay=stubs/play.txt
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Play.PageWebView.class)
public class Play {
    /**
     * Each slice both sleeps this much real time and advances the looper clock by the same amount,
     * so a 2000 ms wait is 40 slices.
     */
    private static final long STEP_MS = 50;

    /** Prints each JavaScript the app evaluates in the page. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            System.out.println("js: " + script);
            // The super call keeps ShadowWebView's record, so getLastEvaluatedJavascript still
            // works with this shadow in place.
            super.evaluateJavascript(script, callback);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<GameActivity> game;
    /**
     * The app activity currently shown over the game, or null. Only one is tracked at a time.
     */
    private ActivityController<? extends Activity> other;
    private int toastsSeen;
    private int dialogsSeen;

    @Test
    public void play() throws Exception {
        // The default path is relative to the working directory, which is normally the project
        // root under Maven.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play", "stubs/play.txt")),
                StandardCharsets.UTF_8);
        // Log lines written before the stream is set (for example during application start) are
        // printed once here; after the next line, new log lines go straight to standard output.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        game = Robolectric.buildActivity(GameActivity.class).setup();
        ShadowWebView page = shadowOf(game.get().webView);
        System.out.println("loaded: " + page.getLastLoadedUrl());
        Object bridge = page.getJavascriptInterface("SYNativeInterface");
        // Printed so that a missing registration shows up before the first page call in the script
        // fails on a null bridge.
        System.out.println("registered SYNativeInterface: " + (bridge != null));
        // Gives the SDK's start-up 3 s before the first script line.
        run(3000);
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // The line is split at the first space only, so a JSON argument containing spaces
            // stays whole: "WebPay {"a": 1}" gives "WebPay" and "{"a": 1}", and "WebInit" gets "".
            String[] call = line.split(" ", 2);
            String arg = call.length > 1 ? call[1] : "";
            if ("clip".equals(call[0])) {
                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("", arg));
            } else if ("back".equals(call[0])) {
                game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else {
                // Any other first word must be a public one-String method of the bridge; otherwise
                // NoSuchMethodException ends the run.
                bridge.getClass().getMethod(call[0], String.class).invoke(bridge, arg);
            }
            run(2000);
        }
    }

    /** Lets the app's timers and the main looper run for a while, printing what shows. */
    private void run(long millis) throws InterruptedException {
        // The real sleep lets background threads and network work move on while idleFor runs tasks
        // posted to the main looper that fall due in the slice.
        for (long waited = 0; waited < millis; waited += STEP_MS) {
            Thread.sleep(STEP_MS);
            shadowOf(Looper.getMainLooper()).idleFor(STEP_MS, TimeUnit.MILLISECONDS);
            report();
        }
    }

    private void report() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // The loop starts at the count already printed, so each toast is printed once however many
        // slices pass.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            // The toast's text is read from its shadow's field named "text" by reflection.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            // Every shown dialog is taken to be an AlertDialog; any other kind would throw
            // ClassCastException here.
            AlertDialog dialog = (AlertDialog) dialogs.get(dialogsSeen);
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
                    + " [" + buttonText(dialog, AlertDialog.BUTTON_POSITIVE) + "] ["
                    + buttonText(dialog, AlertDialog.BUTTON_NEGATIVE) + "]");
        }
        // getNextStartedActivity takes the intent off the queue, so each one is launched only
        // once.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) {
            System.out.println("activity started: " + started.getComponent().getClassName());
            launch(started);
        }
        if (other != null && other.get().isFinishing()) {
            System.out.println("activity finished: " + other.get().getClass().getName());
            // The finished activity is paused and the game resumed before the finished one is
            // stopped and destroyed, the order Android uses when returning to the previous
            // activity.
            other.pause();
            game.resume();
            other.stop().destroy();
            other = null;
        }
    }

    /** Brings a started activity of the app up over GameActivity, as a device would. */
    private void launch(Intent intent) {
        try {
            // Only a class that cannot be found is caught. A found class that isn't an Activity
            // throws ClassCastException out of the run.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            game.pause();
            other = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            System.out.println("not an activity of the app: " + e.getMessage());
        }
    }

    private static CharSequence buttonText(AlertDialog dialog, int which) {
        Button button = dialog.getButton(which);
        // A dialog without that button prints as empty brackets.
        return button == null ? "" : button.getText();
    }
}
