/*
 * Tests saving plays from the main screen. save stores the current own lottery or a picked preset,
 * with its rule options and crossed-out numbers when the flag is true. The saved values are read
 * back from PlaySettingTblHandler and by picking the play again in the settings spinner. The last
 * test deletes a saved play by long-pressing its dropdown delete icon and checks that its history
 * rows go with it.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import business_layer.PlaySettingTblHandler;
import business_layer.ResultHistHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import table_schema.setting_schema;

import java.util.List;

/** The Save dialog stores a play (with its options when ticked); long-press deletes one. */
@RunWith(RobolectricTestRunner.class)
public class SavePlayTest {

    private static setting_schema stored(MainScreen s, String name) {
        // Linear search over the spinner's play list by name; returns null when no play has that
        // name.
        for (setting_schema p : new PlaySettingTblHandler().getSettingDD(s.a)) if (name.equals(p.getName())) return p;
        return null;
    }

    @Test
    public void savedPlayWithOptionsComesBackWhenPickedAgain() {
        // Range 0 to 30, special range 0 to 5, four columns and three plays, as the asserts below
        // read back.
        MainScreen s = new MainScreen().own(30, 5, 4, 3);
        s.click(R.id.cbNoAllowSequence).click(R.id.cbExcludeFibonacciNum).tap(R.id.gvExSelectedNum, 20)
                .tap(R.id.gvExSelectedSpNum, 2);
        // true stores the ticked options and crossed-out cells with the play.
        s.save("MyPlay", true);

        setting_schema p = stored(s, "MyPlay");
        assertEquals(4, (int) p.getCol_number());
        assertEquals(3, (int) p.getRow_number());
        assertEquals(30, (int) p.getRange_to());
        // After saving, the spinner selects the new play.
        int position = s.selected();
        assertEquals("MyPlay", ((setting_schema) ((Spinner) s.a.findViewById(R.id.spinnerSetting)).getSelectedItem()).getName());

        // Picking PowerBall and then the saved play again makes the values below come from
        // storage, not from what is still on screen.
        s.pick(1).pick(position);
        assertEquals("MyPlay", s.text(R.id.txtTopTittle));
        assertTrue(s.checked(R.id.cbNoAllowSequence) && s.checked(R.id.cbExcludeFibonacciNum));
        List<String> grid = s.grid(R.id.gvExSelectedNum);
        assertEquals("X", grid.get(20));
        // 20 was tapped out and 13 is crossed out by the Fibonacci option; special cell 2 was
        // tapped out.
        assertEquals("X", grid.get(13));
        assertEquals("X", s.grid(R.id.gvExSelectedSpNum).get(2));
        assertEquals(6, s.grid(R.id.gvExSelectedSpNum).size());
        List<List<Integer>> rows = s.play();
        assertEquals(3, rows.size());
        for (List<Integer> row : rows) {
            assertEquals(5, row.size());
            // The first four numbers are main numbers and the last is the ball; none may be 13 or
            // 20, and the ball may not be 2.
            assertFalse(row.toString(), row.subList(0, 4).contains(20) || row.subList(0, 4).contains(13) || row.get(4) == 2);
        }
    }

    @Test
    public void savingAStoredPlayKeepsItsNameAndStoresTheChange() {
        MainScreen s = new MainScreen().pick(1).columnsAndPlays(5, 7);
        int count = new PlaySettingTblHandler().getSettingDD(s.a).size();
        // With no name, save overwrites the picked PowerBall: the play count stays the same and
        // its row number becomes 7.
        s.save(null, false);
        assertEquals(count, new PlaySettingTblHandler().getSettingDD(s.a).size());
        assertEquals(7, (int) stored(s, "PowerBall").getRow_number());
        // Switching away and back shows that the seven plays and PowerBall's 26-cell ball grid
        // were kept.
        s.pick(2).pick(1);
        assertEquals(7, ((NumberPicker) s.a.findViewById(R.id.PlaysNp)).getValue());
        assertEquals(26, s.grid(R.id.gvExSelectedSpNum).size());
    }

    @Test
    public void longPressOnDeleteIconRemovesThePlayAndItsHistory() {
        MainScreen s = new MainScreen().own(20, 0, 3, 2);
        // A three-column play over 0 to 20, saved without options.
        s.save("Gone", false);
        int id = stored(s, "Gone").getSetting_id();
        s.play();
        // Two plays generate two history rows under the new setting id.
        assertEquals(2, new ResultHistHandler().getResultHistBySettingId(id, s.a).size());

        Spinner spinner = s.a.findViewById(R.id.spinnerSetting);
        // The dropdown row is built straight from the adapter because the spinner's popup is never
        // opened here.
        View row = spinner.getAdapter().getDropDownView(s.selected(), null, spinner);
        // performLongClick returns true only if a long-click listener handled it.
        assertTrue(row.findViewById(R.id.image).performLongClick());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();

        assertEquals(null, stored(s, "Gone"));
        // The empty entry plus the ten presets, as on first start.
        assertEquals(11, spinner.getAdapter().getCount());
        assertTrue(new ResultHistHandler().getResultHistBySettingId(id, s.a).isEmpty());
    }
}
