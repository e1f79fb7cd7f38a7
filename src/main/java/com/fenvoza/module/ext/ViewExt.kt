/*
 * Kotlin extension helpers for the screens: view visibility, RecyclerView layout managers,
 * TextView styling, margins, compound drawables, tinting and listener builders for ViewPager and
 * EditText. Most wrap a single platform call. The builders implement the whole listener interface
 * and forward only the callbacks a caller set, so unset ones do nothing. The holder helpers go
 * through the untyped view(id) defined here.
 */
package com.fenvoza.module.ext

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.module.base.BaseApp

fun View.click(clickListener: (View) -> Unit) {
    setOnClickListener { clickListener(it) }
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shown for true, gone for false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Gone for true, shown for false. */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * Untyped form; the typed view<T> in HolderExt carries its own JVM name, so both can exist side by
 * side.
 */
fun BaseViewHolder.view(id: Int): View = getView<View>(id)

fun BaseViewHolder.visible(id: Int) = view(id).visible()

fun BaseViewHolder.gone(id: Int) = view(id).gone()

fun BaseViewHolder.invisible(id: Int) = view(id).invisible()

/** A list of spanCount columns (a plain list for 1), scrolling vertically. */
fun RecyclerView.vertical(spanCount: Int = 1): RecyclerView {
    // A spanCount of 1 or less, including 0 or a negative number, gives a plain vertical list
    // instead of a grid.
    layoutManager = if (spanCount > 1) GridLayoutManager(context, spanCount)
    else LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    return this
}

fun RecyclerView.horizontal(): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

fun TextView.textColor(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/** Text size from a dimension resource. */
fun TextView.size(dimenRes: Int) {
    // getDimension already returns pixels scaled for the screen density, so the size is set in raw
    // px to avoid scaling it twice.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(dimenRes))
}

fun TextView.html(text: String?) {
    // Null text is shown as empty text instead of failing.
    setText(Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_LEGACY))
}

/** The trimmed text of the field. */
fun EditText.content(): String = text.toString().trim()

fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // Views whose layout params hold no margins are left as they are; only the given sides change,
    // e.g. margin(top = 8) sets topMargin alone.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    left?.let { params.leftMargin = it }
    top?.let { params.topMargin = it }
    right?.let { params.rightMargin = it }
    bottom?.let { params.bottomMargin = it }
    layoutParams = params
}

private fun TextView.drawAt(index: Int, drawableRes: Int) {
    // The current drawables are read as left, top, right, bottom and kept, so setting one side
    // leaves the others in place.
    val drawables = compoundDrawables
    drawables[index] = ContextCompat.getDrawable(context, drawableRes)
    setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun TextView.drawLeft(drawableRes: Int) = drawAt(0, drawableRes)

fun TextView.drawTop(drawableRes: Int) = drawAt(1, drawableRes)

fun TextView.drawRight(drawableRes: Int) = drawAt(2, drawableRes)

/** The drawable tinted with a colour resource. */
fun tint(drawableRes: Int, colorRes: Int): Drawable =
    tintByColor(drawableRes, ContextCompat.getColor(BaseApp.context, colorRes))

/** The drawable tinted with a colour value. */
fun tintByColor(drawableRes: Int, color: Int): Drawable {
    // mutate gives this drawable its own state, so the tint does not recolour other uses of the
    // same resource; an unknown resource id throws at the non-null assertion.
    val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(BaseApp.context, drawableRes)!!.mutate())
    DrawableCompat.setTint(drawable, color)
    return drawable
}

class PageChangeBuilder : ViewPager.OnPageChangeListener {
    private var selected: ((Int) -> Unit)? = null

    /**
     * Only the last action given is kept; scroll events are ignored.
     */
    fun onPageSelected(action: (Int) -> Unit) {
        selected = action
    }

    override fun onPageSelected(position: Int) {
        selected?.invoke(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
}

fun ViewPager.pageChange(init: PageChangeBuilder.() -> Unit) {
    addOnPageChangeListener(PageChangeBuilder().apply(init))
}

class TextWatchBuilder : TextWatcher {
    private var after: ((String) -> Unit)? = null
    private var change: ((CharSequence?, Int, Int, Int) -> Unit)? = null

    /** After each change, with the new text. */
    fun onAfter(action: (String) -> Unit) {
        after = action
    }

    fun onChange(action: (CharSequence?, Int, Int, Int) -> Unit) {
        change = action
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        change?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable reaches the action as an empty string.
        after?.invoke(s?.toString() ?: "")
    }
}

fun EditText.addWatch(init: TextWatchBuilder.() -> Unit) {
    addTextChangedListener(TextWatchBuilder().apply(init))
}

/** Shows an empty-data layout with text in its tvEmpty. */
fun View.showEmptyData(text: String) {
    // A layout without tvEmpty is still shown; only its text is left unset.
    findViewById<TextView>(R.id.tvEmpty)?.text = text
    visible()
}

fun View.hideEmptyData() = gone()
