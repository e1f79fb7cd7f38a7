/*
 * Wheel adapter over a list: the count is the list size, each entry's text is its toString(), and
 * the text size is a fixed 16sp in pixels.
 */
package com.fenvoza.coaledu.widget.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

/**
 * 列表数据的滚轮适配器，每项显示 toString()
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private static final float TEXT_SIZE_SP = 16f;
    private final List<T> items;
    private final float textSize;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.items = items;
        // Converted once, with the given context's display metrics.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index out of range gives null, which WheelView's onDraw skips; a null entry shows as
        // an empty string.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }

    @Override
    public float getTextSize() {
        return textSize;
    }
}
