/*
 * Loads each handout image URL string into the row's ivHandout view through the load extension.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.load

class LessonDetailAdapter(private val context: Context, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_course_play_handout,data) {

    override fun convert(viewHolder: BaseViewHolder, bean: String) {
        val pst =  viewHolder.adapterPosition - headerLayoutCount
        val ivHandout = viewHolder.getView<ImageView>(R.id.ivHandout)
        ivHandout.load(bean)
    }
}
