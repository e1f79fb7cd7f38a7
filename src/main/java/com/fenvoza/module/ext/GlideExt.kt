package com.fenvoza.module.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Image loading through Glide; holder is a drawable (or colour) resource shown while loading and on failure. */
fun ImageView.load(url: Any?) {
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadWithHolder(url: Any?, holder: Int) {
    Glide.with(this).load(url).placeholder(holder).error(holder).into(this)
}

/** Skips both caches, for images that change under the same address (captcha pictures). */
fun ImageView.loadWithoutCache(url: Any?, holder: Int) {
    Glide.with(this).load(url).placeholder(holder).error(holder)
        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this)
}

fun ImageView.loadCircleWithHolder(url: Any?, holder: Int) {
    Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
        .placeholder(holder).error(holder).into(this)
}

/** Rounded corners of radius px. */
fun ImageView.loadSetRoundWithHolder(url: Any?, radius: Int, holder: Int) {
    Glide.with(this).load(url).transform(RoundedCorners(radius.coerceAtLeast(1)))
        .placeholder(holder).error(holder).into(this)
}

fun ImageView.loadSetRoundCenterCropWithHolder(url: Any?, radius: Int, holder: Int) {
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
        .placeholder(holder).error(holder).into(this)
}

fun ImageView.loadFitCenterWithHolder(url: Any?, holder: Int) {
    Glide.with(this).load(url).fitCenter().placeholder(holder).error(holder).into(this)
}
