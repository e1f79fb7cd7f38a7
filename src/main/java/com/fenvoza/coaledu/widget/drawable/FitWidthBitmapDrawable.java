/*
 * Drawable that scales a bitmap uniformly so its width equals the bounds' width and pins it to the
 * top-left corner. Anything taller than the bounds is clipped off at the bottom, and a shorter
 * image leaves the lower part undrawn.
 */
package com.fenvoza.coaledu.widget.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 背景图按宽度铺满、保持比例、顶部对齐；比视图高的部分在底部裁掉
 */
public class FitWidthBitmapDrawable extends Drawable {

    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();

    public FitWidthBitmapDrawable(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Drawing is skipped when there is nothing to draw or when the scale would divide by zero.
        if (mBitmap == null || mBitmap.getWidth() == 0 || bounds.isEmpty()) {
            return;
        }
        // For example, 1080 px bounds and a 540x1200 bitmap give scale 2, drawn at 1080x2400 and
        // clipped to the bounds' height.
        float scale = bounds.width() / (float) mBitmap.getWidth();
        mMatrix.setScale(scale, scale);
        // The scale is applied first and the move second, so the bounds' offset is not scaled.
        mMatrix.postTranslate(bounds.left, bounds.top);
        // save/restore keeps the clip from affecting whatever is drawn on the canvas afterwards.
        canvas.save();
        canvas.clipRect(bounds);
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because a short image, the alpha or the filter may leave pixels
        // uncovered or see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
