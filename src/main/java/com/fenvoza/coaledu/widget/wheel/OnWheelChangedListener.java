/*
 * Receives a WheelView's old and new current index.
 */
package com.fenvoza.coaledu.widget.wheel;

/**
 * 滚轮当前项变化监听（滚动过程中每经过一项回调一次）
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
