/*
 * Lists Directory entries by name and marks the selected entry through its isExpand flag, which
 * sets the highlight color and background. A tap makes the tapped entry the selected one by
 * comparing IDs and redraws the whole list. It then passes the full list and the tapped position
 * to fVideosClick.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.module.ext.click

/**
 * Describe：视频列表
 */
class PlayVideosAdapter(val context: Context, data:MutableList<Directory>)
    : BaseQuickAdapter<Directory, BaseViewHolder>(R.layout.item_course_play_video, data) {
    /**
     * Optional listener set by the owner; when it is null, a tap still moves the selection but
     * nothing else is told.
     */
    var fVideosClick: ((videos: MutableList<Directory>, pos:Int) -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder,bean: Directory) {
        // Subtracting the header count turns the adapter position into an index into data, which
        // the click handler below relies on.
        val pos = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvName, bean.name)

        if (bean.isExpand == true) {
            viewHolder.setTextColor(R.id.tvName, context.resources.getColor(R.color.c_6F70FE))
            viewHolder.setBackgroundRes(R.id.tvName, R.drawable.bg_course_play_video)
        } else {
            viewHolder.setTextColor(R.id.tvName, context.resources.getColor(R.color.c_999999))
            viewHolder.setBackgroundRes(R.id.tvName, R.drawable.bg_course_play_note)
        }
        val tvName = viewHolder.getView<View>(R.id.tvName)
        tvName.click {
            bean.isExpand = true
            // Each entry whose ID equals the tapped entry's ID is marked, so entries that share an
            // ID are highlighted together.
            for (i in data.indices) {
                data[i].isExpand = data[i].ID == data[pos].ID
            }
            notifyDataSetChanged()
            fVideosClick?.invoke(data, pos )
        }
    }
}
