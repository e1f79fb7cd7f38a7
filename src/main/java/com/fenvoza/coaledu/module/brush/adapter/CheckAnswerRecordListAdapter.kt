/*
 * Shows the answer-record list. Each AnswerRecordsData becomes a row with the name, total score,
 * duration, answer date and final mark. Tapping the row's root opens AnswerResultActivity for that
 * record with the same extras the exam list's query button uses.
 */
package com.fenvoza.coaledu.module.brush.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AnswerRecordsData
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

/**
 * 查看答卷
 */
class CheckAnswerRecordListAdapter(private val context: Context, data: MutableList<AnswerRecordsData>) :
    BaseQuickAdapter<AnswerRecordsData, BaseViewHolder>(R.layout.item_answer_record_list, data) {
    override fun convert(holder: BaseViewHolder, answerRecordsData: AnswerRecordsData) {
        holder.setText(R.id.tvTitle, answerRecordsData.name)
        holder.setText(R.id.tvTotalPoint, "考试总分：${answerRecordsData.totalScore}分")
        holder.setText(R.id.tvTotalTime,"考试时长：${answerRecordsData.time}分钟")
        holder.setText(R.id.tvTestTime, "考试时间：${answerRecordsData.answerDate}")
        holder.setText(R.id.tvLastPoint, "最后得分：${answerRecordsData.mark}分")
        // tvTimes is made visible on every bind, with no condition.
        holder.visible(R.id.tvTimes)

        // The record's own ID is passed as "id", together with from "list" and goodsType "PAPER".
        holder.view(R.id.lRoot).click {
            val intent = Intent(mContext, AnswerResultActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "id" to answerRecordsData.ID.toString(),
                    "from" to "list", "goodsType" to "PAPER"
                ).toBundle()!!
            )
            mContext.startActivity(intent)
        }
    }
}
