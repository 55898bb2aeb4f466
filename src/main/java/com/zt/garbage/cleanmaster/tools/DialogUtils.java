package com.zt.garbage.cleanmaster.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zt.garbage.cleanmaster.R;

/**
 * Holds one shared loading dialog across the app via a static field.
 */
public class DialogUtils {

    private static Dialog dialog;

    /**
     * System-style confirm dialog reusing DialogDelete.Call; like DialogDelete it dismisses even
     * when call is null.
     */
    public static void show(Activity activity, String msg, DialogDelete.Call call) {
        new AlertDialog.Builder(activity)
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (call != null) {
                            call.onDelete();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (call != null) {
                            call.onCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .create().show();
    }

    /**
     * 获取loading窗口
     *
     * @param context 当前页上下文
     */
    public static void showLoadingDialog(Context context) {
        // Already visible: showing again would be a no-op, so return early.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A kept dialog is reused with the context it was built for; a back cancel clears it, so
        // the next show builds a new one for its own context.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.loading_dialog);
            View v = LayoutInflater.from(context).inflate(R.layout.layout_dialog, null);
            dialog.setContentView(v);
            dialog.setCancelable(true);
            // Back can cancel it but outside taps cannot.
            dialog.setCanceledOnTouchOutside(false);//点击外围不关闭
            dialog.setOnCancelListener(d -> {
                if (dialog == d && !dialog.isShowing()) {
                    dialog = null;
                }
            });
        }
        dialog.show();
    }

    /**
     * 关闭loading窗口
     */
    public static void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared only after dismissing a showing dialog, so the next call builds it fresh for
            // the new context.
            dialog = null;
        }
    }

    public interface Call {
        void onCancel();

        void onDelete();
    }
}
