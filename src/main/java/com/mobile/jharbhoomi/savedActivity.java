/*
 * Reads every saved row from DatabaseHelper and shows each one as its name over its district,
 * tahsil and type. A tap opens the PDF named by that row's photo column through a FileProvider
 * content URI. The list lines and the rows list are built in the same order, so a list position
 * indexes rows directly.
 */
package com.mobile.jharbhoomi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.DatabaseHelper;
import util.ToastHelper;

/**
 * Lists the saved record pages; a tap opens that row's PDF in a PDF viewer. The "show_ad" extra
 * is not read, as the app shows no ads.
 */
public class savedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        final List<String[]> rows = new DatabaseHelper(this).getSaved();
        List<String> lines = new ArrayList<>();
        for (String[] row : rows) {
            // The indices follow getSaved's column order: name, dist, tah, type, photo.
            lines.add(row[0] + "\n" + row[1] + ", " + row[2] + " (" + row[3] + ")");
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        list.setOnItemClickListener((parent, view, position, id) -> openPdf(rows.get(position)[4]));
    }

    /** Main2Activity writes each PDF to Documents/<short_name>/<photo>.pdf. */
    private void openPdf(String photo) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                getString(R.string.short_name) + "/" + photo + ".pdf");
        // The authority must match the app's declared provider, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Without this grant the viewer app could not read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles application/pdf.
            ToastHelper.show(this, "No PDF viewer found");
        }
    }
}
