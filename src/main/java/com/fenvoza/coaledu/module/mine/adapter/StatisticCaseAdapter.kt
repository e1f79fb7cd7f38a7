/*
 * Renders one row of a study statistics list: the case name, video count, summed study count, time
 * fields and an overall completion bar, followed by a horizontal strip of per-schedule entries.
 * Each entry in `courseSchedules` becomes a tappable view built in code. Tapping an entry checks
 * permission and finish flags, then opens a course detail or special detail screen depending on
 * which of `classID` and `specialID` is set. Tapping anywhere else on the row opens the course
 * detail screen with only the course id.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.StatisticCaseBean
import com.fenvoza.coaledu.databinding.ItemListStatisticStudyCaseBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * Binds `StatisticCaseBean` items to the statistic layout; the constructor context is the one used
 * to start detail activities.
 */
class StatisticCaseAdapter(private val context: Context, data: MutableList<StatisticCaseBean>) : BaseQuickAdapter<StatisticCaseBean, BaseViewHolder>(R.layout.item_list_statistic_study_case, data){
    override fun convert(helper: BaseViewHolder, item: StatisticCaseBean) {
        val binding = ItemListStatisticStudyCaseBinding.bind(helper.itemView)
        binding.txtName.text = item.name?:""
        binding.txtCaseCount.setText("${item.videoCount} 个")
        // Sums `studyCount` over all schedules, counting a null count as zero; counts 2, null and
        // 3 give "5 次".
        var totalCount = 0
        if(item.courseSchedules != null) {
            item.courseSchedules?.let {
                for(schedule in it){
                    totalCount += schedule.studyCount?:0
                }
            }
        }
        binding.txtStudyCount.text = "$totalCount 次"
        binding.txtStudyTime.text = item.studyLength?:""
        binding.txtStudyDate.text = item.lastWatchTime?:""
        binding.txtProgressShow.text = item.finishPercent?:"0%"
        binding.txtTotalTime.text = item.totalLength?:""
        val percent = item.finishPercent
        // A missing value, an empty string or a string without a trailing "%" leaves the bar at
        // zero and keeps whatever drawable the recycled view had.
        if (percent.isNullOrEmpty() || !percent.endsWith("%")) {
            binding.progress.progress = 0
        } else {
            val value = percent.replace("%", "")
            try {
                // The number before "%" is scaled by 100, so "37.5%" sets progress to 3750; a
                // non-numeric value throws and the catch resets progress to zero.
                binding.progress.progress = (value.toDouble() * 100).toInt()
                //完成率为100时切换进度条样式
                if (value.toDouble() == 100.0) {
                    // Only an exact value of 100.0 switches to the finished drawable and color;
                    // "99.99%" keeps the normal style.
                    binding.progress.progressDrawable = UIUtils.getDrawable(R.drawable.pb_study_dgree_100)
                    binding.txtProgressShow.textColor(R.color.color_ffb222)
                } else {
                    binding.progress.progressDrawable = UIUtils.getDrawable(R.drawable.pb_study_dgree)
                    binding.txtProgressShow.textColor(R.color.c_6F70FE)
                }
            } catch (e: Exception) {
                binding.progress.progress = 0
            }
        }
        val list = item.courseSchedules
        // Rows are recycled, so the strip is cleared first; without this, schedule views from an
        // earlier item would pile up.
        binding.llSchedules.removeAllViews()
        if(list.isNullOrEmpty()){
            binding.hsSchedules.visibility = View.GONE
        }else{
            binding.hsSchedules.visibility = View.VISIBLE
            list.forEach { bean ->
                val layoutSchedule = LinearLayout(helper.itemView.context)
                layoutSchedule.orientation = LinearLayout.HORIZONTAL
                layoutSchedule.gravity = Gravity.CENTER_VERTICAL
                var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                // The right margin spaces each schedule entry from the next one in the horizontal
                // strip.
                layoutParams.rightMargin = helper.itemView.resources.getDimensionPixelSize(R.dimen.dp_22)
                layoutSchedule.layoutParams = layoutParams
                val outValue = TypedValue()
                // Resolves the theme's `selectableItemBackground` so the entry gives standard
                // touch feedback once it is made clickable below.
                layoutSchedule.context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue,
                    true
                )
                layoutSchedule.setBackgroundResource(outValue.resourceId)
                layoutSchedule.isClickable = true
                layoutSchedule.isFocusable = true

                var tvTitle = TextView(helper.itemView.context)
                tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    helper.itemView.resources.getDimensionPixelSize(R.dimen.txt_12).toFloat()
                )
                tvTitle.setTextColor(UIUtils.getColor(R.color.color_2A2A2A))
                tvTitle.text = bean.name
                var tvFinishPercent = TextView(helper.itemView.context)
                tvFinishPercent.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    helper.itemView.resources.getDimensionPixelSize(R.dimen.txt_12).toFloat()
                )
                tvFinishPercent.setTextColor(UIUtils.getColor(R.color.c_6F70FE))
                var layoutParamsFinish = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParamsFinish.leftMargin = helper.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
                tvFinishPercent.layoutParams = layoutParamsFinish
                tvFinishPercent.text = bean.finishPercent?:""
                layoutSchedule.addView(tvTitle)
                layoutSchedule.addView(tvFinishPercent)

