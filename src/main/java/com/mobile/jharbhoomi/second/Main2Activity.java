/*
 * Drives a step-by-step lookup on a land-records website: a district list, then a tahsil list
 * scraped from the district page, then a result page that can be saved as a PDF. The static
 * pageStage counter tells MainPageClient what to do when a page in webview finishes loading, and
 * HtmlBridge receives page HTML back from injected JavaScript. Picking a district loads its page
 * in webview; clicking an area there may open a popup, whose first URL PopupChromeClient sends
 * into webview2, which ResultPageClient then shows alone. The FAB asks for storage permissions and
 * then calls saveAndPrintPdf, which prints the visible WebView and records a row in the saved
 * table.
 */
package com.mobile.jharbhoomi.second;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mobile.jharbhoomi.R;
import com.mobile.jharbhoomi.savedActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import pdf.PdfPrinter;
import util.DatabaseHelper;
import util.ToastHelper;

/**
 * Serves as the listener for both list fragments: onItemSelected answers district2Fragment, and
 * onAreaClicked answers tahsil2Fragment.
 */
public class Main2Activity extends AppCompatActivity implements district2Fragment.DistrictSelectionListener, tahsil2Fragment.TahsilSelectionListener {


    ProgressDialog progressDialog;
    /**
     * Static so the fragments can write them directly; district2Fragment sets selectedDistrict on
     * a row click, and saveAndPrintPdf copies all three into the saved row.
     */
    static String selectedDistrict = "",selectedVillage="",selectedTahsil = "";
    /**
     * Assigned in onCreate from getSupportFragmentManager.
     */
    public static FragmentManager fragmentManager;
    /**
     * Stage 0 means a district page is loading; 1 means its HTML has been sent for scraping; 2
     * means an area was clicked; 3 means a popup result is loading in webview2.
     */
    static int pageStage = 0;
    /**
     * The two lists are parallel, with 24 entries each, so index i of districtNames and index i of
     * districtUrls belong to the same district; a row position is used as an index into
     * districtUrls.
     */
    static ArrayList<String> districtNames = new ArrayList<>();static ArrayList<String> districtUrls = new ArrayList<>();
    /**
     * Filled by HtmlBridge.processHTML from the alt text of each area element on the district
     * page.
     */
    static ArrayList<String> tahsilNames = new ArrayList<>();
    static int initialValue = 1;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.webview2)
    WebView webview2;
    String pendingText = "";
    /**
     * onBackPressed compares this with "districtFragment", which district2Fragment.onResume
     * writes; other writers here store a fragment class name instead.
     */
    public static String currentScreen = "";
    String pendingValue = "";
    /**
     * Request code for the immediate update flow; onActivityResult matches on it.
     */
    public static int requestCode = 91;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    static String lastSelection = "";
    @BindView(R.id.fragment1)
    FrameLayout fragment1;
    /**
     * Always this activity; the progress helpers cast it back to Activity to check isFinishing.
     */
    Context activityContext;

    @BindView(R.id.linearLayout)
    ConstraintLayout linearLayout;
    @BindView(R.id.tahsil)
    TextView tahsil1;
    @BindView(R.id.jilha)
    TextView jilha1;
    @BindView(R.id.village)
    TextView village1;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    DatabaseHelper databaseHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Must be set before checkForAppUpdate, which builds its AppUpdateManager from this
        // context.
        activityContext = this;
        fragmentManager = getSupportFragmentManager();
        databaseHelper = new DatabaseHelper(this);
        checkForAppUpdate();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new MainPageClient());
        // Exposes processHTML to page scripts as window.HTMLOUT; MainPageClient's injected script
        // calls it with the page HTML.
        webview.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        WebSettings webSettings = webview.getSettings();

        // Enable zooming in WebView
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setTextZoom(110);

        // The district pages may come from cache, while webview2 below always loads results with
        // LOAD_NO_CACHE.
        webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setSupportMultipleWindows(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Popups opened by the page are caught here and redirected into webview2 rather than shown
        // as new windows.
        webview.setWebChromeClient(new PopupChromeClient());
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //webview2
        webview2.getSettings().setJavaScriptEnabled(true);
        webview2.setWebViewClient(new ResultPageClient());
        // webview2 gets a bridge too, but processHTML acts only while pageStage is 1.
        webview2.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
        webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        final WebSettings webSettings2 = webview2.getSettings();
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setBuiltInZoomControls(true);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setDisplayZoomControls(false);

        webview2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webview2.setScrollbarFadingEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webview2.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview2.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webview2.setWebChromeClient(new PopupChromeClient());
        webview2.getSettings().setSupportMultipleWindows(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        // Shown at once and dismissed at the end of onCreate through hideProgress; on the UI
        // thread runOnUiThread runs the dismissal immediately.
        progressDialog.show();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
        // Reset so the first district page to finish triggers the tahsil scrape.
        pageStage = 0;

        // the lists are static, so drop entries left over from an earlier launch
        districtNames.clear();
        districtNames.add("Simdega");districtNames.add("Gumla");districtNames.add("Lohardaga");districtNames.add("Latehar");
        districtNames.add("Garhwa");districtNames.add("Palamau");districtNames.add("Chatra");districtNames.add("Hazaribagh");
        districtNames.add("Koderma");districtNames.add("Giridih");districtNames.add("Deoghar");districtNames.add("Godda");
        districtNames.add("Sahibganj");districtNames.add("Pakur");districtNames.add("Dumka");districtNames.add("Jamtara");
        districtNames.add("Dhanbad");districtNames.add("Bokaro");districtNames.add("Ramgarh");districtNames.add("Ranchi");
        districtNames.add("Khunti");districtNames.add("WSB");districtNames.add("SK");districtNames.add("ESB");

        // Cleared for the same reason as districtNames; the order must match districtNames entry
        // for entry.
        districtUrls.clear();
        districtUrls.add("SimdegaDistrict");districtUrls.add("GumlaDistrict");districtUrls.add("LohardagaDistrict?distcode=11");
        districtUrls.add("LateharDistrict");districtUrls.add("GarhwaDistrict");districtUrls.add("PalamuDistrict");
        districtUrls.add("ChatraDistrict");districtUrls.add("HazaribaghDistrict?distcode=15");districtUrls.add("KodermaDistrict");
        districtUrls.add("GiridihDistrict");districtUrls.add("DeogharDistrict");districtUrls.add("GoddaDistrict");
        districtUrls.add("SahibganjDistrict");districtUrls.add("PakurDistrict");districtUrls.add("DumkaDistrict?distcode=17");
        districtUrls.add("JamtaraDistrict");districtUrls.add("DhanbadDistrict");districtUrls.add("BokaroDistrict?distcode=10");
        districtUrls.add("RamgarhDistrict?distcode=16");districtUrls.add("RanchiDistict?distcode=14");districtUrls.add("KhuntiDistrict");
        districtUrls.add("WSBDistrict");districtUrls.add("SaraikellaDistrict");districtUrls.add("ESBDistrict");

        district2Fragment fragment = new district2Fragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.fragment1, fragment);
        // Because the first fragment is on the back stack, popping it would leave fragment1 empty;
        // onBackPressed finishes instead when the district list is showing.
        fragmentTransaction.addToBackStack("district");
        fragmentTransaction.commit();
        // district2Fragment.onResume later overwrites this with "districtFragment".
        currentScreen = district2Fragment.class.getName();
        hideProgress();

    }

    String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Collects only the permissions not yet granted; if any remain, it asks for them with request
     * code 10 and saving resumes in onRequestPermissionsResult, otherwise it saves at once.
     */
    private void requestStoragePermissions() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(permission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(Main2Activity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
        } else {
            saveAndPrintPdf();
        }
    }

    /**
     * Prints whichever WebView is visible to a PDF named after reportDate, then inserts or updates
     * the matching "saved" row and opens the saved list. Any exception is logged and toasted, and
     * the saved list is then not opened.
     */
    @SuppressLint("RestrictedApi")
    private void saveAndPrintPdf() {

        try {
            // reportDate has the form dd-MM-yyyy, three spaces, then HH.mm.ss, as shared storage
            // refuses colons in file names. Two saves in the same second share one file name and
            // one row.
            String date = (new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())).format(new Date());
            String time = new SimpleDateFormat("HH.mm.ss", Locale.getDefault()).format(new Date());
            String reportDate = date+"   "+time;
            // Job name passed to createPrintDocumentAdapter for the print job.
            String jobName = getString(R.string.app_name) + " Document";

            // A3 page at 600 by 600 dpi with no margins, applied to whatever the WebView renders.
            PrintAttributes printAttrs = new PrintAttributes.Builder().
                    setMediaSize(PrintAttributes.MediaSize.ISO_A3).
                    setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600)).
                    setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                    build();
            final File reportDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS + "/" + getResources().getString(R.string.short_name) + "/");
            PdfPrinter printManager = new PdfPrinter(printAttrs);

            String documentFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS).toString() + "/" + getResources().getString(R.string.short_name) + "/";
            File folder = new File(documentFolder);

            // Creates the Documents/short_name folder before printing, since PdfPrinter writes
            // into reportDir, which names the same path.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Below API 21 no PDF is printed, but the row is still written and the saved list
            // still opens.
            if (android.os.Build.VERSION.SDK_INT >= 21) {

                // Prints whichever view the user sees: webview for district pages, otherwise
                // webview2 with a popup result.
                if(webview.getVisibility() == View.VISIBLE) {
                    PrintDocumentAdapter printAdapter = webview.createPrintDocumentAdapter(jobName);
                    printManager.print(printAdapter, reportDir, "/" + reportDate + ".pdf");
                }else{
                    PrintDocumentAdapter printAdapter = webview2.createPrintDocumentAdapter(jobName);
                    printManager.print(printAdapter, reportDir, "/" + reportDate + ".pdf");
                }
            }

            String msg = "";
            // "N" selects an insert; any other value is used as the row id in the update's where
            // clause. Example: a second save in the same second finds the first row and updates
            // it.
            String check = databaseHelper.findSavedId(reportDate);
            if(check.equalsIgnoreCase("N")) {
                // reportDate goes into both name and photo, so the row can be matched to its PDF
                // file name.
                String sql = "insert into saved(name,dist,tah,vil,type,photo) values('" +
                        reportDate + "','" + escapeSql(selectedDistrict) + "','" + escapeSql(selectedTahsil) + "','" + escapeSql(selectedVillage) + "','७/१२','" + reportDate + "');";
                databaseHelper.execute(sql);
                msg = "डेटा जतन केला...";
                ToastHelper.show(getApplicationContext(),msg);
            }else{
                String sql = "update saved set name='" +
                        reportDate + "',dist='" + escapeSql(selectedDistrict) + "',tah='" + escapeSql(selectedTahsil) + "',vil='" + escapeSql(selectedVillage) + "',type='७/१२',photo='" + reportDate + "' where id="+check+";";

                databaseHelper.execute(sql);
                msg = "डेटा सुधारित केला...";
                ToastHelper.show(getApplicationContext(),msg);
            }

            // Reached only if printing and the database write did not throw; the saved list opens
            // with show_ad set to "false".
            Intent intent = new Intent(Main2Activity.this, savedActivity.class);
            intent.putExtra("show_ad","false");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.show(activityContext, "Save failed  !!!");
        }
    }

    // Doubles single quotes so a value can sit inside an SQL string literal
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien. Null stays null, and concatenating it then writes the
        // text null into the SQL.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Starts the immediate update only when an update is available and that type is allowed; the
     * result returns to onActivityResult under requestCode.
     */
    private void startResolutionIfNeeded(AppUpdateManager manager, AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The check runs asynchronously, and only a successful lookup is handled; a failed lookup does
     * nothing.
     */
    public void checkForAppUpdate() {

        AppUpdateManager manager = AppUpdateManagerFactory.create(activityContext);
        manager.getAppUpdateInfo()
                .addOnSuccessListener(info -> startResolutionIfNeeded(manager, info));
    }

    /**
     * Clicks the pos-th area element in the loaded page through JavaScript; stage 2 makes the next
     * page finish show webview with the FAB.
     */
    @Override
    public void onAreaClicked(int pos) {
        showProgress();
        loadJavascript("javascript:(function() { document.getElementsByTagName('area')[" + pos + "].click();})()");
        pageStage = 2;

    }

    @Override
    public void onItemSelected(int index) {
        // Stage 0 makes MainPageClient scrape the tahsil list once this page finishes.
        pageStage = 0;
        showProgress();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The "data" extra picks the site section: "one", "two" or, for any other value,
                // the third path; index picks the district's path from districtUrls.
                String category = getIntent().getStringExtra("data");
                if(category.equalsIgnoreCase("one")){
                    webview.loadUrl("https://jharbhoomi.jharkhand.gov.in/MISROR/"+districtUrls.get(index));
                }else if(category.equalsIgnoreCase("two")){
                    webview.loadUrl("https://jharbhoomi.jharkhand.gov.in/MISRegister2/"+districtUrls.get(index));
                }else{
                    webview.loadUrl("https://jharbhoomi.jharkhand.gov.in/MISKhatianRegister2/"+districtUrls.get(index));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK for the update flow, such as the user backing out,
        // starts the check again so the update is offered once more.
        if (requestCode == Main2Activity.requestCode) {
            if (resultCode != RESULT_OK) {
                checkForAppUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back one layer at a time: popup result first, then webview history, then the fragment
     * stack, and finally from a district page back to the lists.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onBackPressed() {
      if (webview2.getVisibility() == View.VISIBLE) {
            webview2.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        } else if (webview.getVisibility() == View.VISIBLE && webview.canGoBack()) {
            webview.goBack();
        } else if (fragment1.getVisibility() == View.VISIBLE) {
            // Finishing here avoids popping the first back-stack entry, which would leave the
            // fragment container empty.
            if (currentScreen.equalsIgnoreCase("districtFragment")) {
                finish();
            } else {
                fab.setVisibility(View.GONE);
                super.onBackPressed();
            }
        } else {
            webview.setVisibility(View.GONE);
            fragment1.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);
            super.onBackPressed();
        }
    }

    /**
     * JavaScript interface methods run on a WebView background thread, which is why hideProgress
     * posts its work to the UI thread.
     */
    class HtmlBridge {

        @JavascriptInterface
        public void processHTML(String html) {
            try {
                // Only stage 1, which MainPageClient sets just before injecting the script, builds
                // the tahsil list; other calls are ignored.
                if (pageStage == 1) {
                    tahsilNames.clear();
                    Document document = Jsoup.parse(html);
                    // Alt texts are taken in page order, so position i in tahsilNames is also the
                    // index of the area element that onAreaClicked(i) clicks.
                    ArrayList areas = document.getElementsByTag("area");
                    if (areas.size() > 0) {
                        for (int i = 0; i < areas.size(); i++) {
                            tahsilNames.add(document.getElementsByTag("area").get(i).attr("alt").trim());
                        }
                    }
                    tahsil2Fragment fragment = new tahsil2Fragment();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                    fragmentTransaction.replace(R.id.fragment1, fragment);
                    fragmentTransaction.addToBackStack("tahsil");
                    fragmentTransaction.commit();
                    // Set to the tahsil fragment's class name, so back from it pops the stack
                    // instead of finishing.
                    currentScreen = tahsil2Fragment.class.getName();
                    hideProgress();
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideProgress();
            }
        }
    }

    /**
     * A new window is attached to the calling view only to catch its first URL. That URL is loaded
     * in webview2, and the popup itself never loads it but is removed and destroyed.
     */
    private class PopupChromeClient extends WebChromeClient {

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

            // Make a new webview
            WebView newWebView = new WebView(Main2Activity.this);
            // The popup view must be attached and handed to the transport before the message is
            // sent, or the window request cannot complete.
            view.addView(newWebView);

            // Set the WebViewTransport object of results to the new WebView object
            ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
            resultMsg.sendToTarget();

            // Override the URL loading of the new WebView object
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showProgress();
                            // Stage 3 makes later page finishes in webview only hide the site's
                            // header elements.
                            pageStage = 3;
                            webview2.loadUrl(url);
                            webview.setVisibility(View.GONE);
                            fragment1.setVisibility(View.GONE);
                            ((ViewGroup) view.getParent()).removeView(view);
                            view.destroy();
                        }
                    });
                    // True stops the popup from loading the URL itself.
                    return true;
                }

            });

            // True tells WebView that a window was supplied through resultMsg.
            return true;
        }
    }

    private class ResultPageClient extends WebViewClient {
        @SuppressLint("RestrictedApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            webview.setVisibility(View.GONE);
            fragment1.setVisibility(View.GONE);
            webview2.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            super.onPageStarted(view, url, favicon);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the default handling, so links stay inside webview2.
            return super.shouldOverrideUrlLoading(view, request);

        }

    }

    private class MainPageClient extends WebViewClient {
        @SuppressLint("RestrictedApi")
        @Override
        public void onPageFinished(WebView view, String url) {
            if (pageStage == 0) {
                pageStage = 1;
                // Wraps the html element's inner HTML in head tags and sends it to
                // HtmlBridge.processHTML.
                loadJavascript("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            } else if (pageStage <= 2) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The statements run in order inside one function, so if an earlier
                        // element is missing, the script throws and the later elements stay
                        // visible.
                        loadJavascript("javascript:(function() {document.getElementById('fixed-div').style.display='none';document.getElementsByClassName('navbar navbar-fixed-top1')[0].style.display='none';document.getElementsByClassName('gridview12')[0].style.display='none'})()");
                        fab.setVisibility(View.VISIBLE);
                        webview.getSettings().setUseWideViewPort(true);
                        webview.setVisibility(View.VISIBLE);
                        fragment1.setVisibility(View.GONE);
                        hideProgress();
                    }
                });
            } else {
                // At stage 3, webview only has its header elements hidden; visibility is left as
                // ResultPageClient set it.
                loadJavascript("javascript:(function() {document.getElementById('fixed-div').style.display='none';document.getElementsByClassName('navbar navbar-fixed-top1')[0].style.display='none';document.getElementsByClassName('gridview12')[0].style.display='none'})()");
                hideProgress();

            }
            super.onPageFinished(view, url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    /**
     * Always targets webview and posts to the UI thread, since callers include the JavaScript
     * bridge thread.
     */
    public void loadJavascript(final String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(str);
            }
        });
    }

    public void hideProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the dismissal when the activity is finishing, so the dialog is not touched
                // while the window goes away.
                if (!((Activity) activityContext).isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });

    }

    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!((Activity) activityContext).isFinishing()) {

                    // Does not show the dialog a second time while it is already visible.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 10 comes from requestStoragePermissions; only grantResults[0] is
            // checked, so the first permission in the request decides the outcome.
            case 10:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveAndPrintPdf();
                } else {
                    ToastHelper.show(activityContext, "Permission not given  !!!");
                }
                break;
        }
    }
    /**
     * The FAB saves the current page, while the print icon only opens the saved list.
     */
    @OnClick({R.id.fab, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab:
                requestStoragePermissions();
                break;
            case R.id.print:
                Intent intent = new Intent(Main2Activity.this, savedActivity.class);
                intent.putExtra("show_ad","false");
                startActivity(intent);
                break;
        }
    }
}
