/*
 * Presses Play through MainScreen and checks the drawn rows, the Possibility text and the stored
 * history. Possibility is a count of main-number draws times the number of ball values. Whether
 * rows may repeat a number and whether order matters change which count is used, from plain
 * combinations up to powers. Stored rows are read back through ResultHistHandler and
 * CustomPlayResult.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;

import business_layer.CustomPlayResult;
import business_layer.ResultHistHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import table_schema.result_hist_schema;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/** The Play button draws rows, shows the possibility count and stores every row. */
@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    @Test
    public void playOnPowerBallDrawsDistinctRowsWithBallAndStoresThemAsOnePlay() {
        // Spinner position 1: main numbers 1 to 69 and a ball from 1 to 26, as the loop below
        // checks.
        MainScreen s = new MainScreen().pick(1);
        s.columnsAndPlays(5, 4);
        List<List<Integer>> rows = s.play();

        assertEquals(4, rows.size());
        for (List<Integer> row : rows) {
            assertEquals(6, row.size());
            // A set of the five main numbers must keep size 5, so no number repeats within a row.
            assertEquals(5, new HashSet<>(row.subList(0, 5)).size());
            for (int n : row.subList(0, 5)) assertTrue(row.toString(), n >= 1 && n <= 69);
            assertTrue(row.toString(), row.get(5) >= 1 && row.get(5) <= 26);
        }
        // C(69,5) = 11,238,513, and 11,238,513 × 26 = 292,201,338.
        assertEquals("Possibility: 292201338", s.text(R.id.TxtCombination)); // C(69,5) x 26

        // Setting id 2 is expected to hold exactly the four rows just drawn.
        List<result_hist_schema> hist = new ResultHistHandler().getResultHistBySettingId(2, s.a);
        assertEquals(4, hist.size());
        // Looking up the first row's history id returns all four rows, and allow_repetition is "0"
        // since its checkbox was never ticked.
        HashMap<String, Object> play = new CustomPlayResult().getCustomPlayResult(2, hist.get(0).getHistory_id(), s.a);
        assertEquals(4, ((List<?>) play.get("result")).size()); // one tracker play id holds all rows
        assertEquals("0", play.get("allow_repetition"));
    }

    @Test
    public void rangeEndZeroShowsErrorAndDrawsNothing() {
        // Position 0 starts with range end 0: Play shows the valid_number_range toast, adds no
        // table rows and stores nothing under setting id 1.
        MainScreen s = new MainScreen().pick(0);
        assertTrue(s.play().isEmpty());
        assertEquals(s.a.getString(R.string.valid_number_range), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TableLayout) s.a.findViewById(R.id.table_main)).getChildCount());
        assertTrue(new ResultHistHandler().getResultHistBySettingId(1, s.a).isEmpty());
    }

    @Test
    public void possibilityFollowsRepetitionAndOrder() {
        // Numbers 0 to 9, 3 columns and balls 0 to 4, so every count below is multiplied by 5.
        MainScreen s = new MainScreen().own(9, 4, 3, 1); // 10 numbers, 3 columns, ball 0..4
        s.play();
        assertEquals("Possibility: 600", s.text(R.id.TxtCombination)); // C(10,3) x 5
        s.click(R.id.cbAllowRepetition).play();
        // With repetition: C(10 + 3 - 1, 3) = C(12,3) = 220, and 220 × 5 = 1100.
        assertEquals("Possibility: 1100", s.text(R.id.TxtCombination)); // C(12,3) x 5
        s.click(R.id.cbOrderMatter).play();
        // Order and repetition: 10³ = 1000, and 1000 × 5 = 5000.
        assertEquals("Possibility: 5000", s.text(R.id.TxtCombination)); // 10^3 x 5
        s.click(R.id.cbAllowRepetition).play();
        // Order without repetition: 10 × 9 × 8 = 720, and 720 × 5 = 3600.
        assertEquals("Possibility: 3600", s.text(R.id.TxtCombination)); // 10*9*8 x 5
    }

    @Test
    public void rowsNeverRepeatInAnyOrderAndPlaysStopAtThePossibilityCount() {
        // Five numbers in 3 columns give C(5,3) = 10 rows; ten plays must yield ten different
        // sets, so no row repeats in any order.
        MainScreen s = new MainScreen().own(4, 0, 3, 10); // exactly C(5,3) = 10 different rows
        HashSet<HashSet<Integer>> seen = new HashSet<>();
        for (List<Integer> row : s.play()) seen.add(new HashSet<>(row));
        assertEquals(10, seen.size());

        // Range 0 to 3 with 4 columns leaves one possible row, so only one row is drawn although
        // three plays are asked for.
        s.columnsAndPlays(4, 3).range(R.id.seekBar, 3); // 4 of 4 numbers: only one row exists
        assertEquals(1, s.play().size());
    }
}
