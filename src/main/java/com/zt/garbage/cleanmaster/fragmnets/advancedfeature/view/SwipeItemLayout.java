/*
 * Slides a RecyclerView row sideways to uncover a menu. The first child is measured as the row's
 * content. The remaining children are laid out past the row's own right edge and revealed by
 * moving the scroll offset between 0 and their summed width. Finger drags set that offset directly
 * through drag, while open and close animate it with an OverScroller whose steps computeScroll
 * applies frame by frame. The nested listener is added to the RecyclerView: for each gesture it
 * picks the row under the finger, decides whether the movement is a horizontal swipe, and tracks
 * the one row left open so a later touch elsewhere closes it.
 */
package com.zt.garbage.cleanmaster.fragmnets.advancedfeature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose first child is the content and whose other children form a menu laid out to the
 * right of it. Scrolling the row left reveals the menu; OnSwipeItemTouchListener drives it.
 */
public class SwipeItemLayout extends ViewGroup {
    /**
     * Runs the open and close animations; drag and onDetachedFromWindow abort it first, so a
     * finger drag or a detach is not undone by a running animation.
     */
    private final OverScroller scroller;

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getChildAt(0);
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int height = main.getMeasuredHeight();
        // Menus get exactly the content's height, so they fill the row vertically; their width
        // comes from their own layout width against the parent's width spec.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeightSpec);
        }
        // The row's width is the content's width resolved against the spec, so the menus, laid out
        // beyond it, stay hidden until the row is scrolled.
        setMeasuredDimension(resolveSize(main.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        main.layout(0, 0, getMeasuredWidth(), main.getMeasuredHeight());
        // Menus are placed one after another from the row's right edge; with a 1080 px row and
        // menus 200 and 150 wide, they span 1080–1280 and 1280–1430.
        int left = getMeasuredWidth();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
            left += menu.getMeasuredWidth();
        }
    }

    /**
     * Sums the measured widths of every child after the first, 350 for the example above; it is 0
     * before the first measure, and it is the largest scroll offset drag and open use.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    /**
     * Moves the row by dx pixels, kept between closed and fully open.
     */
    void drag(int dx) {
        scroller.abortAnimation();
        // The new offset is clamped to 0..menu width: with a 350 px menu at offset 300, dx +80
        // gives 350 and dx −400 gives 0; a positive dx opens the row further.
        scrollTo(Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx)), 0);
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        // Starts a 200 ms animation from the current offset by the remaining distance; the posted
        // invalidate leads to computeScroll, which applies the first step.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is true while the animation runs; each step scrolls and asks for
        // another frame, so the loop ends on its own when the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Opens a row on a left swipe and closes it on a right swipe. While a row is open, a touch on
     * another row or on the open row's content only closes it; a touch on its menu goes through.
     * Taps that start no swipe reach the item views.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        /**
         * Distance in pixels a finger must travel before the gesture counts as a swipe.
         */
        private final int touchSlop;
        /**
         * Row under the current gesture's down event, or null when that child is not a
         * SwipeItemLayout; reset at the end of every gesture.
         */
        private SwipeItemLayout captured;
        /**
         * The single row left open after a swipe; only one is tracked, and opening another row
         * replaces it.
         */
        private SwipeItemLayout opened;
        private float downX, downY, lastX;
        private boolean dragging;
        /**
         * True when the down event's only effect was closing the open row; returning it from DOWN
         * sends the rest of that gesture to onTouchEvent, where nothing moves, so item views never
         * see it.
         */
        private boolean blocking;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    downX = lastX = x;
                    downY = y;
                    dragging = false;
                    blocking = false;
                    View child = rv.findChildViewUnder(x, y);
                    // findChildViewUnder returns the RecyclerView's direct child, so a row only
                    // swipes when the item view itself is a SwipeItemLayout.
                    captured = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Closes on a touch on another row, or on the open row left of its visible
                    // menu: row right 1080 with offset 350 puts the menu at 730, so x 500 closes
                    // and x 800 goes through.
                    if (opened != null && (opened != captured
                            || x < opened.getRight() - opened.getScrollX())) {
                        opened.close();
                        opened = null;
                        blocking = true;
                    }
                    return blocking;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (captured == null) {
                        return false;
                    }
                    float dx = x - downX;
                    // A swipe starts only when horizontal travel passes the slop and beats
                    // vertical travel, so vertical list scrolling stays with the RecyclerView:
                    // with slop 24, dx 30 and dy 10 drags, dx 30 and dy 40 does not.
                    if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(y - downY)) {
                        dragging = true;
                        // The first drag step is measured from here, not from the down point, so
                        // the row does not jump by the slop distance.
                        lastX = x;
                        // Stops ancestors such as a pager from taking over the horizontal gesture.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // Returning true intercepts, so the rest of the gesture goes to onTouchEvent
                    // instead of the item views.
                    return dragging;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A tap on an open row's menu goes through and the row closes behind it.
                    if (captured != null && captured == opened) {
                        opened.close();
                        opened = null;
                    }
                    captured = null;
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (dragging && captured != null) {
                        // lastX − x is positive when the finger moves left, e.g. 20 px left gives
                        // drag(20), which reveals more of the menu.
                        captured.drag((int) (lastX - e.getX()));
                        lastX = e.getX();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging && captured != null) {
                        // Snaps at half the menu: with a 350 px menu, offset 176 opens fully and
                        // offset 175 closes.
                        if (captured.getScrollX() > captured.getMenuWidth() / 2) {
                            captured.open();
                            // Any other row that was open was already closed on this gesture's
                            // down event, so replacing the reference loses no open row.
                            opened = captured;
                        } else {
                            captured.close();
                            if (opened == captured) {
                                opened = null;
                            }
                        }
                    }
                    dragging = false;
                    blocking = false;
                    captured = null;
                    break;
                default:
                    break;
            }
        }

        /**
         * Children asking not to be intercepted leave this listener's state as it is.
         */
        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
