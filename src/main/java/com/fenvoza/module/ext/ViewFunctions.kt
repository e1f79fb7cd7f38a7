package com.fenvoza.module.ext

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The same helpers as in ViewExt/GlideExt/CommonExt, in the form that takes the view (or context)
// as the first argument. Kept in their own file: as JVM statics they have the same signatures as
// the receiver forms.

fun visible(vararg views: View?) = views.forEach { it?.visible() }

fun gone(vararg views: View?) = views.forEach { it?.gone() }

fun invisible(vararg views: View?) = views.forEach { it?.invisible() }

fun textColor(tv: TextView, colorRes: Int) = tv.textColor(colorRes)

fun size(tv: TextView, dimenRes: Int) = tv.size(dimenRes)

fun vertical(rv: RecyclerView, spanCount: Int = 1): RecyclerView = rv.vertical(spanCount)

fun load(iv: ImageView, url: Any?) = iv.load(url)

fun loadWithHolder(iv: ImageView, url: Any?, holder: Int) = iv.loadWithHolder(url, holder)

fun loadCircleWithHolder(iv: ImageView, url: Any?, holder: Int) = iv.loadCircleWithHolder(url, holder)

fun loadSetRoundWithHolder(iv: ImageView, url: Any?, radius: Int, holder: Int) =
    iv.loadSetRoundWithHolder(url, radius, holder)

fun click(view: View, clickListener: (View) -> Unit) = view.click(clickListener)

fun showEmptyData(view: View, text: String) = view.showEmptyData(text)

fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = pairs.toBundle()

fun checkLivePermission(context: Context, permissions: Array<String>, action: () -> Unit) =
    context.checkLivePermission(permissions, action)

fun onClick(activity: Activity, vararg views: View, action: (View) -> Unit) =
    activity.onClick(*views, action = action)

fun isPhone(text: String?): Boolean = text.isPhone()
