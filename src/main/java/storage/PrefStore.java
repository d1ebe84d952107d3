/*
 * Wraps one private preferences file, "prefs". Strings are read with an empty default and each
 * value is written with apply, which returns before the write reaches disk.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the app, kept in its shared preferences.
 */
public class PrefStore {
    private final SharedPreferences preferences;

    public PrefStore(Context context) {
        preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /** Gives "" when the key was never stored. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
