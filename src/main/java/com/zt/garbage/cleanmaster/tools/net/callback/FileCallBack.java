package com.zt.garbage.cleanmaster.tools.net.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves the response body to destFileDir/destFileName, reporting inProgress as it goes, and
 * delivers the saved file.
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException {
        ResponseBody body = response.body();
        // -1 when the server sends no Content-Length; progress then stays at 0 until the end.
        long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        // Both streams are closed even when a read or write throws. The IOException then goes on
        // to the caller.
        try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is reported only when the length is known: 4096 of 16384 bytes gives
                // 0.25. A total of 0 or -1 would give no usable fraction.
                if (total > 0) {
                    inProgress(sum * 1.0f / total, total, id);
                }
            }
            fos.flush();
        }
        // Sent once the stream ends, even when the total was unknown, so listeners always see
        // completion.
        inProgress(1f, total, id);
        return file;
    }
}
