/*
 * Draws a circle outline in the main colour, fills its lower part with half-transparent water to a
 * height set by the ratio, and writes the ratio as a percentage in the centre. setCurrentRatio
 * clamps the ratio to 0..100 and redraws.
 */
package com.zt.garbage.cleanmaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zt.garbage.cleanmaster.R;

/**
 * Round gauge filled with water up to the current ratio (0..100), with the ratio written in the
 * middle.
 */
public class WaterView extends View {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int currentRatio;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = ContextCompat.getColor(context, R.color.main_color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(color);
        waterPaint.setColor(color);
        waterPaint.setAlpha(160);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurrentRatio(int ratio) {
        currentRatio = Math.max(0, Math.min(100, ratio));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the full stroke width leaves room for the border; a view too small to leave
        // any radius draws nothing.
        float r = Math.min(cx, cy) - borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        // Clipping to the circle turns the drawn rectangle into a circular segment; save and
        // restore drop the clip so the border and text are not cut.
        canvas.clipPath(clip);
        // The water surface rises from the bottom of the circle: with cy 100 and r 80, ratio 0
        // puts it at 180, ratio 25 at 140 and ratio 100 at 20, the top.
        float top = cy + r - 2 * r * currentRatio / 100f;
        canvas.drawRect(cx - r, top, cx + r, cy + r, waterPaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        // Shifting by half of ascent plus descent centres the glyphs vertically on cy.
        canvas.drawText(currentRatio + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
