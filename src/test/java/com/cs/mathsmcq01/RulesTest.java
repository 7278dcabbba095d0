/*
 * Tests Question and Game directly, with no activity. The questions are random, so each check
 * repeats many times to reach the values that matter. Each check parses the question phrase back
 * into its operands and compares them with the answer, the options or the range.
 */
package com.cs.mathsmcq01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The rules that the quiz rests on: Question's answer and options, Game's operand range. */
public class RulesTest {

    @Test
    public void answerIsFirstMinusSecondAndExactlyOneOptionIsIt() {
        boolean negative = false;
        for (int i = 0; i < 200; i++) {
            Question q = new Question(20);
            // Splitting on either separator turns "7 - 3 = " into ["7", "3"], because split drops
            // the trailing empty string.
            String[] operands = q.getQuestionPhrase().split(" - | = ");
            int answer = q.getAnswer();
            assertEquals(Integer.parseInt(operands[0]) - Integer.parseInt(operands[1]), answer);
            negative |= answer < 0;
            // Every option that is not the answer must be one of these four offsets from it.
            List<Integer> others = Arrays.asList(answer + 1, answer + 10, answer - 5, answer - 2);
            int matches = 0;
            for (int option : q.getAnswerArray()) {
                if (option == answer) {
                    matches++;
                } else {
                    assertTrue(others.contains(option));
                }
            }
            assertEquals(1, matches);
        }
        // Some answer below zero must turn up in 200 tries, so the second operand can be larger
        // than the first.
        assertTrue(negative);
    }

    @Test
    public void operandRangeIs5Then7Then9() {
        // largest[k] is the largest operand seen in the k-th question across all 300 games; the
        // test passes only if 4, 6 and 8 are each actually drawn.
        int[] largest = new int[3];
        for (int i = 0; i < 300; i++) {
            Game g = new Game();
            for (int k = 0; k < 3; k++) {
                g.makeNewQuestion();
                for (String operand : g.getCurrentQuestion().getQuestionPhrase().split(" - | = ")) {
                    largest[k] = Math.max(largest[k], Integer.parseInt(operand));
                }
            }
        }
        assertEquals("[4, 6, 8]", Arrays.toString(largest));
    }
}
