/*
 * Starts CustomizeActivity straight from an Intent carrying the extras it reads: main range,
 * second range, change flags, empty exclusion lists and the grid shape. It then checks three
 * grids: main numbers, second-range numbers and the digits 0 to 9. Labels are read through each
 * grid's adapter, where an excluded number shows as X. The palindrome and Fibonacci checkboxes,
 * digit taps and number taps are combined, and each check asserts that a number comes back only
 * when no rule still holds it.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CustomizeActivity started with the range extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeTest {
    /**
     * Reads labels from the adapter rather than the child views, so cells that are not laid out
     * are included; the result is the labels joined by single spaces.
     */
    static String cells(GridView grid) {
        ListAdapter adapter = grid.getAdapter();
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) s.append(adapter.getItem(i)).append(' ');
        return s.toString().trim();
    }

    static void tap(CustomizeActivity screen, GridView grid, int position) {
        // Measures and lays out the window at 1080 × 4000 so the grid has child views; without
        // that, getChildAt has no view to hand to the click.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        // Subtracting the first visible position turns an adapter position into a child index.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        MainScreen.idle();
    }

    /**
     * The second range always starts at 1, the exclusion lists start empty, and the grid shape is
     * 5 columns by 2 rows.
     */
    static CustomizeActivity open(int start, int end, int spEnd) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeActivity.class);
        intent.putExtra("start_number", start);
        intent.putExtra("end_number", end);
        intent.putExtra("sp_start_number", 1);
        intent.putExtra("sp_end_number", spEnd);
        intent.putExtra("customChange", true);
        intent.putExtra("sp_customChange", true);
        intent.putExtra("nRange", new ArrayList<Integer>());
        intent.putExtra("nSpRange", new ArrayList<Integer>());
        intent.putExtra("columns_number", 5);
        intent.putExtra("row_number", 2);
        return Robolectric.buildActivity(CustomizeActivity.class, intent).setup().get();
    }

    @Test
    public void gridsExclusionsAndBack() {
        // Main range 1 to 40 and second range 1 to 10.
        CustomizeActivity screen = open(1, 40, 10);
        GridView numbers = screen.findViewById(R.id.gvExSelectedNum);
        GridView digits = screen.findViewById(R.id.gvExcludeNmContentGrid);
        assertEquals(40, numbers.getAdapter().getCount());
        assertEquals("0 1 2 3 4 5 6 7 8 9", cells(digits));
        assertEquals("1 2 3 4 5 6 7 8 9 10", cells(screen.findViewById(R.id.gvExSelectedSpNum)));

        // Palindromes in 1 to 40 are 1 to 9, 11, 22 and 33, which are the cells crossed out here.
        screen.findViewById(R.id.cbExcludePaliNum).performClick();
        assertEquals("X X X X X X X X X 10 X 12 13 14 15 16 17 18 19 20 21 X 23 24 25 26 27 28 29 30 "
                + "31 32 X 34 35 36 37 38 39 40", cells(numbers));
        // Fibonacci on, palindromes off: 1, 2, 3, 5, 8, 13, 21 and 34 stay X while 4, 6, 7, 9, 11,
        // 22 and 33 come back.
        screen.findViewById(R.id.cbExcludeFibonacciNum).performClick();
        screen.findViewById(R.id.cbExcludePaliNum).performClick();
        // Fibonacci numbers stay crossed out when the palindromes come back
        assertEquals("X X X 4 X 6 7 X 9 10 11 12 X 14 15 16 17 18 19 20 X 22 23 24 25 26 27 28 29 30 "
                + "31 32 33 X 35 36 37 38 39 40", cells(numbers));

        // Digit 4 adds 4, 14, 24, 34 and 40 to the crossed-out cells, on top of the Fibonacci
        // ones.
        tap(screen, digits, 4);
        assertEquals("X X X X X 6 7 X 9 10 11 12 X X 15 16 17 18 19 20 X 22 23 X 25 26 27 28 29 30 "
                + "31 32 33 X 35 36 37 38 39 X", cells(numbers));
        // Position 29 holds 30; one tap crosses it out and a second tap restores it.
        tap(screen, numbers, 29);
        assertEquals("X", numbers.getAdapter().getItem(29));
        tap(screen, numbers, 29);
        assertEquals("30", numbers.getAdapter().getItem(29));

        // Back starts MainActivity with the range end, and building MainActivity from that intent
        // checks that it accepts these extras.
        screen.findViewById(R.id.btnBack).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, next.getIntExtra("end_number", 0));
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void freeingADigitKeepsNumbersThatAnotherDigitOrATapHolds() {
        CustomizeActivity screen = open(1, 40, 0);
        GridView numbers = screen.findViewById(R.id.gvExSelectedNum);
        GridView digits = screen.findViewById(R.id.gvExcludeNmContentGrid);
        // 13 is crossed out by a tap; then digit 3 goes on, digit 4 goes on and digit 3 goes off
        // again. Freeing 3 brings back 3, 23, 30 to 33 and 35 to 39, but 13 stays with its tap and
        // 34 with digit 4.
        tap(screen, numbers, 12); // 13 by hand
        tap(screen, digits, 3);
        tap(screen, digits, 4);
        tap(screen, digits, 3);
        String held = "1 2 3 X 5 6 7 8 9 10 11 12 X X 15 16 17 18 19 20 21 22 23 X 25 26 27 28 29 30 "
                + "31 32 33 X 35 36 37 38 39 X";
        assertEquals(held, cells(numbers));
        // Turning palindromes on and off leaves the grid unchanged, because the digit-4 rule still
        // holds the palindrome 4.
        screen.findViewById(R.id.cbExcludePaliNum).performClick();
        screen.findViewById(R.id.cbExcludePaliNum).performClick(); // 4 stays with its digit
        assertEquals(held, cells(numbers));
    }

    @Test
    public void aRangeStartingAtFifteenExcludesAndRestoresByNumber() {
        // Range 15 to 60, so cell positions no longer equal the numbers: position p holds 15 + p.
        CustomizeActivity screen = open(15, 60, 0);
        GridView numbers = screen.findViewById(R.id.gvExSelectedNum);
        String plain = cells(numbers);
        screen.findViewById(R.id.cbExcludePaliNum).performClick();
        // The only palindromes from 15 to 60 are 22, 33, 44 and 55; \b keeps the regex from
        // matching inside other numbers.
        assertEquals(plain.replaceAll("\\b(22|33|44|55)\\b", "X"), cells(numbers));
        screen.findViewById(R.id.cbExcludePaliNum).performClick();
        assertEquals(plain, cells(numbers));

        // Digit 3 crosses out 23, 30 to 39, 43 and 53; the tap on position 8 brings 23 back, since
        // 15 + 8 = 23.
        tap(screen, screen.findViewById(R.id.gvExcludeNmContentGrid), 3);
        tap(screen, numbers, 8); // 23, crossed out by the digit, comes back
        assertEquals(plain.replaceAll("\\b(3\\d|43|53)\\b", "X"), cells(numbers));
    }
}
