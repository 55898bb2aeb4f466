package com.zt.garbage.cleanmaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports when a downward scroll has reached the end of the list, for paging.
 */
public class SuperRecycler extends RecyclerView {

    private OnBottomCallback mOnBottomCallback;

    public SuperRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the list cannot scroll further down: its end is on screen
                if (mOnBottomCallback != null && dy > 0 && !recyclerView.canScrollVertically(1)) {
                    // dy > 0 keeps upward scrolls and layout passes, which report dy 0, from
                    // firing this.
                    mOnBottomCallback.onBottom();
                }
            }
        });
    }

    /**
     * Null turns the check off.
     */
    public void setOnBottomCallback(OnBottomCallback onBottomCallback) {
        mOnBottomCallback = onBottomCallback;
    }

    public interface OnBottomCallback {
        void onBottom();
    }
}
