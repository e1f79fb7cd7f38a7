/*
 * Shows handout images in a list and, on a tap, opens a full-screen pager with the whole URL list
 * and the tapped image's index.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.article.activity.ImageViewPagerActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.load

/**
 * 课程中课件的适配器
 */
class PlayHandoutAdapter(val context: Context, var imagesArray: ArrayList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_play_handout, imagesArray) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.getView<ImageView>(R.id.ivHandout).load(item)
        helper.getView<ImageView>(R.id.ivHandout).click {
            val intent = Intent(mContext, ImageViewPagerActivity::class.java)
            // indexOf returns the first match, so a duplicated URL always opens the pager at its
            // first occurrence.
            intent.putExtra("position", data.indexOf(item))
            intent.putStringArrayListExtra("mImageUrls", imagesArray)
            // Starts the pager from the base adapter's mContext, not from the context parameter.
            mContext.startActivity(intent)
        }
    }

}
