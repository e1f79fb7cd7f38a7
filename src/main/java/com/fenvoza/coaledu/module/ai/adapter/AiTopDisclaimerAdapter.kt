/*
 * Shows a single notice row, or none, at the top of the conversation list. The row's text is fixed
 * in onBindViewHolder, and setVisible alone decides whether the row is there.
 */
package com.fenvoza.coaledu.module.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.databinding.ItemAiTopDisclaimerBinding

/**
 * The one-row notice above the conversation (first part of its ConcatAdapter); shown while the
 * conversation has messages.
 */
class AiTopDisclaimerAdapter : RecyclerView.Adapter<AiTopDisclaimerAdapter.VH>() {
    private var visible = false

    fun setVisible(show: Boolean) {
        // Calls with the flag already in place return early, so RecyclerView is never told to
        // insert or remove a row it already has or lacks.
        if (show == visible) return
        visible = show
        if (show) notifyItemInserted(0) else notifyItemRemoved(0)
    }

    /**
     * The count follows the flag, so the notices sent in setVisible match it: 0 rows hidden, 1 row
     * shown.
     */
    override fun getItemCount(): Int = if (visible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemAiTopDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.tvDisclaimer.text = "内容由AI生成，仅供参考，请仔细甄别"
    }

    class VH(val binding: ItemAiTopDisclaimerBinding) : RecyclerView.ViewHolder(binding.root)
}
