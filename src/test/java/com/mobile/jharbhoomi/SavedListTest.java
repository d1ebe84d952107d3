/*
 * Tests the saved-records store and list against Robolectric's database. Rows are inserted with
 * raw statements through execute, then read back by id lookup or through the list screen and the
 * PDF intent a tap starts.
 */
package com.mobile.jharbhoomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.DatabaseHelper;

/** The saved list, and the lookup that makes a second save under one name update its row. */
@RunWith(RobolectricTestRunner.class)
public class SavedListTest {
    /**
     * Used as both the row's name and its photo, so the PDF's file name is this text plus .pdf.
     */
    private static final String NAME = "01-12-2026   10:15:00";

    @Test
    public void findSavedIdGivesTheRowOrN() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The table starts empty in each test, so the lookup misses.
        assertEquals("N", db.findSavedId(NAME));
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('x','Gumla','Basia','','७/१२','x');");
        db.execute("insert into saved(name,dist,tah,vil,type,photo) values('" + NAME + "','Ranchi','Kanke','','७/१२','" + NAME + "');");
        // The second insert gets id 2 under autoincrement, and only its name matches.
        assertEquals("2", db.findSavedId(NAME));
    }

    @Test
    public void listShowsTheRowsAndATapOpensThatPdf() {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).execute(
                "insert into saved(name,dist,tah,vil,type,photo) values('" + NAME + "','Ranchi','Kanke','','७/१२','" + NAME + "');");
        savedActivity saved = Robolectric.buildActivity(savedActivity.class).setup().get();
        ListView list = saved.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        // The name is on the first line, then the district, the tahsil and the type in brackets.
        assertEquals(NAME + "\nRanchi, Kanke (७/१२)", list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(0);
        Intent viewer = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The PDF sits in the LandRecords folder under the public Documents directory, named after
        // the photo column.
        assertTrue(viewer.getData().getPath().endsWith("/LandRecords/" + NAME + ".pdf"));
    }
}
