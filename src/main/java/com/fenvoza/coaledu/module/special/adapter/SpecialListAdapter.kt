/*
 * Binds each SpecialBean to one list row, filling the cover, title, sign-up period, status badges
 * and price, and opens SpecialDetailActivity when the row is tapped. Every view gets an explicit
 * visible or gone in each branch, so a reused row never keeps state from an earlier item. Price
 * visibility is decided in layers: free versus paid first, then signStatus "0", then hasPermission
 * "Y". Each later check can only hide what an earlier one showed.
 */
package com.fenvoza.coaledu.module.special.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.databinding.ItemSpecialListNewBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SpecialListAdapter @JvmOverloads constructor(
    val context: Context,
    data: MutableList<SpecialBean>,
    private val isInSpecialListFragment: Boolean = false,
    private val hideStudyBadge: Boolean = false
) : BaseQuickAdapter<SpecialBean, BaseViewHolder>(R.layout.item_special_list_new, data) {
    override fun convert(helper: BaseViewHolder, item: SpecialBean) {
        with(ItemSpecialListNewBinding.bind(helper.itemView)) {
            // A null logoFile is passed as an empty string rather than null, and
            // ic_course_detail_cover is the holder image.
            ivVideoCover.loadWithHolder(
                item.logoFile ?: "",
                R.mipmap.ic_course_detail_cover
            )
            tvTitle.text = item.name
            tvTime.text = "${item.signStartTime} ~ ${item.signEndTime}"
            // Type "1" hides the whole price area, and the click listener below also skips
            // navigation for this type.
            if(item.type=="1"){
                llPriceArea.gone()
            } else {
                llPriceArea.visible()
            }
            // 处理报名状态角标
            val signStatusName = item.signStatusName
            if (!signStatusName.isNullOrEmpty()) {
                tvEndBadge.text = signStatusName
                tvEndBadge.visible()
                // 根据不同的状态设置不同的背景
                if (item.signStatus == "1") {
                    tvEndBadge.setBackgroundResource(R.drawable.shape_live_tag_replay_bg)
                } else {
                    tvEndBadge.setBackgroundResource(R.drawable.bg_special_end_badge)
                }
            } else {
                tvEndBadge.gone()
            }

            // 处理此处用于控制是否显示学习标签 - 根据传入的参数hideStudyBadge决定
            if (!hideStudyBadge && item.signStatus != "0"){
                // A null studyCount is shown as 0.
                tvStudyBadge.text = "${item.studyCount ?: 0}人学习"
                tvStudyBadge.visible()
            } else {
                tvStudyBadge.gone()
            }

            // 设置价格
            // 免费时显示免费
            if ("1" == item.isFree) {
                tvFreePrice.visible()
                tvCurrentPrice.gone()
                tvOriginalPrice.gone()
                tvIntegralPrice.gone()
            } else {
                tvFreePrice.gone()
                tvCurrentPrice.visible()
                tvIntegralPrice.gone()
                tvCurrentPrice.text = PriceUtils.formatPriceWithSymbol(item.sellPrice)
                // 如果有原价且与现价不同，则显示原价
                if (item.fixedPrice != null && item.fixedPrice != item.sellPrice) {
                    tvOriginalPrice.visible()
                    tvOriginalPrice.text = PriceUtils.formatPriceWithSymbol(item.fixedPrice)
                    // 添加删除线
                    tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvOriginalPrice.gone()
                }
                // signStatus 为 0 时不展示价格
                if (item.signStatus == "0"){
                    tvOriginalPrice.gone()
                    tvCurrentPrice.gone()
                    tvIntegralPrice.gone()
                }
            }
            
            // 如果已有权限，则隐藏价格显示
            val hasPermission = item.hasPermission ?: "N"
            if ("Y" == hasPermission) {
                tvFreePrice.gone()
                tvCurrentPrice.gone()
                tvOriginalPrice.gone()
                tvIntegralPrice.gone()
            }

            root.setOnClickListener {
                if (item.type != "1") {
                    val intent = Intent(context, SpecialDetailActivity::class.java)
                    // The ID is put into a string template, so a null ID is passed as the text
                    // "null".
                    val bundle: Bundle = arrayOf("specialId" to "${item.ID}").toBundle()!!
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }
}
