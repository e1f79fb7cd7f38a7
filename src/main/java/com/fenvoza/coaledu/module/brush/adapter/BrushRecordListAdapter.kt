/*
 * Shows the brush-practice record list, one row per BrushRecordBean. Each row has a circular
 * completion bar, the accuracy text, a time range, the question count and a mode tag. The private
 * helpers trim every string field and replace missing or blank values with placeholders such as
 * "--". Tapping a row opens BrushResultActivity with the record ID.
 */
package com.fenvoza.coaledu.module.brush.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.brush.BrushRecordBean
import com.fenvoza.coaledu.module.brush.activity.BrushResultActivity
import com.fenvoza.coaledu.widget.CircleProgressBar
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

class BrushRecordListAdapter(
    private val context: Context,
    data: MutableList<BrushRecordBean>,
) : BaseQuickAdapter<BrushRecordBean, BaseViewHolder>(R.layout.item_brush_record_list, data) {
    override fun convert(holder: BaseViewHolder, bean: BrushRecordBean) {
        val pos = holder.adapterPosition - this@BrushRecordListAdapter.headerLayoutCount
        val progressBar = holder.getView<CircleProgressBar>(R.id.progress)
        progressBar.max = 100
        // The bar's max is set to 100 first, so the clamped value from parsePercent maps straight
        // onto a full circle.
        progressBar.progress = parsePercent(bean.completionRate)
        holder.getView<TextView>(R.id.txtRate).text = buildPercentText(bean.accuracy)
        holder.getView<TextView>(R.id.txtTime).text = buildTimeRange(bean.beginTime, bean.endTime)

        // A blank count shows "--", and a blank typeName falls back to the tag "顺".
        holder.getView<TextView>(R.id.txtCount).text = bean.answerQuestionCount?.trim()?.takeIf { it.isNotEmpty() } ?: "--"
        holder.getView<TextView>(R.id.txtModel).apply {
            text = bean.typeName?.trim()?.takeIf { it.isNotEmpty() } ?: "顺"
            setBackgroundResource(R.drawable.shape_brush_model_tag_list_bg)
        }

        holder.itemView.click {
            val intent = Intent(context, BrushResultActivity::class.java)
            // The ID is sent as a string under BrushResultActivity.BRUSH_ID.
            intent.putExtras(arrayOf(BrushResultActivity.BRUSH_ID to bean.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }

    private fun buildMarkText(mark: String?): String {
        val value = mark?.trim().orEmpty()
        return if (value.isNotEmpty()) "$value 分" else "--"
    }

    /**
     * Accuracy is shown trimmed but otherwise unchanged, so the server's own format, with or
     * without "%", appears as is.
     */
    private fun buildPercentText(percent: String?): String {
        val value = percent?.trim().orEmpty()
        if (value.isEmpty()) return "--"

        return value
    }

    /**
     * A trailing "%" is removed, the text is parsed as a float, then truncated and clamped. For
     * example, "85.6%" gives 85, "120" gives 100, and null or "abc" gives 0.
     */
    private fun parsePercent(percent: String?): Int {
        val value = percent?.trim().orEmpty()
        val normalized = value.removeSuffix("%")
        return normalized.toFloatOrNull()?.toInt()?.coerceIn(0, 100) ?: 0
    }

    /**
     * Both ends give "start ~ end", one end alone is shown by itself, and neither gives "--".
     */
    private fun buildTimeRange(begin: String?, end: String?): String {
        val start = begin?.trim().orEmpty()
        val finish = end?.trim().orEmpty()

        return when {
            start.isNotEmpty() && finish.isNotEmpty() -> "$start ~ $finish"
            start.isNotEmpty() -> start
            finish.isNotEmpty() -> finish
            else -> "--"
        }
    }
}
