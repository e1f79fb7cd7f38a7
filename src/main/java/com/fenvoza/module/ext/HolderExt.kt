package com.fenvoza.module.ext

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/** view() with the view type named by the caller, as view<ImageView>(id). */
@JvmName("typedView")
fun <T : View> BaseViewHolder.view(id: Int): T = getView(id)
