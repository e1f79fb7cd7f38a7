/*
 * Renders a course directory as a tree. Each Directory row shows its name, and when it has
 * children or videos it gets nested RecyclerViews, each with a new CourseDirectoryAdapter flagged
 * as nested, so the nesting repeats for each deeper level. The fVideosClick set on the top adapter
 * is relayed upward by each nested adapter, so a leaf tap at any depth reaches one handler with
 * the leaf's own list and index. Expand state lives in each Directory's isExpand and is flipped by
 * the plus/minus area, and the flip then redraws the list.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.visible

class CourseDirectoryAdapter(val context: Context, data: MutableList<Directory>,var isChildren:Boolean=false) : BaseQuickAdapter<Directory, BaseViewHolder>(
    R.layout.item_course_play_directory, data) {
    /**
     * Receives the list that holds the tapped leaf and the leaf's index in that list. While this
     * is null, leaf taps do nothing.
     */
    var fVideosClick: ((List<Directory>, Int) -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder, bean: Directory) {
        // This is the index in data with header views left out. It is captured at bind time and
        // used later by the leaf tap.
        val position = viewHolder.adapterPosition - headerLayoutCount
        // Nested rows get a lighter name colour and the opposite ivDot setting from top-level
        // rows.
        if (isChildren){
            viewHolder.getView<TextView>(R.id.tvName).textColor(R.color.c_666666)
            viewHolder.setGone(R.id.ivDot,true)
        }else{
            viewHolder.getView<TextView>(R.id.tvName).textColor(R.color.c_333333)
            viewHolder.setGone(R.id.ivDot,false)
        }
        // The selection colour is applied last, so it overrides the level colour.
        if (bean.isSelected){
            viewHolder.getView<TextView>(R.id.tvName).textColor(R.color.c_6F70FE)
        }
        viewHolder.getView<TextView>(R.id.tvName).text = bean.name
        if (!bean.children.isNullOrEmpty()){
            // A new child adapter is built on every bind of this row. Rebinding, for example after
            // notifyDataSetChanged, therefore rebuilds the whole subtree.
            val courseDirectoryAdapter = CourseDirectoryAdapter(context,bean.children!!,true)
            viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = courseDirectoryAdapter
            viewHolder.getView<RecyclerView>(R.id.rvChildren).layoutManager = LinearLayoutManager(context)
            // The lambda reads this adapter's fVideosClick when the tap happens. A handler set on
            // the parent after this bind is still reached.
            courseDirectoryAdapter.fVideosClick={ mList, pos->
                fVideosClick?.invoke(mList,pos)
            }
        }else{
            // Clearing the adapter stops a recycled holder from still showing the previous row's
            // nested list.
            viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = null
        }
        if (!bean.videos.isNullOrEmpty()){
            val courseDirectoryAdapter = CourseDirectoryAdapter(context,bean.videos!!,true)
            viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = courseDirectoryAdapter
            viewHolder.getView<RecyclerView>(R.id.rvVideos).layoutManager = LinearLayoutManager(context)
            courseDirectoryAdapter.fVideosClick={ mList, pos->
                fVideosClick?.invoke(mList,pos)
            }
        }else{
            viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = null
        }
        // A row with neither children nor videos is a leaf and gets no expand icon. Both nested
        // lists follow the same isExpand flag.
        if (bean.children.isNullOrEmpty() && bean.videos.isNullOrEmpty()){
            viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).gone()
        }else{
            viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).visible()
            if (bean.isExpand){
                viewHolder.getView<RecyclerView>(R.id.rvVideos).visible()
                viewHolder.getView<RecyclerView>(R.id.rvChildren).visible()
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).setImageResource(R.mipmap.ic_minus)
            }else{
                viewHolder.getView<RecyclerView>(R.id.rvVideos).gone()
                viewHolder.getView<RecyclerView>(R.id.rvChildren).gone()
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).setImageResource(R.mipmap.ic_plus)
            }
        }
        viewHolder.getView<View>(R.id.llPlusOrMinus).click {

            // A leaf tap reports the bind-time position and returns early, so it never toggles
            // expansion.
            if (bean.videos.isNullOrEmpty() && bean.children.isNullOrEmpty()){
                fVideosClick?.invoke(data,position)
                return@click
            }
            // Suppose a collapsed row has 2 videos. A tap sets isExpand to true, and the full
            // rebind then shows rvVideos with ic_minus. A second tap hides it again.
            data[viewHolder.adapterPosition].isExpand = !bean.isExpand
            notifyDataSetChanged()
        }
    }

}
