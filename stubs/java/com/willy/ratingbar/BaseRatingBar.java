// Stand-in for willy's BaseRatingBar: a row of stars showing a rating; a tap or drag sets the rating
// in steps (unless it is an indicator) and tells the listener. Star count, rating, step, size and
// clickable come from the layout attributes srb_numStars, srb_rating, srb_stepSize, srb_starWidth,
// srb_starPadding and srb_clickable when the app declares them.
package com.willy.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * This stub draws a plain path star in two fixed colours. The library draws the star drawables
 * given by srb_drawableEmpty and srb_drawableFilled, or set through setEmptyDrawable and
 * setFilledDrawable, and neither of those is offered here. ScaleRatingBar also adds no scaling
 * animation in this stub.
 */
public class BaseRatingBar extends View {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private int numStars = 5, starSize, starPadding;
    private float rating, stepSize = 1f;
    private boolean clickable = true;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        if (attrs != null) {
            numStars = (int) attr(context, attrs, "srb_numStars", numStars);
            rating = attr(context, attrs, "srb_rating", 0);
            stepSize = attr(context, attrs, "srb_stepSize", stepSize);
            starSize = (int) attr(context, attrs, "srb_starWidth", starSize);
            starPadding = (int) attr(context, attrs, "srb_starPadding", 0);
            // The library's other attributes, such as srb_isIndicator and srb_minimumStars, are
            // not read in this stub, so a layout that sets them gets the defaults above.
            clickable = attr(context, attrs, "srb_clickable", 1) != 0;
        }
    }

    /** Reads one attribute of the app's namespace by name, or gives the default when it is absent. */
    private static float attr(Context context, AttributeSet attrs, String name, float def) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0) return def;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        try {
            TypedValue v = a.peekValue(0);
            if (v == null) return def;
            switch (v.type) {
                case TypedValue.TYPE_DIMENSION:
                    return a.getDimension(0, def);
                case TypedValue.TYPE_FLOAT:
                    return v.getFloat();
                default:
                    return v.data;
            }
        } finally {
            a.recycle();
        }
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        float r = Math.max(0, Math.min(numStars, value));
        if (fromUser && stepSize > 0) r = (float) Math.ceil(r / stepSize) * stepSize;
        rating = Math.min(numStars, r);
        invalidate();
        if (listener != null) listener.onRatingChange(this, rating, fromUser);
    }

    public int getNumStars() {
        return numStars;
    }

    public void setNumStars(int numStars) {
        this.numStars = Math.max(1, numStars);
        requestLayout();
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
    }

    public void setIsIndicator(boolean indicator) {
        clickable = !indicator;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
        super.setClickable(clickable);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getPaddingLeft() + getPaddingRight() + numStars * starSize + (numStars - 1) * starPadding;
        int h = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!clickable || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            setRating(x <= 0 ? 0 : x / (starSize + starPadding) + 0.0001f, true);
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < numStars; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float fill = Math.max(0, Math.min(1, rating - i));
            drawStar(canvas, left, 0xFFE0E0E0);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, 0, left + starSize * fill, getHeight());
                drawStar(canvas, left, 0xFFFFB300);
                canvas.restore();
            }
        }
    }

    private void drawStar(Canvas canvas, float left, int color) {
        float r = starSize / 2f, cx = left + r, cy = getPaddingTop() + r;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double a = Math.PI / 2 + k * Math.PI / 5;
            float rr = k % 2 == 0 ? r : r * 0.45f;
            float px = cx + (float) (rr * Math.cos(a)), py = cy - (float) (rr * Math.sin(a));
            if (k == 0) star.moveTo(px, py);
            else star.lineTo(px, py);
        }
        star.close();
        paint.setColor(color);
        canvas.drawPath(star, paint);
    }
}
