// Stand-in for the platform's media provider and media scanner (authority "media"), which the host
// lacks. When created it indexes every file and folder under external storage into one in-memory
// SQLite table with the MediaStore columns the app names; content://media/external/file[/id] is
// that table and external/{images,video,audio}/media[/id] its rows of that media_type, so a file
// has the same _id in both, as on a device. Not in the manifest ("media" belongs to the system):
// the host registers it.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore.Images.ImageColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {
    /** The Uri's table by media_type: FileColumns.MEDIA_TYPE_IMAGE = 1, _AUDIO = 2, _VIDEO = 3. */
    private static final List<String> TABLES = Arrays.asList("file", "images", "audio", "video");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // In memory only, so the index and its _ids start anew with each provider, unlike the
        // platform's lasting database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _size INTEGER,"
                + " date_modified INTEGER, _display_name TEXT, mime_type TEXT, media_type INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT)");
        List<File> found = new ArrayList<>();
        // Scanned once, here: files that appear later get no row, unlike on a device, where the
        // scanner adds them.
        walk(Environment.getExternalStorageDirectory(), found);
        // Oldest first: the newest file gets the highest _id, as if scanned when it appeared.
        found.sort(Comparator.comparingLong(File::lastModified).thenComparing(File::getPath));
        for (File file : found) {
            db.insert("files", null, row(file));
        }
        return true;
    }

    private static void walk(File dir, List<File> found) {
        File[] children = dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            found.add(child);
            if (child.isDirectory()) {
                walk(child, found);
            }
        }
    }

    private static ContentValues row(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = file.isDirectory() || dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        File parent = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put(FileColumns.DATA, file.getPath());
        values.put(FileColumns.SIZE, file.length());
        values.put(FileColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(FileColumns.DISPLAY_NAME, name);
        values.put(FileColumns.MIME_TYPE, mime);
        String kind = mime == null ? "" : mime.substring(0, mime.indexOf('/'));
        values.put(FileColumns.MEDIA_TYPE, Math.max(0, TABLES.indexOf(kind.equals("image") ? "images" : kind)));
        values.put(ImageColumns.BUCKET_ID, parent.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put(ImageColumns.BUCKET_DISPLAY_NAME, parent.getName());
        return values;
    }

    /**
     * WHERE clause for the rows the Uri names within selection, its values added to args; null for
     * a Uri this provider does not serve (e.g. thumbnails, of which it has none).
     */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> path = uri.getPathSegments();
        int type = path.size() < 2 ? -1 : TABLES.indexOf(path.get(1));
        int idAt = type > 0 ? 3 : 2;
        if (type < 0 || type > 0 && (path.size() < 3 || !path.get(2).equals("media"))) {
            return null;
        }
        StringBuilder where = new StringBuilder("1");
        if (type > 0) {
            where.append(" AND media_type = ?");
            args.add(String.valueOf(type));
        }
        if (path.size() > idAt) {
            where.append(" AND _id = ?");
            args.add(path.get(idAt));
        }
        if (!TextUtils.isEmpty(selection)) {
            where.append(" AND (").append(selection).append(')');
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        dropRowsOfRemovedFiles();
        return rows(uri, projection, selection, selectionArgs, sortOrder);
    }

    private Cursor rows(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return where == null ? null
                : db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    /**
     * The scanner's part for files deleted directly (the app then calls MediaScannerConnection,
     * which the host does not pass on): their rows go.
     */
    private void dropRowsOfRemovedFiles() {
        try (Cursor rows = db.query("files", new String[]{FileColumns._ID, FileColumns.DATA}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    db.delete("files", FileColumns._ID + " = ?", new String[]{rows.getString(0)});
                }
            }
        }
    }

    /** Removes the rows and, as on a device, their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        if (where == null) {
            return 0;
        }
        String[] bound = args.toArray(new String[0]);
        try (Cursor rows = db.query("files", new String[]{FileColumns.DATA}, where, bound, null, null, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("files", where, bound);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> args = new ArrayList<>();
        String where = where(uri, selection, selectionArgs, args);
        return where == null ? 0 : db.update("files", values, where, args.toArray(new String[0]));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Adds no row and returns null; the platform provider inserts one and returns its Uri.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, FileColumns.MIME_TYPE);
    }

    /** The file of the row whose id ends the Uri. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, FileColumns.DATA);
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    /** The column of the one row the Uri names; null unless it names exactly one. */
    private String column(Uri uri, String column) {
        try (Cursor row = rows(uri, new String[]{column}, null, null, null)) {
            return row != null && row.getCount() == 1 && row.moveToFirst() ? row.getString(0) : null;
        }
    }
}
