package com.zt.garbage.cleanmaster.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that reports when a downward scroll has reached the last item, for paging.
 */
public class SuperRecycler extends RecyclerView {

    private OnBottomCallback mOnBottomCallback;

    public SuperRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mOnBottomCallback != null && dy > 0 && isSlideToBottom()) {
                    mOnBottomCallback.onBottom();
                }
            }
        });
    }

    public void setOnBottomCallback(OnBottomCallback onBottomCallback) {
        mOnBottomCallback = onBottomCallback;
    }

    private boolean isSlideToBottom() {
        if (!(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return false;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        return manager.findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1;
    }

    public interface OnBottomCallback {
        void onBottom();
    }
}
