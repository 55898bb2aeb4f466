package com.zt.garbage.cleanmaster.clearui;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures into the shared Pictures folder and lets the media scanner add them to the gallery.
 */
public class PhotoUtils {

    /**
     * Writes bmp as a JPEG named after fileName (its extension replaced by ".jpg") into
     * Pictures/WeiXinClean. Throws when bmp is null or the file cannot be written.
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String fileName) throws IOException {
        if (bmp == null) {
            throw new IOException("cannot decode " + fileName);
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WeiXinClean");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // dot > 0 keeps a leading-dot name whole: ".nomedia" becomes ".nomedia.jpg", while "a.png"
        // becomes "a.jpg".
        int dot = fileName.lastIndexOf('.');
        String name = (dot > 0 ? fileName.substring(0, dot) : fileName) + ".jpg";
        // A file of the same name already in the folder is overwritten.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 95 of 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.flush();
        }
        // Without the scan the picture stays out of the gallery until the next media scan; the
        // null callback means nothing waits for it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
    }
}
