/*
 * Tests the history screen. Rows stored by ResultHistHandler for a play's setting id are listed in
 * tblResult. Tapping a row's date cell restarts MainActivity with that run's numbers and options.
 * The date filter counts today from local midnight, the add button checks typed numbers before
 * storing them, and long-press deletes one row or all of the play's rows. openHistory and numbers
 * are static so that PastWinTest can reuse them and compare stored text with shown cells.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import business_layer.ResultHistHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import table_schema.result_hist_schema;

/** The History button, its list, filters, adding and deleting, and reopening a play. */
@RunWith(RobolectricTestRunner.class)
public class ResultHistTest {
    /** The numbers of a stored or shown row, e.g. " 1, 2, 3 4 " or "1,2-3", as "1,2,3". */
    static String numbers(String row) {
        // Trimming first keeps leading spaces from producing an empty first item; every run of
        // non-digits becomes one comma, e.g. " 7, 12, 23, 34, 45, 6 " gives "7,12,23,34,45,6".
        return String.join(",", row.trim().split("[^0-9]+"));
    }

    static Set<String> stored(int settingId, android.content.Context context) {
        Set<String> rows = new HashSet<>();
        // A set ignores order and collapses duplicate rows, so it can be compared directly with
        // the shown rows.
        for (result_hist_schema r : new ResultHistHandler().getResultHistBySettingId(settingId, context)) {
            rows.add(numbers(r.getPlayResult()));
        }
        return rows;
    }

