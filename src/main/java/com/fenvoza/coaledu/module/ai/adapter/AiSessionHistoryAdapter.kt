/*
 * Turns a list of history items into rows, where each item's type chooses a header or a session
 * view holder. Lists passed to the adapter are compared through DIFF, so only rows that differ are
 * rebuilt or rebound.
 */
package com.fenvoza.coaledu.module.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.databinding.ItemAiSessionHeaderBinding
import com.fenvoza.coaledu.databinding.ItemAiSessionHistoryBinding
import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItem
import com.fenvoza.coaledu.module.ai.model.AiSessionHistoryItemType

/**
 * The history panel: day-group headers and past sessions; a tap on a session hands its id on.
 */
class AiSessionHistoryAdapter(private val onSessionClick: (String) -> Unit) :
    ListAdapter<AiSessionHistoryItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * The enum ordinal is the view type, and onCreateViewHolder compares it against HEADER's
     * ordinal.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than HEADER gets a session row.
        return if (viewType == AiSessionHistoryItemType.HEADER.ordinal) {
            HeaderVH(ItemAiSessionHeaderBinding.inflate(inflater, parent, false))
        } else {
            SessionVH(ItemAiSessionHistoryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is HeaderVH -> holder.binding.tvHeader.text = item.title
            is SessionVH -> {
                holder.binding.tvTitle.text = item.title
                // The listener is set again on each bind, so a recycled row reports its current
                // item. Nothing happens when that item has no sessionId.
                holder.binding.root.setOnClickListener { item.sessionId?.let(onSessionClick) }
            }
        }
    }

    class HeaderVH(val binding: ItemAiSessionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class SessionVH(val binding: ItemAiSessionHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<AiSessionHistoryItem>() {
            // Rows match only if type, sessionId and title all agree, so a retitled session is
            // treated as removed and added, not changed in place.
            override fun areItemsTheSame(a: AiSessionHistoryItem, b: AiSessionHistoryItem) =
                a.type == b.type && a.sessionId == b.sessionId && a.title == b.title
            // Full equality decides whether a matched row must be rebound.
            override fun areContentsTheSame(a: AiSessionHistoryItem, b: AiSessionHistoryItem) = a == b
        }
    }
}
