package com.fenvoza.module.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fenvoza.coaledu.R

/**
 * A TextView on a rounded shape (such as a count badge), set by the stv_* attributes; without
 * stv_solidColor and stv_strokeColor the background of the layout stays.
 */
class ShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        if (a.hasValue(R.styleable.ShapeTextView_stv_solidColor) || a.hasValue(R.styleable.ShapeTextView_stv_strokeColor)) {
            background = GradientDrawable().apply {
                setColor(a.getColor(R.styleable.ShapeTextView_stv_solidColor, 0))
                cornerRadius = a.getDimension(R.styleable.ShapeTextView_stv_radius, 0f)
                setStroke(
                    a.getDimensionPixelSize(R.styleable.ShapeTextView_stv_strokeWidth, 0),
                    a.getColor(R.styleable.ShapeTextView_stv_strokeColor, 0)
                )
            }
        }
        a.recycle()
    }
}
