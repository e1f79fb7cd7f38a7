/*
 * Shows each SpecialRuleBean as a row in the special practice list and wires three click targets.
 * convert fills the text fields and picks a status icon and colour set from isPass. It then
 * decides whether the start and query buttons show, using answerCount and answerNum. A row click
 * opens SpecialDetailActivity. The start button passes through CommonUtil.handleCheckPaper before
 * opening QuestionActivity, and the query button opens AnswerResultActivity. The row click uses
 * the constructor's context, while both buttons use the base adapter's mContext.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialRuleBean
import com.fenvoza.coaledu.databinding.ItemListSpecialPractiseBinding
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible

/**
 * The constructor context is used only to start SpecialDetailActivity from the row click.
 */
class MineSpecialRuleListAdapter(
    val context: Context,
    data: MutableList<SpecialRuleBean>
) : BaseQuickAdapter<SpecialRuleBean, BaseViewHolder>(R.layout.item_list_special_practise, data) {
    /**
     * Rows are recycled, so every status-dependent view is set in every branch below; otherwise a
     * row could keep the previous item's icon, colours or button visibility.
     */
    override fun convert(helper: BaseViewHolder, item: SpecialRuleBean) {
        ItemListSpecialPractiseBinding.bind(helper.itemView).run {
            txtName.text = item.specialName
            txtTotalScore.text = "总分：${item.totalScore}"
            txtTotalTime.text = "时长：${item.time}分钟"
            txtSpecialName.text = item.ruleName
            // A null latestDate shows as an empty string rather than the text "null".
            txtTime.text = item.latestDate ?: ""
            txtMark.text = "${item.mark}"
            txtMaxMark.text = "${item.maxMark}"
            txtAnswerCount.text = "${item.counts}"
            rlRoot.click(clickListener = {
                if (!item.specialID.isNullOrEmpty()) {
                    // Nothing opens when specialID is null or empty, so the row click silently
                    // does nothing then.
                    val intent = Intent(context, SpecialDetailActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("specialId" to "${item.specialID}").toBundle()!!)
                    context.startActivity(intent)
                }
            })
            // isPass is matched as a string: "0" gets red marks, "2" gets grey text, and any other
            // value, null included, falls to the purple style.
            when (item.isPass) {
                "0" -> {//成功
                    ivStatus.setImageResource(R.mipmap.ico_status_special_success)
                    txtMark.textColor(R.color.c_DE3842)
                    txtMaxMark.textColor(R.color.c_DE3842)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }

                "2" -> {
                    ivStatus.setImageResource(R.mipmap.ico_status_lose)
                    txtMark.textColor(R.color.c_BdBdBd)
                    txtMaxMark.textColor(R.color.c_BdBdBd)
                    txtAnswerCount.textColor(R.color.c_BdBdBd)
                }

                else -> {//失败
                    ivStatus.setImageResource(R.mipmap.ico_status_special_lose)
                    txtMark.textColor(R.color.c_6F70FE)
                    txtMaxMark.textColor(R.color.c_6F70FE)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }
            }
            // Example: answerCount 0 shows start, plus query unless isPass is "2"; counts 3/3 show
            // start only; 3/0 show query only; 3/1 show both.
            if (item.answerCount == 0) {
                txtStart.visible()
                if (item.isPass != "2") {
                    txtQuery.visible()
                } else {
                    txtQuery.gone()
                }
            } else {
                when {
                    item.answerCount == item.answerNum && item.answerNum > 0 -> {
                        txtQuery.gone()
                        txtStart.visible()
                    }
                    item.answerNum == 0 -> {
                        txtStart.gone()
                        txtQuery.visible()
                    }
                    else -> {
                        txtStart.visible()
                        txtQuery.visible()
                    }
                }
            }

            // Only a testStatus of exactly 1 proceeds; any other value just shows the toast.
            txtStart.click(clickListener = {
                if (1 != item.testStatus) {
                    toast("考试未开始或已经结束!")
                } else {
                    // The intent is built inside the callback given to handleCheckPaper, so
                    // QuestionActivity opens only if that call invokes it.
                    CommonUtil.handleCheckPaper("",item.ruleID){
                        val intent = Intent(mContext, QuestionActivity::class.java)
                        // takePhoto and isSafetyTrainingClassExam default to "N" when null, and
                        // specialID is sent twice, as examID and as SPECIAL_CLASS_ID.
                        intent.putExtras(arrayOf<Pair<String, Any?>>(
                            "id" to item.ruleID,
                            "examID" to item.specialID,
                            "goodsType" to "EXAMRULE",
                            "specialType" to "${item.type}",
                            "takePhoto" to (item.takePhotoSwitch ?: "N"),//是否拍照  (Y或N，N表示不拍照，Y表示拍照)
                            "isSafetyTrainingClassExam" to (item.isSafetySpecialTest ?: "N"),//是否为安全培训的班级考试
                            QuestionActivity.SPECIAL_CLASS_ID to item.specialID,
                            QuestionActivity.SPECIAL_OR_CLASS to QuestionActivity.SOURCE_SPECIAL).toBundle()!!)
                        mContext.startActivity(intent)
                    }
                }
            })
            txtQuery.click(clickListener = {
                if("2" == item.isPass){
                    toast("暂无答题记录，不可查看！")
                }else{
                    // Only paperID "0" selects the rule-based result keyed by ruleID with
                    // goodsType EXAMRULE; any other value, null included, opens the paper result
                    // with goodsType PAPER.
                    if (item.paperID != "0") {
                        val intent = Intent(mContext, AnswerResultActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>(
                            "id" to item.paperID,
                            "from" to "list",
                            "goodsType" to "PAPER"
                        ).toBundle()!!)
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext, AnswerResultActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>(
                            "id" to item.ruleID,
                            "from" to "list",
                            "goodsType" to "EXAMRULE"
                        ).toBundle()!!)
                        mContext.startActivity(intent)
                    }
                }
            })
        }
    }
}
