/*
 * Checks a tap on a special exam row and, after the paper check, opens QuestionActivity with that
 * special's rule and IDs. The row is read from specialExamArray by position. A toast rejects the
 * tap if testStatus is not 1, if attempts are used up, or in multi-window mode.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialExamBean
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * 专项考试列表的条目点击处理：校验试卷后进入答题页。
 */
internal class SpecialExamItemClick(private val activity: BrushCaseListActivity) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        if (1 != activity.specialExamArray[position].testStatus) {
            toast("考试未开始或已经结束!")
            return
        }
        // An answerCount of 0 skips this check. For example, answerCount 3 with answerNum 0 is
        // blocked, while answerNum 1 passes.
        if (activity.specialExamArray[position].answerCount > 0 && activity.specialExamArray[position].answerNum == 0) {
            toast(UIUtils.getString(R.string.answer_count_limit_notice))
            return
        }
        if (CommonUtil.isInMultiWindowMode(activity)) {
            toast("分屏状态下禁止考试!")
            return
        }
        // The rule ID goes in the second argument, the same slot that non-PAPER formal exams use.
        CommonUtil.handleCheckPaper(
            "",
            activity.specialExamArray[position].ruleID.toString()
        ) {
            activity.shouldRefreshOnResume = true
            val intent = Intent(activity, QuestionActivity::class.java)
            // Unlike the formal flow, goodsType is fixed to "EXAMRULE" and specialType to "28".
            // specialID is sent both as examID and as SPECIAL_CLASS_ID, with the source set to
            // SOURCE_SPECIAL.
            val bundle = arrayOf<Pair<String, Any?>>(
                "id" to activity.specialExamArray[position].ruleID.toString(),
                "examID" to activity.specialExamArray[position].specialID.toString(),
                "from" to "formal",
                "goodsType" to "EXAMRULE",
                "specialType" to "28",
                "isSafetyTrainingClassExam" to activity.specialExamArray[position].isSafetySpecialTest,
                "takePhoto" to (activity.specialExamArray[position].takePhotoSwitch ?: "N"),
                QuestionActivity.SPECIAL_CLASS_ID to activity.specialExamArray[position].specialID,
                QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL
            ).toBundle()
            intent.putExtras(bundle!!)
            activity.startActivity(intent)
        }
    }
}
