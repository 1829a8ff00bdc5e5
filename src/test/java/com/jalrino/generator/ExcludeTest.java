/*
 * Drives MainActivity through MainScreen to check exclusions. Tapping a main or second-range cell
 * shows X and keeps that number out of drawn rows until it is tapped again. Tapping a digit
 * crosses out every number containing it. A freed cell must get its number label back so that the
 * other rules can find it. cell() reads a laid-out child view, while MainScreen.grid() reads the
 * adapter.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Taps on the number grid, the second-range grid and the 0-9 digit grid. */
@RunWith(RobolectricTestRunner.class)
public class ExcludeTest {

    /**
     * Turns the adapter position into a child index, so the cell must be among the grid's visible
     * children.
     */
    private static String cell(MainScreen s, int gridId, int position) {
        GridView g = s.a.findViewById(gridId);
        return ((TextView) g.getChildAt(position - g.getFirstVisiblePosition())).getText().toString();
    }

    @Test
    public void tappedNumbersAndBallsShowXAndStayOutOfRowsUntilTappedAgain() {
        // Range 0 to 9 and ball 0 to 3, so a cell position equals its number; 5 columns and 20
        // plays.
        MainScreen s = new MainScreen().own(9, 3, 5, 20); // 0..9, ball 0..3
        s.tap(R.id.gvExSelectedNum, 4).tap(R.id.gvExSelectedNum, 7).tap(R.id.gvExSelectedSpNum, 2);
        assertEquals("X", cell(s, R.id.gvExSelectedNum, 4));
        assertEquals("X", cell(s, R.id.gvExSelectedSpNum, 2));

        List<List<Integer>> rows = s.play();
        assertEquals(20, rows.size());
        for (List<Integer> row : rows) {
            // Indexes 0 to 4 are the main numbers and index 5 is the ball.
            assertFalse(row.toString(), row.subList(0, 5).contains(4) || row.subList(0, 5).contains(7));
            assertTrue(row.toString(), row.get(5) != 2);
        }
        // Eight numbers remain: C(8,5) = 56, and 56 × 3 balls = 168.
        assertEquals("Possibility: 168", s.text(R.id.TxtCombination)); // C(8,5) x 3

        s.tap(R.id.gvExSelectedNum, 4).tap(R.id.gvExSelectedSpNum, 2);
        assertEquals("4", cell(s, R.id.gvExSelectedNum, 4));
        s.play();
        // 4 and ball 2 are back while 7 stays out: C(9,5) = 126, and 126 × 4 = 504.
        assertEquals("Possibility: 504", s.text(R.id.TxtCombination)); // C(9,5) x 4
    }

    @Test
    public void digitTapCrossesOutEveryNumberHoldingItAndASecondTapRestoresThem() {
        // Range 1 to 69, so position n - 1 holds n.
        MainScreen s = new MainScreen().pick(1).columnsAndPlays(5, 20); // PowerBall 1..69
        s.tap(R.id.gvExcludeNmContentGrid, 6);
        List<String> grid = s.grid(R.id.gvExSelectedNum);
        // Numbers containing 6 are 6, 16, 26, 36, 46, 56 and 60 to 69; no other cell may be X.
        for (int n = 1; n <= 69; n++) assertEquals(n + "", String.valueOf(n).contains("6"), grid.get(n - 1).equals("X"));
        assertEquals("X", cell(s, R.id.gvExcludeNmContentGrid, 6));
        for (List<Integer> row : s.play())
            for (int n : row.subList(0, 5)) assertFalse(row.toString(), String.valueOf(n).contains("6"));

        s.tap(R.id.gvExcludeNmContentGrid, 6);
        assertFalse(s.grid(R.id.gvExSelectedNum).contains("X"));
        assertEquals("6", cell(s, R.id.gvExcludeNmContentGrid, 6));

        // Palindromes on and off must not free 44, which digit 4 still holds; digit 4 is then
        // turned off so the next step starts clean.
        s.tap(R.id.gvExcludeNmContentGrid, 4).click(R.id.cbExcludePaliNum).click(R.id.cbExcludePaliNum);
        assertEquals("X", s.grid(R.id.gvExSelectedNum).get(43)); // 44 stays with its digit
        s.tap(R.id.gvExcludeNmContentGrid, 4);

        // Range 0 to 15 with no second range; digit 5 crosses out 5 and 15.
        s.own(15, 0, 3, 1).tap(R.id.gvExcludeNmContentGrid, 5); // crosses out 5 and 15
        // Untapping every number the digit crossed out frees the digit cell itself, while the
        // digit grid keeps its ten cells.
        s.tap(R.id.gvExSelectedNum, 5).tap(R.id.gvExSelectedNum, 15); // untapping both frees digit 5
        assertEquals(10, s.grid(R.id.gvExcludeNmContentGrid).size());
        assertEquals("5", cell(s, R.id.gvExcludeNmContentGrid, 5));
    }

    @Test
    public void anUntappedCellGetsItsNumberBackForTheOtherRules() {
        MainScreen s = new MainScreen().pick(1); // range 1..69: position 6 holds 7
        // Tapping twice must restore the label 7, not just clear the X.
        s.tap(R.id.gvExSelectedNum, 6).tap(R.id.gvExSelectedNum, 6);
        assertEquals("7", cell(s, R.id.gvExSelectedNum, 6));
        // The palindrome rule works on the restored label, so it can cross 7 out again and bring
        // it back.
        s.click(R.id.cbExcludePaliNum); // 7 is a palindrome and must be crossed out by label
        assertEquals("X", s.grid(R.id.gvExSelectedNum).get(6));
        s.click(R.id.cbExcludePaliNum);
        assertEquals("7", s.grid(R.id.gvExSelectedNum).get(6));
    }
}
