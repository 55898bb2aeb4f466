package com.zt.garbage.cleanmaster.widget;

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
 * Ring progress: the arc covers progress/max of the circle, starting at the top. A TextView given
 * to setTextView shows the progress as a whole number.
 */
public class CircleBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private int max = 100;
    private TextView textView;

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setProgressNum(float progress, int max) {
        this.progress = progress;
        this.max = max;
        if (textView != null) {
            textView.setText(String.valueOf((int) progress));
        }
        invalidate();
    }

    public void setProgressNum(int progress, int max) {
        setProgressNum((float) progress, max);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        float sweep = max > 0 ? 360f * Math.min(progress, max) / max : 0;
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
    }
}
