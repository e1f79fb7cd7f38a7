/*
 * Binds search hits to special-area cards. Each row gets a screen-wide cover image, a title that
 * prefers the first highlighted fragment, a signup count, and a status badge whose background
 * depends on signStatusCode. Tapping the card opens SpecialDetailActivity with the hit's ID passed
 * as specialId.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSkillSpecialListBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

/**
 * 专区搜索适配器
 */
class SkillSearchSpecialAdapter(
    private val context: Context,
    data: MutableList<Hit>
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_skill_special_list, data) {
    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding = ItemSkillSpecialListBinding.bind(helper.itemView)
        helper.itemView.apply {
            binding.ivVideoCover.layoutParams = binding.ivVideoCover.layoutParams.apply {
                // The cover spans the screen width minus 12 on each side, at a 1.8:1 ratio. For
                // example, a 1080 px screen where dp2px(12) returns 36 gives width 1008 and height
                // 1008 / 1.8 = 560.
                width = UIUtils.getScreenWidth() - UIUtils.dp2px(12) * 2
                height = width.div(1.8).toInt()
            }
            // A null logoFile is passed as an empty path, with ic_course_detail_cover as the
            // placeholder.
            binding.ivVideoCover.loadSetRoundWithHolder(
                item.source.logoFile ?: "",
                UIUtils.dp2px(10),
                R.mipmap.ic_course_detail_cover
            )

            binding.tvTitle.text = if (item.highlight?.title.isNullOrEmpty()) {
                item.source.title
            } else {
                // As in the Q&A list, only the first highlight fragment is used, with its style
                // attribute rewritten before HTML parsing.
                Html.fromHtml(item.highlight?.title!![0].orEmpty().replace("style='color:red'", "color='red'"))
            }
            // A null buyPersonCount reads as "0" before the signup suffix is appended.
            binding.txtSignCount.text = (item.source.buyPersonCount ?: "0") + "人已报名"

            // A null or empty status code hides the badge, so none of the background rules below
            // apply.
            if (item.source.signStatusCode.isNullOrEmpty()) {
                binding.txtState.gone()
            } else {
                binding.txtState.visible()
                binding.txtState.text = item.source.signStatusName ?: ""
                // Codes "0", "1" and "2" each pick a badge background. Any other code clears the
                // background.
                when (item.source.signStatusCode ?: "0") {
                    "0" -> {
                        binding.txtState.setBackgroundResource(R.drawable.shape_special_tag_notstart_bg)
                    }
                    "1" -> {
                        binding.txtState.setBackgroundResource(R.drawable.shape_living_buy_btn_bg)
                    }
                    "2" -> {
                        binding.txtState.setBackgroundResource(R.drawable.shape_special_tag_finish_bg)
                    }
                    else -> {
                        binding.txtState.background = null
                    }
                }
            }

            // The click listener sits on lRoot and passes the ID, concatenated into a string,
            // under the key specialId.
            binding.lRoot.click {
                val intent = Intent(context, SpecialDetailActivity::class.java)
                intent.putExtras(arrayOf("specialId" to ("" + item.source.ID)).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }
}
