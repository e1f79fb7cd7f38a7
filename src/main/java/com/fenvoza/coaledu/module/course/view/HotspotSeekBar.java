/*
 * Draws playback progress as a grey track with a white fill and thumb, and turns touches into
 * seeks. The player sets the shown position with setProgress. While a finger is down, dragPercent
 * overrides that position so the thumb follows the finger. On release, progress is set from where
 * the finger ended and the listener gets that fraction. percent() is the one place onDraw asks
 * which of the two to show.
 */
package com.fenvoza.coaledu.module.course.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The player's progress bar (include_progress_and_fullscreen): shows position/duration and reports
 * a drag as its start and the fraction of the bar where it ended.
 */
public class HotspotSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        void onStopTrackingTouch(HotspotSeekBar seekBar, float percent);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSeekBarChangeListener listener;
    private int progress;
    private int max;
    /**
     * The fraction under the finger during a drag. -1 means no drag, and then progress/max is
     * shown.
     */
    private float dragPercent = -1f;

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    private float percent() {
        if (dragPercent >= 0) return dragPercent;
        // Clamped to 0..1. For example, progress 30 of max 120 draws at 0.25, and a max of 0 or
        // less draws an empty bar.
        return max > 0 ? Math.min(1f, Math.max(0f, progress / (float) max)) : 0f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar, or one not yet laid out, takes no touch; the fraction below needs a
        // width to divide by.
        if (!isEnabled() || getWidth() == 0) return false;
        // The x position as a fraction of the width, clamped so a finger past either end counts as
        // 0 or 1.
        float p = Math.min(1f, Math.max(0f, event.getX() / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragPercent = p;
                if (listener != null) listener.onStartTrackingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move only moves the thumb; the listener hears nothing until release.
                dragPercent = p;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both end the drag and seek. Progress is truncated to a whole
                // number, so 0.5 of max 300 gives 150.
                dragPercent = -1f;
                progress = (int) (p * max);
                if (listener != null) listener.onStopTrackingTouch(this, p);
                break;
            default:
                // Other actions are not handled and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // end is where the fill stops and where the thumb is centred.
        float end = getWidth() * percent();
        // Line width and thumb radius scale with the view's height, so the bar keeps its look at
        // any size.
        paint.setStrokeWidth(getHeight() / 4f + 1);
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, cy, getWidth(), cy, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(0, cy, end, cy, paint);
        canvas.drawCircle(end, cy, getHeight() / 3f + 1, paint);
    }
}
