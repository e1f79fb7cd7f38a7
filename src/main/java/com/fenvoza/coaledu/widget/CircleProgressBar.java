/*
 * Draws a ring progress indicator. A pale full circle is drawn first, then an arc starting at
 * twelve o'clock covering progress/max of the turn, then the whole-number percentage centred
 * inside. setMax and setProgress keep both values in range and invalidate, so onDraw always
 * recomputes from the current pair.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从 12 点方向顺时针画出 progress / max 的弧，中间写百分比
 */
public class CircleProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Never below 1 (see setMax), so the divisions in onDraw cannot divide by zero.
     */
    private int mMax = 100;
    private int mProgress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp converted to pixels; the text size below uses scaledDensity, so it
        // follows the user's font scale.
        mRingPaint.setStrokeWidth(4 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // A max of 0 or less becomes 1, and any progress above the new max is cut down to it.
        mMax = Math.max(1, max);
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        // For example, with max 100, a value of 150 is stored as 100 and a value of -5 is stored
        // as 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        // The ring fits the shorter side and is centred along the longer one.
        float size = Math.min(getWidth(), getHeight());
        // A stroke is centred on its path, so the oval is inset by half the stroke to keep the
        // ring inside the view. For example, at 200x100 px with an 8 px stroke, size is 100 and
        // the oval runs from (54,4) to (146,96).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        mOval.set(left, top, left + size - stroke, top + size - stroke);

        mRingPaint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        mRingPaint.setColor(Color.parseColor("#5975FF"));
        // -90 degrees is twelve o'clock and a positive sweep goes clockwise. For example, progress
        // 33 of max 200 sweeps 360*33/200 = 59.4 degrees.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMax, false, mRingPaint);

        // Integer division truncates the percentage, so 33 of 200 gives 3300/200 = 16%.
        String text = (mProgress * 100 / mMax) + "%";
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moves the baseline so the glyphs' ascent-to-descent box is centred on the view's middle.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mTextPaint);
    }
}
