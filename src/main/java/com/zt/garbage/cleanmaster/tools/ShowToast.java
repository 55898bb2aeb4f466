/*
 * Shows a custom toast with white text on a drawable background, centred on screen. One Toast
 * object is created lazily with the application context and then reused. Each call builds a new
 * LinearLayout holding a TextView, sets it as that toast's view along with the duration, and shows
 * it. The one-argument forms use LENGTH_LONG.
 */
package com.zt.garbage.cleanmaster.tools;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;

public class ShowToast {
    /**
     * // ===========为确保只有一个Toast被显示到屏幕上，否则名出多个===========
     */
    private static Toast mToast;

    private ShowToast() {
    }

    public static void showToast(String pMsg) {
        showToast(pMsg, Toast.LENGTH_LONG);
    }

    public static void showToast(String pMsg, int duration) {
        if (mToast == null) {
            // Created only once; later calls reuse it with a fresh view instead of stacking new
            // toasts.
            mToast = new Toast(MyApplication.getInstance());
        }
        LinearLayout linearLayout = new LinearLayout(MyApplication.getInstance());
        linearLayout.setBackgroundResource(R.drawable.toast_bg);
        // Padding is given in raw pixels, so its size on screen varies with density, unlike the
        // text size, which setTextSize reads as sp.
        linearLayout.setPadding(80, 10, 80, 10);
        TextView textView = new TextView(MyApplication.getInstance());
        textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        textView.setText(pMsg);
        textView.setMaxLines(5);
        textView.setTextSize(17);
        linearLayout.addView(textView);
        // Gravity CENTER with a y offset of 30 shifts the toast 30 px vertically off the centre.
        mToast.setGravity(Gravity.CENTER, 0, 30);
        mToast.setView(linearLayout);
        mToast.setDuration(duration);
        mToast.show();
    }

    public static void showToast(int res) {
        showToast(res, Toast.LENGTH_LONG);
    }

    public static void showToast(int res, int duration) {
        if (mToast == null) {
            mToast = new Toast(MyApplication.getInstance());
        }
        LinearLayout linearLayout = new LinearLayout(MyApplication.getInstance());
        TextView textView = new TextView(MyApplication.getInstance());
        linearLayout.setBackgroundResource(R.drawable.toast_bg);
        textView.setText(res);
        textView.setMaxLines(5);
        textView.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        linearLayout.setPadding(80, 10, 80, 10);
        textView.setTextSize(17);
        linearLayout.addView(textView);
        mToast.setView(linearLayout);
        mToast.setGravity(Gravity.CENTER, 0, 30);
        mToast.setDuration(duration);
        mToast.show();
    }

}
