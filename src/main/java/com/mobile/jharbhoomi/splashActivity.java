/*
 * Shows the splash layout, then after a 750 ms delay on the main thread starts the menu screen and
 * finishes itself, so the splash is not kept in the back stack.
 */
package com.mobile.jharbhoomi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public class splashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);
        ButterKnife.bind(this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(splashActivity.this, selectServerActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        }, 750);
    }
}
