/*
 * Binds each RecCourseBean into a question row, showing the question text after a fixed prefix and
 * then either the reply or a placeholder when no reply exists.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.module.ext.html

class AskQuestionAdapter(
    val context: Context,
    data: MutableList<RecCourseBean>
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_play_question, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        viewHolder.setText(R.id.tvAsk, "问：" + bean.IContent)
        // A null RContent and an empty one both lead to the placeholder, so the answer view never
        // shows a blank reply.
        if (bean.RContent.isNullOrEmpty()) {
            viewHolder.setText(R.id.tvAnswer, Html.fromHtml("答：暂无回复"))
        } else {
            val tvAnswer: TextView = viewHolder.getView(R.id.tvAnswer)
            tvAnswer.html(bean.RContent)
        }
    }

}
