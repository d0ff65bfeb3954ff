/*
 * Static helpers shared by the tests. until moves the main looper's clock forward in 20 ms steps
 * while sleeping the same real time, so both posted tasks and background threads make progress.
 * logged and logLine search the log lines ShadowLog has collected.
 */
package com.uu.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/**
 * Lets the app's timers and the main looper run as time passes, and reads its log.
 */
public final class TestLoop {

    /** Runs until the condition holds, 10 s at most; returns whether it holds. */
    public static boolean until(BooleanSupplier done) {
        return until(done, 10000);
    }

    public static boolean until(BooleanSupplier done, long millis) {
        // The condition is checked before each step, so one that already holds returns at once
        // with no idling; the 10000 ms default means at most 500 steps.
        for (long waited = 0; waited < millis && !done.getAsBoolean(); waited += 20) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked, so callers' lambdas need no throws clause.
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        // Checked once more after the last step, so the result reflects the state after all the
        // idling.
        return done.getAsBoolean();
    }

    /** How many of this test's log lines contain the text. */
    public static long logged(String text) {
        // This matches substrings, so "event 1102" also counts a line "event 1102 {...}".
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    /** The first of this test's log lines that contains the text, or null. */
    public static String logLine(String text) {
        return ShadowLog.getLogs().stream().map(item -> item.msg).filter(msg -> msg.contains(text)).findFirst().orElse(null);
    }
}
