// Stand-in for Remember (com.tumblr.remember.Remember): typed key/value storage kept in the SharedPreferences file
// named in init(Context, name).
package com.tumblr.remember;

import android.content.Context;
import android.content.SharedPreferences;

public class Remember {
    public interface Callback {
        void apply(Boolean success);
    }

    private static SharedPreferences prefs;

    public static void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /** Removes the key, writes it out, then tells the callback (on the calling thread) whether the write succeeded. */
    public static void remove(String key, Callback callback) {
        callback.apply(prefs.edit().remove(key).commit());
    }
}
