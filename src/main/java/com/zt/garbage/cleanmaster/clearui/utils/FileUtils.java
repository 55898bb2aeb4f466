package com.zt.garbage.cleanmaster.clearui.utils;

import android.app.Activity;
import android.content.Context;

import com.zt.garbage.cleanmaster.tools.DialogDelete;
import com.zt.garbage.cleanmaster.tools.DialogUtils;
import com.zt.garbage.cleanmaster.weixinclean.WxCleanEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * File deletion helpers for the cleaners.
 */
public class FileUtils {

    /**
     * Deletes a file, or a folder with everything inside it.
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    public static boolean delete(File file) {
        // A missing path counts as a failed delete.
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            // Null when the folder cannot be listed; the children are then skipped.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children go first because File.delete removes only empty folders; their
                    // results are not checked, only the folder's own delete is returned.
                    delete(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Folder for downloaded charging animations, created when missing.
     */
    public static String getGifDir(Context context) {
        // Null when shared storage is unavailable; internal storage is used then.
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "gif");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * After a confirmation, deletes every file of the ticked rows and reports delSuccess; reports
     * delNot when nothing is ticked or the user cancels. Both callbacks run on the UI thread.
     */
    public static void deleteList(Activity activity, List<WxCleanEntity> rows, IDel del) {
        // Paths are gathered before the dialog, so the delete acts on the selection as it was when
        // the dialog opened.
        final List<String> paths = new ArrayList<>();
        int ticked = 0;
        if (rows != null) {
            for (WxCleanEntity row : rows) {
                if (row != null && row.isSelectImage()) {
                    // Counts rows, not files: the number in the dialog is the number of ticked
                    // rows.
                    ticked++;
                    if (row.getFilePathList() != null) {
                        paths.addAll(row.getFilePathList());
                    }
                }
            }
        }
        // Null or empty rows, or none ticked, end here with delNot and no dialog.
        if (ticked == 0) {
            del.delNot();
            return;
        }
        DialogUtils.show(activity, "您选择了" + ticked + "项，删除后无法找回！", new DialogDelete.Call() {
            @Override
            public void onCancel() {
                del.delNot();
            }

            @Override
            public void onDelete() {
                for (String path : paths) {
                    delete(path);
                }
                // Reported whatever the individual delete results were.
                del.delSuccess();
            }
        });
    }

    public interface IDel {
        void delSuccess();

        void delNot();
    }
}
