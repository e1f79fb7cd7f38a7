/*
 * Binds each special-topic item into a card. convert sizes the cover to the screen width minus
 * 15dp on each side at a 1.8 width-to-height ratio and loads it with rounded corners. It then
 * shows the name and sign-up count, styles an optional status tag, and on tap opens the topic
 * detail screen with the item's ID.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.ItemSkillSpecialListBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * 专题列表 适配器
 */
class SkillSpecialListAdapter(private val context: Context, data: List<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(
        R.layout.item_skill_special_list, data
    ) {
    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        val binding = ItemSkillSpecialListBinding.bind(helper.itemView)
        val pst = helper.adapterPosition - headerLayoutCount
        var layoutParams = binding.ivVideoCover.layoutParams
        // For example, on a 1080px screen at density 3, 15dp is 45px, so the width is 1080 - 90 =
        // 990 and the height is 990 / 1.8 = 550.
        layoutParams.width =
            (UIUtils.getScreenWidth() - UIUtils.dp2px(15).times(2)).toInt()
        layoutParams.height = (layoutParams.width / 1.8).toInt()
        binding.ivVideoCover.layoutParams = layoutParams
        binding.ivVideoCover.loadSetRoundWithHolder(
            item.logoFile ?: "", UIUtils.dp2px(10), R.mipmap.ic_course_detail_cover
        )
        binding.tvTitle.text = item.name
        // A null count shows as "0人已报名".
        binding.txtSignCount.text = "${item.buyPersonCount ?: "0"}人已报名"

        // A null or empty status hides the tag. Otherwise the tag is shown with signStatusName, or
        // with empty text when that name is null.
        if (item.signStatus.isNullOrEmpty()) {
            binding.txtState.gone()
        } else {
            binding.txtState.visible()
            binding.txtState.text = item.signStatusName ?: ""
            val signStatus = item.signStatus ?: "0"
            // Codes "0", "1" and "2" each pick a tag background; any other code clears the
            // background.
            when (signStatus) {
                "0" -> {
                    binding.txtState.setBackgroundResource(R.drawable.shape_special_tag_notstart_bg)
                }
                "1" -> {
                    binding.txtState.setBackgroundResource(R.drawable.shape_living_buy_btn_bg)
                }
                "2" -> {
                    //已结束
                    binding.txtState.setBackgroundResource(R.drawable.shape_special_tag_finish_bg)
                }
                else -> {
                    // Clearing the background here also removes a tag background left over from a
                    // recycled row.
                    binding.txtState.background = null
                }
            }
        }

        binding.lRoot.click {
            val intent = Intent(context, SpecialDetailActivity::class.java)
            // The detail screen reads the ID as a string under the key "specialId".
            intent.putExtras(arrayOf<Pair<String, Any?>>("specialId" to "${item.ID}").toBundle()!!)
            context.startActivity(intent)
        }
    }


}
