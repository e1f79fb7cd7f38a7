/*
 * Fills each comment row with its text, author, a shortened timestamp and a circular avatar that
 * falls back to the default avatar, and hides the divider under the final comment.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CommentListData
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.visible

class NewsCommentAdapter(private val context: Context, data: List<CommentListData>) :
    BaseQuickAdapter<CommentListData, BaseViewHolder>(R.layout.item_news_detail_comment, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: CommentListData) {
        // Subtracting headerLayoutCount turns the adapter position into an index into data, so the
        // last-row check below still holds when headers are present.
        val position = viewHolder.adapterPosition - headerLayoutCount
        viewHolder.setText(R.id.tvContent,bean.content)
        viewHolder.setText(R.id.tvUser,bean.addUser)
        // Keeps the first 16 characters of addTime; the string must be at least that long.
        val substring = bean.addTime.substring(0, 16)
        viewHolder.setText(R.id.tvTime,substring)
        loadCircleWithHolder(viewHolder.getView<ImageView>(R.id.ivAvatar), bean.avatar,R.mipmap.default_avatar)

        // Hide the divider under the last comment
        if (position==data.size-1){
            invisible(viewHolder.getView(R.id.line))
        }else{
            visible(viewHolder.getView(R.id.line))
        }

    }



}
