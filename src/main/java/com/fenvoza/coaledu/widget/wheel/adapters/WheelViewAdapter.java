package com.fenvoza.coaledu.widget.wheel.adapters;

/**
 * 滚轮数据源：条目数与每条显示的文字
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);

    /**
     * Text size of the items, in pixels.
     */
    float getTextSize();
}
