/*
 * Tests the four simple screens by building each one through Robolectric. Text is typed into
 * fields, a button is clicked and the result TextView is read back, while the web screen's shadow
 * records loaded URLs and back-navigation calls.
 */
package com.mobile.jharbhoomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web page, area, calendar and loan screens. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Puts values[i] into fields[i] for every field, so values needs at least as many entries; it
     * then clicks the button and returns the result text.
     */
    private static String fill(Activity activity, int button, int[] fields, String... values) {
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(button).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void webScreenLoadsTheUrlAndBackWalksItsHistory() {
        String url = "https://jharbhulagan.jharkhand.gov.in/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), webMainActivity.class).putExtra("data", url);
        webMainActivity screen = Robolectric.buildActivity(webMainActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(web).getWebViewClient());

        // Two history entries make canGoBack true once: the first back goes back, and the second
        // finds no earlier page and finishes.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "page2");
        screen.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void areaConvertsIntoEveryUnit() {
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class).setup().get();
        int[] input = {R.id.input};
        assertEquals("Enter the area", fill(area, R.id.convert, input, ""));
        // 2 acres = 8093.7128448 m², so 200 decimal, 0.8094 hectare and 87,120 sq ft, with at most
        // four decimals.
        assertEquals("2 acre\n200 decimal\n0.8094 hectare\n87,120 sq ft\n8,093.7128 sq m", fill(area, R.id.convert, input, "2"));
        // Position 2 of the unit spinner is hectare.
        area.<android.widget.Spinner>findViewById(R.id.unit).setSelection(2);
        // 1 hectare = 10000 m², and 10000 / 4046.8564224 ≈ 2.4711 acre.
        assertTrue(fill(area, R.id.convert, input, "1").startsWith("2.4711 acre\n247.1054 decimal\n1 hectare"));
    }

    @Test
    public void calendarShows() {
        CalanderActivity calendar = Robolectric.buildActivity(CalanderActivity.class).setup().get();
        assertTrue(calendar.findViewById(R.id.calendarView).isShown());
    }

    @Test
    public void loanGivesTheMonthlyInstalmentAndTotals() {
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class).setup().get();
        int[] fields = {R.id.amount, R.id.rate, R.id.years};
        // 100000 at 12% for 1 year means a monthly rate of 0.01 over 12 months, giving 8884.88 a
        // month and 106618.55 in all.
        assertEquals("Monthly instalment: 8884.88\nTotal interest: 6618.55\nTotal paid: 106618.55",
                fill(loan, R.id.calculate, fields, "100000", "12", "1"));
        // A zero rate splits 12000 evenly over 12 months.
        assertEquals("Monthly instalment: 1000.00\nTotal interest: 0.00\nTotal paid: 12000.00",
                fill(loan, R.id.calculate, fields, "12000", "0", "1"));
        // One empty field is enough for the prompt.
        assertEquals("Enter the amount, rate and years", fill(loan, R.id.calculate, fields, "12000", "", "1"));
    }
}
