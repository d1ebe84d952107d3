/*
 * Robolectric tests of the home screen, selectServerActivity, and the screens around it. Each test
 * builds an activity through its full lifecycle, moves the main looper by hand to fire delayed
 * work, and reads the started intents from the activity's shadow. Tests that use the update shadow
 * leave its static fake manager set, so an @After method clears it.
 */
package com.mobile.jharbhoomi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.mobile.jharbhoomi.second.Main2Activity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shadow.ShadowAppUpdateManagerFactory;
import storage.PrefStore;

/** The app's start, the home tiles, the rating prompt, the update check and the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The store intent's data for this app's package, shared by the rating prompt and the
     * thank-you screen tests.
     */
    private static final String MARKET = "market://details?id=com.mobile.jharbhoomi";

    @After
    public void noUpdate() {
        // Without this, a later test could see the fake manager of an earlier one.
        ShadowAppUpdateManagerFactory.manager = null;
    }

    private static selectServerActivity home() {
        // setup takes the activity through create, start and resume, so posted work then waits
        // only on the looper.
        return Robolectric.buildActivity(selectServerActivity.class).setup().get();
    }

    /**
     * The bindings' listeners drop clicks until the main looper has run after one, so it is run
     * after each click, else a later test's first click would be dropped.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // start.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherActivityOpensHomeAfter750ms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent rather than named, so the
        // test follows whichever activity is declared.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // Moving the looper 750 ms forward fires the splash delay.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(selectServerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachTileOpensItsScreen() {
        // Each row holds a tile id, the class that tile must start and the expected "data" extra;
        // null means the tile passes no extra.
        Object[][] tiles = {
                {R.id.ll_app, Main2Activity.class, "one"},
                {R.id.ll_web, Main2Activity.class, "two"},
                {R.id.ll_digital, Main2Activity.class, "three"},
                {R.id.ll_chawdi, webMainActivity.class, "http://regd.jharkhand.gov.in/jars/website/frmNewVaDownload.aspx"},
                {R.id.ll_custom, webMainActivity.class, "https://jharbhoomi.jharkhand.gov.in/MISROR_REG2/MISROR_REG2"},
                {R.id.ll_data, webMainActivity.class, "https://jharbhunaksha.jharkhand.gov.in/"},
                {R.id.ll_lagan, webMainActivity.class, "https://jharbhulagan.jharkhand.gov.in/"},
                {R.id.ll_map, webMainActivity.class, "https://jharbhoomi.jharkhand.gov.in/MISROR_REG2/Plot_Tran_Hist"},
                {R.id.ll_qureka, webMainActivity.class, "http://regd.jharkhand.gov.in/jars/website/stamp.aspx"},
                {R.id.ll_area, AreaActivity.class, null},
                {R.id.ll_calander, CalanderActivity.class, null},
                {R.id.ll_loan, LoanActivity.class, null}};
        selectServerActivity home = home();
        for (Object[] tile : tiles) {
            // All tiles are clicked on one home instance; click consumes each started intent, so
            // every row checks its own.
            Intent started = click(home, (Integer) tile[0]);
            assertEquals(((Class<?>) tile[1]).getName(), started.getComponent().getClassName());
            assertEquals(tile[2], started.getStringExtra("data"));
        }
    }

    @Test
    public void ratingPromptAfter700msStoresYesAndOpensTheStore() {
        selectServerActivity home = home();
        // The rating prompt appears 700 ms after start.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_now).performClick();
        assertFalse(dialog.isShowing());
        // The stored "yes" under "rating" is what keeps the prompt from returning.
        assertEquals("yes", new PrefStore(home).getString("rating"));
        assertEquals(MARKET, shadowOf(home).getNextStartedActivity().getDataString());

        // once rated, the prompt stays away
        home();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        // No newer dialog was created, so the latest one is still the first.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterOnlyClosesThePrompt() {
        selectServerActivity home = home();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_later).performClick();
        assertFalse(dialog.isShowing());
        // A never-stored key reads back as "", so "later" leaves the rating unset.
        assertEquals("", new PrefStore(home).getString("rating"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void availableUpdateStartsTheImmediateFlowAndACancelAsksAgain() {
        selectServerActivity home = home();
        // Idling lets the fake manager's update check complete and start the flow.
        shadowOf(getMainLooper()).idle();
        FakeAppUpdateManager update = ShadowAppUpdateManagerFactory.manager;
        assertTrue(update.isImmediateFlowVisible());

        update.userRejectsUpdate();
        // A cancelled result for request code 91 must make the screen ask again.
        home.onActivityResult(91, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(update.isImmediateFlowVisible());
    }

    @Test
    public void printIconOpensTheSavedList() {
        Intent started = click(home(), R.id.print);
        assertEquals(savedActivity.class.getName(), started.getComponent().getClassName());
        // The extra is still sent, though savedActivity does not read it.
        assertEquals("true", started.getStringExtra("show_ad"));
    }

    @Test
    public void backOpensTheThankYouScreenAndLeavesHome() {
        selectServerActivity home = home();
        home.onBackPressed();
        assertEquals(thankYouActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void thankYouScreenRatesReturnsAndExits() {
        thankYouActivity thanks = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        assertTrue(((RatingBar) thanks.findViewById(R.id.rateBar)).isShown());
        assertEquals(MARKET, click(thanks, R.id.btn_rate).getDataString());
        assertEquals(selectServerActivity.class.getName(), click(thanks, R.id.linearLayout2).getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        // The return click also finished the first screen, so exit is checked on a second
        // instance.
        thankYouActivity other = Robolectric.buildActivity(thankYouActivity.class).setup().get();
        click(other, R.id.btn_exit);
        assertTrue(other.isFinishing());
    }
}
