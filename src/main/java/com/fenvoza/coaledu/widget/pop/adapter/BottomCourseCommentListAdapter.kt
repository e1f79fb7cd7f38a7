/*
 * Binds CourseCommentData rows for a course comment list: avatar, name, time, course rating and
 * text. A paper rating section is switched on or off for all rows by one adapter-wide flag.
 * setPaperModel changes the flag and rebinds every row, so it can be called before or after the
 * data is set.
 */
package com.fenvoza.coaledu.widget.pop.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.databinding.ItemListBottomCourseCommentBinding
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.visible

/**
 * 课程评论弹窗列表：课程评分与评价；带试卷的课程（setPaperModel(true)）另显示试卷评分与评价
 */
class BottomCourseCommentListAdapter(private val context: Context, data: MutableList<CourseCommentData>) :
    BaseQuickAdapter<CourseCommentData, BaseViewHolder>(R.layout.item_list_bottom_course_comment, data) {

    /**
     * One flag shared by all rows; it stays false until setPaperModel(true).
     */
    private var paperModel = false

    fun setPaperModel(hasPaper: Boolean) {
        paperModel = hasPaper
        // Rows already on screen were bound with the old flag, so all of them are rebound.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: CourseCommentData) {
        ItemListBottomCourseCommentBinding.bind(helper.itemView).apply {
            ivAvatar.load(item.avatar)
            // Real name, or the account name when the real name is empty.
            tvUser.text = item.realName.ifEmpty { item.userName }
            txtTime.text = item.addTime
            simpleRatingBar.rating = item.courseAssess
            // An empty courseOther shows the placeholder text instead of a blank line;
            // questionOther below works the same way.
            txtContent.text = item.courseOther.ifEmpty { "暂无详细" }
            // Both branches set lPaper and lineCourse, because a recycled row may still carry the
            // other mode's state.
            if (paperModel) {
                lPaper.visible()
                lineCourse.root.visible()
                simpleRatingBarPaper.rating = item.questionAssess
                txtPaperContent.text = item.questionOther.ifEmpty { "暂无详细" }
            } else {
                lPaper.gone()
                lineCourse.root.gone()
            }
            // Data index without header views; the last data row gets no bottom divider.
            val pos = helper.adapterPosition - headerLayoutCount
            if (pos == data.size - 1) lineDiver.root.gone() else lineDiver.root.visible()
        }
    }
}
