/*
 * Draws a 270-degree gauge: a faint background arc, a gradient arc whose sweep is shownValues over
 * maxValues, optional dial ticks, an optional title above the centre and a unit below.
 * setCurrentValues clamps the target and stores it in curValues. It then runs a 1.5 s decelerating
 * animator that moves shownValues toward the target, reporting each frame and the end through
 * IColorArcValue. onSizeChanged fits a square arc box into the view and rebuilds the gradient
 * shader around its centre, and setSweepGradient swaps that shader's colours.
 */
package com.zt.garbage.cleanmaster.widget.mainview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Arc gauge of 270 degrees. setCurrentValues animates the arc from the shown value to the target;
 * the target is held at once, so getCurrentValues returns it while the arc is still moving.
 */
public class ColorArcProgressBar extends View {

    /**
     * Angles run clockwise from the 3 o'clock direction, so the arc starts at lower left (135) and
     * ends at lower right (405, that is 45), leaving the gap at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private float maxValues = 100f;
    private float curValues = 0f;
    /**
     * The value currently drawn; it differs from curValues only while an animation runs.
     */
    private float shownValues = 0f;

    private boolean isNeedTitle = true;
    private boolean isNeedDial = true;
    private boolean isNeedUnit = true;
    private boolean isSweepGradient = false;
    private String title = "";
    private String unit = "%";

    /**
     * False from the start of a run until its onAnimationEnd; a replaced run does not reset it, so
     * it stays false until the newest run ends.
     */
    private boolean animFinish = true;
    private ValueAnimator animator;
    private IColorArcValue iColorArcValue;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(12 * density);
        bgPaint.setColor(0x55FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(12 * density);
        dialPaint.setStrokeWidth(2 * density);
        dialPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
    }

    public void setMaxValues(float maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setIsNeedTitle(boolean isNeedTitle) {
        this.isNeedTitle = isNeedTitle;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setIsNeedDial(boolean isNeedDial) {
        this.isNeedDial = isNeedDial;
        invalidate();
    }

    public void setIsNeedUnit(boolean isNeedUnit) {
        this.isNeedUnit = isNeedUnit;
        invalidate();
    }

    public void setiColorArcValue(IColorArcValue iColorArcValue) {
        this.iColorArcValue = iColorArcValue;
    }

    /** Red sweep gradient when true, the normal blue-green gradient otherwise. */
    public void setSweepGradient(boolean sweepGradient) {
        this.isSweepGradient = sweepGradient;
        updateShader();
        invalidate();
    }

    public boolean isAnimFinish() {
        return animFinish;
    }

    /** The target of the last setCurrentValues call. */
    public float getCurrentValues() {
        return curValues;
    }

    /**
     * Animates from the shown value to the target (kept within 0..max). Every frame reports the
     * value through setArcValue; endAnim fires once when the run ends.
     */
    public void setCurrentValues(float currentValues) {
        // Example with max 100: 130 becomes 100 and -5 becomes 0.
        if (currentValues > maxValues) {
            currentValues = maxValues;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        curValues = currentValues;
        if (animator != null) {
            // Listeners come off before cancel because cancel also fires onAnimationEnd. That
            // would jump shownValues to the new target and call endAnim for the run being
            // replaced.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animFinish = false;
        // Starts from shownValues, the value reached so far, so a replaced run continues without a
        // jump.
        animator = ValueAnimator.ofFloat(shownValues, curValues);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            shownValues = (float) animation.getAnimatedValue();
            if (iColorArcValue != null) {
                // Reports the truncated value, so 42.7 arrives as 42.
                iColorArcValue.setArcValue((int) shownValues);
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Makes the drawn value equal getCurrentValues by the time animFinish turns true.
                shownValues = curValues;
                animFinish = true;
                invalidate();
                if (iColorArcValue != null) {
                    iColorArcValue.endAnim();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 400 by 300 view with a 24 px stroke and no padding gives a 300 px square
        // centred across, inset by 24, so the arc box runs from 74 to 326 across and from 24 to
        // 276 down.
        float pad = arcPaint.getStrokeWidth() + getPaddingLeft();
        float size = Math.min(w, h);
        float left = (w - size) / 2f + pad;
        float top = (h - size) / 2f + pad;
        arcRect.set(left, top, left + size - 2 * pad, top + size - 2 * pad);
        // The shader depends on arcRect's centre, so it is rebuilt on every size change; one built
        // earlier by setSweepGradient is centred on the still-empty box until then.
        updateShader();
    }

    private void updateShader() {
        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        int[] colors = isSweepGradient
                ? new int[]{0xFFFFC107, 0xFFFF5722, 0xFFE53935, 0xFFFFC107}
                : new int[]{0xFF00E5FF, 0xFF00C853, 0xFF2979FF, 0xFF00E5FF};
        SweepGradient gradient = new SweepGradient(cx, cy, colors, null);
        // The gradient starts where the arc starts.
        Matrix matrix = new Matrix();
        // SweepGradient begins at 0 degrees. Rotating by 130 puts its first colour five degrees
        // before the arc start, and the seam where the last colour meets the first lands in the
        // bottom gap rather than on the drawn arc.
        matrix.setRotate(START_ANGLE - 5, cx, cy);
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // Guards against a zero or negative maximum; with max 100 and shown 50 the sweep is 135
        // degrees.
        float sweep = maxValues > 0 ? SWEEP_ANGLE * shownValues / maxValues : 0;
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, arcPaint);
        float cx = arcRect.centerX();
        float cy = arcRect.centerY();
        if (isNeedDial) {
            // Ticks sit just inside the arc, each one stroke width long.
            float outer = arcRect.width() / 2f - arcPaint.getStrokeWidth();
            float inner = outer - arcPaint.getStrokeWidth();
            // The inclusive loop draws 31 ticks, 9 degrees apart, with the first and last at the
            // arc's two ends.
            for (int i = 0; i <= 30; i++) {
                double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / 30f);
                canvas.drawLine(cx + (float) (inner * Math.cos(angle)), cy + (float) (inner * Math.sin(angle)),
                        cx + (float) (outer * Math.cos(angle)), cy + (float) (outer * Math.sin(angle)), dialPaint);
            }
        }
        if (isNeedTitle && title != null) {
            // Title and unit baselines sit a quarter of the box height above and below the centre.
            canvas.drawText(title, cx, cy - arcRect.height() / 4f, textPaint);
        }
        if (isNeedUnit) {
            canvas.drawText(unit, cx, cy + arcRect.height() / 4f, textPaint);
        }
    }

    /** Reports the animated value while the arc moves and the end of each run. */
    public interface IColorArcValue {
        /**
         * Receives the truncated shown value on every animation frame.
         */
        void setArcValue(int value);

        /**
         * Called once when a run ends without being replaced by a newer setCurrentValues call.
         */
        void endAnim();
    }
}
