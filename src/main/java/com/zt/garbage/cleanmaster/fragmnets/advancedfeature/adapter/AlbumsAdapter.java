/*
 * CursorAdapter for the album drop-down: each row of an AlbumCollection cursor is read into an
 * Album and shown as its cover, name and image count.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album;

/**
 * Rows of the album drop-down: cover, name and image count of each AlbumCollection row. The
 * constructor only keeps the context, so it may run before an activity is attached.
 */
public class AlbumsAdapter extends CursorAdapter {

    public AlbumsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Inflating against the parent without attaching keeps the row's layout params; the list
        // adds the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_list, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row's position before bindView, and
        // Album.valueOf reads that current row.
        Album album = Album.valueOf(cursor);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.getDisplayName(context));
        ((TextView) view.findViewById(R.id.album_media_count))
                .setText(context.getString(R.string.album_count, album.getCount()));
        ImageView cover = view.findViewById(R.id.album_cover);
        // Glide.with(cover) ties the request to the view; centerCropTransform scales the cover to
        // fill the view and crops the overflow.
        Glide.with(cover).load(album.getCover()).apply(RequestOptions.centerCropTransform()).into(cover);
    }
}
