/*
 * Parcelable snapshot of one media-store image row. valueOf reads the id, MIME type, size and path
 * from a cursor, and the constructor builds the content Uri from the id. The parcel constructor
 * reads the five fields back in the same order that writeToParcel writes them.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One image row of the media store: its content Uri, absolute file path and size in bytes.
 */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final String path;

    private Item(long id, String mimeType, long size, String path) {
        this.id = id;
        this.mimeType = mimeType;
        // Example: id 42 gives the images content Uri with "/42" appended.
        this.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        this.size = size;
        // A null DATA value becomes "", so path is never null.
        this.path = path == null ? "" : path;
    }

    /**
     * Reads the cursor's current row, which needs the _ID, MIME_TYPE, SIZE and DATA columns.
     */
    public static Item valueOf(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if any of the four columns is
        // missing from the cursor's projection.
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
    }

    private Item(Parcel source) {
        id = source.readLong();
        mimeType = source.readString();
        // The Uri is read from the parcel rather than rebuilt; this read must stay third to match
        // writeToParcel.
        uri = source.readParcelable(Uri.class.getClassLoader());
        size = source.readLong();
        path = source.readString();
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
        dest.writeString(path);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };

    @Override
    public String toString() {
        return "Item{id=" + id + ", mimeType=" + mimeType + ", size=" + size + ", path=" + path + "}";
    }
}
