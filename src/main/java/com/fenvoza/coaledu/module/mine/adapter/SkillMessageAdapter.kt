/*
 * Lists skill leave-messages as item_mine_skill_message rows showing content, time and an unread
 * marker. Tapping a row opens LeaveMessageDetailActivity with the whole bean.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SkillLeaveMessageBean
import com.fenvoza.coaledu.databinding.ItemMineSkillMessageBinding
import com.fenvoza.coaledu.module.mine.activity.LeaveMessageDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SkillMessageAdapter(
    private val context: Context, data: MutableList<SkillLeaveMessageBean>
) : BaseQuickAdapter<SkillLeaveMessageBean, BaseViewHolder>(
    R.layout.item_mine_skill_message, data
) {
    override fun convert(viewHolder: BaseViewHolder, bean: SkillLeaveMessageBean) {
        // The binding is re-created from itemView on each convert, since the plain BaseViewHolder
        // keeps none.
        val binding = ItemMineSkillMessageBinding.bind(viewHolder.itemView)
        with(binding) {
            txtContent.text = bean.content
            // A readFlag of 1 hides the marker and any other value shows it; setting it in both
            // branches clears state left on a recycled row.
            if (1 == bean.readFlag) {
                ivReadFlag.gone()
            } else {
                ivReadFlag.visible()
            }
            txtTime.text = bean.addTime

            root.click {
                val intent = Intent(context, LeaveMessageDetailActivity::class.java)
                val bundle = toBundle(
                    "bean" to bean,
                )
                intent.putExtras(bundle!!)
                context.startActivity(intent)
            }
        }
    }


}
