/*
 * Binds each MineDataBean question to an item_mine_ask_question row through a view holder that
 * owns a view binding. convert works out the item's data index and hands it with the bean to
 * QuestionViewHolder.bind. bind fills the question, course, video, time and reply texts, and makes
 * a tap on the course label open CourseDetailActivity using the adapter's context.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.ItemMineAskQuestionBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.toBundle

class QuestionAdapter(
    val context: Context,
    data: MutableList<MineDataBean>
) : BaseQuickAdapter<MineDataBean, QuestionAdapter.QuestionViewHolder>(
    R.layout.item_mine_ask_question, data
) {

    override fun convert(viewHolder: QuestionViewHolder, bean: MineDataBean) {
        // 确保获取当前 item 的正确位置索引
        val currentPosition = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.bind(bean, currentPosition)
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): QuestionViewHolder {
        // Overridden so the adapter creates QuestionViewHolder rather than a plain holder; the row
        // is inflated against parent without being attached to it.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return QuestionViewHolder(view)
    }

    inner class QuestionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding = ItemMineAskQuestionBinding.bind(itemView)

        fun bind(bean: MineDataBean,
                 currentPosition: Int
        ) {
            with(binding) {
                // 设置标题文本
                tvName.text = bean.iContent
                // 处理可能为 null 的字符串属性
                val videoName = if (bean.videoName.isNullOrEmpty()) "" else bean.videoName
                // Null or empty values become an empty string so the label never shows null; for
                // example, a null name leaves only 所属课程：.
                val name = if (bean.name.isNullOrEmpty()) "" else bean.name
                val addTime = if (bean.addTime.isNullOrEmpty()) "" else bean.addTime
                tvCourse.text = "所属课程：$name"
                tvVideo.text = "所属视频：$videoName"
                tvTime.text = "添加时间：$addTime"
                // 添加条件判断，设置默认文本
                if (bean.rContent.isNullOrEmpty()) {
                    tvContent.text = "暂无回复"
                } else {
                    tvContent.html(bean.rContent)// 直接使用 html() 扩展函数
                }
                tvCourse.click {
                    val intent = Intent(context, CourseDetailActivity::class.java)
                    // The course ID is passed as a string under the courseid key.
                    val bundle = toBundle(
                        "courseid" to bean.courseID.toString()
                    )
                    intent.putExtras(bundle!!)
                    context.startActivity(intent)
                }
            }
        }
    }
}
