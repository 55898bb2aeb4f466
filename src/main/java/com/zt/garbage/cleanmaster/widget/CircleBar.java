/*
 * Draws a grey full-circle track and a rounded arc in the main colour whose sweep follows
 * progress. setProgressNum animates progress with a ValueAnimator. Each frame stores the value,
 * updates the optional TextView and redraws, and onDraw turns the stored value into the arc.
 */
package com.zt.garbage.cleanmaster.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zt.garbage.cleanmaster.R;

/**
 * Ring progress out of 100: the arc covers progress/100 of the circle, starting at the top, and
 * moves to a new value over the given time. A TextView given to setTextView counts along as a
 * whole number.
 */
public class CircleBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private ValueAnimator animator;
    private TextView textView;

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8 dp; at density 2 that is 16 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    /** Moves the ring from its current value to progress (0..100) over time milliseconds. */
    public void setProgressNum(float progress, int time) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value reached by any cancelled run, so a new target given mid-animation
        // continues without a jump.
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(time);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            if (textView != null) {
                // The cast truncates, so 57.9 shows as 57.
                textView.setText(String.valueOf((int) this.progress));
            }
            invalidate();
        });
        animator.start();
    }

    public void setProgressNum(int progress, int time) {
        setProgressNum((float) progress, time);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the whole stroke inside the view; with a 16 px stroke
        // the oval runs from 8 to width minus 8.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Values above 100 draw a full ring; 25 gives a sweep of 90 degrees, drawn clockwise from
        // -90, which is the top.
        float sweep = 360f * Math.min(progress, 100) / 100;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
