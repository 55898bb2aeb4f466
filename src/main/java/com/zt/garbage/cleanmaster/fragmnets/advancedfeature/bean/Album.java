/*
 * Value object for one row of the album cursor built by AlbumCollection: bucket id, cover Uri,
 * display name and image count. The id "-1" marks the album of all images, whose name comes from a
 * string resource instead of the cursor.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.zt.garbage.cleanmaster.R;

/**
 * One image folder (media store bucket), or the album of all images when the id is ALBUM_ID_ALL.
 */
public class Album {
    /**
     * AlbumCollection writes this "-1" into both the id and the name columns of row 0.
     */
    public static final String ALBUM_ID_ALL = String.valueOf(-1);

    /** Columns of the album cursor written by AlbumCollection. */
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_COVER = "cover";
    public static final String COLUMN_COUNT = "count";

    private final String id;
    private final Uri cover;
    private final String displayName;
    private long count;

    public Album(String id, Uri cover, String displayName, long count) {
        this.id = id;
        this.cover = cover;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * Reads the current row of an AlbumCollection cursor.
     */
    public static Album valueOf(Cursor cursor) {
        // The cover column is null when there are no images, so it is parsed into a Uri only when
        // present.
        String cover = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER));
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID)),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DISPLAY_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public String getId() {
        return id;
    }

    public Uri getCover() {
        return cover;
    }

    public long getCount() {
        return count;
    }

    /**
     * count is the only mutable field; each call adds one, e.g. 5 becomes 6.
     */
    public void addCaptureCount() {
        count++;
    }

    public String getDisplayName(Context context) {
        // For the all album the name column only holds "-1", so the localised string replaces it.
        if (isAll()) {
            return context.getString(R.string.album_name_all);
        }
        return displayName;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }
}
