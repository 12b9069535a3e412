/*
 * Stores colour ints in the app-private preferences file "colors", under keys the caller picks,
 * and reads them back with a fallback value.
 */
package helper;

import android.content.Context;

/**
 * Keeps colours (ints) in the app's preferences.
 */
public final class ColorPrefs {
    private static final String NAME = "colors";

    public static void put(Context context, String key, int value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a get right after a put already sees the new value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int get(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
