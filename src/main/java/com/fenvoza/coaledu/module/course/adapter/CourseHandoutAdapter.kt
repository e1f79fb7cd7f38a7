/*
 * Shows course handout rows by setting each RecCourseBean's name into the row's tvName view, with
 * no click handling or other state.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean

class CourseHandoutAdapter(
    val context: Context,
    data: MutableList<RecCourseBean>
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_detail_handout, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val itemPos = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.getView<TextView>(R.id.tvName).text = bean.name
    }
}
