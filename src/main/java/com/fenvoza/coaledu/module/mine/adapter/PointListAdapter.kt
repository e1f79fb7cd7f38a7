/*
 * Shows point records as rows with a description, a time and a signed score. The score is
 * normalised to a whole number with an explicit sign.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.PointItem
import com.fenvoza.coaledu.databinding.ItemPointListBinding
import kotlin.math.abs

class PointListAdapter(val context: Context, data: MutableList<PointItem>) :
    BaseQuickAdapter<PointItem, BaseViewHolder>(R.layout.item_point_list, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: PointItem) {
        "".let {
            // Header-adjusted index; it is computed here but nothing in the binding reads it.
            val pst: Int = viewHolder.adapterPosition - headerLayoutCount
            ItemPointListBinding.bind(viewHolder.itemView).apply {
                this.txtDes.text = bean.integrationName
                this.txtTime.text = bean.addTime
                try {
                    // Converts to float, then truncates toward zero. For example, 12.7 shows
                    // "+12", -3.5 shows "-3", and -0.5 becomes 0 and shows "0". Any exception
                    // during conversion leaves "0" as the score.
                    val p = bean.score.toFloat().toInt()
                    if (p > 0) {
                        this.txtScore.text = "+${abs(p)}"
                    } else if(p==0) {
                        this.txtScore.text = "${abs(p)}"
                    }else {
                        txtScore.text = "-${abs(p)}"
                    }

                } catch (e: Exception) {
                    this.txtScore.text = "0"
                }
            }
        }
    }

    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var update: (() -> Unit)? = null

        fun update(action: () -> Unit) {
            update = action
        }

    }

    /**
     * Replaces any earlier builder with a new one configured by the block.
     */
    fun listener(listenerBuilder: (ListenerBuilder.() -> Unit)) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }
}