                layoutSchedule.click {
                    // A class-only entry has `classID` > 0 and `specialID` == 0. A null
                    // `hasPermission` counts as permitted, and a null `isFinished` counts as not
                    // finished.
                    if((bean.classID?:0)>0 && (bean.specialID?:0) == 0){
                        var hasPermission = bean.hasPermission ?: 1
                        var isFinished = bean.isFinished ?: 0
                        if(hasPermission == 0){
                            "您没有该培训班的权限".toast()
                            return@click
                        } else if(isFinished == 1){
                            "该培训班已结束".toast()
                            return@click
                        }else{
                            val intent = Intent(context, CourseDetailActivity::class.java)
                            // Passes the item ID under both "courseid" and "ID", and adds the
                            // schedule's `classID` as a string.
                            intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to item.ID.toString(), "ID" to item.ID.toString(), "classID" to (bean.classID?:0).toString()).toBundle()!!)
                            context.startActivity(intent)
                        }
                    }else if((bean.specialID?:0) > 0 && (bean.classID?:0) == 0){
                        var hasPermission = bean.hasPermission ?: 1
                        var isFinished = bean.isFinished ?: 0
                        if(hasPermission == 0){
                            "您没有该专题的权限".toast()
                            return@click
                        } else if(isFinished == 1){
                            "该专题已结束".toast()
                            return@click
                        }else{
                            val intent = Intent(context, SpecialDetailActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("specialId" to (bean.specialID?:0).toString()).toBundle()!!)
                            context.startActivity(intent)
                        }
                    }else if((bean.classID?:0) == 0 && (bean.specialID?:0) == 0){
                        var hasPermission = bean.hasPermission ?: 1
                        var isFinished = bean.isFinished ?: 0
                        if(hasPermission == 0){
                            "您没有该课程的权限".toast()
                            return@click
                        } else if(isFinished == 1){
                            "该课程已结束".toast()
                        }else{
                            val intent = Intent(context, CourseDetailActivity::class.java)
                            intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to item.ID.toString(), "ID" to item.ID.toString()).toBundle()!!)
                            context.startActivity(intent)
                        }
                    }else{
                        // Reached when both ids are nonzero or one is negative; the class id is
                        // preferred over the special id as the extra key.
                        var pair: Pair<String, String>? = null
                        if((bean.classID?:0) != 0){
                            pair = "classID" to (bean.classID?:0).toString()
                        }else if((bean.specialID?:0) != 0){
                            pair = "specialID" to (bean.specialID?:0).toString()
                        }else{
                            pair = "selfID" to "-1"
                        }
                        val intent = Intent(context, CourseDetailActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to item.ID.toString(), "ID" to item.ID.toString(), pair).toBundle()!!)
                        context.startActivity(intent)
                    }
                }

                binding.llSchedules.addView(layoutSchedule)
            }

        }
        // The whole row opens course detail with only "courseid", unlike schedule taps, which also
        // pass "ID" and an id extra.
        binding.rlRoot.click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to item.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }

    }
}
