/*
 * Stores Mandarin through LanguageTblHandler, opens the help screen through MainActivity's about
 * item and checks that the help texts and the help menu's title use that language. Choosing about
 * on the help screen then finishes it.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import business_layer.LanguageTblHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The main screen's about item opens the help screen; its about item leads back. */
@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
    @Test
    public void aboutOpensHelpInActiveLanguageAndLeadsBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The language is stored after MainActivity is created, so the help screen built below
        // reads it.
        new LanguageTblHandler().updateLanguage("Mandarin", main);
        RoboMenu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.about));
        // Robolectric only records the started intent, so the help activity is built from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HowToPlayActivity.class.getName(), intent.getComponent().getClassName());

        HowToPlayActivity help = Robolectric.buildActivity(HowToPlayActivity.class, intent).setup().get();
        assertEquals(main.getString(R.string.ma_help_info0), ((TextView) help.findViewById(R.id.howtoplay)).getText().toString());
        assertEquals(main.getString(R.string.ma_help_info14), ((TextView) help.findViewById(R.id.item14)).getText().toString());
        RoboMenu helpMenu = new RoboMenu(help);
        help.onCreateOptionsMenu(helpMenu);
        // The help menu's titles are set in onPrepareOptionsMenu, so it runs before item 1 is
        // read.
        help.onPrepareOptionsMenu(helpMenu);
        assertEquals(main.getString(R.string.ma_help_info), helpMenu.getItem(1).getTitle().toString());

        help.onOptionsItemSelected(helpMenu.findItem(R.id.about));
        assertTrue(help.isFinishing());
    }
}
