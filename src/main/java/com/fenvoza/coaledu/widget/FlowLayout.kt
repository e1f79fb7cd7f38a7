/*
 * Places children left to right and starts a new row when the next child, margins included, would
 * run past the width inside the padding. onMeasure groups the visible children into rows in
 * allLines and records each row's tallest child in lineHeights. onLayout reads both lists, so it
 * depends on the measure pass that came before it. The generateLayoutParams overrides give every
 * child MarginLayoutParams, which the casts in both passes rely on.
 */
package com.fenvoza.coaledu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import kotlin.math.max

class FlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private val allLines = ArrayList<MutableList<View>>()
    private val lineHeights = ArrayList<Int>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Cleared on every pass so that repeated measurements do not pile up rows.
        allLines.clear()
        lineHeights.clear()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var linesHeight = 0
        val childCount = childCount
        var lineViews = ArrayList<View>()
        var lineWidth = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val layoutParams = child.layoutParams as MarginLayoutParams
                val childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                val childHeight = child.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
                // For example, with a width of 300 and padding of 10 on each side there are 280
                // pixels available, so a row already 200 wide plus a 100-wide child gives 300 >
                // 280 and wraps.
                if (lineWidth + childWidth > widthSize - paddingLeft - paddingRight) {
                    allLines.add(lineViews)
                    lineHeights.add(lineHeight)
                    linesHeight += lineHeight
                    lineViews = ArrayList()
                    lineWidth = 0
                    lineHeight = 0
                }
                lineViews.add(child)
                lineWidth += childWidth
                lineHeight = max(lineHeight, childHeight)
            }
        }
        // The loop only closes a row when a later child overflows it, so the last row is added
        // here.
        if (lineViews.isNotEmpty()) {
            allLines.add(lineViews)
            lineHeights.add(lineHeight)
            linesHeight += lineHeight
        }

        // An exact height is kept as given; otherwise the height is the sum of the row heights
        // plus vertical padding. The width is always the spec's size.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = linesHeight + paddingTop + paddingBottom
        }

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var curT = paddingTop
        for (lineIndex in 0 until allLines.size) {
            val lineViews = allLines[lineIndex]
            val lineHeight = lineHeights[lineIndex]

            var curL = paddingLeft
            for (viewIndex in 0 until lineViews.size) {
                val view = lineViews[viewIndex]
                val layoutParams = view.layoutParams as MarginLayoutParams
                val left = curL + layoutParams.leftMargin
                val top = curT + layoutParams.topMargin
                val right = left + view.measuredWidth//不计算margin（为保持相同间距）
                val bottom = top + view.measuredHeight
                view.layout(left, top, right, bottom)
                // Advances by the child's full margin width, so the next child starts after this
                // child's right margin.
                curL += view.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            }
            // Each row advances by its tallest child, and children are top-aligned within the row.
            curT += lineHeight
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams?): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

}
