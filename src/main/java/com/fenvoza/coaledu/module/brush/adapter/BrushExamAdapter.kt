/*
 * Shows the exam list, one row per ExamData, and lets the user start or continue an exam or view
 * its answers. convert fills in the title, total score and duration text, colours the examinee
 * count, and sets the buttons from isAnswer and paperID. The start button checks the login state
 * and the answer limit, then calls CommonUtil.handleCheckPaper. Inside that callback it fires
 * onClick before opening QuestionActivity. The query button opens AnswerResultActivity for the
 * paper. Both buttons send a user who is not logged in to LoginActivity.
 */
package com.fenvoza.coaledu.module.brush.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.ExamData
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * The context is stored, but the click handlers start activities through the base adapter's
 * mContext.
 */
class BrushExamAdapter(private val context: Context, data: MutableList<ExamData>) :
    BaseQuickAdapter<ExamData, BaseViewHolder>(R.layout.item_brush_exam_list, data) {
    /** 进入考试页面前回调 */
    var onClick: (() -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, bean: ExamData) {
        val pos = holder.adapterPosition - headerLayoutCount
        holder.getView<TextView>(R.id.tvTitle).text = bean.name ?: ""
        holder.getView<TextView>(R.id.tvTotalPoint).text = "考试总分：${bean.totalScore}分"
        holder.getView<TextView>(R.id.tvTestTime).text = "考试时间：${bean.time}分钟"
        // Only the number is coloured. For example, an examCount of 128 gives "128 人已考！", and the
        // span covers characters 0 to 3, which is "128".
        val spannableString = SpannableString("${bean.examCount} 人已考！")
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#E33E11")), 0, bean.examCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.getView<TextView>(R.id.tvTestNum).text = spannableString

        val txtQuery = holder.getView<TextView>(R.id.txtQuery)
        val txtStart = holder.getView<TextView>(R.id.txtStart)

        // The query button appears only when isAnswer is "Y" and paperID is not "0". If isAnswer
        // is "Y" and paperID is "0", the query button stays hidden but the label still reads
        // continue. Any other isAnswer value shows start exam.
        if (bean.isAnswer == "Y" && bean.paperID != "0") {
            // 已生成paperID，可以查看答案
            txtQuery.visible()
            txtStart.text = "继续答题"
        } else {
            // 不可以查看答案
            txtQuery.gone()
            if (bean.isAnswer == "Y") {
                // 已答题
                txtStart.text = "继续答题"
            } else {
                // 未进行答题
                txtStart.text = "开始考试"
            }
        }

        txtStart.click {
            // 进入考试页面
            if (SPUtils.getUserLogined()) {
                // The toast blocks entry only when answerCount is positive and answerNum is zero.
                // An answerCount of 0 never blocks, whatever answerNum is.
                if (bean.answerCount > 0 && bean.answerNum == 0) {
                    toast(UIUtils.getString(R.string.answer_count_limit_notice))
                } else {
                    // The listener and the navigation run inside the handleCheckPaper callback,
                    // with an empty first argument and the exam ID. onClick is therefore invoked
                    // just before QuestionActivity starts.
                    CommonUtil.handleCheckPaper("", bean.ID.toString()) {
                        onClick?.invoke()
                        val takePhoto = bean.takePhotoSwitch
                        val isSafetyTrainingClassExam = bean.isSafetyTrainingClassExam
                        val intent = Intent(mContext, QuestionActivity::class.java)
                        // A null takePhotoSwitch or isSafetyTrainingClassExam is sent as "N", and
                        // goodsType is always an empty string here.
                        intent.putExtras(
                            arrayOf(
                                "id" to bean.ID.toString(),
                                "goodsType" to "",
                                "takePhoto" to (takePhoto ?: "N"),
                                "isSafetyTrainingClassExam" to (isSafetyTrainingClassExam ?: "N"),
                            ).toBundle()!!
                        )
                        mContext.startActivity(intent)
                    }
                }
            } else {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }

        txtQuery.click {
            // 查看答案
            if (SPUtils.getUserLogined()) {
                val intent = Intent(mContext, AnswerResultActivity::class.java)
                // The answer view is keyed by paperID, not the exam ID, and is marked as opened
                // from the list with goodsType "PAPER".
                intent.putExtras(
                    arrayOf("id" to bean.paperID.toString(), "from" to "list", "goodsType" to "PAPER").toBundle()!!
                )
                mContext.startActivity(intent)
            } else {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }
    }
}
