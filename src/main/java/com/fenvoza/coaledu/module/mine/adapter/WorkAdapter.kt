/*
 * Draws a nested directory list in which each row with videos holds its own WorkAdapter, built
 * with isChildren set. Tapping a title flips that bean's isExpand flag and rebinds every row. The
 * rebind shows or hides the nested list and swaps the arrow icon.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

class WorkAdapter(
        val context: Context,
        data: MutableList<Directory>,
        var isChildren: Boolean
                  ) : BaseQuickAdapter<Directory, BaseViewHolder>(R.layout.item_mine_work,data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Directory) {
        val pst = viewHolder.adapterPosition - headerLayoutCount
        // Nested rows get a different text size and background colour from top-level rows.
        if (isChildren) {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_13)
            viewHolder.setBackgroundColor(R.id.llTitle, context.resources.getColor(R.color.c_F1F1F1))
        } else {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_15)
            viewHolder.setBackgroundColor(R.id.llTitle, context.resources.getColor(R.color.white))
        }
        viewHolder.setText(R.id.tvName, bean.name)

        val list = bean.videos
        // A fresh child adapter is attached on every bind, so it always reflects the bean's
        // current videos list.
        if (list?.isNotEmpty() == true) {
            val adapter =
                    WorkAdapter(
                            context,
                            list,
                            true
                               )
            viewHolder.getView<RecyclerView>(R.id.recyclerView).adapter = adapter
            viewHolder.getView<RecyclerView>(R.id.recyclerView).layoutManager =
                    LinearLayoutManager(context)
        }
        if (list != null && list.isNotEmpty()) {
            viewHolder.visible(R.id.ivArrow)
            if (bean.isExpand) {
                //展开
                viewHolder.visible(R.id.rvVideos)
                viewHolder.setImageResource(R.id.ivArrow, R.mipmap.ic_arrow_up)
            } else {
                //隐藏
                viewHolder.gone(R.id.rvVideos)
                viewHolder.setImageResource(R.id.ivArrow, R.mipmap.ic_arrow_up_2_down)
            }
        } else {
            // Invisible rather than gone, so the arrow keeps its space in the layout for rows
            // without videos.
            viewHolder.invisible(R.id.ivArrow)
        }
        viewHolder.view(R.id.llTitle).click {
            val isExpand = bean.isExpand
            // The index comes from adapterPosition at tap time, not from pst, so a row that has
            // moved since binding still toggles its current bean.
            data[viewHolder.adapterPosition].isExpand = !isExpand
            notifyDataSetChanged()
        }
    }
}
