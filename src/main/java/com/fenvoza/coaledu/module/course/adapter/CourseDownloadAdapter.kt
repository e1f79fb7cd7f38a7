/*
 * Renders a course directory tree as nested lists. Each row shows a Directory's name, and when the
 * Directory has children or videos, the row builds a new CourseDownloadAdapter for each non-empty
 * list inside its own RecyclerViews. Nested adapters pass leaf clicks up through fVideosClick, so
 * the top-level listener gets the clicked leaf's own list and its index within that list.
 * Expansion state is kept in each Directory's isExpand flag, and toggling it rebinds the whole
 * adapter. Each row also sets an icon from DownLoadUtil's status for the item's ID.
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
import com.fenvoza.coaledu.utils.DownLoadUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.textColor

/**
 * isChildren is true only for the adapters that convert builds for nested lists, and it selects
 * the text colour and the dot visibility for every row.
 */
class CourseDownloadAdapter(
    val context: Context,
    data: MutableList<Directory>,
    var isChildren: Boolean
) : BaseQuickAdapter<Directory, BaseViewHolder>(R.layout.item_course_play_download, data) {


    /**
     * Receives the list that a leaf row belongs to and that row's index in it; while it is null,
     * leaf clicks do nothing.
     */
    var fVideosClick: ((MutableList<Directory>, Int) -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder, bean: Directory) {
        // Subtracts the header views so the index matches the item's position in data rather than
        // its position in the RecyclerView.
        val itemPos = viewHolder.adapterPosition - headerLayoutCount
        if (isChildren) {
            viewHolder.getView<TextView>(R.id.tvName).textColor(R.color.c_666666)
            viewHolder.setGone(R.id.ivDot, true)
        } else {
            viewHolder.getView<TextView>(R.id.tvName).textColor(R.color.c_333333)
            viewHolder.setGone(R.id.ivDot, false)
        }
        // Statuses 200, 300, 400 and 0 each pick their own icon, and the status is looked up again
        // for each comparison.
        if (DownLoadUtil.getDownloadStatus(bean.ID.toString()) == 200) {
            viewHolder.getView<ImageView>(R.id.ivDownloadStatus)
                .setImageResource(R.mipmap.ic_course_downloading)
        } else if (DownLoadUtil.getDownloadStatus(bean.ID.toString()) == 300) {
            viewHolder.getView<ImageView>(R.id.ivDownloadStatus)
                .setImageResource(R.mipmap.ic_course_download_pause)
        } else if (DownLoadUtil.getDownloadStatus(bean.ID.toString()) == 400) {
            viewHolder.getView<ImageView>(R.id.ivDownloadStatus)
                .setImageResource(R.mipmap.ic_course_downloaded)
        } else if (DownLoadUtil.getDownloadStatus(bean.ID.toString()) == 0) {
            viewHolder.getView<ImageView>(R.id.ivDownloadStatus)
                .setImageResource(R.mipmap.ic_course_download)
        }
        viewHolder.getView<TextView>(R.id.tvName).text = bean.name
        if (!bean.children.isNullOrEmpty()) {
            // A new child adapter is built on every bind, so the nested list reflects the current
            // data after notifyDataSetChanged.
            val adapterChildren = CourseDownloadAdapter(context, bean.children, true)
            viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = adapterChildren
            viewHolder.getView<RecyclerView>(R.id.rvChildren).layoutManager =
                LinearLayoutManager(context)
            adapterChildren.fVideosClick = { it, pos ->
                fVideosClick?.invoke(it, pos)
            }
        } else {
            // Clearing the adapter stops a recycled row from still showing a previous item's
            // children.
            viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = null
        }
        if (!bean.videos.isNullOrEmpty()) {
            val adapterVideos = CourseDownloadAdapter(context, bean.videos, true)
            viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = adapterVideos
            viewHolder.getView<RecyclerView>(R.id.rvVideos).layoutManager =
                LinearLayoutManager(context)
            adapterVideos.fVideosClick = { it, pos ->
                fVideosClick?.invoke(it, pos)
            }
        } else {
            viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = null
        }
        // The status icon and the plus or minus control swap visibility between leaf and branch
        // rows, and for branch rows the two nested lists and the plus or minus image follow
        // isExpand.
        if (bean.children.isNullOrEmpty() && bean.videos.isNullOrEmpty()) {
            viewHolder.setGone(R.id.ivDownloadStatus, false)
            viewHolder.setGone(R.id.ivPlusOrMinus,true)
        } else {
            viewHolder.setGone(R.id.ivPlusOrMinus,false)
            viewHolder.setGone(R.id.ivDownloadStatus, true)
            if (bean.isExpand) {
                viewHolder.setGone(R.id.rvVideos, false)
                viewHolder.setGone(R.id.rvChildren, false)
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus)
                    .setImageResource(R.mipmap.ic_minus)
            } else {
                viewHolder.setGone(R.id.rvVideos, true)
                viewHolder.setGone(R.id.rvChildren, true)
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus)
                    .setImageResource(R.mipmap.ic_plus)
            }
        }

        // Clicking a leaf reports it upward, while clicking a branch flips its isExpand flag and
        // redraws every row so that the change shows.
        viewHolder.getView<View>(R.id.llPlusOrMinus).click {
            if (bean.videos.isNullOrEmpty() && bean.children.isNullOrEmpty()) {
                fVideosClick?.invoke(data, itemPos)
            } else {
                val expand = bean.isExpand
                data[viewHolder.adapterPosition].isExpand = !expand
                notifyDataSetChanged()
            }
        }
    }
}
