/*
 * Shows each recommended course row with its name and a rank marker. Positions 0 to 2 show a medal
 * image and hide the number, and later positions show the number instead. The rank comes straight
 * from the holder's adapter position.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemHotCourseBinding

class HotCourseAdapter() : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_hot_course) {

    override fun convert(holder: BaseViewHolder, item: RecCourseBean) {
        val binding = ItemHotCourseBinding.bind(holder.itemView)
        // The zero-based position is the branch key. Every branch sets the visibility of both
        // views because a recycled row keeps whatever the previous binding left.
        val rank = holder.adapterPosition
        with(binding) {
            tvCourseName.text = item.name
            // The top three positions show a medal image, the rest a number
            when (rank) {
                0 -> {
                    ivRank.visibility = View.VISIBLE
                    tvRank.visibility = View.GONE
                    ivRank.setImageResource(R.mipmap.ic_top1_study)
                }
                1 -> {
                    ivRank.visibility = View.VISIBLE
                    tvRank.visibility = View.GONE
                    ivRank.setImageResource(R.mipmap.ic_top2_study)
                }
                2 -> {
                    ivRank.visibility = View.VISIBLE
                    tvRank.visibility = View.GONE
                    ivRank.setImageResource(R.mipmap.ic_top3_study)
                }
                else -> {
                    ivRank.visibility = View.GONE
                    tvRank.visibility = View.VISIBLE
                    // The label counts from one, so position 3 shows "4", directly after the three
                    // medals.
                    tvRank.text = (rank + 1).toString()
                }
            }
        }
    }
}
