package com.zt.garbage.cleanmaster.filemanger.fileitemmsg.filecategor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zt.garbage.cleanmaster.filemanger.FileManangerUtils;
import com.zt.garbage.cleanmaster.tools.UriUtil;

import java.io.File;
import java.util.Locale;

/**
 * 打开文件: ACTION_VIEW on a FileProvider Uri, the MIME type guessed from the file extension.
 */
public class IntentBuilder {

    /**
     * Throws ActivityNotFoundException when no app can open the file.
     */
    public static void viewFile(final Context context, final String filePath) throws ActivityNotFoundException {
        String type = getMimeType(filePath);
        Uri uri = UriUtil.getFileUri(context, type, new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // Lets the receiving app read the Uri without storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    // "*/*" when the extension is unknown, so the system offers every app
    private static String getMimeType(String filePath) {
        String name = FileManangerUtils.getNameFromFilepath(filePath);
        int dot = name.lastIndexOf('.');
        if (dot != -1) {
            String type = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (!TextUtils.isEmpty(type)) {
                return type;
            }
        }
        return "*/*";
    }
}
