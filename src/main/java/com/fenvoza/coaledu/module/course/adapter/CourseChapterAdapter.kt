/*
 * Renders a course directory as a nested, expandable tree. Each row shows a Directory name and,
 * when the Directory has children or videos, two inner RecyclerViews, each driven by a new
 * CourseChapterAdapter with isChildren set. Each nested adapter forwards fVideosClick to its
 * parent's callback, so a tap on a leaf at any depth reaches the callback set on the outermost
 * adapter. Tapping a row that has content toggles its isExpand flag and rebinds the whole list.
 * Tapping a leaf reports the current list and its index.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.visible

class CourseChapterAdapter(
    val context: Context,
    data: MutableList<Directory>,
    var isChildren: Boolean
) : BaseQuickAdapter<Directory, BaseViewHolder>(R.layout.item_course_detail_chapter, data) {

    //回调
    var fVideosClick: ((List<Directory>, Int) -> Unit)? = null

    override fun convert(viewHolder: BaseViewHolder, bean: Directory) {
        // Subtracting the header count makes position index into data rather than into the adapter
        // rows.
        val position = viewHolder.getAdapterPosition() - headerLayoutCount

        if (isChildren) {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_12)
        } else {
            viewHolder.getView<TextView>(R.id.tvName).size(R.dimen.txt_14)
        }
        viewHolder.getView<TextView>(R.id.tvName).text = bean.name

        // View holders are recycled, so the adapter is cleared first; without this, a row with no
        // children would keep the nested list of the row previously bound to it.
        viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = null
        bean.children?.takeIf { it.isNotEmpty() }?.let {

            val adapter = CourseChapterAdapter(context, it, true)
            viewHolder.getView<RecyclerView>(R.id.rvChildren).adapter = adapter
            viewHolder.getView<RecyclerView>(R.id.rvChildren).layoutManager = LinearLayoutManager(context)

            adapter.fVideosClick = { mList, pos ->
                fVideosClick?.invoke(mList, pos)
            }

        }



        viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = null
        bean.videos?.takeIf { it.isNotEmpty() }?.let {

            val adapter = CourseChapterAdapter(context, it, true)
            viewHolder.getView<RecyclerView>(R.id.rvVideos).adapter = adapter
            viewHolder.getView<RecyclerView>(R.id.rvVideos).layoutManager = LinearLayoutManager(context)

            adapter.fVideosClick = { mList, pos ->
                fVideosClick?.invoke(mList, pos)
            }

        }


        // Leaves hide the plus/minus icon. Nodes show it and set the visibility of both inner
        // lists from isExpand, so a collapsed node keeps its nested adapters but hides them.
        if (bean.children.isNullOrEmpty() && bean.videos.isNullOrEmpty()) {
            viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).gone()
        } else {
            viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).visible()

            if (bean.isExpand) {
                viewHolder.getView<RecyclerView>(R.id.rvVideos).visible()
                viewHolder.getView<RecyclerView>(R.id.rvChildren).visible()
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).setImageResource(R.mipmap.ic_minus)
            } else {
                viewHolder.getView<RecyclerView>(R.id.rvVideos).gone()
                viewHolder.getView<RecyclerView>(R.id.rvChildren).gone()
                viewHolder.getView<ImageView>(R.id.ivPlusOrMinus).setImageResource(R.mipmap.ic_plus)
            }

        }
        viewHolder.getView<LinearLayout>(R.id.llPlusOrMinus).click {
            if (bean.videos.isNullOrEmpty() && bean.children.isNullOrEmpty()) {
                // position is adapterPosition minus headerLayoutCount, captured at bind time, so
                // with one header the third adapter row reports index 1 of data.
                fVideosClick?.invoke(data, position)
            } else {
                data[viewHolder.adapterPosition].isExpand = !bean.isExpand
                // This rebinds every row, and each rebind builds fresh nested adapters for that
                // row's children and videos.
                notifyDataSetChanged()
            }
        }

    }

}
