/*
 * Binds one course search hit per row. Each row has a divider between rows, a rounded cover, and a
 * title that prefers the search highlight. It also has a line with the speaker and learner count,
 * and tapping opens the course detail screen.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSkillHCourseBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SkillSearchCourseAdapter(private val context: Context, data: MutableList<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_skill_h_course, data) {
    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding = ItemSkillHCourseBinding.bind(helper.itemView)
        val pst = helper.adapterPosition - headerLayoutCount
        // No divider below the last item
        if (pst != data.size - 1) {
            binding.line.visible()
        } else {
            binding.line.gone()
        }
        binding.ivCover.loadSetRoundWithHolder(item.source.logoFile ?:"", 12,R.drawable.user_head_icon)
        binding.tvTitle.text = item.highlight?.title?.takeIf { it.isNotEmpty() }?.run {
            Html.fromHtml((get(0) ?: "").replace("style='color:red'", "color='red'"))
        } ?: run {
            item.source.title
        }
        // Only the first master's realName is shown, and with no masters a fixed placeholder
        // appears. A null studyCount shows as 0: masters A and B with no count give A, the
        // separator, and 0.
        binding.tvSpeaker.text = (if (item.source.masterArray.isNullOrEmpty()) "暂无" else item.source.masterArray!!.map {
            it.realName
        }[0]) + " 主讲 | " + (item.source.studyCount ?: 0) + "人已学习"
        binding.courseLayout.click {
            val bundle: Bundle = arrayOf<Pair<String, Any?>>(
                Pair("courseid", item.source.ID.toString())
            ).toBundle()!!
            Intent(context, CourseDetailActivity::class.java).apply { putExtras(bundle) }
                .also { context.startActivity(it) }
        }

    }

}
