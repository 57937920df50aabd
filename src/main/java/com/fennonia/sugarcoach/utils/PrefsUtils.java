package com.fennonia.sugarcoach.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * All values are kept in the private preferences file preferencesSelf; every write uses commit(),
 * so it blocks the calling thread.
 */
public class PrefsUtils {

    public static ArrayList<String> preservedKeys = new ArrayList<>();

    static {
        // The key is spelled exactly as stored; preservedKeys is public and mutable.
        preservedKeys.add("uersInfo");
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("preferencesSelf",
                Context.MODE_PRIVATE);
    }

    public static void putString2(Context context, String key, String value) {

        getPrefs(context).edit().putString(key, value).commit();
    }

    public static String getString2(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean2(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanOr(Context context, String key,
                                       Boolean dflt) {

        // dflt is unboxed here, so passing null throws NullPointerException.
        return getPrefs(context).getBoolean(key, dflt);
    }

    public static int getInt2(Context context, String mainImageIdxKey,
                              int useless) {
        // useless is the value returned when the key is missing.
        return getPrefs(context).getInt(mainImageIdxKey, useless);
    }

    public static void putInt2(Context context, String idxKey, int idx) {
        getPrefs(context).edit().putInt(idxKey, idx).commit();
    }

}
