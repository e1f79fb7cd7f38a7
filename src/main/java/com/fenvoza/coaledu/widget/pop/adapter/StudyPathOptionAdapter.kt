/*
 * Single-choice list of StudyWayOptionItem names. The chosen row gets a light fill, a blue 1dp
 * border and blue text; the other rows get a grey fill. The selection is changed only from outside
 * through setSelected and read back with getSelectedItem, and setNewData resets it to none. This
 * adapter sets no click listener on its rows.
 */
package com.fenvoza.coaledu.widget.pop.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.databinding.ItemStudyPathOptionBinding
import com.fenvoza.module.util.UIUtils

/**
 * 学习路径选项（培训班/专题）列表：单选，选中项高亮
 */
class StudyPathOptionAdapter(data: MutableList<StudyWayOptionItem>) :
    BaseQuickAdapter<StudyWayOptionItem, BaseViewHolder>(R.layout.item_study_path_option, data) {

    /**
     * -1 means none; setSelected and setNewData store either -1 or an index that was in range at
     * that moment.
     */
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: StudyWayOptionItem) {
        val binding = ItemStudyPathOptionBinding.bind(helper.itemView)
        // Compares this row's data index, without headers, with the stored selection.
        val selected = helper.adapterPosition - headerLayoutCount == selectedPosition
        binding.tvName.text = item.name
        binding.root.isSelected = selected
        // A new drawable on each bind, with 6dp corners converted to pixels. Only the selected
        // state adds a stroke, so an unselected row has no border.
        binding.root.background = GradientDrawable().apply {
            cornerRadius = UIUtils.dp2px(6f).toFloat()
            setColor(Color.parseColor(if (selected) "#EEF1FF" else "#F5F6F8"))
            if (selected) setStroke(UIUtils.dp2px(1f), Color.parseColor("#5975FF"))
        }
        binding.tvName.setTextColor(Color.parseColor(if (selected) "#5975FF" else "#333333"))
    }

    /**
     * New data drops the selection.
     */
    override fun setNewData(newData: MutableList<StudyWayOptionItem>?) {
        // Cleared before the new list is handed over, so an old index never points at a different
        // item of the new list.
        selectedPosition = -1
        super.setNewData(newData)
    }

    fun setSelected(position: Int) {
        // Input out of range clears the selection: with 3 items, setSelected(3) or setSelected(-5)
        // gives -1, and setSelected(1) keeps 1.
        selectedPosition = if (position in data.indices) position else -1
        notifyDataSetChanged()
    }

    /**
     * Null when nothing is selected.
     */
    fun getSelectedItem(): StudyWayOptionItem? = data.getOrNull(selectedPosition)
}
