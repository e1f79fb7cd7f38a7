/*
 * Lists training sign-in records using the notice row layout, with the course name as title and
 * the enterprise and sign-in time behind Chinese labels.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.visible

class TrainReportAdapter(private val context: Context, data: MutableList<TrainDataBean>) :
    BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_notice, data) {
    override fun convert(holder: BaseViewHolder, item: TrainDataBean) {
        val posit = holder.adapterPosition - headerLayoutCount
        holder.setText(R.id.tvName, item.courseName)
        holder.setText(R.id.tvTime, "所属企业：" + item.enterPriseName)
        holder.setText(R.id.tvCompany, "签到时间：" + item.attendTime)
        // Made visible because this adapter fills the third text field of the shared notice
        // layout.
        holder.visible(R.id.tvCompany)

        holder.itemView.click {
        }
    }

}
