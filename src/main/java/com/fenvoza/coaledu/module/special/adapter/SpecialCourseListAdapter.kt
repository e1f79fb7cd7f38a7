/*
 * Binds each course row in a special's course list: convert shows the course name and its schedule
 * progress, and hides the divider line under the last data item.
 */
package com.fenvoza.coaledu.module.special.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialCourseBean
import com.fenvoza.coaledu.databinding.ItemSpecialDetailCourseListBinding
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class SpecialCourseListAdapter(private val context: Context,data: MutableList<SpecialCourseBean>
) : BaseQuickAdapter<SpecialCourseBean, BaseViewHolder>(R.layout.item_special_detail_course_list, data) {
    override fun convert(helper: BaseViewHolder, item: SpecialCourseBean) {
        val binding = ItemSpecialDetailCourseListBinding.bind(helper.itemView)
        // Subtracting header views lets the last data item be found even when headers exist. Every
        // other row shows the line again because rows are recycled.
        val pst = helper.adapterPosition - headerLayoutCount
        if (pst == data.size - 1) {
            binding.line.gone()
        } else {
            binding.line.visible()
        }
        binding.txtName.text = item.name
        // A null schedule shows as 0.
        binding.txtProgress.text = "${item.courseSchedule ?: "0"}"
    }
}