    static ResultHistActivity openHistory(MainActivity main) {
        main.findViewById(R.id.btnResultHist).performClick();
        // The click only records an intent; getNextStartedActivity takes it, and setup() runs the
        // activity through create, start and resume.
        return Robolectric.buildActivity(ResultHistActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    static int shownRows(ResultHistActivity hist) {
        return ((TableLayout) hist.findViewById(R.id.tblResult)).getChildCount() - 1; // less the header
    }

    static void filter(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling lets the selection callback rebuild the table before rows are counted.
        MainScreen.idle();
    }

    /** The UTC text of local midnight today moved by minutes, as created_at stores it. */
    static String aroundLocalMidnight(int minutes) {
        // Calendar is lenient, so minute -1 rolls back to 23:59 of the previous local day. With
        // Etc/GMT+12, local midnight is 12:00 UTC, so -1 and +1 give 11:59 and 12:01 on the same
        // UTC date.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, minutes);
        midnight.set(Calendar.SECOND, 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(midnight.getTime());
    }

    @Test
    public void historyShowsPlayedRowsAndTappingADateRestoresThatPlay() {
        // PowerBall is played once with palindromes excluded, then once more with the box cleared.
        MainScreen s = new MainScreen().pick(1).click(R.id.cbExcludePaliNum);
        MainActivity main = s.a;
        CheckBox palindrome = main.findViewById(R.id.cbExcludePaliNum);
        int firstRun = s.play().size();
        s.click(R.id.cbExcludePaliNum).play();

        ResultHistActivity hist = openHistory(main);
        int settingId = hist.getIntent().getIntExtra("setting_id", 0);
        Set<String> all = stored(settingId, hist);
        TableLayout table = hist.findViewById(R.id.tblResult);
        Set<String> shown = new HashSet<>();
        TableRow oldest = null;
        for (int i = 1; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            shown.add(numbers(((TextView) row.getChildAt(1)).getText().toString()));
            // The row with the smallest view id is taken as coming from the first run.
            if (oldest == null || row.getId() < oldest.getId()) oldest = row;
        }
        // Both runs generate the same number of rows, so the table holds twice the first run's
        // count.
        assertEquals(2 * firstRun, table.getChildCount() - 1);
        assertEquals(all, shown);

        // the first run's row leads back to the main screen with that run's rows and options
        oldest.getChildAt(2).performClick();
        // Tapping the date cell records an intent for MainActivity; newIntent hands it to the
        // existing activity.
        Intent back = shadowOf(hist).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        s.controller.newIntent(back);
        MainScreen.idle();
        // The palindrome box comes back ticked even though the second run had cleared it.
        assertTrue(palindrome.isChecked());
        TableLayout mainTable = main.findViewById(R.id.table_main);
        // The header plus one row per number row of the first run.
        assertEquals(firstRun + 1, mainTable.getChildCount());
        for (int i = 1; i < mainTable.getChildCount(); i++) {
            TableRow row = (TableRow) mainTable.getChildAt(i);
            StringBuilder cells = new StringBuilder();
            for (int c = 1; c < row.getChildCount(); c++) {
                cells.append(((TextView) row.getChildAt(c)).getText()).append(' ');
            }
            // Cell text is joined from column 1 on; the regex drops a leading zero, so "07 12"
            // compares as "7,12".
            assertTrue(cells.toString(), all.contains(numbers(cells.toString().replaceAll("\\b0(\\d)", "$1"))));
        }
    }

    @Test
    public void todayStartsAtLocalMidnightAndSevenColumnsOfOneDigitTakeInput() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12")); // twelve hours behind UTC
        try {
            ResultHistActivity hist = openHistory(new MainScreen().pick(1).a);
            int settingId = hist.getIntent().getIntExtra("setting_id", 0);
            // One row is 23:59 yesterday local time and one is 00:01 today; both share a UTC date,
            // so only a local-midnight boundary keeps the first out of "today".
            new ResultHistHandler().addPastWinPlayResult("PowerBall", " 1, 2, 3, 4, 5, 6 ", settingId, 26, aroundLocalMidnight(-1), hist);
            new ResultHistHandler().addPastWinPlayResult("PowerBall", " 7, 8, 9, 10, 11, 12 ", settingId, 26, aroundLocalMidnight(1), hist);
            filter(hist.findViewById(R.id.hSpFilter), 1);
            assertEquals(1, shownRows(hist));
            // The shown text is the first numbers joined by commas, then "-" and the last number.
            assertEquals("7,8,9,10,11-12", ((TextView) ((TableRow) ((TableLayout) hist.findViewById(R.id.tblResult)).getChildAt(1)).getChildAt(1)).getText().toString());
        } finally {
            // The finally block restores the default zone even when an assertion fails, so later
            // tests run in the usual zone.
            TimeZone.setDefault(saved);
        }

        // range 0..9 gives one-digit fields; the seventh is the last one shown
        ResultHistActivity hist = openHistory(new MainScreen().own(9, 0, 7, 1).a);
        EditText last = hist.findViewById(R.id.editText7);
        // Typing a digit into the seventh field is accepted and kept.
        last.setText("5");
        assertEquals("5", last.getText().toString());
    }

    @Test
    public void filterAddAndDelete() {
        MainActivity main = new MainScreen().pick(1).a;
        ResultHistActivity hist = openHistory(main);
        int settingId = hist.getIntent().getIntExtra("setting_id", 0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Ten days back, formatted in UTC like created_at.
        String tenDaysAgo = utc.format(new Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        // Ten days old puts this row outside today, two days and seven days but inside a month.
        new ResultHistHandler().addPastWinPlayResult("PowerBall", " 1, 2, 3, 4, 5 6 ", settingId, 26, tenDaysAgo, hist);

        // an empty field is marked and nothing is stored
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        // The sixth field, the ball, is left blank.
        String[] typed = {"7", "12", "23", "34", "45", ""};
        for (int i = 0; i < ids.length; i++) ((EditText) hist.findViewById(ids[i])).setText(typed[i]);
        hist.findViewById(R.id.btnAddHistory).performClick();
        MainScreen.idle();
        EditText ball = hist.findViewById(R.id.editText6);
        // Drawable instances differ, so their constant states are compared to check that the error
        // background resource is in use.
        assertEquals(ContextCompat.getDrawable(hist, R.drawable.input_error_background).getConstantState(),
                ball.getBackground().getConstantState());
        // Still only the ten-day-old row: the failed add stored nothing.
        assertEquals(1, new ResultHistHandler().getResultHistBySettingId(settingId, hist).size());

        ball.setText("6");
        hist.findViewById(R.id.btnAddHistory).performClick();
        MainScreen.idle();
        List<result_hist_schema> rows = new ResultHistHandler().getResultHistBySettingId(settingId, hist);
        assertEquals(2, rows.size());
        // Rows come back newest first, and the typed numbers are stored with a space around each
        // comma.
        assertEquals(" 7, 12, 23, 34, 45, 6 ", rows.get(0).getPlayResult());
        assertEquals("7,12,23,34,45-6", ((TextView) ((TableRow) ((TableLayout) hist.findViewById(R.id.tblResult)).getChildAt(1)).getChildAt(1)).getText().toString());

        // today, two days, seven days, a month, all
        Spinner spinner = hist.findViewById(R.id.hSpFilter);
        // The new row counts in every window; the ten-day-old row only counts in "a month" and
        // "all".
        int[] expected = {1, 1, 1, 2, 2};
        for (int p = 1; p <= 5; p++) {
            filter(spinner, p);
            assertEquals("filter " + p, expected[p - 1], shownRows(hist));
        }

        // long-press: delete one, then all of the play's with the box ticked
        TableLayout table = hist.findViewById(R.id.tblResult);
        table.getChildAt(1).performLongClick();
        // Confirming with the box unticked deletes only the pressed row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        assertEquals(1, shownRows(hist));
        assertEquals(1, new ResultHistHandler().getResultHistBySettingId(settingId, hist).size());
        // The same numbers are added again so there is a row to press for the second delete.
        ball.setText("6");
        for (int i = 0; i < 5; i++) ((EditText) hist.findViewById(ids[i])).setText(typed[i]);
        hist.findViewById(R.id.btnAddHistory).performClick();
        MainScreen.idle();
        table.getChildAt(1).performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) dialog.findViewById(R.id.cbCustom)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        assertEquals(0, new ResultHistHandler().getResultHistBySettingId(settingId, hist).size());
        assertEquals(0, shownRows(hist));
        assertFalse(stored(settingId, hist).contains("7,12,23,34,45,6"));
    }
}
