/*
 * Tests the main screen's play-rule options on an own lottery: palindrome and Fibonacci exclusion
 * on the number grid, the neighbour, end-digit and reverse-digit rules on generated rows, the
 * More/Less toggle, the help popups, reset, and the allow-only-once mode. Each test sets options
 * by clicking. It then generates rows with play() and checks every number in them, the grid labels
 * (where an excluded number shows as "X") or the possibility count.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The option checkboxes, More/Less, the help popups and the reset button. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
    /**
     * Turns the expected grid labels into a list that can be compared with a subList of the grid.
     */
    private static List<String> labels(String... cells) { return Arrays.asList(cells); }

    @Test
    public void palindromeAndFibonacciCrossOutAndEachRestoresAlone() {
        // Range 0 to 20, no special ball, three columns and five plays.
        MainScreen s = new MainScreen().own(20, 0, 3, 5);
        List<String> plain = s.grid(R.id.gvExSelectedNum);

        s.click(R.id.cbExcludePaliNum);
        // Single digits 0 to 9 and 11 count as palindromes and show "X"; 10 and 12 stay.
        assertEquals(labels("X", "X", "X", "X", "X", "X", "X", "X", "X", "X", "10", "X", "12"),
                s.grid(R.id.gvExSelectedNum).subList(0, 13));
        // So every generated number must be 10 or greater than 11.
        for (List<Integer> row : s.play()) for (int n : row) assertTrue(row.toString(), n == 10 || n > 11);

        s.click(R.id.cbExcludePaliNum); // Fibonacci never ticked: its list is still empty
        assertEquals(plain, s.grid(R.id.gvExSelectedNum));
        assertNull(ShadowToast.getTextOfLatestToast());

        s.click(R.id.cbExcludeFibonacciNum);
        // The Fibonacci numbers 1, 2, 3, 5, 8 and 13 show "X"; 0 stays selectable.
        assertEquals(labels("0", "X", "X", "X", "4", "X", "6", "7", "X", "9", "10", "11", "12", "X"),
                s.grid(R.id.gvExSelectedNum).subList(0, 14));
        s.click(R.id.cbExcludeFibonacciNum);
        // Unticking restores the unmarked grid, and no toast is raised by either round.
        assertEquals(plain, s.grid(R.id.gvExSelectedNum));
        assertNull(ShadowToast.getTextOfLatestToast());
        s.play();
        // 21 × 20 × 19 / 6 = 1330 three-number combinations.
        assertEquals("Possibility: 1330", s.text(R.id.TxtCombination)); // all 21 numbers are back
    }

    @Test
    public void moreLessHelpPopupsAndReset() {
        MainScreen s = new MainScreen().own(30, 0, 3, 1);
        View extra = s.a.findViewById(R.id.cbAllowOnlyOnce);
        // The collapsed state is recorded rather than assumed, because the second toggle is
        // checked against it.
        int hidden = extra.getVisibility();
        s.click(R.id.btnToggle);
        assertEquals("Less", s.text(R.id.btnToggle));
        assertEquals(View.VISIBLE, extra.getVisibility());
        s.click(R.id.btnToggle);
        assertEquals("More", s.text(R.id.btnToggle));
        assertEquals(hidden, extra.getVisibility());

        s.click(R.id.omQuestion);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals(s.a.getString(R.string.helpOrderMatter), shadowOf(help).getMessage().toString());
        // The first help dialog is closed with its negative button before the loop opens the
        // others.
        help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        for (int q : new int[]{R.id.arQuestion, R.id.nasQuestion, R.id.aloQuestion, R.id.epQuestion,
                R.id.efQuestion, R.id.erQuestion, R.id.er2from2back, R.id.er10from10back, R.id.erExcludeEndNum}) {
            s.click(q);
            // Each question icon must open a new dialog, not leave the previous one as the latest.
            assertTrue(ShadowAlertDialog.getLatestAlertDialog() != help);
            help = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(help.isShowing());
            help.dismiss();
        }

        s.click(R.id.cbAllowRepetition).click(R.id.cbNoAllowSequence).click(R.id.cbExcludePaliNum)
                .tap(R.id.gvExSelectedNum, 20);
        s.click(R.id.btnCustomPlayReset);
        assertFalse(s.checked(R.id.cbAllowRepetition) || s.checked(R.id.cbNoAllowSequence)
                || s.checked(R.id.cbExcludePaliNum));
        assertFalse(s.grid(R.id.gvExSelectedNum).contains("X"));
        s.play();
        assertEquals("Possibility: 4495", s.text(R.id.TxtCombination)); // C(31,3): nothing left out
    }

    @Test
    public void rowsFollowTheNeighbourDigitAndReverseRules() {
        MainScreen s = new MainScreen().own(40, 0, 6, 20);
        // Each pair is a checkbox and the gap it forbids within a row: 1 (no n and n+1), 2 (no n
        // and n+2), 10 (no n and n+10), e.g. 7 with 8, 9 or 17.
        int[][] rules = {{R.id.cbNoAllowSequence, 1}, {R.id.cbExclude2from2back, 2}, {R.id.cbExclude10from10back, 10}};
        for (int[] rule : rules) {
            s.click(rule[0]);
            for (List<Integer> row : s.play())
                for (int n : row) assertFalse(rule[1] + " " + row, row.contains(n + rule[1]));
            // The box is unticked again so the next rule is tested alone.
            s.click(rule[0]);
        }
        s.click(R.id.cbExcludeEndNum);
        for (List<Integer> row : s.play()) {
            HashSet<Integer> ends = new HashSet<>();
            for (int n : row) ends.add(n % 10);
            // With the end-number rule, the six numbers of a row have six distinct last digits, so
            // 3 and 23 never share a row.
            assertEquals(row.toString(), 6, ends.size());
        }
        // Switches to range 0 to 99 with three columns so that two-digit reverses exist.
        s.click(R.id.cbExcludeEndNum).own(99, 0, 3, 20).click(R.id.cbExcludeReverseNum);
        for (List<Integer> row : s.play())
            for (int n : row) assertFalse(row.toString(), n % 10 != 0 && n > 9 && n % 11 != 0
                    && row.contains((n % 10) * 10 + n / 10));
    }

    @Test
    public void allowOnlyOnceUsesEachNumberOnceAndReportsTheLeftover() {
        MainScreen s = new MainScreen().own(30, 0, 7, 20).click(R.id.cbAllowRepetition).click(R.id.cbAllowOnlyOnce);
        assertFalse(s.checked(R.id.cbAllowRepetition)); // only-once clears repetition
        List<List<Integer>> rows = s.play();

        assertEquals(4, rows.size()); // 31 numbers make 4 rows of 7, 3 are left
        HashSet<Integer> used = new HashSet<>();
        for (List<Integer> row : rows) used.addAll(row);
        // Four rows of seven give 28 distinct numbers, so no number is used twice.
        assertEquals(28, used.size());
        String msg = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        for (int n = 0; n <= 30; n++)
            assertEquals(msg, !used.contains(n), msg.matches(".*[(,]" + n + "[,)].*"));
    }
}
