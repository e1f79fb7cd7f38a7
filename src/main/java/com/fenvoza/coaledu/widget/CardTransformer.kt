/*
 * Pins each page at or left of centre in place while it shrinks, drops and sinks in z as it moves
 * off, stacking pages like cards; pages right of centre are left untouched.
 */
package com.fenvoza.coaledu.widget

import android.view.View

import androidx.viewpager.widget.ViewPager

class CardTransformer : ViewPager.PageTransformer {

    private val mOffset = 40
    override fun transformPage(page: View, position: Float) {
        if (position <= 0) {
            page.translationX = page.width * -position
            // For example, width 400 and position -0.5 give (400 - 20) / 400 = 0.95.
            val scale: Float = (page.width + mOffset * position) / page.width
            page.scaleX = scale
            page.scaleY = scale
            page.translationY = mOffset * -position
            page.translationZ = position
        }
    }

}
