package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class LocationUtil {
    /**
     * Writing to secure settings needs a system-level permission; without it putInt throws
     * SecurityException, and the location settings screen is opened for the user to turn it off.
     */
    public static void closeGPS(Context context) {
        try {
            Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        } catch (SecurityException e) {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static boolean isOpen(Context context) {
        // If the setting is absent, the default OFF makes this report location as closed.
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return locationMode!= Settings.Secure.LOCATION_MODE_OFF;
    }
}
