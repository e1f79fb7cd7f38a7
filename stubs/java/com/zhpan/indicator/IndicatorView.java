// Stand-in for zhpan's IndicatorView: a row of slider bars marking the banner page shown.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageSize, current, normalColor = 0xFFCCCCCC, checkedColor = 0xFF666666;
    private int sliderWidth = 20, sliderHeight = 6, gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderSize(int width, int height, int gap) {
        sliderWidth = width;
        sliderHeight = height;
        this.gap = gap;
        requestLayout();
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setCurrentPosition(int position) {
        current = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = pageSize * sliderWidth + Math.max(0, pageSize - 1) * gap;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every slider is drawn as a rounded bar and the checked one jumps at once; the library's
        // IndicatorView also offers other styles and sliding modes, which this stub lacks.
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            float left = i * (sliderWidth + gap);
            canvas.drawRoundRect(new RectF(left, 0, left + sliderWidth, sliderHeight), sliderHeight / 2f, sliderHeight / 2f, paint);
        }
    }
}
