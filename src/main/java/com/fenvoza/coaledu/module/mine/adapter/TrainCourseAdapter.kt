/*
 * Binds each course row of a training list, showing the course name with its completion figure,
 * and picks the row's behaviour from the adapter-wide isGoing flag. When isGoing is true the text
 * is dark and a tap opens CourseDetailActivity with the course ID and the adapter's id as the
 * class ID. Otherwise the text is greyed and a tap only shows a toast.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Course
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * 我的培训---课程列表
 */
class TrainCourseAdapter(val context: Context, data: MutableList<Course>, var isGoing: Boolean = true, var id: Int) :
    BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_mine_train_course, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: Course) {
        val currentPosition = viewHolder.adapterPosition - headerLayoutCount
        //进度提示
        viewHolder.setText(R.id.tvCourseName, "${bean.name}   ${bean.finishPercent}")


        // isGoing belongs to the adapter, so every row takes the same branch, and rows already
        // bound keep their old click handler until they are rebound.
        if (isGoing){
            viewHolder.setTextColor(R.id.tvCourseName,UIUtils.getColor(R.color.c_555555))
            //点击item
            viewHolder.itemView.click {
                val context = it.context
                val intent = Intent(context, CourseDetailActivity::class.java)
                // Both extras are passed as strings, so the Int id is converted with toString
                // before bundling.
                intent.putExtras(arrayOf("courseid" to "${bean.courseID}", "classID" to id.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }else{
            viewHolder.setTextColor(R.id.tvCourseName,UIUtils.getColor(R.color.c_9EA3AB))
            //点击item
            viewHolder.itemView.click {
                toast("该培训班未开始/已结束")
            }
        }


    }

}
