/*
 * Changes the language through each screen's language menu item and the dialog it opens. It then
 * checks button texts and menu titles on the same screen, on a MainActivity created later and on
 * screens started from it. pickLanguage opens the dialog, checks one radio button, presses OK,
 * runs pending work and refreshes the menu, then returns the menu. The choice is stored, so a
 * language picked on any screen shows in screens created afterwards.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The language menu item, its RadioGroup2 dialog, and the choice kept in the language table. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /** Opens the screen's language dialog through its own menu, picks a button and presses OK. */
    static RoboMenu pickLanguage(Activity screen, int radioId) {
        // The menu is created first so that the language item exists for onOptionsItemSelected.
        RoboMenu menu = new RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(R.id.language));
        // The dialog opened by that item is the latest alert dialog Robolectric has recorded.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioButton) dialog.findViewById(radioId)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainScreen.idle();
        // Refreshing the menu after OK lets callers read titles in the new language.
        screen.onPrepareOptionsMenu(menu);
        return menu;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenSwitchesToSpanishAndKeepsItAfterRestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any choice the default string shows.
        assertEquals(main.getString(R.string.result_history), text(main, R.id.btnResultHist));

        RoboMenu menu = pickLanguage(main, R.id.rd_spanish);
        assertEquals(main.getString(R.string.sp_result_history), text(main, R.id.btnResultHist));
        assertEquals(main.getString(R.string.sp_btn_play), text(main, R.id.btnGnumber));
        // Item 0 carries the language name and item 1 the help title.
        assertEquals("Español", menu.getItem(0).getTitle().toString());
        assertEquals(main.getString(R.string.sp_help_info0), menu.getItem(1).getTitle().toString());

        // a restart reads the stored choice, and so does the next screen
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A new MainActivity shows Spanish without picking again, so it reads the stored choice.
        assertEquals(main.getString(R.string.sp_result_history), text(again, R.id.btnResultHist));
        again.findViewById(R.id.btnResultHist).performClick();
        Intent history = shadowOf(again).getNextStartedActivity();
        // The history screen started from that activity is in Spanish too.
        ResultHistActivity hist = Robolectric.buildActivity(ResultHistActivity.class, history).setup().get();
        assertEquals(main.getString(R.string.sp_btnAddHistory), text(hist, R.id.btnAddHistory));
    }

    @Test
    public void otherScreensSwitchThroughTheirOwnDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnResultHist).performClick();
        ResultHistActivity hist = Robolectric.buildActivity(ResultHistActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Picked on the history screen, Hindi changes its button and its menu's help title.
        RoboMenu menu = pickLanguage(hist, R.id.rd_hindi);
        assertEquals(main.getString(R.string.hi_btnAddHistory), text(hist, R.id.btnAddHistory));
        assertEquals(main.getString(R.string.hi_help_info), menu.getItem(1).getTitle().toString());

        main.findViewById(R.id.btnWinnerNumber).performClick();
        CheckWinnerActivity winner = Robolectric.buildActivity(CheckWinnerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The Winner screen switches through its own dialog.
        pickLanguage(winner, R.id.rd_mandarin);
        assertEquals(main.getString(R.string.ma_search), text(winner, R.id.btnSearch));

        // The help screen is built without an intent here and still has the language item.
        HowToPlayActivity help = Robolectric.buildActivity(HowToPlayActivity.class).setup().get();
        menu = pickLanguage(help, R.id.rd_arabic);
        assertEquals(main.getString(R.string.ar_help_info0), text(help, R.id.howtoplay));
        // Item 0 shows the literal "Arabic", not a string resource.
        assertEquals("Arabic", menu.getItem(0).getTitle().toString());

        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last choice, made on the help screen, is what a restarted main screen shows.
        assertEquals(main.getString(R.string.ar_result_history), text(restarted, R.id.btnResultHist));
    }
}
