/*
 * Wraps a ListPopupWindow as an album spinner. The caller supplies the adapter, the TextView that
 * shows the chosen album, and the anchor view. A click on that text sizes and shows the popup; a
 * click on a row dismisses it, writes the row's album name into the text and then calls the
 * OnItemSelectedListener. setSelection moves the highlighted row and updates the text without
 * calling the listener.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.bean.Album;

/**
 * Album drop-down: a tap on the selected-album text opens a popup list of albums under the anchor
 * view; picking a row writes its name into that text and calls the item-selected listener.
 */
public class AlbumsSpinner {
    private static final int MAX_SHOWN_COUNT = 6;
    private static final int ROW_HEIGHT_DP = 72;

    private final ListPopupWindow listPopupWindow;
    private CursorAdapter adapter;
    private TextView selected;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;

    public AlbumsSpinner(Context context) {
        listPopupWindow = new ListPopupWindow(context);
        // A modal popup takes focus, so touching outside it dismisses it.
        listPopupWindow.setModal(true);
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // The name is written before the listener runs, so the listener already sees the new
            // text.
            onItemSelected(parent.getContext(), position);
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(parent, view, position, id);
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setSelection(Context context, int position) {
        listPopupWindow.setSelection(position);
        showName(context, position);
    }

    private void onItemSelected(Context context, int position) {
        listPopupWindow.dismiss();
        showName(context, position);
    }

    private void showName(Context context, int position) {
        Cursor cursor = adapter == null ? null : adapter.getCursor();
        // Does nothing until the adapter, its cursor and the text view are all set, or when
        // position is past the last row.
        if (selected == null || cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        selected.setText(Album.valueOf(cursor).getDisplayName(context));
    }

    public void setAdapter(CursorAdapter adapter) {
        listPopupWindow.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setSelectedTextView(TextView textView) {
        selected = textView;
        selected.setOnClickListener(v -> {
            // Example: at density 2.0 a row is 144 px; with more than 6 albums the height is
            // capped at 864 px, otherwise the popup wraps its content.
            int rowHeight = (int) (ROW_HEIGHT_DP * v.getResources().getDisplayMetrics().density);
            listPopupWindow.setHeight(adapter != null && adapter.getCount() > MAX_SHOWN_COUNT
                    ? rowHeight * MAX_SHOWN_COUNT : ListPopupWindow.WRAP_CONTENT);
            listPopupWindow.show();
        });
    }

    public void setPopupAnchorView(View view) {
        listPopupWindow.setAnchorView(view);
    }
}
