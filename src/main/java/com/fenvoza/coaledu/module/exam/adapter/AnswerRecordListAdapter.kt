/*
 * Renders one row per answer record: the paper name, total score, duration in minutes, answer date
 * and the score earned. The constructor's id switches the score label and the tvTimes view. With
 * "26" the row shows the "最后得分" label and tvTimes; with any other id it shows "考试得分" and hides
 * tvTimes. Tapping a row opens AnswerResultActivity for that record.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AnswerRecordsData
import com.fenvoza.coaledu.module.exam.activity.AnswerResultActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

/**
 * id is compared only as a string against "26"; it is not sent to the result screen.
 */
class AnswerRecordListAdapter(data: List<AnswerRecordsData>,val id:String) :
    BaseQuickAdapter<AnswerRecordsData, BaseViewHolder>(R.layout.item_answer_record_list, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: AnswerRecordsData) {
        val adapterPosition = viewHolder.adapterPosition - headerLayoutCount //得到当前的position
        viewHolder.setText(R.id.tvTitle, bean.name)
        viewHolder.setText(R.id.tvTotalPoint, "考试总分：" + bean.totalScore + "分")
        viewHolder.setText(R.id.tvTotalTime, "考试时长：" + bean.time + "分钟")
        viewHolder.setText(R.id.tvTestTime, "考试时间：" + bean.answerDate)
        if(id == "26"){
            viewHolder.setText(R.id.tvLastPoint, "最后得分：" + bean.mark + "分")
            viewHolder.visible(R.id.tvTimes)
        }else{
            viewHolder.setText(R.id.tvLastPoint, "考试得分：" + bean.mark + "分")
            viewHolder.gone(R.id.tvTimes)
        }

        viewHolder.view(R.id.lRoot).click {
            val isLastScore = id == "26"
            val intent = Intent(mContext, AnswerResultActivity::class.java)
            // The extras are the record's ID as a string, "from" set to "list" and goodsType
            // "PAPER", whatever the id.
            intent.putExtras(arrayOf("id" to bean.ID.toString(),
                "from" to "list","goodsType" to "PAPER").toBundle()!!)
            mContext.startActivity(intent)
        }
    }
}
