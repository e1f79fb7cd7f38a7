/*
 * Resource, size and keyboard helpers built on BaseApp.context; only getStatusBarHeight uses the
 * context it is given.
 */
package com.fenvoza.module.util

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.fenvoza.module.base.BaseApp

/** Resources, sizes and the soft keyboard, through the application context. */
object UIUtils {

    /**
     * Renaming the getter to appContext stops it clashing on the JVM with getContext() below.
     */
    @get:JvmName("appContext")
    val context: Context
        get() = BaseApp.context

    fun getContext(): Context = BaseApp.context

    fun getResource(): Resources = context.resources

    fun getString(resId: Int): String = context.getString(resId)

    fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
     * 0.5, which becomes 28.
     */
    fun dp2px(dp: Float): Int = (dp * getResource().displayMetrics.density + 0.5f).toInt()

    /**
     * Renamed so the getter does not clash with getScreenWidth().
     */
    @get:JvmName("screenWidthPx")
    val screenWidth: Int
        get() = getResource().displayMetrics.widthPixels

    fun getScreenWidth(): Int = screenWidth

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the platform has no such dimension, so the height is reported as 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun hideInput(view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
