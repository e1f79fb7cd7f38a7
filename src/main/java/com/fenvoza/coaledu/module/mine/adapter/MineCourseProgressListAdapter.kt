/*
 * Binds each MineCourseBean to a row of the course list: title, formatted duration, a horizontal
 * strip of per-schedule name and percent chips, the button label and the last-study line. convert
 * rebuilds the strip on every bind. Each chip checks the schedule's classID and specialID, plus
 * its permission and finished flags, before opening the course or special detail screen. The
 * button and the whole row open the course detail with only the course ID. getTime turns the
 * duration string into text, and getMaxProgress with parsePercent picks the highest percent across
 * the course and its schedules.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineCourseBean
import com.fenvoza.coaledu.databinding.ItemMineCourseListProgressBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * 我的课程列表适配器
 */
class MineCourseProgressListAdapter(
    private val context: Context,
    data: List<MineCourseBean>
) : BaseQuickAdapter<MineCourseBean, BaseViewHolder>(
    R.layout.item_mine_course_list_progress,
    data
) {
    override fun convert(helper: BaseViewHolder, item: MineCourseBean) {
        // Binds to the recycled holder's view, so every field set below must be set on each call
        // or it keeps the previous item's value.
        val binding = ItemMineCourseListProgressBinding.bind(helper.itemView)
        binding.tvTitle.text = item.name
        binding.txtTime.text = getTime(item.totalLength)
        // 填充各课程进度列表
        binding.llSchedules.removeAllViews()
        // Null and empty schedule lists are handled alike: the strip is hidden and the label falls
        // to 继续学习.
        val schedules = item.courseSchedules

        // 按钮文案：有进度且全是 0% 为开始学习，否则为继续学习
        val notStarted = !schedules.isNullOrEmpty() && schedules.all { schedule ->
            (schedule.finishPercent ?: "0%") == "0%"
        }
        // Example: percents ["0%", null] give 开始学习, ["0%", "12%"] give 继续学习, and an empty list
        // gives 继续学习 because notStarted needs at least one schedule.
        binding.btnContinueStudy.text = if (notStarted) "开始学习" else "继续学习"

        if (schedules.isNullOrEmpty()) {
            binding.hsSchedules.visibility = View.GONE
        } else {
            binding.hsSchedules.visibility = View.VISIBLE
            for (schedule in schedules) {
                val itemView = LinearLayout(binding.root.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    val lp = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        rightMargin = binding.root.resources.getDimensionPixelSize(R.dimen.dp_22)
                    }
                    layoutParams = lp
                    // Resolves the theme's selectableItemBackground to a drawable resource id
                    // (resolveRefs is true), so the chip shows the standard pressed feedback.
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    setBackgroundResource(outValue.resourceId)
                    isClickable = true
                    isFocusable = true
                }

                val nameTv = TextView(binding.root.context).apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        binding.root.resources.getDimensionPixelSize(R.dimen.txt_12).toFloat()
                    )
                    setTextColor(UIUtils.getColor(R.color.color_2A2A2A))
                    text = schedule.name
                }
                val percentTv = TextView(binding.root.context).apply {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        binding.root.resources.getDimensionPixelSize(R.dimen.txt_12).toFloat()
                    )
                    setTextColor(UIUtils.getColor(R.color.c_6F70FE))
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = binding.root.resources.getDimensionPixelSize(R.dimen.dp_8)
                    }
                    // A null percent shows as empty text here, while the button-label check above
                    // treats null as 0%.
                    text = schedule.finishPercent ?: ""
                }
                itemView.addView(nameTv)
                itemView.addView(percentTv)
                itemView.click {
                    // Null IDs count as 0, so a schedule with neither ID set takes the
                    // plain-course branch.
                    val classID   = schedule.classID   ?: 0
                    val specialID = schedule.specialID ?: 0
                    when {
                        // 班级内课程
                        classID > 0 && specialID == 0 -> {
                            // A null hasPermission is treated as allowed (1) and a null isFinished
                            // as not finished (0); only an explicit 0 or 1 blocks with a toast.
                            if ((schedule.hasPermission ?: 1) == 0) {
                                "您没有该培训班的权限".toast(); return@click
                            }
                            if ((schedule.isFinished ?: 0) == 1) {
                                "该培训班已结束".toast(); return@click
                            }
                            val intent = Intent(context, CourseDetailActivity::class.java)
                            intent.putExtras(
                                arrayOf(
                                    "courseid" to item.ID.toString(),
                                    "ID" to item.ID.toString(),
                                    "classID" to classID.toString()
                                ).toBundle()!!
                            )
                            context.startActivity(intent)
                        }
                        // 专题内课程
                        specialID > 0 && classID == 0 -> {
                            if ((schedule.hasPermission ?: 1) == 0) {
                                "您没有该专题的权限".toast(); return@click
                            }
                            if ((schedule.isFinished ?: 0) == 1) {
                                "该专题已结束".toast(); return@click
                            }
                            val intent = Intent(context, SpecialDetailActivity::class.java)
                            intent.putExtras(
                                arrayOf(
                                    "specialId" to specialID.toString()
                                ).toBundle()!!
                            )
                            context.startActivity(intent)
                        }
                        // 课程归类
                        classID == 0 && specialID == 0 -> {
                            if ((schedule.hasPermission ?: 1) == 0) {
                                "您没有该课程的权限".toast(); return@click
                            }
                            if ((schedule.isFinished ?: 0) == 1) {
                                "该课程已结束".toast(); return@click
                            }
                            val intent = Intent(context, CourseDetailActivity::class.java)
                            intent.putExtras(
                                arrayOf(
                                    "courseid" to item.ID.toString(),
                                    "ID" to item.ID.toString()
                                ).toBundle()!!
                            )
                            context.startActivity(intent)
                        }
                        // 其余情况：按班级、专题或自主学习传递学习来源
                        else -> {
                            // Reached when both IDs are non-zero or one is negative. Example:
                            // classID 5 and specialID 7 pass "classID" to "5", because classID is
                            // checked first. Only when both are 0 would selfID "-1" be used, and
                            // that case is already taken above.
                            val source = if (classID != 0) "classID" to classID.toString()
                            else if (specialID != 0) "specialID" to specialID.toString()
                            else "selfID" to "-1"
                            val intent = Intent(context, CourseDetailActivity::class.java)
                            intent.putExtras(
                                arrayOf(
                                    "courseid" to item.ID.toString(),
                                    "ID" to item.ID.toString(),
                                    source
                                ).toBundle()!!
                            )
                            context.startActivity(intent)
                        }
                    }
                }
                binding.llSchedules.addView(itemView)
            }
        }
        // 上次学习来源
        if (!item.lastStudySourceName.isNullOrBlank()) {
            binding.tvLastStudy.visibility = View.VISIBLE
            // The text is only prefixed with the source name. If the name is null or blank, the
            // fallback text reads 自主学习.
            binding.tvLastStudy.text = "上次学习：" + item.lastStudySourceName
        } else {
            binding.tvLastStudy.text = "上次学习：自主学习"
        }
        binding.btnContinueStudy.click {
            // Same extras as the plain-course branch, without any class or special source.
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "courseid" to item.ID.toString(),
                    "ID" to item.ID.toString()
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
        binding.root.click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "courseid" to item.ID.toString(),
                    "ID" to item.ID.toString()
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
    }

    /**
     * Accepts either "mm:ss" / "h:mm:ss" text or a bare number of seconds. Blank input and any
     * exception give the zero text.
     */
    private fun getTime(length: String?): String {
        if (length.isNullOrBlank()) return "时长：00分钟00秒"
        return try {
            if (length.contains(":")) {
                val parts = length.split(":")
                // With two parts there is no hour field, so the minute and second indexes shift
                // down by one. Unparsable parts become 0.
                val h = if (parts.size == 2) 0 else parts.getOrNull(0)?.toIntOrNull() ?: 0
                val m = parts.getOrNull(if (parts.size == 2) 0 else 1)?.toIntOrNull() ?: 0
                val s = parts.getOrNull(if (parts.size == 2) 1 else 2)?.toIntOrNull() ?: 0
                // With hours present, seconds are dropped. Example: "1:02:03" gives 时长：01小时02分钟,
                // and "05:30" gives 时长：05分钟30秒.
                if (h > 0) String.format("时长：%02d小时%02d分钟", h, m)
                else String.format("时长：%02d分钟%02d秒", m, s)
            } else {
                val total = length.toIntOrNull() ?: 0
                // The check is strictly greater than 3600. So 3725 gives 01小时02分钟, but exactly
                // 3600 gives 60分钟00秒, and 45 gives 00分钟45秒. Non-numeric text parses to 0.
                if (total > 3600) String.format("时长：%02d小时%02d分钟", total / 3600, (total % 3600) / 60)
                else if (total >= 60) String.format("时长：%02d分钟%02d秒", total / 60, total % 60)
                else String.format("时长：00分钟%02d秒", total % 60)
            }
        } catch (e: Exception) { "时长：00分钟00秒" }
    }

    /**
     * Starts from the course's own percent and raises it to any larger schedule percent. The
     * result always has two decimals, for example "37.50%". A null schedule list leaves the course
     * value.
     */
    private fun getMaxProgress(item: MineCourseBean): String {
        // 先看主进度
        var maxPercent = parsePercent(item.finishPercent)
        // 再看各 schedules 的进度，取最大
        item.courseSchedules?.forEach { sch ->
            val p = parsePercent(sch.finishPercent)
            if (p > maxPercent) maxPercent = p
        }
        return String.format("%.2f%%", maxPercent)
    }

    private fun parsePercent(p: String?): Double {
        if (p.isNullOrBlank()) return 0.0
        // Strips every '%' and surrounding whitespace. For example, " 12.5% " becomes 12.5.
        // Anything unparsable, such as "abc", counts as 0.0.
        return p.trim().replace("%", "").toDoubleOrNull() ?: 0.0
    }
}
