/*
 * Binds each RecCourseBean to a practice row that shows its name and opens its paper when tapped.
 * A tap first reads the login flag from SPUtils and sends a logged-out user to LoginActivity.
 * Otherwise it calls CommonUtil.handleCheckPaper with the bean's ID, and the callback given to
 * that call starts QuestionActivity.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

/**
 * Describe：练习
 */
class PlayPracticeAdapter(val context: Context, data:MutableList<RecCourseBean>)
    : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_course_play_practice, data) {
    override fun convert(viewHolder: BaseViewHolder,bean: RecCourseBean) {
        var pos = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvName, bean.name)
        viewHolder.itemView.click {
            if (!SPUtils.getUserLogined()) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                // Returning from the click lambda ends the tap here, so the paper check never runs
                // without a login.
                return@click
            }
            CommonUtil.handleCheckPaper(bean.ID.toString(), ""
            ) {
                // 是否是安全课考试
                val isSafetyTrainingClassExam = bean.isSafetyTrainingClassExam
                val intent = Intent(mContext, QuestionActivity::class.java)
                // examID is fixed to "0" and goodsType to "PAPER"; a null safety-exam flag is sent
                // as "N", so QuestionActivity always receives a value under that key.
                intent.putExtras(arrayOf("id" to bean.ID.toString(), "examID" to "0", "goodsType" to "PAPER"
                    ,"isSafetyTrainingClassExam" to (isSafetyTrainingClassExam  ?: "N")
                ).toBundle()!!)
                mContext.startActivity(intent)
            }
        }
    }
}
