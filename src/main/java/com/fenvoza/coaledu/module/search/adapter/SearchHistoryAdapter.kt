/*
 * Binds each search-history entry to a row that shows its text. A row tap calls the optional
 * fClick callback with the adapter's whole data list and that row's index.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SearchHistory
import com.fenvoza.coaledu.databinding.ItemSearchHistoryBinding
import com.fenvoza.module.ext.click

class SearchHistoryAdapter(
    private val context: Context,
    data: List<SearchHistory>
) : BaseQuickAdapter<SearchHistory, BaseViewHolder>(R.layout.item_search_history, data) {
    
    var fClick: ((List<SearchHistory>, Int) -> Unit)? = null
    
    override fun convert(viewHolder: BaseViewHolder, bean: SearchHistory) {
        val binding = ItemSearchHistoryBinding.bind(viewHolder.itemView)
        // Header rows are subtracted so the index points into the data list. The index is taken
        // when the row is bound, not when it is tapped.
        val position = viewHolder.adapterPosition - headerLayoutCount
        binding.tvName.text = bean.history
        
        binding.root.click {
            fClick?.invoke(data, position)
        }
    }
}
