package com.zt.garbage.cleanmaster.clearui;

import android.view.View;

/**
 * Tap on a list cell, by adapter position.
 */
public interface OnItemClickListener {
    /**
     * position is the adapter position at tap time, which can differ from the one at bind time.
     */
    void onItemClick(View view, int position);
}
