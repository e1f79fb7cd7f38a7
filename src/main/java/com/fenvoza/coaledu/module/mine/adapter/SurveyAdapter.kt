/*
 * Shows one survey entry per row, with its title, a label chosen by resource type and a deadline.
 * A status icon picks one of three images by status text. Tapping the row either explains why the
 * survey cannot be opened or starts `SurveyActivity` with the survey's identifiers.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.module.mine.activity.SurveyActivity
import com.fenvoza.coaledu.utils.DateUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast

class SurveyAdapter(val context: Context, data: MutableList<MineDataBean>) :
    BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_mine_train_teacher_course_assess, data) {

    /**
     * The resource label and status icon depend on exact string matches with `resourceType` and
     * `status`.
     */
    override fun convert(viewHolder: BaseViewHolder, bean: MineDataBean) {
        val num = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvName, bean.title)
        if (bean.resourceType == "Special") {
            viewHolder.setText(R.id.tvCreatPeople, "专题：${bean.resourceName}")
        } else {
            viewHolder.setText(R.id.tvCreatPeople, "培训班：${bean.resourceName}")
        }
        // The start time view is hidden; only the deadline is shown.
        viewHolder.gone(R.id.tvStartTime)
        viewHolder.setText(R.id.tvEndTime, "投票截止时间：${bean.endTime}")

        // A status other than these three strings sets no icon.
        if (bean.status == "已投票") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_mine_survey_complete)
        } else if (bean.status == "未开始") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_mine_survey_unstart)
        } else if (bean.status == "未投票") {
            viewHolder.setImageResource(R.id.ivStatus, R.mipmap.ic_mine_survey_undone)
        }
        viewHolder.itemView.click {
            if (bean.status == "未开始") {
                "该问卷暂未开始，不能投票".toast()
            } else if (bean.status == "已投票" || DateUtil.compareDate(DateUtil.getNow(), bean.endTime) == -1) {
                val intent = Intent(viewHolder.itemView.context, SurveyActivity::class.java)
                // The extras pass `voteID` as a string and `isSpecial` as a boolean derived from
                // the same "Special" test as the label.
                intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "classID" to bean.resourceID,
                        "vid" to bean.voteID.toString(),
                        "status" to bean.status,
                        "isSpecial" to ("Special" == bean.resourceType)
                    ).toBundle()!!
                )
                viewHolder.itemView.context.startActivity(intent)
            } else {
                "该问卷已过期，不能投票".toast()
            }
        }
    }
}
