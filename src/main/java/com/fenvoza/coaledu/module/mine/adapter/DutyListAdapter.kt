/*
 * Draws each duty session as a timeline row with connector lines above and below a dot, the time
 * range, status name, participant count and title, plus a colour scheme for ended or ongoing
 * sessions. A tap on the query text opens DutyRoomProblemsActivity with the session ID under
 * "roomId". A tap on the row root opens DutyDetailActivity with the same ID under "id".
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SimpleDutyBean
import com.fenvoza.coaledu.databinding.ItemSkillDutyListBinding
import com.fenvoza.coaledu.module.mine.activity.DutyDetailActivity
import com.fenvoza.coaledu.module.mine.activity.DutyRoomProblemsActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * @desc   : 值班列表
 */
class DutyListAdapter(
    private val context: Context,
    data: MutableList<SimpleDutyBean>,
) : BaseQuickAdapter<SimpleDutyBean, BaseViewHolder>(R.layout.item_skill_duty_list, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: SimpleDutyBean) {
        val viewBinding: ItemSkillDutyListBinding = ItemSkillDutyListBinding.bind(viewHolder.itemView)
        // This data index drives the connector checks below. The first item hides the upper line,
        // and the last item, where pst equals data.size - 1, hides the lower one, so a one-item
        // list shows neither.
        val pst = viewHolder.adapterPosition - headerLayoutCount

        viewBinding.apply {
            if (pst == 0) lineTop.invisible() else lineTop.visible()

            if (data.size - 1 == pst) lineBottom.invisible() else lineBottom.visible()

            txtTime.text = "${bean.startTime} 至 ${bean.endTime}"

            txtState.text = bean.statusName
            // A null totalCount is shown as zero, giving "共0人".
            txtSignText.text = "共${bean.totalCount ?: 0}人"
            txtDoctorState.text = bean.title ?: ""
            // Only the exact status "End" selects the finished drawables; any other value,
            // including null, gets the ongoing look.
            if ("End" == bean.status) {
                lState.setBackgroundResource(R.drawable.corner_skill_duty_finish_bg_6r)
                txtState.setBackgroundResource(R.drawable.corner_skill_duty_finish_bg_text)
                ivDotNotice.setBackgroundResource(R.drawable.shape_ring_duty_finish)
            } else {
                lState.setBackgroundResource(R.drawable.corner_skill_duty_going_bg_6r)
                txtState.setBackgroundResource(R.drawable.corner_skill_duty_going_bg_text)
                ivDotNotice.setBackgroundResource(R.drawable.shape_ring_duty_going)
            }

            txtQuery.click {
                val intent = Intent(context, DutyRoomProblemsActivity::class.java)
                intent.putExtras(arrayOf("roomId" to bean.ID.toString()).toBundle()!!)
                context.startActivity(intent)
            }

            lRoot.click {
                val intent = Intent(context, DutyDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to bean.ID.toString()).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
