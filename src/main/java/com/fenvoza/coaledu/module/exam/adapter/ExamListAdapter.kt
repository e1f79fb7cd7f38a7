/*
 * Binds each exam to a list row with its name, total score, time, an optional difficulty line and
 * how many people have taken it, and picks the start or continue icon from isAnswer. A tap checks
 * login at that moment and then hands the exam ID to CommonUtil.handleCheckPaper. Its nextAction
 * fires onClick and opens QuestionActivity.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view

class ExamListAdapter(private val context: Context, data: List<ExamData>) :
    BaseQuickAdapter<ExamData, BaseViewHolder>(R.layout.item_exam_list, data) {
    //点击开始考试或继续考试的回调函数
    var onClick: (() -> Unit)? = null

    override fun convert(viewHolder: BaseViewHolder, bean: ExamData) {
        viewHolder.setText(R.id.tvTitle, bean.name)
        viewHolder.setText(R.id.tvTotalPoint, "考试总分：${bean.totalScore}分")
        viewHolder.setText(R.id.tvTestTime, "考试时间：${bean.time}分钟")
        // The visibility flag is true only when the difficulty has a non-empty name.
        viewHolder.setGone(R.id.tvDegree, !bean.expectDifficultyName.isNullOrEmpty())
        viewHolder.setText(R.id.tvDegree, "试卷难度：${bean.expectDifficultyName ?: "易"}")
        // The span ends at the length of examCount's text, so for 305 only indices 0 to 3 of "305
        // 人已考！" are coloured, which are the digits.
        val tvTestNum = SpannableString("${bean.examCount}" + " 人已考！")
        tvTestNum.setSpan(
            ForegroundColorSpan(Color.parseColor("#E33E11")),
            0,
            bean.examCount.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.setText(R.id.tvTestNum, tvTestNum)
        // Only an exact "Y" shows the continue icon; null or any other value shows the start icon.
        if (bean.isAnswer == "Y") {
            viewHolder.setImageResource(R.id.ivTest, R.mipmap.ic_test_goon)
        } else {
            viewHolder.setImageResource(R.id.ivTest, R.mipmap.ic_test_start)
        }
        viewHolder.getView<ImageView>(R.id.ivTest).click {
            if (!SPUtils.getUserLogined()) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                return@click
            }
            // Here the exam ID is the second argument and the first is empty, the opposite order
            // from DayPracticeAdapter.
            CommonUtil.handleCheckPaper(
                "",
                bean.ID.toString(),
                nextAction = {
                    onClick?.invoke()
                    mContext.startActivity(Intent(mContext, QuestionActivity::class.java).apply {
                        // Unlike the daily practice extras, there is no examID and goodsType is
                        // empty, while the photo and training-class flags still default to N.
                        putExtras(
                            arrayOf(
                                "id" to bean.ID.toString(),
                                "goodsType" to "",
                                "takePhoto" to (bean.takePhotoSwitch ?: "N"),
                                "isSafetyTrainingClassExam" to (bean.isSafetyTrainingClassExam ?: "N")
                            ).toBundle()!!
                        )
                    })
                })
        }
    }
}
