/*
 * Binds training entries for a course-and-assessment list. The title, creator, start time and end
 * time each get a fixed label prefix. The status icon is picked by comparing statusName with exact
 * text labels. The adapter sets no click handler on its rows.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean

/**
 * 课程与评估列表
 */
class TrainCourseAssessAdapter(val context: Context, data: MutableList<TrainDataBean>) :
        BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_teacher_course_assess, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: TrainDataBean) {
        val currentPosition = viewHolder.adapterPosition - headerLayoutCount

        viewHolder.setText(R.id.tvName, bean.title)
        viewHolder.setText(R.id.tvCreatPeople, bean.addUser.let { "创建人：$it" })
        viewHolder.setText(R.id.tvStartTime, bean.startTime.let { "开始时间：$it" })
        viewHolder.setText(R.id.tvEndTime, bean.endTime.let { "结束时间：$it" })


        // Matching is exact string equality, so any other label, a difference in wording or
        // spacing, or a null status falls through to the in-progress icon.
        if (bean.statusName == "进行中") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_process)
        } else if (bean.statusName == "未开始") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_not_start)
        } else if (bean.statusName == "已完成") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_complete)
        } else {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_process)
        }

    }


}
