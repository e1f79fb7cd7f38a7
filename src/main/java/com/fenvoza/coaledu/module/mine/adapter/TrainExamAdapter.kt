/*
 * Binds exam rows for a training list, labelling the paper name, exam time, paper status, standard
 * score and actual score, and picking a status icon from examStatus. A tap on any row opens
 * QuestionActivity for that paper with fixed options, so rows differ only by paperID.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle

/**
 * 测验
 */
class TrainExamAdapter(private val context: Context, data: MutableList<TrainDataBean>) :
        BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_exam, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: TrainDataBean) {
        val currentPosition = viewHolder.adapterPosition - headerLayoutCount


        viewHolder.setText(R.id.tvName, bean.paperName)
        viewHolder.setText(R.id.tvExamTime, bean.beginTime.let { "考试时间：$it" })
        viewHolder.setText(R.id.tvExamStatus, bean.examType.let { "试卷状态：$it" })
        // let only wraps the value in a labelled string, so a totalScore of 100 becomes the label,
        // then 100, then the 分 suffix.
        viewHolder.setText(R.id.tvScore, bean.totalScore.let { "标准得分：$it" + "分" })
        viewHolder.setText(R.id.tvGetScore, bean.actuallyScore.let { "实际得分：$it" + "分" })

        // There is no else branch, so a status outside the three labels leaves the icon unchanged,
        // and a recycled holder can keep the icon of a row bound earlier.
        if (bean.examStatus == "进行中") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_process)
        } else if (bean.examStatus == "未开始") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_not_start)
        } else if (bean.examStatus == "已结束") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_train_status_end)
        }

        //点击item
        viewHolder.itemView.click {
            val context = it.context
            val intent = Intent(context, QuestionActivity::class.java)
            // paperID is sent as both id and examID. isShowAnswer is the only Boolean extra; the
            // photo and safety-class flags are the string N.
            intent.putExtras(arrayOf("id" to (bean.paperID).toString(),
                    "examID" to (bean.paperID).toString(),
                    "goodsType" to "PAPER",
                    "isShowAnswer" to true,
                    "takePhoto" to "N",
                    "isSafetyTrainingClassExam" to "N"
            ).toBundle()!!)
            context.startActivity(intent)
        }

    }


}
