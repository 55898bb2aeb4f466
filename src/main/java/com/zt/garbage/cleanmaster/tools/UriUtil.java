package com.zt.garbage.cleanmaster.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri of a local file that other apps may read.
 */
public class UriUtil {

    /**
     * A content Uri from the app's FileProvider ("<package>.fileprovider") on Android 7 and later,
     * a file Uri before. The type is not part of the Uri; the caller sets it on its Intent.
     */
    public static Uri getFileUri(Context context, String type, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the provider in the manifest, and the file must lie under
            // one of its configured paths; otherwise getUriForFile throws.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        // From Android 7, handing a file Uri to another app throws FileUriExposedException, hence
        // the branch above.
        return Uri.fromFile(file);
    }
}
