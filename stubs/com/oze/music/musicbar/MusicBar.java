// Stand-in for MusicBar (com.oze.music.musicbar.MusicBar): a seek bar drawn as the bars of an
// audio file's levels. loadFrom(..) reads the file; the bars before the progress take the loaded
// colour. Dragging across it moves the progress (0..duration) and tells the progress listener.
package com.oze.music.musicbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MusicBar extends View {
    private static final int LEVELS = 200;
    private static final int WINDOW = 1024;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float[] levels = new float[0];
    private int duration;
    private int progress;
    private int loadedColor = Color.WHITE;
    private float barWidth;
    private float spaceBetweenBar;
    private OnMusicBarAnimationChangeListener animationChangeListener;
    private OnMusicBarProgressChangeListener progressChangeListener;

    public MusicBar(Context context) {
        this(context, null);
    }

    public MusicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        barWidth = 2 * density;
        spaceBetweenBar = 2 * density;
    }

    /**
     * In this stub only the two show callbacks are ever called, from show(); there is no hide(),
     * unlike MusicBar, which also reports hide animations.
     */
    public interface OnMusicBarAnimationChangeListener {
        void onHideAnimationStart();

        void onHideAnimationEnd();

        void onShowAnimationStart();

        void onShowAnimationEnd();
    }

    public interface OnMusicBarProgressChangeListener {
        void onProgressChanged(MusicBar musicBar, int progress, boolean fromUser);

        void onStartTrackingTouch(MusicBar musicBar);

        void onStopTrackingTouch(MusicBar musicBar);
    }

    public void setAnimationChangeListener(OnMusicBarAnimationChangeListener listener) {
        this.animationChangeListener = listener;
    }

    public void setProgressChangeListener(OnMusicBarProgressChangeListener listener) {
        this.progressChangeListener = listener;
    }

    /** The colour resource of the bars before the progress. */
    public void setLoadedBarColor(int colorRes) {
        loadedColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /** In dp. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth * density;
        invalidate();
    }

    /** In dp. */
    public void setSpaceBetweenBar(int spaceBetweenBar) {
        this.spaceBetweenBar = spaceBetweenBar * density;
        invalidate();
    }

    /** Fades the bar in. */
    public void show() {
        if (animationChangeListener != null) animationChangeListener.onShowAnimationStart();
        setVisibility(VISIBLE);
        setAlpha(0f);
        animate().alpha(1f).setDuration(300).withEndAction(() -> {
            if (animationChangeListener != null) animationChangeListener.onShowAnimationEnd();
        });
    }

    /**
     * Reads the levels of the file at path (the mean size of the bytes in evenly spaced windows)
     * and starts over at progress 0 of duration. A file that cannot be read shows no bars.
     */
    public void loadFrom(String path, int duration) {
        this.duration = duration;
        this.progress = 0;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long length = file.length();
            float[] read = new float[length == 0 ? 0 : LEVELS];
            byte[] window = new byte[WINDOW];
            float max = 0;
            for (int i = 0; i < read.length; i++) {
                file.seek(length * i / LEVELS);
                int n = Math.max(file.read(window), 0);
                long sum = 0;
                for (int j = 0; j < n; j++) sum += Math.abs(window[j]);
                read[i] = n == 0 ? 0 : (float) sum / n;
                max = Math.max(max, read[i]);
            }
            for (int i = 0; i < read.length; i++) read[i] = max == 0 ? 0 : read[i] / max;
            levels = read;
        } catch (IOException e) {
            levels = new float[0];
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0 || getWidth() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (progressChangeListener != null) progressChangeListener.onStartTrackingTouch(this);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (progressChangeListener != null) progressChangeListener.onStopTrackingTouch(this);
                return true;
        }
        return false;
    }

    private void moveTo(float x) {
        float fraction = Math.min(1f, Math.max(0f, x / getWidth()));
        int newProgress = Math.round(fraction * duration);
        if (newProgress == progress) return;
        progress = newProgress;
        invalidate();
        if (progressChangeListener != null) progressChangeListener.onProgressChanged(this, progress, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (levels.length == 0) return;
        float step = barWidth + spaceBetweenBar;
        int bars = Math.max(1, (int) ((getWidth() + spaceBetweenBar) / step));
        float played = duration <= 0 ? 0 : (float) progress / duration * getWidth();
        float middle = getHeight() / 2f;
        for (int i = 0; i < bars; i++) {
            float level = levels[i * levels.length / bars];
            float half = Math.max(density / 2, level * getHeight() / 2);
            float left = i * step;
            paint.setColor(left < played ? loadedColor : Color.LTGRAY);
            canvas.drawRect(left, middle - half, left + barWidth, middle + half, paint);
        }
    }
}
