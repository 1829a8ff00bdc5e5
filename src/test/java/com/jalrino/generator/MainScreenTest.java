package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import business_layer.LanguageTblHandler;
import table_schema.setting_schema;

/** Jobs 1 to 3: open the app, pick a play, set your own lottery. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void pick(MainActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinnerSetting)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> cells(MainActivity activity, int gridId) {
        GridView grid = activity.findViewById(gridId);
        List<String> cells = new ArrayList<>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            cells.add((String) grid.getAdapter().getItem(i));
        }
        return cells;
    }

    @Test
    public void firstStartSeedsLanguagesAndPresetPlays() {
        MainActivity activity = open();
        Spinner spinner = activity.findViewById(R.id.spinnerSetting);
        List<String> plays = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            plays.add(((setting_schema) spinner.getItemAtPosition(i)).getName());
        }
        assertEquals(Arrays.asList("", "PowerBall", "MegaMillion", "Pick2", "Pick3", "Pick4", "Pick5",
                "Cash4Life", "Cash5!", "Match6", "TreasureHunt"), plays);
        assertEquals("English", new LanguageTblHandler().getActiveLanguage(activity).get(0).getLanguageName());
        assertEquals(activity.getString(R.string.btn_play), ((Button) activity.findViewById(R.id.btnGnumber)).getText().toString());
        assertEquals(activity.getString(R.string.range), ((TextView) activity.findViewById(R.id.txtRange)).getText().toString());
    }

    @Test
    public void pickingPowerBallLoadsItsRangeColumnsAndBall() {
        MainActivity activity = open();
        pick(activity, 1);
        assertEquals("PowerBall", ((TextView) activity.findViewById(R.id.txtTopTittle)).getText().toString());
        assertEquals(5, ((NumberPicker) activity.findViewById(R.id.ColumnNp)).getValue());
        assertEquals("69", ((TextView) activity.findViewById(R.id.txtRangeValue)).getText().toString());
        assertEquals("26", ((TextView) activity.findViewById(R.id.txtSpRangeValue)).getText().toString());
        List<String> numbers = cells(activity, R.id.gvExSelectedNum);
        assertEquals(69, numbers.size());
        assertEquals("1", numbers.get(0));
        assertEquals("69", numbers.get(68));
        List<String> balls = cells(activity, R.id.gvExSelectedSpNum);
        assertEquals(26, balls.size());
        assertEquals("26", balls.get(25));
        assertEquals(10, cells(activity, R.id.gvExcludeNmContentGrid).size());
    }

    @Test
    public void ownLotteryRangeAndPickersRebuildTheGrids() {
        MainActivity activity = open();
        slide(activity.findViewById(R.id.seekBar), 30);
        slide(activity.findViewById(R.id.SpSeekBar), 12);
        List<String> numbers = cells(activity, R.id.gvExSelectedNum);
        assertEquals(31, numbers.size());
        assertEquals("30", numbers.get(30));
        assertEquals(13, cells(activity, R.id.gvExSelectedSpNum).size());

        slide(activity.findViewById(R.id.seekBar), 8);
        assertEquals(9, cells(activity, R.id.gvExSelectedNum).size());
        assertEquals(View.GONE, activity.findViewById(R.id.gvExcludeNmContentGrid).getVisibility());

        turn(activity.findViewById(R.id.ColumnNp), 3);
        turn(activity.findViewById(R.id.PlaysNp), 4);
        activity.findViewById(R.id.btnGnumber).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TableLayout table = activity.findViewById(R.id.table_main);
        assertEquals(1 + 4, table.getChildCount()); // header and four plays
        assertEquals(1 + 3 + 1, ((TableRow) table.getChildAt(1)).getChildCount()); // play number, three numbers, ball
    }

    static void slide(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void turn(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }
}
