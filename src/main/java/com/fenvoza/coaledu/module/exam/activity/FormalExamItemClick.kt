/*
 * Checks a tap on a formal exam row and, if every check passes, opens QuestionActivity for that
 * exam. The row is read from the activity's formArray by position. A toast rejects the tap if
 * examStatus is not 1, if answers are used up, or if the app is in multi-window mode.
 * CommonUtil.handleCheckPaper then runs the launch callback. PAPER goods pass the product ID as
 * its first argument, and all other goods pass it as the second.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.FormalExamData
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

/**
 * Handles a click on an item of the formal exam list (opens the exam after the paper check).
 */
internal class FormalExamItemClick(private val activity: BrushCaseListActivity) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        // Only an examStatus of 1 lets the exam open, and any other value stops here.
        if (1 != activity.formArray[position].examStatus) {
            toast("考试未开始或已经结束!")
            return
        }
        // A re-attempt is blocked when isAnswer is "Y" and remainingNumber is zero or below. When
        // isAnswer has any other value, the count is not checked.
        if ("Y" == activity.formArray[position].isAnswer && activity.formArray[position].remainingNumber <= 0) {
            toast(UIUtils.getString(R.string.answer_count_limit_notice))
            return
        }
        if (CommonUtil.isInMultiWindowMode(activity)) {
            toast("分屏状态下禁止考试!")
            return
        }
        if ("PAPER" == activity.formArray[position].goodsType) {
            CommonUtil.handleCheckPaper(
                activity.formArray[position].productID.toString(),
                ""
            ) {
                activity.shouldRefreshOnResume = true
                val intent = Intent(activity, QuestionActivity::class.java)
                // takePhoto falls back to "N" when takePhotoSwitch is null. from is always
                // "formal", and SPECIAL_OR_CLASS marks the source as SOURCE_CLASS.
                val bundle = arrayOf<Pair<String, Any?>>(
                    "id" to activity.formArray[position].productID.toString(),
                    "examID" to activity.formArray[position].examID.toString(),
                    "goodsType" to activity.formArray[position].goodsType,
                    "from" to "formal",
                    "isSafetyTrainingClassExam" to activity.formArray[position].isSafetyTrainingClassExam,
                    "takePhoto" to (activity.formArray[position].takePhotoSwitch ?: "N"),
                    QuestionActivity.SPECIAL_CLASS_ID to activity.formArray[position].trainingClassID,
                    QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                ).toBundle()
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
            }
        } else {
            // Non-PAPER goods put the product ID in the second argument instead. The launch extras
            // are identical to the PAPER branch.
            CommonUtil.handleCheckPaper(
                "",
                activity.formArray[position].productID.toString()
            ) {
                activity.shouldRefreshOnResume = true
                val intent = Intent(activity, QuestionActivity::class.java)
                val bundle = arrayOf<Pair<String, Any?>>(
                    "id" to activity.formArray[position].productID.toString(),
                    "examID" to activity.formArray[position].examID.toString(),
                    "goodsType" to activity.formArray[position].goodsType,
                    "from" to "formal",
                    "isSafetyTrainingClassExam" to activity.formArray[position].isSafetyTrainingClassExam,
                    "takePhoto" to (activity.formArray[position].takePhotoSwitch ?: "N"),
                    QuestionActivity.SPECIAL_CLASS_ID to activity.formArray[position].trainingClassID,
                    QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_CLASS
                ).toBundle()
                intent.putExtras(bundle!!)
                activity.startActivity(intent)
            }
        }
    }
}
