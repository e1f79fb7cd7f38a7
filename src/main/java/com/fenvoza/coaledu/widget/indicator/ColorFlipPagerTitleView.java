/*
 * Pager title that changes colour in one step rather than blending. A title being left takes the
 * normal colour once leavePercent reaches half, and a title being entered takes the selected
 * colour once enterPercent reaches half.
 */
package com.fenvoza.coaledu.widget.indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 翻转变色的标题：滑过一半时颜色在 normalColor 与 selectedColor 之间切换（不渐变）
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private static final float CHANGE_PERCENT = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Exactly 0.5 already counts as past the midpoint, so the leaving and entering titles
        // switch on the same frame.
        setTextColor(leavePercent >= CHANGE_PERCENT ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= CHANGE_PERCENT ? mSelectedColor : mNormalColor);
    }
}
