/*
 * Acts as the bridge object that page scripts call. getImgArray fills the URL list, openImg opens
 * ImageViewPagerActivity at the tapped image's index in that list, and resize turns the content
 * height into device pixels for the listener.
 */
package com.fenvoza.coaledu.module.article.view

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import com.fenvoza.module.util.LogUtils

class JsRelation(private val mContext: Context, private val listener: ArticleHeaderView.LoadWebListener) {
    private val mUrls = ArrayList<String>()

    /**
     * js调用 intent打开图片列表
     */
    @JavascriptInterface
    fun openImg(url: String) {
        var intent = Intent(mContext, ImageViewPagerActivity::class.java)
        // indexOf gives -1 when the URL was never collected, for example if openImg runs before
        // getImgArray.
        intent.putExtra("position", mUrls.indexOf(url))
        intent.putStringArrayListExtra("mImageUrls", mUrls)
        mContext.startActivity(intent)

    }

    /**
     * js调用 获取url列表
     */
    @JavascriptInterface
    fun getImgArray(urlArray: String) {
        // For example, "a.png;b.png;" splits into "a.png", "b.png" and "", and dropLastWhile
        // removes the trailing empty entry. Each call appends to mUrls without clearing it.
        val picArr = urlArray.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (u in picArr) {
            mUrls.add(u)
        }
    }

    @JavascriptInterface
    fun resize(height: Float) {
        // Traced example: a CSS height of 1000 at density 2.75 gives 2750 px; toInt then truncates
        // any fraction.
        val heightPx = height * mContext.resources.displayMetrics.density
        LogUtils.e(heightPx.toString())
        listener.onHeight(heightPx.toInt())
    }

}
