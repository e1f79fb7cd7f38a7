/*
 * Binds each StudyPractiseBean to a practice-paper row, filling name, score, duration, type,
 * latest date, mark, best mark and answer count, then styling the row by its isAnswer flag. The
 * flag decides which of the start and results buttons show and whether the numbers are grey or
 * highlighted. Tapping start passes the paper ID to CommonUtil.handleCheckPaper and opens
 * QuestionActivity from its callback; tapping results opens AnswerResultActivity directly.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.StudyPractiseBean
import com.fenvoza.coaledu.databinding.ItemListSpecialPractiseBinding
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

@SuppressLint("SetTextI18n")
class MineStudyRuleListAdapter(
    private val context: Context,
    data: MutableList<StudyPractiseBean>
) : BaseQuickAdapter<StudyPractiseBean, BaseViewHolder>(R.layout.item_list_special_practise, data) {
    @SuppressLint("WrongConstant", "WrongConstant", "NewApi")
    override fun convert(helper: BaseViewHolder, item: StudyPractiseBean) {
        // The binding wraps the row's existing view, which the list reuses, so every branch below
        // sets the icon, both button visibilities and all three colours to avoid carrying state
        // over from another item.
        with(ItemListSpecialPractiseBinding.bind(helper.itemView)) {
            // 赋值
            txtName.text = item.name

            txtTotalScore.text = "总分：" + item.totalScore
            txtTotalTime.text = "时长：" + item.time + " 分钟"
            txtSpecialName.text = item.typeName
            // A missing latest date shows as an empty field.
            txtTime.text = item.latestDate ?: ""
            txtMark.text = "" + item.mark
            txtMaxMark.text = "" + item.maxMark
            txtAnswerCount.text = item.counts.toString()
            // 设置样式
            when (item.isAnswer) {
                "N" -> {
                    // Not answered: only the start button shows and the scores are greyed.
                    ivStatus.setImageResource(R.mipmap.ico_status_lose)
                    txtQuery.gone()
                    txtStart.visible()
                    txtMark.textColor(R.color.c_BdBdBd)
                    txtMaxMark.textColor(R.color.c_BdBdBd)
                    txtAnswerCount.textColor(R.color.c_BdBdBd)
                }
                "Y" -> {
                    // Answered: both start and results show, with highlighted scores.
                    ivStatus.setImageResource(R.mipmap.ico_status_success)
                    txtQuery.visible()
                    txtStart.visible()
                    txtMark.textColor(R.color.c_6F70FE)
                    txtMaxMark.textColor(R.color.c_6F70FE)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }
                else -> {
                    // Any other flag value hides start and leaves only the results button, with
                    // highlighted scores.
                    ivStatus.setImageResource(R.mipmap.ico_status_lose)
                    txtQuery.visible()
                    txtStart.gone()
                    txtMark.textColor(R.color.c_6F70FE)
                    txtMaxMark.textColor(R.color.c_6F70FE)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }
            }

            // 事件
            txtStart.click {
                // QuestionActivity opens only from the callback given to handleCheckPaper; the
                // same paper ID fills both id and examID.
                CommonUtil.handleCheckPaper(item.ID.toString(), "") {
                    val intent = Intent(mContext, QuestionActivity::class.java)
                    // A null isPhoto falls back to N for takePhoto.
                    intent.putExtras(
                        arrayOf(
                            "id" to item.ID.toString(),
                            "examID" to item.ID.toString(),
                            "goodsType" to "PAPER",
                            "takePhoto" to (item.isPhoto ?: "N")
                        ).toBundle()!!
                    )
                    mContext.startActivity(intent)

                }

            }
            // Results open straight away, tagged from=list.
            txtQuery.click {
                val intent = Intent(mContext, AnswerResultActivity::class.java)
                intent.putExtras(
                    arrayOf(
                        "id" to item.ID.toString(),
                        "from" to "list",
                        "goodsType" to "PAPER"
                    ).toBundle()!!
                )
                mContext.startActivity(intent)
            }
        }


    }

}
