/*
 * Holds a single application key string as a constant.
 */
package com.zt.garbage.cleanmaster.tools;

public class Tools {
    public static final String BUGLYAPPKEY = "YOUR_BUGLY_APP_KEY";
}
