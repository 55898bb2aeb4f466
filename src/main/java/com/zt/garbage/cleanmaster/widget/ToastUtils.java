/*
 * Shows toasts with a custom layout: white 18sp text on the toast_bg drawable, centred and shifted
 * 30 pixels down. Every call reuses one static Toast, created lazily from the application context,
 * and gives it a newly built text layout that replaces the previous one. The overloads take text
 * or a string resource and default to Toast.LENGTH_LONG.
 */
package com.zt.garbage.cleanmaster.widget;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zt.garbage.cleanmaster.MyApplication;
import com.zt.garbage.cleanmaster.R;

public class ToastUtils {
    private static Toast mToast;

    private ToastUtils() {

    }

    public static void showToast(String s) {
        showToast(s, Toast.LENGTH_LONG);
    }

    public static void showToast(String s, int duration) {
        if (mToast == null) {
            mToast = new Toast(MyApplication.getInstance());
        }


        LinearLayout layout = new LinearLayout(MyApplication.getInstance());
        layout.setBackgroundResource(R.drawable.toast_bg);
        // Padding is in pixels: 80 left and right, 10 top and bottom.
        layout.setPadding(80, 10, 80, 10);
        TextView tv = new TextView(MyApplication.getInstance());
        tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        tv.setText(s);
        tv.setTextSize(18);

        layout.addView(tv);

        mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 30);
        mToast.setView(layout);

        mToast.setDuration(duration);

        mToast.show();
    }

    public static void showToast(int resId) {
        showToast(resId, Toast.LENGTH_LONG);
    }

    public static void showToast(int resId, int duration) {
        if (mToast == null) {
            mToast = new Toast(MyApplication.getInstance());
        }

        LinearLayout layout = new LinearLayout(MyApplication.getInstance());
        TextView tv = new TextView(MyApplication.getInstance());

        layout.setBackgroundResource(R.drawable.toast_bg);
        tv.setText(resId);
        tv.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        layout.setPadding(80, 10, 80, 10);
        tv.setTextSize(18);

        layout.addView(tv);

        mToast.setView(layout);
        mToast.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL, 0, 30) ;
        mToast.setDuration(duration);
        mToast.show();
    }
}
