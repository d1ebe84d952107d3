/*
 * Opens landrecords.db at schema version 1 and creates the saved table on first open; onUpgrade is
 * empty, so raising the version changes nothing in the table. Saves go through execute with a full
 * statement, findSavedId tells whether a name is already stored, and getSaved feeds the saved
 * list.
 */
package util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database. Table saved holds one row for each saved record page: the PDF's name, the
 * district, tahsil and village it came from, the record type, and the file name of the PDF.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "landrecords.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table saved(id integer primary key autoincrement, name text, dist text, tah text, vil text, type text, photo text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The id of the row saved under this name, or "N" when there is none. */
    public String findSavedId(String name) {
        try (Cursor cursor = getReadableDatabase().rawQuery("select id from saved where name = ?", new String[]{name})) {
            // Only the first match counts when several rows share a name; "N" is a marker, not an
            // id.
            return cursor.moveToFirst() ? cursor.getString(0) : "N";
        }
    }

    /** Runs the given statement as it is. */
    public void execute(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    /** Every saved row as name, dist, tah, type and photo, oldest first. */
    public List<String[]> getSaved() {
        List<String[]> rows = new ArrayList<>();
        // The vil column is left out, so index 3 is type and index 4 is photo; the cursor closes
        // with the try block.
        try (Cursor cursor = getReadableDatabase().rawQuery("select name, dist, tah, type, photo from saved order by id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
            }
        }
        return rows;
    }
}
