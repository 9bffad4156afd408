// Stands in for the Crystal range seek bar (com.crystal.crystalrangeseekbar, not served here): a
// bar with two thumbs that pick a range from 0 to a maximum.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A range from 0 to the maximum with a start and an end thumb, kept at least the gap apart. The
 * thumb values are reported as Longs when applied and while a thumb is dragged.
 */
public class CrystalRangeSeekbar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float maxValue = 100f;
    private float gap;
    private float startValue;
    private float endValue;
    private float pendingEndValue;
    private boolean draggingStart;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.DKGRAY);
        rangePaint.setStrokeWidth(4 * density);
    }

    /**
     * Sets the range maximum.
     */
    public CrystalRangeSeekbar setMaxValue(float max) {
        maxValue = max;
        return this;
    }

    /**
     * Sets the end thumb's value, taken on by apply().
     */
    public CrystalRangeSeekbar setMaxStartValue(float value) {
        pendingEndValue = value;
        return this;
    }

    /**
     * Sets the least distance between the thumbs.
     */
    public void setGap(float gap) {
        this.gap = gap;
    }

    /**
     * Applies the values set and reports them.
     */
    public void apply() {
        startValue = 0f;
        endValue = Math.min(Math.max(pendingEndValue, Math.min(gap, maxValue)), maxValue);
        invalidate();
        report();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    private void report() {
        if (listener != null) {
            listener.valueChanged((long) startValue, (long) endValue);
        }
    }

    private float barLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float barWidth() {
        return getWidth() - getPaddingRight() - thumbRadius - barLeft();
    }

    private float toX(float value) {
        return barLeft() + (maxValue > 0 ? value / maxValue : 0) * barWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(barLeft(), y, barLeft() + barWidth(), y, barPaint);
        canvas.drawLine(toX(startValue), y, toX(endValue), y, rangePaint);
        canvas.drawCircle(toX(startValue), y, thumbRadius, rangePaint);
        canvas.drawCircle(toX(endValue), y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || barWidth() <= 0) {
            return false;
        }
        float value = Math.min(Math.max((event.getX() - barLeft()) / barWidth(), 0f), 1f) * maxValue;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingStart = Math.abs(value - startValue) < Math.abs(value - endValue)
                        || (startValue == endValue && value < startValue);
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the nearer thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (draggingStart) {
                    startValue = Math.max(0f, Math.min(value, endValue - gap));
                } else {
                    endValue = Math.min(maxValue, Math.max(value, startValue + gap));
                }
                invalidate();
                report();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
        }
        return super.onTouchEvent(event);
    }
}
