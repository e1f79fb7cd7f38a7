/*
 * Binds each LivingCommentBean to one row of a comment list: avatar, display name, rating, text
 * and time. Some rows fall back to another field when the main one is empty. The adapter calls
 * convert once per row and compares that row's data index with the list size to give the final row
 * a different look.
 */
package com.fenvoza.coaledu.widget.pop.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.LivingCommentBean
import com.fenvoza.coaledu.databinding.ItemListBottomCommentBinding
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.visible

/**
 * 评论弹窗列表（直播、专题、名师）：头像、名字、星级、内容、时间
 */
class BottomCommentListAdapter(private val context: Context, data: MutableList<LivingCommentBean>) :
    BaseQuickAdapter<LivingCommentBean, BaseViewHolder>(R.layout.item_list_bottom_comment, data) {

    override fun convert(helper: BaseViewHolder, item: LivingCommentBean) {
        ItemListBottomCommentBinding.bind(helper.itemView).apply {
            ivAvatar.load(item.avatar)
            // The real name is shown when there is one, else the account name.
            tvUser.text = item.realName.ifEmpty { item.userName }
            simpleRatingBar.rating = item.general
            // Shows content, or other when content is empty; ifEmpty only tests for length zero,
            // so a string of spaces is shown as it is.
            txtContent.text = item.content.ifEmpty { item.other }
            txtTime.text = item.addTime
            // No divider under the last row.
            val pos = helper.adapterPosition - headerLayoutCount
            // With 3 items, pos 2 is the last row and calls gone(). Both branches set the divider,
            // because a recycled row keeps the state of the row it showed before.
            if (pos == data.size - 1) lineDiver.root.gone() else lineDiver.root.visible()
        }
    }
}
