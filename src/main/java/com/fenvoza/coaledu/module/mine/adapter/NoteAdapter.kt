/*
 * Shows each MineDataBean as a note row with its text and edit time, and hands delete taps to an
 * optional callback.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.view

class NoteAdapter(
    private val context: Context,
    data: MutableList<MineDataBean>
) : BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_mine_note_detail, data) {
    /**
     * Owner-set delete handler, given the adapter's data list and the row's index in it.
     */
    var deleteClick: ((data: MutableList<MineDataBean>, position: Int) -> Unit)? = null
    override fun convert(viewHolder: BaseViewHolder, bean: MineDataBean) {
        // Subtracts header rows so the index points into data rather than the adapter; it is fixed
        // when the row is bound.
        val position = viewHolder.adapterPosition - headerLayoutCount
        with(viewHolder) {
            setText(R.id.tvName, bean.note)
            setText(R.id.tvAddTime, "添加时间：" + bean.editTime)
            view(R.id.ivDelete).click {
                // Does nothing until deleteClick is set; the handler gets the whole list and that
                // index.
                deleteClick?.invoke(data, position)
            }
            itemView.click {

            }

        }

    }
}
