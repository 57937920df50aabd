/*
 * Static access to one private SharedPreferences file, "preferencesSelf": typed getters and
 * setters per key, with writes committed synchronously.
 */
package com.fennonia.sugarcoach.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PrefsUtils {

    public static ArrayList<String> preservedKeys = new ArrayList<>();

    static {
        preservedKeys.add("uersInfo");
    }

    /**
     * Every method goes through this, so all keys share one file and one namespace. A key written
     * with putInt and read with getString throws ClassCastException.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("preferencesSelf",
                Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {

        // commit writes on the calling thread and its result is ignored; a null value removes the
        // key.
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        // A missing key gives null.
        return getPrefs(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key gives false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key,
                                     Boolean defaultValue) {

        // defaultValue is unboxed here, so passing null throws NullPointerException.
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key,
                             int defaultValue) {
        // defaultValue is the value returned when the key is missing.
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

}
