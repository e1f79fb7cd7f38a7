/*
 * An ImageView that draws through a matrix built from two parts. mBaseMatrix fits the drawable
 * into the padded view area, and mSuppMatrix holds the user's zoom and pan on top of that. Pinches
 * and double taps go through zoomBy, while drags change mSuppMatrix directly. Every change ends in
 * applyMatrix, which shifts mSuppMatrix so the picture stays centred or keeps the view covered,
 * then sets base-then-supp as the image matrix. A new drawable or a size change calls resetMatrix,
 * which drops all zoom.
 */
package com.fenvoza.coaledu.widget.scaleimageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1~MAX_SCALE 倍）、放大后拖动、双击在原大与 DOUBLE_TAP_SCALE 倍之间切换。
 * 原大时图片按 fitCenter 居中显示。
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound applied in zoomBy; the lower bound is 1, the fitted size.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix for base followed by supp, rebuilt in applyMatrix and passed to
     * setImageMatrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Reused for the mapped picture bounds so no rectangle is allocated per event.
     */
    private final RectF mRect = new RectF();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    /**
     * A single tap on the view; x and y are where, as fractions of the view's size.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(android.widget.ImageView view, float x, float y);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setImageMatrix only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so zoomBy multiplies it onto
                // the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted size drags do nothing.
                if (getScale() > 1f) {
                    // distanceX and distanceY are the last position minus the current one, hence
                    // the minus sign: dragging right moves the picture right.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zoomed in goes back to 1, otherwise to 2; dividing by the current scale turns
                // the target into a factor, e.g. at 1.5 the factor is 1/1.5, giving scale 1.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    // A tap at x 270 in a 1080-wide view gives 0.25.
                    mPhotoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return performClick();
            }
        });
    }

    /**
     * The current zoom, 1 being the picture fitted into the view.
     */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // mSuppMatrix only gets equal x and y scales and translations here, so MSCALE_X alone is
        // the zoom.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            // Without a drawable the view handles touches as a plain ImageView.
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Scroll and double-tap detection is skipped during a pinch, so two-finger moves do not
        // also pan.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // While zoomed in, a parent pager must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        // Every event is consumed so the detectors see each gesture from start to end.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * At scale 3 a factor of 2 would give 6, which is clamped to 4, so the step applied is 4/3
     * about the focus point.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(scale * factor, MAX_SCALE));
        float f = target / scale;
        mSuppMatrix.postScale(f, f, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the picture into the view, centred (like fitCenter), and drops any zoom.
     */
    private void resetMatrix() {
        if (mBaseMatrix == null) {
            return; // called by the superclass constructor before the fields exist
        }
        Drawable d = getDrawable();
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Size without padding. If it or the drawable's intrinsic size is not positive (e.g. -1
        // for a drawable with no size), the base stays the identity.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture covering the view where it can, centred where it is smaller.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            // The picture's current bounds come from mapping its intrinsic rectangle through base
            // then supp.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            // The correction is added to mSuppMatrix, so it carries into later gestures.
            mSuppMatrix.postTranslate(fix(mRect.left, mRect.right, vw), fix(mRect.top, mRect.bottom, vh));
        }
        // Rebuilt after the correction so the drawn matrix includes it.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Shift along one axis. With size 1000: bounds 100..700 fit, so the shift is (1000-600)/2 -
     * 100 = 100, giving 200..800. Bounds 50..1550 leave a gap at the start, so -50. Bounds
     * -800..700 leave a gap at the end, so 300. Otherwise 0.
     */
    private static float fix(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
