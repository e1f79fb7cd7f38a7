/*
 * Binds each note bean's note text into the single title view of the player's note list.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean

/**
 * 播放界面笔记的适配器
 */
class PlayNoteAdapter(val context: Context, data: MutableList<RecCourseBean>) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_play_note, data) {
    override fun convert(holder: BaseViewHolder, bean: RecCourseBean) {
        val position = holder.adapterPosition
        val headerCount = headerLayoutCount
        holder.setText(R.id.tvTitle, bean.note)
    }
}
