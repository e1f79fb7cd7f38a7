/*
 * Shows each SpecialStatisticBean as a statistics row with name, total score, pass mark, latest
 * date, mark, max mark and count. It then picks the status icon and text colours from isPass,
 * using the same three cases and colours as the rule list adapter. No click handlers are attached,
 * so the rows are display-only.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialStatisticBean
import com.fenvoza.coaledu.databinding.ItemListSpecialStatisticBinding
import com.fenvoza.module.ext.textColor

class MineSpecialStatisticListAdapter(
    private val context: Context,
    data: MutableList<SpecialStatisticBean>
) :
    BaseQuickAdapter<SpecialStatisticBean, BaseViewHolder>(R.layout.item_list_special_statistic,
        data) {
    override fun convert(helper: BaseViewHolder, item: SpecialStatisticBean) {
        ItemListSpecialStatisticBinding.bind(helper.itemView).run {
            txtName.text = item.name
            txtTotalScore.text = "总分：${item.totalScore}"
            // The txtTotalTime view is reused here to show the pass mark, not a duration.
            txtTotalTime.text = "及格线：${item.passMark}"
            // Null or empty latestDate shows as an empty string.
            txtTime.text = if (item.latestDate.isNullOrEmpty()) "" else item.latestDate
            txtMark.text = "${item.mark}"
            txtMaxMark.text = "${item.maxMark}"
            txtAnswerCount.text = item.counts.toString()
            // Each branch sets the icon and all three colours, so a recycled row never keeps the
            // previous item's styling; "0" is red, "2" grey, anything else purple.
            when (item.isPass) {
                "0" -> {//成功
                    ivStatus.setImageResource(R.mipmap.ico_status_special_success)
                    txtMark.textColor(R.color.c_DE3842)
                    txtMaxMark.textColor(R.color.c_DE3842)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }
                "2" -> {
                    ivStatus.setImageResource(R.mipmap.ico_status_lose)
                    txtMark.textColor(R.color.c_BdBdBd)
                    txtMaxMark.textColor(R.color.c_BdBdBd)
                    txtAnswerCount.textColor(R.color.c_BdBdBd)
                }
                else -> {//失败
                    ivStatus.setImageResource(R.mipmap.ico_status_special_lose)
                    txtMark.textColor(R.color.c_6F70FE)
                    txtMaxMark.textColor(R.color.c_6F70FE)
                    txtAnswerCount.textColor(R.color.c_6F70FE)
                }
            }

        }
    }
}
