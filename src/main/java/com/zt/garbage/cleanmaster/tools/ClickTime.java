/*
 * Debounces clicks with one shared static timestamp: a call within 500 ms of the last accepted
 * click returns true and keeps that timestamp.
 */
package com.zt.garbage.cleanmaster.tools;

public class ClickTime {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
