/*
 * Computes the screen position for a popup next to an anchor view. The popup is right-aligned to
 * the screen edge and placed below the anchor, or above it when the space below is too short.
 */
package com.zt.garbage.cleanmaster.tools;

import android.view.View;

import com.zt.garbage.cleanmaster.MyApplication;

public class PopupWindowUtil {
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        int pos[]=new int[2];
        final int[] anchorLoc = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = Utility.getScreenHeight(MyApplication.getInstance().getApplicationContext());
        final int screenWidth = Utility.getScreenWidth(MyApplication.getInstance().getApplicationContext());
        // Both specs are 0, which means UNSPECIFIED, so the content reports its full desired size.
        contentView.measure(0,0);
        // 计算contentView的高宽
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            pos[0] = screenWidth - windowWidth;
            pos[1] = anchorLoc[1] - windowHeight;
        } else {
            pos[0] = screenWidth - windowWidth;
            pos[1] = anchorLoc[1] + anchorHeight;
        }
        return pos;
    }
}
