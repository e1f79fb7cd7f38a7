/*
 * A ViewPager whose touch interception catches IllegalArgumentException thrown by the base class,
 * prints it and reports the event as not intercepted, so children keep receiving the gesture.
 */
package com.fenvoza.coaledu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class MutilPointerViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            //不处理多点触摸
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return false
    }
}
