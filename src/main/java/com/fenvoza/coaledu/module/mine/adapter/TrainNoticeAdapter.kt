/*
 * Lists training notices, filling each row with the item's title and, behind a Chinese "time"
 * label, its add time.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.TrainDataBean

class TrainNoticeAdapter(val context: Context, data: MutableList<TrainDataBean>,var id:String) :
    BaseQuickAdapter<TrainDataBean, BaseViewHolder>(R.layout.item_mine_train_notice, data) {
    override fun convert(holder: BaseViewHolder, item: TrainDataBean) {
        val posit = holder.adapterPosition - headerLayoutCount
        holder.setText(R.id.tvName,item.title)
        holder.setText(R.id.tvTime,"时间："+item.addTime)

    }
}
