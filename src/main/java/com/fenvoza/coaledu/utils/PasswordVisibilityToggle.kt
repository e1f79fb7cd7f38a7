/*
 * Turns an EditText into a password field whose trailing icon switches between masked and plain
 * text. A captured visible flag is shared by applyState, which rewrites inputType, typeface, icon
 * and cursor, and by the touch listener, which flips the flag on a tap near the right edge;
 * applyState runs once first, so the field starts masked.
 */
package com.fenvoza.coaledu.utils

import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.text.InputType
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.fenvoza.coaledu.R
import kotlin.math.roundToInt

/**
 * 为密码输入框设置可见性切换。
 * 通过点击输入框末尾右侧图标切换明文/隐藏状态，并立即应用。
 */
fun EditText.setupPasswordVisibilityToggle() {
    var passwordVisible = false
    // Kept so it can be restored after each inputType change, which may swap the font.
    val originalTypeface: Typeface? = typeface
    val iconSizePx = (20 * resources.displayMetrics.density).toInt()
    val iconPaddingPx = (8 * resources.displayMetrics.density).toInt()

    fun applyState() {
        inputType = if (passwordVisible) {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        typeface = originalTypeface

        val iconRes = if (passwordVisible) R.drawable.ic_password_visible else R.drawable.ic_password_hidden
        // Width is fixed at iconSizePx and height follows the aspect ratio, padded to a square. At
        // density 3, a 24x12 icon gives 60px wide, targetH 30, and insets of 15 top and 15 bottom;
        // a taller icon gets no inset.
        val drawable = ContextCompat.getDrawable(context, iconRes)?.run {
            val intrinsicW = intrinsicWidth
            val intrinsicH = intrinsicHeight
            val targetH = if (intrinsicW > 0 && intrinsicH > 0) {
                (iconSizePx.toFloat() * intrinsicH / intrinsicW).roundToInt()
            } else {
                iconSizePx
            }
            val verticalInset = (iconSizePx - targetH).coerceAtLeast(0)
            val topInset = verticalInset / 2
            // 上下留白，使图标保持宽高比并垂直居中
            InsetDrawable(
                this,
                0,
                topInset,
                0,
                verticalInset - topInset
            ).apply {
                // setCompoundDrawables uses these bounds as they are, and the touch hit test reads
                // their width.
                setBounds(0, 0, iconSizePx, iconSizePx)
            }
        }

        setCompoundDrawables(null, null, drawable, null)
        compoundDrawablePadding = iconPaddingPx
        setSelection(text?.length ?: 0)
    }

    applyState()
    setOnTouchListener { _, event ->
        val drawableEnd = compoundDrawables[2] ?: return@setOnTouchListener false
        var handled = false
        // Only a finger lift within the rightmost iconWidth pixels inside the right padding
        // toggles; other touches return false, so normal editing still gets them.
        if (event.action == MotionEvent.ACTION_UP) {
            val iconWidth = drawableEnd.bounds.width()
            val touchXEnd = width - paddingRight
            if (event.x >= (touchXEnd - iconWidth)) {
                passwordVisible = !passwordVisible
                applyState()
                event.action = MotionEvent.ACTION_CANCEL
                handled = true
            }
        }
        handled
    }
}
