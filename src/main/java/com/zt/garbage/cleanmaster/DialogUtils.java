package com.zt.garbage.cleanmaster;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds shared preferences and the loading dialog in static fields, so initData must run before
 * setValue or getValue.
 */
public class DialogUtils {
    public static SharedPreferences spf;
    public static SharedPreferences.Editor editor;
    public static String first = "first";
    private static Dialog dialog;

    public interface IDialog {
        void cancel();
    }

    public static void initData(Context context) {
        // The preferences file is named after the package.
        spf = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (spf != null) {
            editor = spf.edit();
        }
    }

    /**
     * commit writes synchronously, so the flag is on disk before the dialog code goes on.
     */
    public static void setValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getValue(String key, boolean value) {
        return spf.getBoolean(key, value);
    }

    /**
     * Returns true when the "first" flag is already stored. Otherwise it shows the consent dialog
     * and returns false at once, before the user has answered, so callers must not treat false as
     * a refusal.
     */
    public static boolean decisionDialog(Activity activity, IDialog dialog) {
        initData(activity);
        boolean isFirst = DialogUtils.getValue(first, false);
        if (isFirst) {
            return true;
        }
        final AlertDialog customizeDialog = new AlertDialog.Builder(activity).create();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
        TextView privacy = dialogView.findViewById(R.id.tvPrivacy);
        TextView cancel = dialogView.findViewById(R.id.tvCancel);
        TextView sure = dialogView.findViewById(R.id.tvOK);
        customizeDialog.setView(dialogView);
        customizeDialog.show();
        // The dialog cannot be cancelled, so the user must choose: cancel finishes the activity,
        // and OK stores the flag so the dialog is skipped next time.
        customizeDialog.setCancelable(false);
        // Clearing this flag lets the dialog window accept focus for the input method.
        customizeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.cancel();
                activity.finish();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.cancel();
                DialogUtils.setValue(DialogUtils.first, true);
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy link opens YstkActivity and leaves the dialog open.
                Intent intent = new Intent(activity, YstkActivity.class);
                activity.startActivity(intent);
            }
        });
        return false;
    }

    /**
     * Builds the dialog for the given context when none is cached. The cache is cleared when the
     * dialog is dismissed or closed with Back, so only a call made while it shows reuses it.
     */
    public static void showLoadingDialog(Context mContext){
        if (dialog != null && dialog.isShowing())
            return;
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.loading_dialog);
            dialog.setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null));
            dialog.setCancelable(true);
            // Back can close the dialog but a touch outside cannot. When Back closes it the field
            // is cleared, so the next call builds a new dialog for its own context.
            dialog.setOnCancelListener(d -> {
                if (dialog == d && !dialog.isShowing()) {
                    dialog = null;
                }
            });
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    /**
     * The instance is cleared when it is showing; a dialog closed with Back was already cleared
     * by its cancel listener.
     */
    public static void dismissLoadingDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
