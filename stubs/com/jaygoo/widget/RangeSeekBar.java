/*
 * Replacement for com.jaygoo.widget.RangeSeekBar (not served here): a bar with two thumbs that
 * choose a range between a minimum and a maximum, kept at least a given span apart. Dragging the
 * nearer thumb moves it.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private float left = 0f;
    private float right = 100f;
    private boolean trackingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Only View's own attributes apply here; the library's XML attributes for range, mode and
     * colours are not read.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is checked here; the library throws IllegalArgumentException when max is not above
     * min, or when minInterval is negative or not below the span.
     */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        setProgress(left, right);
    }

    /** Clamped to the range and the minimum span. */
    public void setProgress(float leftValue, float rightValue) {
        left = Math.max(min, Math.min(leftValue, max - minInterval));
        right = Math.min(max, Math.max(rightValue, left + minInterval));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float thumbRadius() {
        return getHeight() / 4f;
    }

    private float xOf(float value) {
        float r = thumbRadius();
        return r + (getWidth() - 2 * r) * (max > min ? (value - min) / (max - min) : 0f);
    }

    private float valueOf(float x) {
        float r = thumbRadius();
        float width = getWidth() - 2 * r;
        return min + (max - min) * (width > 0 ? Math.max(0f, Math.min(1f, (x - r) / width)) : 0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(getHeight() / 10f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        canvas.drawCircle(xOf(left), y, thumbRadius(), paint);
        canvas.drawCircle(xOf(right), y, thumbRadius(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                trackingLeft = Math.abs(event.getX() - xOf(left)) <= Math.abs(event.getX() - xOf(right));
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, trackingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (trackingLeft) {
                    left = Math.max(min, Math.min(value, right - minInterval));
                } else {
                    right = Math.min(max, Math.max(value, left + minInterval));
                }
                invalidate();
                if (listener != null) listener.onRangeChanged(this, left, right, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, trackingLeft);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
