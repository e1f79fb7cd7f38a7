/*
 * ViewPager whose swipe handling can be switched off with setScanScroll(false). While disabled it
 * neither intercepts nor handles touches, so they reach its children and pages change only through
 * code such as setCurrentItem.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager：setScanScroll(false) 后只能通过 setCurrentItem 切页
 */
public class ScrollControlVPager extends ViewPager {

    /**
     * Swiping is enabled by default.
     */
    private boolean mScanScroll = true;

    public ScrollControlVPager(Context context) {
        super(context);
    }

    public ScrollControlVPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled this returns false without calling the base method, so the pager never
        // steals a gesture from a child.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScanScroll && super.onTouchEvent(ev);
    }
}
