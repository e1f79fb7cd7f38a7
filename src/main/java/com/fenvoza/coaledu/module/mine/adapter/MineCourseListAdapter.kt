/*
 * Fills each course row with cover, title, courseware count and a formatted duration, and opens
 * the course detail screen when the row is tapped. The quick-adapter base calls convert once per
 * bound row. Subtracting the header count gives the item's index in data, so the divider can be
 * hidden on the last course row. getTime turns the raw duration text, either colon-separated or a
 * plain count of seconds, into an hours-and-minutes or minutes-and-seconds label.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineCourseBean
import com.fenvoza.coaledu.databinding.ItemMineCourseListBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class MineCourseListAdapter(
    val context: Context,
    data: List<MineCourseBean>
) : BaseQuickAdapter<MineCourseBean, BaseViewHolder>(R.layout.item_mine_course_list, data) {
    override fun convert(helper: BaseViewHolder, item: MineCourseBean) {
        val binding = ItemMineCourseListBinding.bind(helper.itemView)
        // Header rows come before the data rows in adapter positions, so without this subtraction
        // the last-row check below would point at the wrong row.
        val position = helper.adapterPosition - headerLayoutCount
        // A null logo is passed to load as an empty string.
        binding.ivCover.load(item.logoFile ?: "")
        binding.tvTitle.text = item.name
        binding.tvSpeaker.text = "课件：${item.videoNumber}"
        if (position == data.size - 1) {
            binding.line.gone()
        } else {
            binding.line.visible()
        }
        binding.txtTime.text = getTime(item.totalLength)
        binding.root.click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The course ID is sent as a String extra under the key "courseid".
            val bundle = arrayOf("courseid" to item.ID.toString()).toBundle()
            intent.putExtras(bundle!!)
            context.startActivity(intent)
        }
    }

    private fun getTime(totalLength: String?): String {
        if (totalLength.isNullOrBlank()) {
            return "时长：00分钟00秒"
        }

        // Any exception while parsing or formatting gives the same zero label as blank input.
        return try {
            if (totalLength.contains(":")) {
                // 处理 "10:15" 或 "01:10:15" 格式
                val parts = totalLength.split(":").let { if (it.size < 3) listOf("0") + it else it }
                // Three fields are read as hours, minutes, seconds and two as minutes, seconds;
                // a missing or non-numeric field counts as 0.
                val h = parts.getOrNull(0)?.toIntOrNull() ?: 0
                val m = parts.getOrNull(1)?.toIntOrNull() ?: 0
                val s = parts.getOrNull(2)?.toIntOrNull() ?: 0

                // When there are hours, seconds are dropped: "01:10:15" gives 时长：01小时10分钟, while
                // "10:15" gives 时长：10分钟15秒.
                if (h > 0) {
                    String.format("时长：%02d小时%02d分钟", h, m)
                } else {
                    String.format("时长：%02d分钟%02d秒", m, s)
                }
            } else {
                // 处理 "1818" 这种秒数形式
                val totalSec = totalLength.toIntOrNull() ?: 0
                when {
                    // Exactly 3600 goes to the next branch and shows 60分钟00秒. 7265 gives 02小时01分钟,
                    // and 1818 gives 30分钟18秒.
                    totalSec > 3600 -> {
                        val h = totalSec / 3600
                        val m = (totalSec % 3600) / 60
                        String.format("时长：%02d小时%02d分钟", h, m)
                    }

                    totalSec >= 60 -> {
                        val m = totalSec / 60
                        val s = totalSec % 60
                        String.format("时长：%02d分钟%02d秒", m, s)
                    }

                    else -> {
                        // Text that is not a number has already become 0 here, so it shows
                        // 00分钟00秒.
                        val s = totalSec % 60
                        String.format("时长：00分钟%02d秒", s)
                    }
                }
            }
        } catch (e: Exception) {
            "时长：00分钟00秒"
        }
    }
}
