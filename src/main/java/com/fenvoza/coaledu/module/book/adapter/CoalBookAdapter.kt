/*
 * Lays out Hit items as a grid of book covers, sizing each cover so three fit across the screen at
 * a fixed aspect ratio. Tap handling is optional: callers set it with listener { itemClick { ... }
 * }, and convert forwards taps only after such a builder has been installed.
 */
package com.fenvoza.coaledu.module.book.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemCoalBookGridBinding
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.util.UIUtils

class CoalBookAdapter(
    private val context: Context,
    data: MutableList<Hit>,
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_coal_book_grid, data) {

    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding = ItemCoalBookGridBinding.bind(helper.itemView)
        val params: ViewGroup.LayoutParams = binding.image.layoutParams
        // three cover columns across the screen width
        params.width =
            (UIUtils.getScreenWidth() - UIUtils.dp2px(5) * 6 - UIUtils.dp2px(4 + 9 * 2)) / 3
        // The height is the computed width divided by Constant.BOOK_RATIO, cut to a whole pixel
        // count by toInt.
        params.height = (params.width / Constant.BOOK_RATIO).toInt()
        binding.image.layoutParams = params
        binding.tvTitle.text = item.source.title ?: ""
        binding.image.loadSetRoundWithHolder(
            item.source.logoFile,
            UIUtils.dp2px(6),
            com.fenvoza.coaledu.R.mipmap.ic_course_detail_cover
        )

        binding.lRoot.click {
            // If listener was never called, the lateinit field is unset, and this check makes taps
            // do nothing instead of throwing.
            if (::mListener.isInitialized) {
                mListener.itemClickAction?.invoke(item)
            }
        }
    }

    private lateinit var mListener: ListenerBuilder

    inner class ListenerBuilder {
        internal var itemClickAction: ((Hit) -> Unit)? = null

        fun itemClick(action: (Hit) -> Unit) {
            itemClickAction = action
        }
    }

    /**
     * Each call builds a fresh ListenerBuilder and replaces the previous one, so actions set in
     * earlier calls are dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val listener = ListenerBuilder().also(listenerBuilder)
        mListener = listener
    }
}
