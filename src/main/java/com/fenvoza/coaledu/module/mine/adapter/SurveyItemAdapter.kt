/*
 * Binds survey options to checkbox rows and handles selection in place on the shared `VoteItem`
 * list. When `type` is "D", each option toggles on its own; any other type keeps at most one
 * option selected. Each click mutates the beans and then rebinds every row so the checkboxes match
 * the data.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.VoteItem
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible

class SurveyItemAdapter(val context: Context, data: MutableList<VoteItem>, var type: String) :
    BaseQuickAdapter<VoteItem, BaseViewHolder>(R.layout.item_mine_survey_cb, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: VoteItem) {
        // Data position is the adapter position minus header rows; with one header, adapter
        // position 1 gives 0, so the first option gets no divider.
        val num = viewHolder.adapterPosition - headerLayoutCount
        if (num == 0) {
            viewHolder.gone(R.id.tvDividingLine)
        } else {
            viewHolder.visible(R.id.tvDividingLine)
        }
        viewHolder.setText(R.id.tvSurvey, bean.item)
        // The checkbox reflects `isSelect` on every bind, which is what `notifyDataSetChanged`
        // relies on after a click.
        viewHolder.getView<CheckBox>(R.id.cbSurvey).isChecked = bean.isSelect
        viewHolder.itemView.click {
            // Type "D" allows several options to be selected at once, each tap flipping only this
            // option.
            if (type == "D") {
                if (bean.isSelect) {
                    viewHolder.getView<CheckBox>(R.id.cbSurvey).isChecked = false
                    bean.isSelect = false
                } else {
                    viewHolder.getView<CheckBox>(R.id.cbSurvey).isChecked = true
                    bean.isSelect = true
                }
            } else {
                if (bean.isSelect) {
                    viewHolder.getView<CheckBox>(R.id.cbSurvey).isChecked = false
                    bean.isSelect = false
                } else {
                    // In single-choice mode, all options are cleared before this one is selected,
                    // so at most one stays checked.
                    data.forEachIndexed { index, it ->
                        it.isSelect = false
                    }
                    viewHolder.getView<CheckBox>(R.id.cbSurvey).isChecked = true
                    bean.isSelect = true
                }
            }
            // Rebinds all rows so the checkboxes of options cleared in the loop above also update
            // on screen.
            notifyDataSetChanged()
        }
    }
}
