/*
 * Text view that draws its glyphs filled and also outlined by a thin stroke, so the text looks
 * heavier than regular without switching to a bold font.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 中粗字体：正常字重上加一道细描边，介于常规与粗体之间
 */
public class MediumBoldTextView extends AppCompatTextView {

    /**
     * Given in raw pixels and not scaled by density.
     */
    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getPaint returns the view's own text paint, so the style stays set after drawing.
        // Setting it before super.onDraw on each pass keeps it applied.
        Paint paint = getPaint();
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
