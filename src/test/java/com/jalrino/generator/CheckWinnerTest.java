/*
 * Drives CheckWinnerActivity from MainActivity under Robolectric and checks what its result table
 * lists. Each test first fills the result history, by pressing Play or by storing rows with chosen
 * dates through ResultHistHandler. search() then opens the Winner screen, types numbers into its
 * six fields and presses Search. Table row 0 is the header; in every other row, column 0 holds the
 * stored result text and column 1 the comma-joined numbers it shares with the search. settingId,
 * search and matched are static so other tests can call them.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import business_layer.ResultHistHandler;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import table_schema.result_hist_schema;
import table_schema.setting_schema;

/** The Winner button, Search over the stored results and the date filter. */
@RunWith(RobolectricTestRunner.class)
public class CheckWinnerTest {
    @Test
    public void searchListsStoredResultsHoldingTheNumbersAndFilterNarrowsByDate() {
        // Presses Play on the spinner entry at position 1, so the history for that setting holds
        // the rows just drawn; the first stored row gives a real result string to search for.
        MainActivity main = new MainScreen().pick(1).click(R.id.btnGnumber).a;
        int settingId = settingId(main);
        List<result_hist_schema> played = new ResultHistHandler().getResultHistBySettingId(settingId, main);
        String drawn = played.get(0).getPlayResult();
        // the same row stored ten days ago
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The timestamp is written in UTC and set 10 × 24 × 3600 × 1000 ms back, so this copy is
        // ten days old when the date filters run.
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Stores the same numbers again, so exactly two history rows carry the text in drawn.
        new ResultHistHandler().addPastWinPlayResult("PowerBall", drawn, settingId, 26,
                utc.format(new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)), main);

        // Trims, then splits on a comma plus any spaces after it, so " 1, 2, 3 " becomes ["1",
        // "2", "3"].
        String[] numbers = drawn.trim().split(",\\s*");
        CheckWinnerActivity winner = search(main, numbers);

        TableLayout table = winner.findViewById(R.id.tblCheckWinner);
        int fullMatches = 0;
        // Starts at 1 to skip the header row.
        for (int i = 1; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            String result = ((TextView) row.getChildAt(0)).getText().toString();
            String matched = ((TextView) row.getChildAt(1)).getText().toString();
            // Every listed row must share at least one number with the search, and each number in
            // its matched column must appear in its own result.
            assertTrue(result, !matched.isEmpty());
            for (String n : matched.split(",")) assertTrue(Arrays.asList(result.trim().split(",\\s*")).contains(n));
            // A row equal to drawn must list every searched number, joined by commas without
            // spaces.
            if (result.equals(drawn)) {
                assertEquals(String.join(",", numbers), matched);
                fullMatches++;
            }
        }
        // Two full matches: the row stored by Play and the ten-day-old copy.
        assertEquals(2, fullMatches);
        // The header is not counted.
        int found = table.getChildCount() - 1;

        Spinner spinner = winner.findViewById(R.id.spFilter);
        // Spinner positions 1 to 5 are today, two days, seven days, month and all. Only the
        // ten-day-old copy falls outside the first three, so with found = 5 the expected counts
        // are 4, 4, 4, 5, 5.
        int[] expected = {found - 1, found - 1, found - 1, found, found}; // today, two, seven days, month, all
        for (int p = 1; p <= 5; p++) {
            spinner.setSelection(p);
            // Runs the main looper's pending work so the filtered table is rebuilt before its rows
            // are counted.
            MainScreen.idle();
            assertEquals("filter " + p, expected[p - 1], table.getChildCount() - 1);
        }
    }

    static int settingId(MainActivity main) {
        return ((setting_schema) ((Spinner) main.findViewById(R.id.spinnerSetting)).getSelectedItem()).getSetting_id();
    }

    /**
     * Clicking Winner only records the started intent, so the activity is built from that intent
     * by hand. Numbers fill the six fields in order; callers pass at most six, since a seventh
     * would run past ids.
     */
    static CheckWinnerActivity search(MainActivity main, String... numbers) {
        main.findViewById(R.id.btnWinnerNumber).performClick();
        CheckWinnerActivity winner = Robolectric.buildActivity(CheckWinnerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < numbers.length; i++) ((EditText) winner.findViewById(ids[i])).setText(numbers[i]);
        winner.findViewById(R.id.btnSearch).performClick();
        MainScreen.idle();
        return winner;
    }

    /**
     * Returns column 1 of the first row whose column 0 equals result exactly, spaces included, or
     * null when no row does.
     */
    static String matched(CheckWinnerActivity winner, String result) {
        TableLayout table = winner.findViewById(R.id.tblCheckWinner);
        for (int i = 1; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(result))
                return ((TextView) row.getChildAt(1)).getText().toString();
        }
        return null;
    }

    @Test
    public void numbersMatchInAnyOrderAndTodayStartsAtLocalMidnight() {
        // Spinner position 8, whose rows carry no extra ball, so the whole stored text is the
        // searched numbers.
        MainActivity main = new MainScreen().pick(8).click(R.id.btnGnumber).a; // Cash5!, no ball
        int settingId = settingId(main);
        String drawn = new ResultHistHandler().getResultHistBySettingId(settingId, main).get(0).getPlayResult();
        String[] numbers = drawn.trim().split(",\\s*");
        // Reverses a copy, so numbers keeps the stored order for the checks below.
        List<String> reversed = Arrays.asList(numbers.clone());
        Collections.reverse(reversed);
        // Shares only numbers[0] with the search, the number typed last; 90 to 93 must not appear
        // in drawn.
        String only = " " + numbers[0] + ", 90, 91, 92, 93,"; // holds just the number entered last
        new ResultHistHandler().addPastWinPlayResult("Cash5!", only, settingId, 0, "2026-01-01 10:00:00", main);
        CheckWinnerActivity winner = search(main, reversed.toArray(new String[0]));
        // The matched column follows the typed order, not the stored one.
        assertEquals(String.join(",", reversed), matched(winner, drawn));
        assertEquals(numbers[0], matched(winner, only));

        TimeZone saved = TimeZone.getDefault();
        // With a fourteen-hour offset, local midnight and UTC midnight fall on different hours, so
        // rows an hour before and after local midnight tell which one starts "today".
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Kiritimati")); // fourteen hours ahead of UTC
        try {
            main = new MainScreen().pick(1).a;
            settingId = settingId(main);
            new ResultHistHandler().addPastWinPlayResult("PowerBall", " 1, 2, 3, 4, 5, 6 ", settingId, 26, ResultHistTest.aroundLocalMidnight(-1), main);
            new ResultHistHandler().addPastWinPlayResult("PowerBall", " 1, 2, 3, 4, 5, 7 ", settingId, 26, ResultHistTest.aroundLocalMidnight(1), main);
            // Both stored rows share 1 to 5 with this search, so the date filter is the only thing
            // that can drop one.
            winner = search(main, "1", "2", "3", "4", "5", "6");
            ((Spinner) winner.findViewById(R.id.spFilter)).setSelection(1);
            MainScreen.idle();
            // Header plus one row: only the row stamped after local midnight passes the today
            // filter.
            assertEquals(2, ((TableLayout) winner.findViewById(R.id.tblCheckWinner)).getChildCount());
            assertEquals("1,2,3,4,5", matched(winner, " 1, 2, 3, 4, 5, 7 "));
        } finally {
            // Puts the default zone back even when an assertion fails, so later tests see the
            // usual zone.
            TimeZone.setDefault(saved);
        }
    }
}
