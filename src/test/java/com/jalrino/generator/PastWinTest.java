/*
 * Tests downloading past PowerBall results. A local MockWebServer serves a CSV body,
 * PowerballScraper.downloadCSVFile fetches it, and ResultHistHandler is polled until the rows are
 * stored under the name "PowerBall". The history screen's past-win button then lists them in
 * tblResult. download starts the server and the @After method shuts it down, so each test calls
 * download exactly once.
 */
package com.jalrino.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import business_layer.ResultHistHandler;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Past winning numbers, downloaded from a local stand-in for the results server. */
@RunWith(RobolectricTestRunner.class)
public class PastWinTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    private String resultsFile() {
        // Dates are counted back from today, 3 and 6 days, instead of being fixed. The second row
        // quotes its first number; the listing test expects it to show as a plain "11".
        LocalDate today = LocalDate.now();
        return "Date,Number 1,Number 2,Number 3,Number 4,Number 5,Powerball\n"
                + today.minusDays(3) + ",4,18,22,37,61,9\n"
                + today.minusDays(6) + ",\"11\",20,33,45,69,26\n";
    }

    private int download(Context context, MockResponse response, int expected) throws Exception {
        server.enqueue(response);
        server.start();
        new PowerballScraper().downloadCSVFile(server.url("/powerball-download").toString(), "NCELPowerball", context);
        // takeRequest blocks until the scraper's request arrives, so the loop below only waits for
        // the rows to be stored.
        server.takeRequest();
        int stored = 0;
        // Polls up to 100 times, 50 ms apart (about 5 s), until the expected count is stored.
        // Math.max(expected, 1) keeps an expected count of 0 waiting the full time, so the failure
        // test only passes if nothing appears during that whole wait.
        for (int i = 0; i < 100 && stored < Math.max(expected, 1); i++) {
            Thread.sleep(50);
            stored = new ResultHistHandler().getPastWinResultBySettingId(2, "PowerBall", context).size();
        }
        return stored;
    }

    private ResultHistActivity history(MainActivity main) {
        ResultHistActivity history = ResultHistTest.openHistory(main);
        // Clicking the past-win button and then idling lets the queued work fill the table before
        // it is read.
        history.findViewById(R.id.btnPastWinHistory).performClick();
        MainScreen.idle();
        return history;
    }

    private static List<String> results(ResultHistActivity history) {
        TableLayout table = history.findViewById(R.id.tblResult);
        List<String> results = new ArrayList<>();
        // Row 0 is the header; cell 1 of each row holds the numbers text.
        for (int i = 1; i < table.getChildCount(); i++) {
            results.add(((TextView) ((TableRow) table.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return results;
    }

    @Test
    public void downloadedResultsAreStoredUnderPowerBallAndListed() throws Exception {
        MainScreen main = new MainScreen();
        assertEquals(2, download(main.a, new MockResponse().setBody(resultsFile()), 2));
        ResultHistActivity history = history(main.pick(1).a);
        // Each listed row shows the main numbers joined by commas, then "-Powerball:" and the
        // ball; the quoted "11" appears without quotes.
        assertEquals(List.of("4,18,22,37,61-Powerball:9", "11,20,33,45,69-Powerball:26"), results(history));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pastWinListShowsBesideGeneratedPowerBallPlays() throws Exception {
        MainActivity main = new MainScreen().pick(1).click(R.id.btnGnumber).a;
        // Generating first stores five PowerBall history rows, so the test expects the two
        // downloaded rows to join them, seven in all, under the same lookup.
        assertEquals(5 + 2, download(main, new MockResponse().setBody(resultsFile()), 5 + 2));
        ResultHistActivity history = history(main);
        assertNull(ShadowToast.getTextOfLatestToast());
        List<String> results = results(history);
        assertEquals(5 + 2, results.size());
        assertTrue(results.contains("4,18,22,37,61-Powerball:9"));
    }

    @Test
    public void failedDownloadStoresNothing() throws Exception {
        MainActivity main = new MainScreen().a;
        // A 500 response carries the same CSV body, yet no rows may be stored.
        assertEquals(0, download(main, new MockResponse().setResponseCode(500).setBody(resultsFile()), 0));
    }
}
