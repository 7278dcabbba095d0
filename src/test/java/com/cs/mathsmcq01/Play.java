/*
 * Turns a whitespace-separated script into clicks and clock advances on one activity. The screen
 * is printed after the activity opens and again after every step. Each step clicks at most one
 * button, then idles the main looper for its seconds, which is 0 unless the step is a wait. The
 * printout lists only the visible direct children of the layout root, each with its text or its
 * progress over its maximum, and marks the disabled ones.
 */
package com.cs.mathsmcq01;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity in Robolectric, its host here, taps it as -Dtaps says ("start",
 * 0 to 3 for an answer button, "wait:N" for N seconds) and prints the screen after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        show(a, "open");
        // An unset or blank property gives one empty token, which clicks nothing, idles for zero
        // seconds and prints the screen again under an empty label.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            long seconds = 0;
            if (tap.startsWith("wait:")) {
                // "wait:30" gives 30; a value that is not a number throws NumberFormatException
                // and fails the run.
                seconds = Long.parseLong(tap.substring(5));
            } else if (!tap.isEmpty()) {
                // Any other token is an index into the four answer ids; a number outside 0 to 3
                // throws ArrayIndexOutOfBoundsException.
                View b = a.findViewById(tap.equals("start") ? R.id.btn_start
                        : new int[]{R.id.btn_answer0, R.id.btn_answer1, R.id.btn_answer2, R.id.btn_answer3}[Integer.parseInt(tap)]);
                // A hidden or disabled button is skipped silently, as a player could not press it,
                // so the script carries on.
                if (b.isShown() && b.isEnabled()) {
                    b.performClick();
                }
            }
            // As on a phone, the main looper runs what is due, here after N seconds have passed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            show(a, tap);
        }
    }

    private static void show(MainActivity a, String step) {
        System.out.println("== " + step);
        // Only direct children of the inflated layout root are listed, so views nested inside
        // another group are not printed.
        ViewGroup screen = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < screen.getChildCount(); i++) {
            View v = screen.getChildAt(i);
            if (v.isShown()) {
                // getResourceEntryName needs each visible child to have an id; a child without one
                // throws Resources.NotFoundException.
                System.out.println(a.getResources().getResourceEntryName(v.getId()) + ": "
                        + (v instanceof TextView ? ((TextView) v).getText()
                        : v instanceof ProgressBar ? ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax() : "")
                        + (v.isEnabled() ? "" : " (disabled)"));
            }
        }
    }
}
