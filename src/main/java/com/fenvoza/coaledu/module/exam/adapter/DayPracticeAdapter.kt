/*
 * Binds each daily practice paper to a list row showing its name, total score, time in minutes and
 * attempt count, and chooses the start or continue icon from isAnswer. Tapping the icon sends a
 * logged-out user to the login screen. Otherwise it passes the paper ID to
 * CommonUtil.handleCheckPaper, whose nextAction runs onClick and then opens QuestionActivity with
 * the paper's extras.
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
import com.fenvoza.coaledu.bean.DailyPracticeBean
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view

class DayPracticeAdapter(private val context: Context, data: List<DailyPracticeBean>) :
    BaseQuickAdapter<DailyPracticeBean, BaseViewHolder>(R.layout.item_daily_practice_list, data) {
    //点击开始考试或继续考试的回调函数
    var onClick: (() -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder, bean: DailyPracticeBean) {
        viewHolder.setText(R.id.tvTitle, bean.name)
        viewHolder.setText(R.id.tvTotalPoint, "考试总分：${bean.totalScore}分")
        viewHolder.setText(R.id.tvTestTime, "考试时间：${bean.time}分钟")
        // Only the leading count digits get the colour span, because the span ends at the length
        // of the count's text; for counts 12 the text is "12 次作答！" and the span covers indices 0
        // to 2.
        val tvTestNum = SpannableString("${bean.counts}" + " 次作答！")
        tvTestNum.setSpan(
            ForegroundColorSpan(Color.parseColor("#E33E11")),
            0,
            "${bean.counts}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewHolder.setText(R.id.tvTestNum, tvTestNum)
        // Any value other than exactly "Y", including null, shows the start icon.
        if (bean.isAnswer == "Y") {
            viewHolder.setImageResource(R.id.ivTest, R.mipmap.ic_test_goon)
        } else {
            viewHolder.setImageResource(R.id.ivTest, R.mipmap.ic_test_start)
        }
        viewHolder.getView<ImageView>(R.id.ivTest).click {
            // The login check runs when the icon is tapped, not when the row is bound, so a row
            // bound before login reads the current state.
            if (!SPUtils.getUserLogined()) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
                return@click
            }
            // The paper ID goes in the first argument and the second is left empty, the reverse of
            // the order used by ExamListAdapter.
            CommonUtil.handleCheckPaper(
                bean.ID.toString(),
                "",
                nextAction = {
                    onClick?.invoke()
                    mContext.startActivity(
                        Intent(
                            mContext,
                            QuestionActivity::class.java
                        ).apply {
                            // Both id and examID carry the same paper ID, and a missing photo or
                            // training-class flag defaults to N.
                            putExtras(
                                arrayOf(
                                    "id" to bean.ID.toString(),
                                    "examID" to bean.ID.toString(),
                                    "goodsType" to "PAPER",
                                    "takePhoto" to (bean.takePhotoSwitch ?: "N"),
                                    "isSafetyTrainingClassExam" to (bean.isSafetyTrainingClassExam ?: "N")
                                ).toBundle()!!
                            )
                        })
                })
        }
    }
}
