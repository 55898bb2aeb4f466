/*
 * Static getters that return the device maker and model straight from android.os.Build, with no
 * state kept.
 */
package com.zt.garbage.cleanmaster.tools;

import android.os.Build;

public class DeviceInfoUtils {
    public DeviceInfoUtils() {
    }

    //手机厂商
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    //获取手机型号
    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
