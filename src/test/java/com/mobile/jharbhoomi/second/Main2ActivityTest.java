/*
 * Drives Main2Activity through Robolectric: each test opens it with a category in the "data" extra
 * and then calls the WebView client, chrome client and HTMLOUT bridge callbacks itself. It checks
 * the static selections, the loaded URLs, and which of fragment1, webview, webview2 and the fab
 * are shown. The row and openRecordPage helpers rebuild the path a user takes, so later tests can
 * start at the record page. The update shadow's static manager is cleared after each test.
 */
package com.mobile.jharbhoomi.second;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.mobile.jharbhoomi.R;
import com.mobile.jharbhoomi.savedActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shadow.ShadowAppUpdateManagerFactory;
import shadow.ShadowPrintingWebView;
import util.DatabaseHelper;

/**
 * The district → tahsil → record page flow. Robolectric's WebView loads nothing, so each test
 * plays the page: it calls the WebView client's onPageFinished and the HTMLOUT bridge as the
 * browser would.
 */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    @After
    public void noUpdate() {
        // Leaves no fake update manager for later tests.
        ShadowAppUpdateManagerFactory.manager = null;
    }

    private static Main2Activity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class).putExtra("data", category);
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        // Runs whatever the activity posted to the main looper while starting, before the test
        // looks at it.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** The list that fragment1 shows. */
    private static RecyclerView list(Main2Activity activity) {
        // Goes through fragment1's view, so the fragment must already have created it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment1).getView().findViewById(R.id.categoryList);
    }

    /** The row at this position of the list that fragment1 shows, as its adapter makes it. */
    @SuppressWarnings("unchecked")
    private static View row(Main2Activity activity, int position) {
        RecyclerView list = list(activity);
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder is created and bound by hand, so rows can be read and clicked without the list
        // being laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Picks Simdega, reads a district page with two tahsils and picks the second. */
    private static void openRecordPage(Main2Activity activity) {
        // Row 0 of the district list is Simdega.
        row(activity, 0).performClick();
        WebViewClient client = shadowOf(activity.webview).getWebViewClient();
        // Finishing the district page makes the activity load a javascript URL that passes the
        // page's HTML to the HTMLOUT bridge.
        client.onPageFinished(activity.webview, shadowOf(activity.webview).getLastLoadedUrl());
        assertTrue(shadowOf(activity.webview).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.processHTML("));
        ((Main2Activity.HtmlBridge) shadowOf(activity.webview).getJavascriptInterface("HTMLOUT"))
                .processHTML("<head><map><area alt=' Kolebira ' href='#'><area alt='Bano' href='#'></map></head>");
        // Once the looper runs, the list holds one tahsil per area tag in page order, with '
        // Kolebira ' trimmed.
        shadowOf(getMainLooper()).idle();
        assertEquals("2) Bano", text(row(activity, 1), R.id.sr_no) + text(row(activity, 1), R.id.txt_name));
        // Tapping position 1 loads a script that clicks the page's area at index 1, the same
        // position.
        row(activity, 1).performClick();
        assertEquals("javascript:(function() { document.getElementsByTagName('area')[1].click();})()",
                shadowOf(activity.webview).getLastLoadedUrl());
        // The next page finish is the record page, which the activity now shows.
        client.onPageFinished(activity.webview, "https://jharbhoomi.jharkhand.gov.in/record");
    }

    @Test
    public void districtListLoadsTheDistrictPageOfTheCategory() {
        // Each category key maps to its own path segment in the district URL.
        String[][] categories = {{"one", "MISROR"}, {"two", "MISRegister2"}, {"three", "MISKhatianRegister2"}};
        for (String[] category : categories) {
            Main2Activity activity = open(category[0]);
            // Every category lists the same 24 districts; row 19 is Ranchi, shown with serial 20.
            assertEquals(24, list(activity).getAdapter().getItemCount());
            assertEquals("1) ", text(row(activity, 0), R.id.sr_no));
            View ranchi = row(activity, 19);
            assertEquals("20) Ranchi", text(ranchi, R.id.sr_no) + text(ranchi, R.id.txt_name));
            ranchi.performClick();
            assertEquals("Ranchi", Main2Activity.selectedDistrict);
            assertEquals("https://jharbhoomi.jharkhand.gov.in/" + category[1] + "/RanchiDistict?distcode=14",
                    shadowOf(activity.webview).getLastLoadedUrl());
        }
    }

    @Test
    public void districtPageBecomesATahsilListAndATapShowsTheRecordPage() {
        Main2Activity activity = open("one");
        openRecordPage(activity);

        // processHTML replaced the static tahsil list, and the two taps left their names in the
        // other statics.
        assertEquals(Arrays.asList("Kolebira", "Bano"), Main2Activity.tahsilNames);
        assertEquals("Bano", Main2Activity.selectedTahsil);
        assertEquals("Simdega", Main2Activity.selectedDistrict);
        // the tap clicked the second area of the page; the next finish showed the page
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        assertEquals(View.GONE, activity.fragment1.getVisibility());
    }

    /** A page that opens a new window: its URL goes into webview2. */
    private static void openPopup(Main2Activity activity, String url) {
        // Builds the transport message a WebView hands to onCreateWindow when a page opens a
        // window; the chrome client must put its new WebView into it.
        WebView.WebViewTransport transport = activity.webview.new WebViewTransport();
        Message message = Message.obtain(new Handler(getMainLooper()));
        message.obj = transport;
        shadowOf(activity.webview).getWebChromeClient().onCreateWindow(activity.webview, false, true, message);
        WebView popup = transport.getWebView();
        // The popup's client claims the load and sends the URL to webview2.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, url));
    }

    @Test
    public void newWindowLoadsInWebview2ShownWhenItFinishes() {
        Main2Activity activity = open("one");
        openPopup(activity, "https://jharbhoomi.jharkhand.gov.in/result");
        assertEquals("https://jharbhoomi.jharkhand.gov.in/result", shadowOf(activity.webview2).getLastLoadedUrl());
        // webview2 stays hidden until its own page finishes.
        assertEquals(View.GONE, activity.webview2.getVisibility());
        shadowOf(activity.webview2).getWebViewClient().onPageFinished(activity.webview2, "https://jharbhoomi.jharkhand.gov.in/result");
        assertEquals(View.VISIBLE, activity.webview2.getVisibility());
        assertEquals(View.GONE, activity.webview.getVisibility());
    }

    @Test
    public void backClosesWebview2ThenWalksHistoryThenTheFragmentsAndFinishesOnTheDistrictList() {
        Main2Activity activity = open("one");
        openRecordPage(activity);
        // Two history entries give the main WebView one step back.
        shadowOf(activity.webview).pushEntryToHistory("https://jharbhoomi.jharkhand.gov.in/record");
        shadowOf(activity.webview).pushEntryToHistory("https://jharbhoomi.jharkhand.gov.in/record2");
        openPopup(activity, "https://jharbhoomi.jharkhand.gov.in/result");
        shadowOf(activity.webview2).getWebViewClient().onPageFinished(activity.webview2, "https://jharbhoomi.jharkhand.gov.in/result");

        // Back first closes an open webview2 and shows the main page again.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.webview2.getVisibility());
        assertEquals(View.VISIBLE, activity.webview.getVisibility());
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webview).getGoBackInvocations());
        // With no history left, back returns to the fragment list and hides the fab.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.webview.getVisibility());
        assertEquals(View.VISIBLE, activity.fragment1.getVisibility());
        assertEquals(View.GONE, activity.fab.getVisibility());
        shadowOf(getMainLooper()).idle();
        // The list shows the districts again, not the tahsils.
        assertEquals("1) Simdega", text(row(activity, 0), R.id.sr_no) + text(row(activity, 0), R.id.txt_name));
        assertFalse(activity.isFinishing());
        // Back on the district list finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void availableUpdateStartsTheImmediateFlowAndACancelAsksAgain() {
        Main2Activity activity = open("one");
        FakeAppUpdateManager update = ShadowAppUpdateManagerFactory.manager;
        assertTrue(update.isImmediateFlowVisible());

        update.userRejectsUpdate();
        // A cancelled result for request code 91 starts the immediate flow again, as on the home
        // screen.
        activity.onActivityResult(91, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertTrue(update.isImmediateFlowVisible());
    }

    @Test
    @Config(shadows = ShadowPrintingWebView.class)
    public void saveWritesThePdfAndItsRowThenOpensTheSavedList() throws Exception {
        // Both storage permissions are granted first, so the fab saves without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Main2Activity activity = open("one");
        openRecordPage(activity);
        activity.fab.performClick();
        shadowOf(getMainLooper()).idle();

        File[] pdfs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "LandRecords").listFiles();
        assertEquals(1, pdfs.length);
        // shared storage refuses colons in file names
        assertFalse(pdfs[0].getName().contains(":"));
        // The file must begin with the PDF header, which shows the print path produced real PDF
        // bytes.
        assertTrue(new String(Files.readAllBytes(pdfs[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
        List<String[]> rows = new DatabaseHelper(activity).getSaved();
        assertEquals(1, rows.size());
        // The row's photo column is the file name without .pdf, and the district and tahsil come
        // from the two taps.
        assertEquals(Arrays.asList(pdfs[0].getName(), "Simdega", "Bano"),
                Arrays.asList(rows.get(0)[4] + ".pdf", rows.get(0)[1], rows.get(0)[2]));
        // A toast confirms the save before the saved list opens.
        assertEquals("डेटा जतन केला...", ShadowToast.getTextOfLatestToast());
        assertEquals(savedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsGiveAToastAndSaveNothing() {
        Main2Activity activity = open("one");
        activity.fab.performClick();
        shadowOf(getMainLooper()).idle();
        // Without granted permissions, the fab asks for them under request code 10.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        // With both denied, a toast shows and no row is written.
        activity.onRequestPermissionsResult(10, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not given  !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new DatabaseHelper(activity).getSaved().size());
    }
}
