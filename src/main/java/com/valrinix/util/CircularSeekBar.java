/*
 * Custom View drawing a progress ring. The constructor reads and clamps max and progress from the
 * android-namespace attributes. onSizeChanged fits a square arc rectangle inside the padding, and
 * onDraw draws the track, arc and thumb from mProgress / mMax. onTouchEvent turns finger angles
 * into progress through progressAt. Every change goes through the private setProgress, which
 * clamps, skips unchanged values, redraws and notifies the listener, so drags and programmatic
 * calls share one path.
 */
package com.valrinix.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valrinix.R;

/**
 * A round seek bar: a ring with an arc from the top, clockwise, covering progress / max of it,
 * and a thumb at the arc's end. Dragging on the ring sets the progress. The layout may set
 * android:max (default 100) and android:progress (default 0).
 */
public class CircularSeekBar extends View {

    /**
     * On a drag that starts on the ring, onStartTrackingTouch comes first. onProgressChanged
     * follows for each changed value, and onStopTrackingTouch comes on lift or cancel.
     */
    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    /**
     * Lets the constructor read the standard max and progress attributes straight from the
     * AttributeSet, without a styleable.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Never below 1: the default is 100, the attribute is clamped to at least 1 and there is no
     * setter, so onDraw never divides by zero.
     */
    private int mMax = 100;
    private int mProgress = 0;
    private OnCircularSeekBarChangeListener mListener;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    /**
     * Derived from screen density in the constructor as 4dp for the ring and 8dp for the thumb;
     * onSizeChanged uses both to inset the ring.
     */
    private float mStrokeWidth;
    private float mThumbRadius;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Max is clamped to at least 1, then progress into 0..max; for example max 50 with
            // progress 80 gives 50.
            mMax = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "max", mMax));
            mProgress = Math.min(mMax, Math.max(0, attrs.getAttributeIntValue(ANDROID_NS, "progress", mProgress)));
        }
        float density = getResources().getDisplayMetrics().density;
        mStrokeWidth = 4 * density;
        mThumbRadius = 8 * density;

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.gray_custom_icon));

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));

        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Values are kept within 0..max. Listeners hear of a change with fromUser false.
     */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    public int getMax() {
        return mMax;
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        mListener = listener;
    }

    private void setProgress(int progress, boolean fromUser) {
        progress = Math.min(mMax, Math.max(0, progress));
        // An unchanged value returns before invalidate and the listener, so finger moves that
        // round to the same value fire no callbacks.
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress, fromUser);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by the larger of half the stroke and the thumb radius so the thumb stays inside
        // the view. Example: 200x100, no padding, density 2 gives inset 16, size 100, left 50 and
        // the rect (66, 16, 134, 84).
        float inset = Math.max(mStrokeWidth / 2, mThumbRadius);
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        mArcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: progress 25 of 100 gives a 90-degree sweep from -90 (top) to 0 (right); canvas
        // angles grow clockwise.
        float sweep = 360f * mProgress / mMax;
        canvas.drawOval(mArcRect, mTrackPaint);
        canvas.drawArc(mArcRect, -90, sweep, false, mProgressPaint);
        // The thumb sits at the arc's end: sweep 90 gives angle 0, so cos 1 and sin 0 place it on
        // the ring's right edge.
        double angle = Math.toRadians(sweep - 90);
        float cx = mArcRect.centerX() + (float) (mArcRect.width() / 2 * Math.cos(angle));
        float cy = mArcRect.centerY() + (float) (mArcRect.height() / 2 * Math.sin(angle));
        canvas.drawCircle(cx, cy, mThumbRadius, mThumbPaint);
    }

    /**
     * Only a touch that starts on the ring is taken, so a smaller seek bar inside this one, or a
     * bigger one around it, gets the touches meant for it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float dx = event.getX() - mArcRect.centerX();
        float dy = event.getY() - mArcRect.centerY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float distance = (float) Math.hypot(dx, dy);
                // A down is taken when its distance from the centre is within three thumb radii of
                // the ring radius; with an 8dp thumb that is a 24dp band on either side of the
                // ring.
                float tolerance = 3 * mThumbRadius;
                if (Math.abs(distance - mArcRect.width() / 2) > tolerance) {
                    return false;
                }
                // Keeps a scrolling parent from taking over the drag; released again on up or
                // cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                // The down itself moves the progress to the touched point, so a tap on the ring
                // jumps there.
                setProgress(progressAt(dx, dy), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(dx, dy), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
        }
        // Actions not handled above, such as a second pointer going down, fall back to View's
        // default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Angle measured clockwise from the top, mapped onto 0..max.
     */
    private int progressAt(float dx, float dy) {
        // Screen y grows downward, so atan2(dx, -dy) gives 0 at the top and grows clockwise:
        // straight right gives 90, straight left gives -90, which becomes 270.
        double degrees = Math.toDegrees(Math.atan2(dx, -dy));
        if (degrees < 0) {
            degrees += 360;
        }
        // Rounding sends angles near the top to either end: with max 100, 359 degrees gives 100
        // and 1 degree gives 0.
        return (int) Math.round(degrees / 360 * mMax);
    }
}
