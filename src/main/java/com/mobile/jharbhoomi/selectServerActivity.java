/*
 * Acts as the app's menu screen. On creation it binds its layout, creates a preference store, asks
 * the Play store for an immediate update and, unless the stored "rating" value is "yes", shows a
 * rate-us dialog after 700 ms. Each menu tile goes through onViewClicked, which opens either a
 * native screen or webMainActivity with a fixed web address in the "data" extra; the print icon
 * opens the saved list. checkForUpdate, startUpdateFlow and onActivityResult form a loop that
 * relaunches the immediate update whenever the user leaves it without success. Back never returns
 * to an earlier screen: it clears the task and opens the thank-you screen.
 */
package com.mobile.jharbhoomi;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.mobile.jharbhoomi.second.Main2Activity;

import storage.PrefStore;

public class selectServerActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance and by other classes; tile clicks set it
     * true and opening the saved list sets it false.
     */
    public static boolean showAd = true;
    /**
     * Request code passed to the immediate update flow; onActivityResult compares results against
     * it to tell them apart from other launches.
     */
    public int requestCode = 91;
    /**
     * Set to this activity in onCreate so the anonymous listeners and the delayed runnable can
     * reach it.
     */
    Context context;
    /**
     * Holds the "rating" flag that decides whether the rate-us dialog appears.
     */
    PrefStore prefs;
    @BindView(R.id.adView)
    LinearLayout adView;
    @BindView(R.id.c_adView)
    LinearLayout cadView;
    @BindView(R.id.ll_app)
    LinearLayout ll_app;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_calander)
    LinearLayout ll_calander;
    @BindView(R.id.ll_chawdi)
    LinearLayout ll_chawdi;
    @BindView(R.id.ll_custom)
    LinearLayout ll_custom;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_digital)
    LinearLayout ll_digital;
    @BindView(R.id.ll_lagan)
    LinearLayout ll_lagan;
    @BindView(R.id.ll_loan)
    LinearLayout ll_loan;
    @BindView(R.id.ll_map)
    LinearLayout ll_map;
    @BindView(R.id.ll_qureka)
    LinearLayout ll_qureka;
    @BindView(R.id.ll_web)
    LinearLayout ll_web;
    @BindView(R.id.print)
    ImageView print;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Called from the success listener in checkForUpdate with the manager that produced
     * updateInfo; any other availability state, or a disallowed immediate type, leaves it doing
     * nothing.
     */
    private void startUpdateFlow(final AppUpdateManager manager, final AppUpdateInfo updateInfo) {
        // Only an available update that allows the immediate flow is started
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                manager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, so no update screen appears and nothing retries
                // until checkForUpdate runs again.
                e.printStackTrace();
            }
        }
    }

    public void openThankYouActivity() {

        Intent i = new Intent(this, thankYouActivity.class);
        // Clearing the task removes this screen and everything beneath it, so the thank-you screen
        // becomes the only activity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(i);

        // Applies the enter and exit animations to the switch just started.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Only an accepted rating stores "yes", so choosing later lets the dialog return on the next
     * onCreate.
     */
    public void showRatingDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate_us_popup_start);
        ImageView img = dialog.findViewById(R.id.img);
        Button btn_later = dialog.findViewById(R.id.btn_later);
        Button btn_now = dialog.findViewById(R.id.btn_now);

        btn_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing "yes" before the store opens stops onCreate from scheduling the dialog
                // again.
                prefs.putString("rating", "yes");
                dialog.dismiss();
                openPlayStore(context);
            }
        });
        // Tapping the image acts the same as the rate-now button.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putString("rating", "yes");
                dialog.dismiss();
                openPlayStore(context);
            }
        });
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The size is set after show, so the dialog spans the full screen width while its height
        // follows its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Also re-entered from onActivityResult, so each cancelled or failed update flow triggers a
     * fresh query and, if the update is still available, a new immediate flow; only a successful
     * query is handled.
     */
    public void checkForUpdate() {
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this.context);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(result -> startUpdateFlow(appUpdateManager, result));
    }

    public void openSavedActivity() {
        // Cleared here and set again in onViewClicked, so it tells whether the latest navigation
        // was to the saved list.
        showAd = false;
        Intent i = new Intent(this, savedActivity.class);
        i.putExtra("show_ad", "true");
        startActivity(i);
    }

    public void openPlayStore(Context context) {
        // The market scheme opens the store app directly; if no app handles it, startActivity
        // throws ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page for the same package name, which a browser can
            // open.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parameter shadows the field, so this.requestCode is used; for example a
        // RESULT_CANCELED with code 91 runs checkForUpdate again, while RESULT_OK or any other
        // code does nothing here.
        if (requestCode == this.requestCode && resultCode != RESULT_OK) {
            checkForUpdate();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_select_server);
        // Binding must come before toolbar and print are used below, since the binding sets those
        // fields.
        ButterKnife.bind(this);
        // Must be assigned before checkForUpdate, which creates the update manager from this
        // field.
        this.context = this;
        prefs = new PrefStore(this);

        checkForUpdate();
        // The navigation icon is routed through onBackPressed, so it also ends at the thank-you
        // screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSavedActivity();
            }
        });
        // Ask for a rating until the user has chosen to rate the app
        if (!prefs.getString("rating").equalsIgnoreCase("yes")) {
            // The 700 ms delay lets the activity finish starting before the dialog opens; the
            // finishing check and the caught BadTokenException stop a dialog from attaching once
            // the screen is going away, and in that case it is silently skipped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!((Activity) context).isFinishing()) {
                        try {
                            showRatingDialog(context);
                        } catch (WindowManager.BadTokenException e) {
                        }
                    }
                }
            }, 700);
        }
    }

    /**
     * Bound with no ids, so the view binding class decides which views call it; it handles twelve
     * tile ids and ignores anything else.
     */
    @OnClick
    public void onViewClicked(View view) {
        // Every tile click sets the flag, including ids that fall to the default case.
        showAd = true;

        switch (view.getId()) {
            case R.id.ll_app:
                // Main2Activity receives "one", "two" or "three" in the "data" extra for the app,
                // web and digital tiles respectively.
                Intent i = new Intent(context, Main2Activity.class);
                i.putExtra("data", "one");
                startActivity(i);
                overridePendingTransition(R.anim.enter, R.anim.exit);

                break;
            case R.id.ll_area:
                startActivity(new Intent(context, AreaActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_calander:
                startActivity(new Intent(context, CalanderActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_chawdi:
                Intent i3 = new Intent(context, webMainActivity.class);
                // Tiles that show a web page pass the full address to webMainActivity under the
                // same "data" key that Main2Activity receives.
                i3.putExtra("data", "http://regd.jharkhand.gov.in/jars/website/frmNewVaDownload.aspx");
                startActivity(i3);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_custom:
                Intent i4 = new Intent(context, webMainActivity.class);
                i4.putExtra("data", "https://jharbhoomi.jharkhand.gov.in/MISROR_REG2/MISROR_REG2");
                startActivity(i4);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_data:
                Intent i5 = new Intent(context, webMainActivity.class);
                i5.putExtra("data", "https://jharbhunaksha.jharkhand.gov.in/");
                startActivity(i5);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_digital:
                Intent i6 = new Intent(context, Main2Activity.class);
                i6.putExtra("data", "three");
                startActivity(i6);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_lagan:
                Intent i7 = new Intent(context, webMainActivity.class);
                i7.putExtra("data", "https://jharbhulagan.jharkhand.gov.in/");
                startActivity(i7);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_loan:
                startActivity(new Intent(context, LoanActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_map:
                Intent iMap = new Intent(context, webMainActivity.class);
                iMap.putExtra("data", "https://jharbhoomi.jharkhand.gov.in/MISROR_REG2/Plot_Tran_Hist");
                startActivity(iMap);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_qureka:
                Intent i2qur = new Intent(context, webMainActivity.class);
                i2qur.putExtra("data", "http://regd.jharkhand.gov.in/jars/website/stamp.aspx");
                startActivity(i2qur);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            case R.id.ll_web:
                Intent i566 = new Intent(context, Main2Activity.class);
                i566.putExtra("data", "two");
                startActivity(i566);
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            default:
                break;
        }
    }
    /**
     * Back presses and the toolbar icon both reach the thank-you screen through this method.
     */
    public void goToThankYou() {
        openThankYouActivity();
    }
    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so this screen is never simply popped to return to
        // an earlier one.
        goToThankYou();
    }
}
