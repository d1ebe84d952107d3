/*
 * Shows the calendar layout under a toolbar; the screen keeps no state, reads no extras, and its
 * navigation icon only calls onBackPressed.
 */
package com.mobile.jharbhoomi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** A month calendar: the framework's CalendarView. */
public class CalanderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calander);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
