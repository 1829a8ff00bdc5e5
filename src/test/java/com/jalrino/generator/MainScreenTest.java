/*
 * Robolectric tests drive the main screen through the MainScreen helper: a first start, picking
 * the preset PowerBall play, and building an own lottery from the range seek bars and the column
 * and play pickers. Each test reads back the settings spinner, text views, number grids and the
 * generated table. One test also queries the language table through DatabaseHandler to check that
 * a second start adds no rows.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import RenlaNix.DatabaseHandler;
import business_layer.LanguageTblHandler;
import table_schema.setting_schema;

/** Open the app, pick a play, set your own lottery. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void firstStartSeedsLanguagesAndPresetPlays() {
        MainScreen s = new MainScreen();
        Spinner spinner = s.a.findViewById(R.id.spinnerSetting);
        List<String> plays = new ArrayList<>();
        // Spinner items are setting_schema objects, so each position is cast to read its name; the
        // list starts with one empty name, followed by ten preset plays.
        for (int i = 0; i < spinner.getCount(); i++) {
            plays.add(((setting_schema) spinner.getItemAtPosition(i)).getName());
        }
        assertEquals(Arrays.asList("", "PowerBall", "MegaMillion", "Pick2", "Pick3", "Pick4", "Pick5",
                "Cash4Life", "Cash5!", "Match6", "TreasureHunt"), plays);
        assertEquals("English", new LanguageTblHandler().getActiveLanguage(s.a).get(0).getLanguageName());
        assertEquals(s.a.getString(R.string.btn_play), s.text(R.id.btnGnumber));
        assertEquals(s.a.getString(R.string.range), s.text(R.id.txtRange));

        // Building the screen again runs first-start seeding against the same database; the count
        // of six below shows that seeding skips languages already stored.
        new MainScreen(); // a second start seeds no more languages
        // try-with-resources closes the Cursor even if the assertion fails.
        try (Cursor languages = new DatabaseHandler(s.a).getReadableDatabase().rawQuery("SELECT * FROM language", null)) {
            assertEquals(6, languages.getCount());
        }
    }

    @Test
    public void pickingPowerBallLoadsItsRangeColumnsAndBall() {
        // Position 1 is PowerBall, the first entry after the empty one.
        MainScreen s = new MainScreen().pick(1);
        assertEquals("PowerBall", s.text(R.id.txtTopTittle));
        assertEquals(5, ((NumberPicker) s.a.findViewById(R.id.ColumnNp)).getValue());
        assertEquals("69", s.text(R.id.txtRangeValue));
        assertEquals("26", s.text(R.id.txtSpRangeValue));
        List<String> numbers = s.grid(R.id.gvExSelectedNum);
        // The main grid holds 1 through 69, so index 0 reads "1" and index 68 reads "69"; the ball
        // grid holds 1 through 26 in the same way.
        assertEquals(69, numbers.size());
        assertEquals("1", numbers.get(0));
        assertEquals("69", numbers.get(68));
        List<String> balls = s.grid(R.id.gvExSelectedSpNum);
        assertEquals(26, balls.size());
        assertEquals("26", balls.get(25));
        assertEquals(10, s.grid(R.id.gvExcludeNmContentGrid).size());
    }

    @Test
    public void ownLotteryRangeAndPickersRebuildTheGrids() {
        // A seek bar value of 30 gives 31 cells, 0 through 30, so index 30 reads "30"; a special
        // value of 12 gives 13 cells.
        MainScreen s = new MainScreen().range(R.id.seekBar, 30).range(R.id.SpSeekBar, 12);
        List<String> numbers = s.grid(R.id.gvExSelectedNum);
        assertEquals(31, numbers.size());
        assertEquals("30", numbers.get(30));
        assertEquals(13, s.grid(R.id.gvExSelectedSpNum).size());

        s.range(R.id.seekBar, 8);
        assertEquals(9, s.grid(R.id.gvExSelectedNum).size());
        // At range 8 the exclude-content grid is hidden, while PowerBall's larger range showed ten
        // cells in it.
        assertEquals(View.GONE, s.a.findViewById(R.id.gvExcludeNmContentGrid).getVisibility());

        // Three columns and four plays are set, then a run is generated.
        s.columnsAndPlays(3, 4).play();
        TableLayout table = s.a.findViewById(R.id.table_main);
        assertEquals(1 + 4, table.getChildCount()); // header and four plays
        assertEquals(1 + 3 + 1, ((TableRow) table.getChildAt(1)).getChildCount()); // play number, three numbers, ball
    }
}
