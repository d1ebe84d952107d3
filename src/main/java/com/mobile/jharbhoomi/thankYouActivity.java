/*
 * A closing screen whose three click targets are bound by ButterKnife to one handler that switches
 * on the view id. Exit finishes every activity of the task's affinity, rate sends the user to the
 * store listing, and the row returns to the home screen with a custom transition.
 */
package com.mobile.jharbhoomi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shown when the home screen is left: exit closes the app, rate opens the store page, and the
 * "back to the app" row opens the home screen again.
 */
public class thankYouActivity extends AppCompatActivity {
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @BindView(R.id.rateBar)
    RatingBar rateBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_exit, R.id.linearLayout2, R.id.btn_rate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exit:
                finishAffinity();
                break;
            case R.id.btn_rate:
                try {
                    // The store app's scheme is tried first; when no app handles it, the listing's
                    // web page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.linearLayout2:
                startActivity(new Intent(this, selectServerActivity.class));
                finish();
                // Called right after finish so the enter and exit animations replace the default
                // transition.
                overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
            default:
                break;
        }
    }
}
