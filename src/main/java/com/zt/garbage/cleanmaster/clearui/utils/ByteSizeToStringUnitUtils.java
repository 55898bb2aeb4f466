package com.zt.garbage.cleanmaster.clearui.utils;

import com.zt.garbage.cleanmaster.tools.AppConfig;

/**
 * Size text for the WeChat cleaner, e.g. 1536 bytes -> "1.5KB".
 */
public class ByteSizeToStringUnitUtils {

    public static String byteToStringUnit(long size) {
        // Delegates so the WeChat cleaner shows sizes in the same format as the rest of the app.
        return AppConfig.byteToStringUnit(size);
    }
}
