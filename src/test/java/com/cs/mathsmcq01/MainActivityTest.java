/*
 * Drives MainActivity through Robolectric as a player would, by clicking its buttons with
 * performClick and moving the main looper's clock forward with pass so that timer callbacks run.
 * Each test reads the activity's views and its game, a.g, directly. The helper tap first checks
 * that the question's operands lie in 0 to max and that all four answer buttons are visible and
 * enabled. It then checks that exactly one button shows the answer, and clicks either that button
 * or a wrong one.
 */
package com.cs.mathsmcq01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What a player does with the quiz, through MainActivity as Robolectric launches it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for every test method, so each test starts from a freshly
     * created, started and resumed activity.
     */
    private final MainActivity a = Robolectric.setupActivity(MainActivity.class);
    private final Button[] answers = {a.btn_answer0, a.btn_answer1, a.btn_answer2, a.btn_answer3};

    private void pass(int seconds) {
        // idleFor moves the paused main looper's clock forward and runs everything that falls due;
        // pass(0) runs only what is already due, such as the first timer tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps an answer button that is right or wrong; the question on screen has operands up to max. */
    private void tap(boolean right, int max) {
        // Each operand must be a single digit from 0 to max, so max must stay at most 9; for
        // example, with max 4, "3 - 1 = " matches.
        assertTrue(a.tv_question.getText().toString().matches("[0-" + max + "] - [0-" + max + "] = "));
        String answer = Integer.toString(a.g.getCurrentQuestion().getAnswer());
        int matches = 0;
        Button tapped = null;
        for (Button b : answers) {
            assertEquals(View.VISIBLE, b.getVisibility());
            assertTrue(b.isEnabled());
            boolean isAnswer = b.getText().toString().equals(answer);
            matches += isAnswer ? 1 : 0;
            // tapped ends as the last button whose match equals right; with right false, that is
            // the last of the three wrong buttons.
            tapped = isAnswer == right ? b : tapped;
        }
        // If two buttons showed the answer, a tap meant to be wrong could count as right.
        assertEquals(1, matches);
        tapped.performClick();
    }

    @Test
    public void openShowsTheStartScreen() {
        assertEquals(View.VISIBLE, a.btn_start.getVisibility());
        assertEquals(View.VISIBLE, a.mark.getVisibility());
        for (TextView v : new TextView[]{a.tv_timer, a.tv_question, a.tv_bottommessage, a.tv_score,
                a.btn_answer0, a.btn_answer1, a.btn_answer2, a.btn_answer3}) {
            assertEquals(View.INVISIBLE, v.getVisibility());
            assertEquals("", v.getText().toString());
        }
        assertEquals(0, a.prog_timer.getProgress());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("Ad", ((TextView) a.findViewById(R.id.adView)).getText().toString());
    }

    @Test
    public void startShowsTheFirstQuestionAndStartsTheTimer() {
        a.btn_start.performClick();
        assertEquals(View.INVISIBLE, a.btn_start.getVisibility());
        assertEquals(View.INVISIBLE, a.mark.getVisibility());
        assertEquals(View.INVISIBLE, a.math.getVisibility());
        tap(true, 4);
        pass(0);
        // Once the first tick has run at once, the timer shows 14min.
        assertEquals("14min", a.tv_timer.getText().toString());
    }

    @Test
    public void onlyRightAnswersCountAndTheRangeGrows() {
        a.btn_start.performClick();
        // The operand range grows by 2 with each question whether the answer was right or not: 4,
        // then 6, then 8.
        tap(false, 4);
        tap(true, 6);
        tap(true, 8);
        assertEquals(2, a.g.getNumberCorrect());
    }

    @Test
    public void timerCountsDown() {
        a.btn_start.performClick();
        // The first tick comes at once, so 61 have come 60 seconds later.
        pass(60);
        assertEquals("13min", a.tv_timer.getText().toString());
        assertEquals(61, a.prog_timer.getProgress());
    }

    @Test
    public void timeUpDisablesTheAnswersThenShowsTheMark() {
        a.btn_start.performClick();
        tap(true, 4);
        tap(false, 6);
        pass(901);
        assertEquals("TIME IS UP!", a.tv_bottommessage.getText().toString());
        // The score is right answers over questions answered: one right of two gives 1/2.
        assertEquals("1/2", a.tv_score.getText().toString());
        for (Button b : answers) {
            assertFalse(b.isEnabled());
        }
        // The answers stay on screen, disabled, for another ten seconds before the start screen
        // and the mark come back.
        pass(10);
        assertEquals(View.VISIBLE, a.btn_start.getVisibility());
        assertEquals(View.INVISIBLE, a.btn_answer0.getVisibility());
        assertEquals("MARKS=1/2", a.mark.getText().toString());
    }

    @Test
    public void startAgainPlaysAFreshGame() {
        a.btn_start.performClick();
        tap(true, 4);
        // 911 is the 901 seconds to time up plus the 10 seconds to the start screen, so the start
        // button is visible again.
        pass(911);
        a.btn_start.performClick();
        tap(false, 4);
        // A wrong tap on the first question of the new game leaves the count at 0, so the previous
        // game's right answer is gone, and tap(false, 4) shows the range is back to 4.
        assertEquals(0, a.g.getNumberCorrect());
    }
}
