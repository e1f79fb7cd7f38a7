/*
 * Binds recommended course cards in a list. Each row sizes its cover to half the screen width,
 * loads a rounded cover with a placeholder, and shows the title and learner count. Tapping a row
 * opens the course detail screen, passing the course ID as a string extra under "courseid".
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemSkillCourseListBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils

class SkillCourseListAdapter(private val context: Context, data: MutableList<RecCourseBean>) :
    BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_skill_course_list, data) {

    override fun convert(helper: BaseViewHolder, item: RecCourseBean) {
        val position: Int = helper.getAdapterPosition()
        val headerLayoutCount: Int = getHeaderLayoutCount()
        val binding = ItemSkillCourseListBinding.bind(helper.itemView)
        val layoutParams = binding.ivVideoCover.getLayoutParams()
        // Two cards share the width left after 18dp on each side. At 1080px wide, with 18dp as
        // 54px, the width is (1080-108)/2 = 486px and the height is 486/1.8 = 270px.
        layoutParams.width = (UIUtils.getScreenWidth() - UIUtils.dp2px(18) * 2) / 2
        layoutParams.height = (layoutParams.width / 1.8).toInt()
        binding.ivVideoCover.setLayoutParams(layoutParams)
        binding.ivVideoCover.loadSetRoundWithHolder(
            item.logoFile ?: "",
            UIUtils.dp2px(6),
            R.mipmap.ic_course_detail_cover
        )
        binding.tvTitle.text = item.name
        // The text is the learner count followed by "people have studied".
        binding.txtSignCount.text = "${item.studyCount}人已学习"
        binding.lRoot.click {
            context.startActivity(
                Intent(context, CourseDetailActivity::class.java).putExtras(
                    arrayOf<Pair<String, Any?>>("courseid" to item.ID.toString()).toBundle()!!
                )
            )
        }
    }
}
