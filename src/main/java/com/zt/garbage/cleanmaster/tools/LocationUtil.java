package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.provider.Settings;

public class LocationUtil {
    /**
     * Writing to secure settings needs a system-level permission; without it putInt throws
     * SecurityException.
     */
    public static void closeGPS(Context context) {
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
    }

    public static boolean isOpen(Context context) {
        // If the setting is absent, the default OFF makes this report location as closed.
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return locationMode!= Settings.Secure.LOCATION_MODE_OFF;
    }
}
