/*
 * Shows a one-off confirm-delete dialog, built from the dialog_delete layout with the given
 * message, and reports the user's choice through Call. Each button invokes its callback, when one
 * is given, and then dismisses the dialog. A new dialog is created on every call, and nothing is
 * kept after it closes.
 */
package com.zt.garbage.cleanmaster.tools;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;

public class DialogDelete {
    public static void show(Activity context, String msg, Call call) {
        View view = View.inflate(context, R.layout.dialog_delete, null);
        Dialog dialog = new Dialog(context, R.style.dialog_styel);
        // An outside tap closes the dialog without invoking either callback.
        dialog.setCanceledOnTouchOutside(true);//点击外围关闭
        dialog.setContentView(view);
        TextView textView = view.findViewById(R.id.textViewContext);
        Button buttonCancel = view.findViewById(R.id.buttonCancel);
        Button buttonDelete = view.findViewById(R.id.buttonDelete);
        textView.setText(msg);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is optional; either button closes the dialog.
                if (call != null) {
                    call.onCancel();
                }
                dialog.dismiss();
            }
        });

        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.onDelete();
                }
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Callers implement both methods; one of them runs per button press.
     */
    public interface Call {
        void onCancel();

        void onDelete();
    }
}
