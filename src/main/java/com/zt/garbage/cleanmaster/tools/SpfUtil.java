/*
 * Static access to one private SharedPreferences file named after the app package. initData must
 * run first, since every setter uses the shared editor and every getter uses spf, and both are
 * null until then. The string constants are keys stored in that file.
 */
package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class SpfUtil {
    public static SharedPreferences spf;
    public static SharedPreferences.Editor editor;

    public static final String cul_time = "cul_time";
    public static final String cul_anim = "cul_anim";
    public static final String anim_display = "anim_display";
    public static final String cul_total_gps_bluetooth_50="cul_total_gps_bluetooth_50";

    public static void initData(Context context) {
        spf = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (spf != null) {
            editor = spf.edit();
        }
    }

    public static void setValue(String key, int val) {
        editor.putInt(key, val);
        // commit writes to disk synchronously on the calling thread, so the value is persisted
        // before the method returns.
        editor.commit();
    }

    public static void setValue(String key, boolean val) {
        editor.putBoolean(key, val);
        editor.commit();
    }

    public static void setValue(String key, float val) {
        editor.putFloat(key, val);
        editor.commit();
    }

    public static void setValue(String key, long val) {
        editor.putLong(key, val);
        editor.commit();
    }

    public static void setValue(String key, String val) {
        editor.putString(key, val);
        editor.commit();
    }

    public static int getValue(String key, int defaultValue) {
        // If the key holds a value of another type, SharedPreferences throws ClassCastException; a
        // missing key returns defaultValue.
        return spf.getInt(key, defaultValue);
    }

    public static boolean getValue(String key, boolean defaultValue) {
        return spf.getBoolean(key, defaultValue);
    }

    public static float getValue(String key, float defaultValue) {
        return spf.getFloat(key, defaultValue);
    }

    public static long getValue(String key, long defaultValue) {
        return spf.getLong(key, defaultValue);
    }

    public static String getValue(String key, String defaultValue) {
        return spf.getString(key, defaultValue);
    }
}
