// Stands in for top.zibin.luban.Luban, the image compressor, which the registry does not serve.
// Own small replacement with only the members the app calls: it down-samples large images and
// re-encodes them with Bitmap.compress (PNG stays PNG, WEBP stays WEBP, the rest becomes JPEG).
// Unlike the library it always writes a NEW output file, also for images below ignoreBy (then a
// byte copy), and never returns the source file.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {
    /** Longest side of the output, in pixels; larger images are halved until they fit. */
    private static final int MAX_SIDE = 1600;
    private static final int JPEG_QUALITY = 60;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private String targetDir;
        private OnRenameListener renameListener;
        private OnCompressListener compressListener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Images up to this many KB are copied unchanged instead of re-encoded. */
        public Builder ignoreBy(int kb) {
            ignoreBy = kb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setRenameListener(OnRenameListener listener) {
            renameListener = listener;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            compressListener = listener;
            return this;
        }

        /** Compresses each loaded path in the background; the listener hears on the main thread. */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = compressListener;
            for (final String path : paths) {
                EXECUTOR.execute(() -> {
                    if (listener != null) {
                        main.post(listener::onStart);
                    }
                    try {
                        final File out = compress(path);
                        if (listener != null) {
                            main.post(() -> listener.onSuccess(out));
                        }
                    } catch (final Throwable e) {
                        if (listener != null) {
                            main.post(() -> listener.onError(e));
                        }
                    }
                });
            }
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such file: " + path);
            }
            String name = renameListener != null ? renameListener.rename(path)
                    : System.currentTimeMillis() + "_" + source.getName();
            // Without a target dir, output goes straight into the cache dir; the library uses a
            // luban_disk_cache folder inside it.
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            File out = new File(dir, name);
            if (out.getCanonicalPath().equals(source.getCanonicalPath())) {
                throw new IOException("output would overwrite the source: " + path);
            }
            if (source.length() <= ignoreBy * 1024L) {
                copy(source, out);
                return out;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            String mime = options.outMimeType == null ? "" : options.outMimeType;
            int sample = 1;
            // For example, 4000x3000 ends at sample 4 (longest side 1000); the library chooses its
            // sample by its own rule.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // No EXIF rotation here: a rotated JPEG keeps its stored orientation, whereas the
            // library turns it upright.
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            Bitmap.CompressFormat format;
            if (mime.equals("image/png")) {
                format = Bitmap.CompressFormat.PNG;
            } else if (mime.equals("image/webp")) {
                format = Bitmap.CompressFormat.WEBP;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(format, JPEG_QUALITY, os)) {
                    throw new IOException("cannot encode: " + path);
                }
            } finally {
                bitmap.recycle();
            }
            // Re-encoding can grow an already small image; the source bytes are kept then.
            if (out.length() >= source.length()) {
                copy(source, out);
            }
            return out;
        }

        private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
            try (InputStream in = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }

        private static void copy(File from, File to) throws IOException {
            try (InputStream in = new FileInputStream(from); OutputStream os = new FileOutputStream(to)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
        }
    }
}
