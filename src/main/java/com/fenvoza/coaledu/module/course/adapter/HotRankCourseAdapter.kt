package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class HotRankCourseAdapter(
    val context: Context,
    data: MutableList<RecCourseBean>
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_hot_rank_course, data) {

    /**
     * Rank is 1-based within data: with no header, adapterPosition 0 shows rank 1; ranks 1–3 get
     * medals instead of a number.
     */
    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        // Use the adapterPosition to display ranked number (1-based)
        val rankNumber = viewHolder.adapterPosition - headerLayoutCount + 1
        // Handle medal display based on rank position
        val rankMedal = viewHolder.getView<ImageView>(R.id.ivRankMedal)
        val rankNumberTv = viewHolder.getView<TextView>(R.id.tvRankNumber)
        // Set medal icons for top 3 positions and show number for others
        when (rankNumber) {
            1 -> {
                rankMedal.visible()
                rankNumberTv.gone()
                rankMedal.setImageResource(R.mipmap.ic_top1_study)
            }
            2 -> {
                rankMedal.visible()
                rankNumberTv.gone()
                rankMedal.setImageResource(R.mipmap.ic_top2_study)

            }
            3 -> {
                rankMedal.visible()
                rankNumberTv.gone()
                rankMedal.setImageResource(R.mipmap.ic_top3_study)
            }

            else -> {
                // For positions 4 and above, show the number
                rankMedal.gone()
                rankNumberTv.visible()
                // For 4th position and below, show the actual rank number
                rankNumberTv.text = rankNumber.toString()
            }
        }

        viewHolder.getView<TextView>(R.id.tvCourseTitle).text = bean.name

        // Hide divider if it's the last item
        val vDivider = viewHolder.getView<View>(R.id.vDivider)
        // Last data row sits at data.size - 1 + headerLayoutCount: with 5 items and one header,
        // position 5 hides the divider.
        if (viewHolder.adapterPosition == data.size - 1 + headerLayoutCount) {
            vDivider.gone()
        } else {
            vDivider.visible()
        }
        viewHolder.itemView.setOnClickListener {
            // Context comes from the item view, not the constructor parameter.
            val context = viewHolder.itemView.context
            // Course ID is passed as a String under courseid.
            val intent = Intent(context, CourseDetailActivity::class.java).apply {
                // Pass the course ID as extra data
                putExtras(arrayOf<Pair<String, Any?>>("courseid" to bean.ID.toString()).toBundle()!!)
            }
            context.startActivity(intent)
        }

    }


}
