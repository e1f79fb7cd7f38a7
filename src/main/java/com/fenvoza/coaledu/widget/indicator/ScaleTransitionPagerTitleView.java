/*
 * Pager title that keeps the library's colour blending and also scales with the swipe, from full
 * size when selected down to MIN_SCALE when not. Scaling is applied to both axes after the colour
 * update.
 */
package com.fenvoza.coaledu.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 渐变色之外随滑动缩放的标题：选中时原大，未选中缩到 MIN_SCALE
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Shrinks linearly from 1 to 0.75 as leavePercent goes from 0 to 1. For example, 0.4 gives
        // 1 - 0.25*0.4 = 0.9.
        setScale(1.0f + (MIN_SCALE - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows linearly from 0.75 to 1 as enterPercent goes from 0 to 1. For example, 0.4 gives
        // 0.75 + 0.25*0.4 = 0.85.
        setScale(MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
