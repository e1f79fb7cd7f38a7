package com.fenvoza.coaledu.widget.pop.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.databinding.ItemStudyPathOptionBinding
import com.fenvoza.module.ext.textColor

/**
 * 学习路径选项（培训班/专题）列表：单选，选中项高亮
 */
class StudyPathOptionAdapter(data: MutableList<StudyWayOptionItem>) :
    BaseQuickAdapter<StudyWayOptionItem, BaseViewHolder>(R.layout.item_study_path_option, data) {

    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: StudyWayOptionItem) {
        val binding = ItemStudyPathOptionBinding.bind(helper.itemView)
        val selected = helper.adapterPosition - headerLayoutCount == selectedPosition
        binding.tvName.text = item.name
        binding.root.isSelected = selected
        binding.root.setBackgroundResource(
            if (selected) R.drawable.shape_skill_ask_catalog_check else R.drawable.shape_skill_ask_catalog_normal
        )
        binding.tvName.textColor(if (selected) R.color.color_5975FF else R.color.color_6C6D77)
    }

    /**
     * New data drops the selection.
     */
    override fun setNewData(newData: MutableList<StudyWayOptionItem>?) {
        selectedPosition = -1
        super.setNewData(newData)
    }

    fun setSelected(position: Int) {
        selectedPosition = if (position in data.indices) position else -1
        notifyDataSetChanged()
    }

    /**
     * Null when nothing is selected.
     */
    fun getSelectedItem(): StudyWayOptionItem? = data.getOrNull(selectedPosition)
}
