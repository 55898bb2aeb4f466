package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queries the images of one album from the media store on a background thread and hands the
 * cursor to the callbacks on the main thread. Each load restarts: only the newest request is
 * delivered. The delivered cursor stays open until the next delivery or until the activity is
 * destroyed.
 */
public class AlbumMediaCollection {
    private static final Uri QUERY_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.MIME_TYPE};
    private static final String ORDER_BY = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private AlbumMediaCallbacks callbacks;
    private int request;
    private Cursor current;

    public void onCreate(FragmentActivity activity, AlbumMediaCallbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.callbacks = callbacks;
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();
            }
        });
    }

    private void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumMediaReset();
        }
        callbacks = null;
        // Makes any in-flight result stale, so deliver closes it instead of handing it on.
        request++;
        if (current != null) {
            current.close();
            current = null;
        }
        executor.shutdown();
    }

    /**
     * Images of the album, newest first; all images when album.isAll(). Does nothing before
     * onCreate or after the activity is destroyed.
     */
    public void load(Album album) {
        if (callbacks == null) {
            return;
        }
        // Expected on the main thread, where deliver compares request. Load A then B: A arrives as
        // 1 against 2 and is closed.
        final int thisRequest = ++request;
        // The bucket id is bound as an argument, not written into the SQL.
        final String selection = album.isAll() ? null : MediaStore.Images.Media.BUCKET_ID + "=?";
        final String[] selectionArgs = album.isAll() ? null : new String[]{album.getId()};
        executor.execute(() -> {
            Cursor cursor;
            try {
                cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection, selectionArgs, ORDER_BY);
            } catch (RuntimeException e) {
                // No storage permission or no media provider: delivered as no rows.
                cursor = null;
            }
            final Cursor result = cursor;
            handler.post(() -> deliver(thisRequest, result));
        });
    }

    private void deliver(int thisRequest, Cursor cursor) {
        // A stale result, or one arriving after destroy, reaches no one, so it is closed here.
        if (thisRequest != request || callbacks == null) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        Cursor old = current;
        current = cursor;
        // The new cursor, possibly null, is handed over before the old one is closed, so the
        // adapter has already switched away from it.
        callbacks.onAlbumMediaLoad(cursor);
        // The same cursor delivered twice must not be closed while in use.
        if (old != null && old != cursor) {
            old.close();
        }
    }

    public interface AlbumMediaCallbacks {
        void onAlbumMediaLoad(Cursor cursor);

        void onAlbumMediaReset();
    }
}
