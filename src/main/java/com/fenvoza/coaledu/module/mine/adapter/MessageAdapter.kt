/*
 * Shows notification entries with their title, publish time and an unread marker, and opens
 * MessageDetailActivity for the tapped entry. Each bind sets the marker's visibility from readFlag
 * and attaches a click handler that passes the entry's ID as a string extra.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.mine.activity.MessageDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * Description: 消息通知适配器
 */
class MessageAdapter constructor(
        private val context: Context,
        data: MutableList<RecCourseBean>
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(
        R.layout.item_mine_message, data
) {

    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val position = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvTitle, bean.title)
        // Visibility is set in both branches because a recycled row may still carry the previous
        // entry's marker state.
        if (bean.readFlag) {
            viewHolder.gone(R.id.ivReadFlag)
        } else {
            viewHolder.visible(R.id.ivReadFlag)
        }
        viewHolder.setText(R.id.tvTime, bean.publishTime)
        viewHolder.itemView.click {
            val intent = Intent(context, MessageDetailActivity::class.java)
            // String templating turns ID into text, so the detail screen receives it under the key
            // id as a String.
            intent.putExtras(arrayOf("id" to "${bean.ID}").toBundle()!!)
            context.startActivity(intent)
        }
    }
}
