/*
 * Draws each brush-practice record as a timeline entry: connector lines above and below a ring
 * dot, the time range, the score and a duration worked out by TimeUtils from the begin and end
 * times. The top line is hidden on the first row and the bottom line on the last, so the timeline
 * starts and ends at a dot. Two private helpers turn nullable strings into display text, using
 * "--" when a value is missing.
 */
package com.fenvoza.coaledu.module.exam.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.brush.BrushRecordBean
import com.fenvoza.coaledu.databinding.ItemCoalBrushRecordListBinding
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.visible

class BrushRecordHisItemAdapter(data: List<BrushRecordBean>) :
    BaseQuickAdapter<BrushRecordBean, BaseViewHolder>(R.layout.item_coal_brush_record_list, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: BrushRecordBean) {
        val binding = ItemCoalBrushRecordListBinding.bind(viewHolder.itemView)
        // Subtracting the header count measures the position against data, so headers do not shift
        // the first-row and last-row checks.
        val adapterPosition = viewHolder.adapterPosition - headerLayoutCount
        if (adapterPosition == 0) {
            binding.lineTop.invisible()
        } else {
            binding.lineTop.visible()
        }

        // With three records, position 2 hides the bottom line; with a single record both lines
        // are hidden.
        if (data.size - 1 == adapterPosition) {
            binding.lineBottom.invisible()
        } else {
            binding.lineBottom.visible()
        }

        // Every row gets the same dot drawable, whatever its state.
        binding.ivDotNotice.setBackgroundResource(R.drawable.shape_ring_duty_going)
        val beginTime = bean.beginTime
        val endTime = bean.endTime
        binding.apply {
            txtTime.text = buildTimeRange(beginTime, endTime)
            txtDoctorState.text = buildMarkText(bean.mark)

            val startText = bean.beginTime?.trim().orEmpty()
            val endText = bean.endTime?.trim().orEmpty()
            // Null times reach TimeUtils as empty strings, so what shows for missing times is up
            // to calculateTimeDuration.
            val signText = TimeUtils.calculateTimeDuration(startText, endText)
            txtSignText.text = "本次考试用时$signText"

        }
    }

    /**
     * A mark of " 85 " gives "85 分"; a null or blank mark gives "--".
     */
    private fun buildMarkText(mark: String?): String {
        val text = mark?.trim().orEmpty()

        return if (text.isNotEmpty()) {
            "$text 分"
        } else {
            "--"
        }
    }

    /**
     * "09:00" and "10:00" give "09:00 ~ 10:00"; if only one side is non-blank, that side shows
     * alone; if neither is, "--".
     */
    private fun buildTimeRange(beginTime: String?, endTime: String?): String {
        val begin = beginTime?.trim().orEmpty()
        val end = endTime?.trim().orEmpty()

        return when {
            begin.isNotEmpty() && end.isNotEmpty() -> {
                "$begin ~ $end"
            }

            begin.isNotEmpty() -> {
                begin
            }

            end.isNotEmpty() -> {
                end
            }

            else -> {
                "--"
            }
        }

    }
}
