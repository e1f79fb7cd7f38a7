/*
 * Binds SpecialBean items into two-column grid cards showing a cover image, name, sign-up date
 * range, learner count, a status badge and, unless the adapter is in public mode, a price block.
 * setPublicModel sets isPublic, which convert reads on each bind, so a change only reaches cards
 * that are bound again. Tapping a card opens SpecialDetailActivity with the item's ID passed as
 * "specialId".
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.ItemCoalOnlineSpecialGridBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.DateStringFormatter
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class CoalOnlineSpecialAdapter(private val context: Context, data: MutableList<SpecialBean>) :
    BaseQuickAdapter<SpecialBean, BaseViewHolder>(
        R.layout.item_coal_online_special_grid,
        data
    ) {
    /**
     * Read on each bind; true hides the whole price block whatever the item's isFree value.
     */
    var isPublic: Boolean = false

    public fun setPublicModel(isFree: Boolean) {
        isPublic = isFree
    }

    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        val binding = ItemCoalOnlineSpecialGridBinding.bind(helper.itemView)

        val layoutParams = binding.image.layoutParams

        // Two columns share the screen width minus six 6dp gaps; if dp2px(6) returns 18, a 1080px
        // screen gives (1080 - 108) / 2 = 486px per cover.
        layoutParams.width = (UIUtils.screenWidth - UIUtils.dp2px(6) * 6) / 2
        // Height follows the width through Constant.LOGO_RATIO, truncated to an int.
        layoutParams.height = (layoutParams.width / Constant.LOGO_RATIO).toInt()

        // The params are assigned back so the view takes the new size.
        binding.image.layoutParams = layoutParams
        // A null logoFile is passed as an empty path, and the cover is drawn with 10dp rounded
        // corners and R.mipmap.ic_course_detail_cover as the placeholder.
        binding.image.loadSetRoundWithHolder(
            item.logoFile ?: "",
            UIUtils.dp2px(10),
            R.mipmap.ic_course_detail_cover
        )

        binding.tvTitle.text = item?.name ?: ""


        // Both ends of the sign-up window are formatted as year-month-day and joined with " ~ ".
        binding.txtDate.text = "${DateStringFormatter.formatToYearMonthDay(item.signStartTime)} ~ ${
            DateStringFormatter.formatToYearMonthDay(
                item.signEndTime
            )
        }"
        //设置方案显示隐藏
        binding.txtState.setBackgroundResource(R.drawable.corner_student_count_bg)
        binding.txtState.text = "${item.studyCount ?: 0}人学习"

        // A signStatus of "0" shows the not-started badge and hides the learner count, and "1"
        // shows the sign-up-open badge. Any other value, including null, shows the ended badge.
        if (item.signStatus == "0") {
            binding.tvEndBadge.text = "未开始"
            binding.tvEndBadge.setBackgroundResource(R.drawable.shape_coal_course_gray)
            binding.txtState.gone()
        } else if (item.signStatus == "1") {
            binding.tvEndBadge.text = "报名中"
            binding.tvEndBadge.setBackgroundResource(R.drawable.shape_live_tag_replay_bg)
            binding.txtState.visible()
        } else {
            binding.tvEndBadge.text = "已结束"
            binding.tvEndBadge.setBackgroundResource(R.drawable.shape_coal_course_gray)
            binding.txtState.visible()
        }

        // 隐藏价格
        if (isPublic) {
            binding.lPrice.gone()
        } else {
            // Free items show only the green free label. Paid items show the sell price in red
            // beside the fixed price.
            if (item.isFree == "1") {
                binding.lPrice.visible()
                binding.txtSellPrice.text = "免费"
                binding.txtSellPrice.setTextColor(UIUtils.getColor(R.color.color_4FC7AC))
                binding.txtOldPrice.text = ""
                binding.txtOldPrice.gone()
            } else {
                binding.lPrice.visible()
                binding.txtOldPrice.visible()
                binding.txtSellPrice.setTextColor(UIUtils.getColor(R.color.c_EE3621))
                binding.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(item.fixedPrice)
                binding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(item.sellPrice)
                // This sets the strike-through on the fixed price each time a paid item is bound.
                // In the free branch the fixed-price view is hidden instead.
                binding.txtOldPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        // The listener is set again on every bind, so a recycled card opens the item it currently
        // shows.
        binding.lRoot.click {
            val intent = Intent(mContext, SpecialDetailActivity::class.java)
            intent.putExtras(arrayOf("specialId" to "${item.ID}").toBundle()!!)
            mContext.startActivity(intent)
        }
    }
}
