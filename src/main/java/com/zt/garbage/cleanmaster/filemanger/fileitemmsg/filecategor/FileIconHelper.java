/*
 * Puts the icon for a file row into an ImageView, chosen by AppConfig from the file's suffix; the
 * constructor's Context is not used.
 */
package com.zt.garbage.cleanmaster.filemanger.fileitemmsg.filecategor;

import android.content.Context;
import android.widget.ImageView;

import com.zt.garbage.cleanmaster.filemanger.fileitemmsg.FileInfo;
import com.zt.garbage.cleanmaster.tools.AppConfig;

/**
 * Sets the icon of a file row from its suffix.
 */
public class FileIconHelper {

    public FileIconHelper(Context context) {
    }

    public void setIcon(FileInfo fileInfo, ImageView fileImage) {
        fileImage.setImageResource(AppConfig.getResourceForFileType(fileInfo.fileSuffix));
    }
}
