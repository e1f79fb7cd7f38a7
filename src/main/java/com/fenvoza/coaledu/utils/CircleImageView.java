/*
 * Draws its drawable as a centre-cropped circle through a BitmapShader instead of the normal image
 * drawing. onDraw turns the current drawable into a bitmap once and builds the shader for the
 * padded size. It then paints a circle with that shader. mSource, mBitmap and mShader are caches:
 * a new drawable clears all three, and a size change clears only the shader.
 */
package com.fenvoza.coaledu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形头像：把图片居中裁剪后画在内切圆里
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private Bitmap mBitmap;
    private BitmapShader mShader;
    /** The drawable mBitmap was made from; another one (a new image) makes it again. */
    private Drawable mSource;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onDraw never calls super.onDraw, so the drawable reaches the screen only through the
        // shader.
        super.setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader matrix depends on the view size, so it is rebuilt on the next draw; the
        // bitmap itself is kept.
        mShader = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0 || getDrawable() == null) {
            return;
        }
        // Drawables are compared by identity, so only a different object counts as a new image.
        if (getDrawable() != mSource) {
            mSource = getDrawable();
            mBitmap = null;
            mShader = null;
        }
        // Nothing is drawn when no bitmap can be made.
        if (mShader == null && !setupShader(width, height)) {
            return;
        }
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, mBitmapPaint);
    }

    /**
     * Makes a shader that scales the bitmap to cover the view and centres it (centre crop).
     */
    private boolean setupShader(int width, int height) {
        if (mBitmap == null) {
            mBitmap = toBitmap(getDrawable());
        }
        if (mBitmap == null) {
            return false;
        }
        mShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Example: a 400x400 bitmap in a 200x100 area gives scale max(0.5, 0.25) = 0.5, so
        // 200x200. That makes dx 0 and dy -50 plus padding, and the circle of radius 50 shows the
        // middle band.
        float scale = Math.max(width / (float) mBitmap.getWidth(), height / (float) mBitmap.getHeight());
        float dx = (width - mBitmap.getWidth() * scale) / 2f + getPaddingLeft();
        float dy = (height - mBitmap.getHeight() * scale) / 2f + getPaddingTop();
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(dx, dy);
        mShader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(mShader);
        return true;
    }

    private Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly, with no copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size take the view's size, at least 1 pixel, since
        // createBitmap throws for a zero width or height.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : Math.max(getWidth(), 1);
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
