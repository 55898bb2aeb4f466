/*
 * A single-line TextView that scrolls overflowing text as an endless marquee from creation,
 * without needing real focus.
 */
package com.zt.garbage.cleanmaster.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollTextView extends AppCompatTextView {

    public ScrollTextView(Context context) {
        super(context, null);
        formatText();
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        formatText();
    }

    /**
     * TextView runs its marquee only while focused or selected, so reporting focus at all times
     * keeps the text scrolling when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    private void formatText() {
        setSingleLine(true);
        setLines(1);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSelected(true);
        setSelectAllOnFocus(true);
        setMarqueeRepeatLimit(-1);// -1: repeat indefinitely
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }
}
