/*
 * Builds the album list for the image picker. onCreate must run first: it keeps the application
 * context and the callbacks, and hooks ON_DESTROY to reset and drop the callbacks and shut down
 * the executor. loadAlbums runs queryAlbums on one worker thread, which walks all images newest
 * first, counts each bucket and takes its first image as the cover. The resulting MatrixCursor is
 * posted back to the main thread. currentSelection is only stored for the caller.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Groups the media store's images by folder (bucket) on a background thread and hands an album
 * cursor to the callbacks on the main thread. Row 0 is the album of all images; the other rows
 * follow in the order of their newest image. Columns: _id and Album's COLUMN_* names.
 */
public class AlbumCollection {
    private static final Uri QUERY_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";
    private static final String[] COLUMNS = {"_id", Album.COLUMN_BUCKET_ID, Album.COLUMN_DISPLAY_NAME,
            Album.COLUMN_COVER, Album.COLUMN_COUNT};

    /**
     * A single thread, so queries run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private AlbumCallbacks callbacks;
    private int currentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        // The application context lets the worker thread query without holding the activity.
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                if (this.callbacks != null) {
                    this.callbacks.onAlbumReset();
                }
                this.callbacks = null;
                // After shutdown, execute would throw RejectedExecutionException; loadAlbums
                // avoids this because callbacks is already null by then.
                executor.shutdown();
            }
        });
    }

    public void loadAlbums() {
        if (callbacks == null) {
            return;
        }
        executor.execute(() -> {
            Cursor albums = queryAlbums();
            handler.post(() -> {
                // Checked again on the main thread because the activity may have been destroyed
                // while the query ran.
                if (callbacks != null) {
                    callbacks.onAlbumLoad(albums);
                }
            });
        });
    }

    private Cursor queryAlbums() {
        // bucket id -> {cover uri, display name, count}
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        long total = 0;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, null, null, ORDER_BY);
            while (cursor != null && cursor.moveToNext()) {
                String cover = ContentUris.withAppendedId(QUERY_URI, cursor.getLong(0)).toString();
                String bucketId = cursor.getString(1);
                Object[] bucket = buckets.get(bucketId);
                if (bucket == null) {
                    // Rows come newest first, so the first image seen in a bucket becomes its
                    // cover; its count starts at 0 and is raised just below.
                    bucket = new Object[]{cover, cursor.getString(2), 0L};
                    // LinkedHashMap keeps buckets in first-seen order, which is the order of each
                    // bucket's newest image.
                    buckets.put(bucketId, bucket);
                }
                // Example: three images in bucket A and two in bucket B give counts of 3 and 2,
                // and a total of 5.
                bucket[2] = (Long) bucket[2] + 1;
                // The all album's cover is the newest image overall; it stays null when there are
                // no rows.
                if (allCover == null) {
                    allCover = cover;
                }
                total++;
            }
        } catch (RuntimeException e) {
            // No storage permission or no media provider: only the empty "all" album is shown.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        MatrixCursor albums = new MatrixCursor(COLUMNS);
        // An _id of -1 keeps the all row apart from the bucket rows, whose ids are numbered from
        // 0.
        albums.addRow(new Object[]{-1L, Album.ALBUM_ID_ALL, Album.ALBUM_ID_ALL, allCover, total});
        long rowId = 0;
        for (Map.Entry<String, Object[]> entry : buckets.entrySet()) {
            Object[] bucket = entry.getValue();
            albums.addRow(new Object[]{rowId++, entry.getKey(), bucket[1], bucket[0], bucket[2]});
        }
        return albums;
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }
}
