/*
 * Screen helpers that convert dp to pixels using the display density, and read the default
 * display's width and height in pixels through the WindowManager.
 */
package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Utility {

    public static int dip2px(Context context, float dpValue) {
        final float scale = getScreenDensity(context);
        // Adding 0.5 before the cast rounds to the nearest pixel: density 2.75 and 10 dp give 27.5
        // + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5);
    }

    private static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Each call fetches fresh metrics, so a rotation is reflected.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
