/*
 * Binds each BannerBean to a recommendation card that shows a rounded cover, the title and a date
 * line, and passes card taps to CommonUtil.bannerJumpTo.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.ItemCoalRecommendSpecialBinding
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.StringUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.util.UIUtils

class CoalHomeTrainingAdapter(private val context: Context, data: List<BannerBean>) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_coal_recommend_special, data) {

    override fun convert(helper: BaseViewHolder, item: BannerBean) {
        val binding = ItemCoalRecommendSpecialBinding.bind(helper.itemView)
        // The cover gets 10dp rounded corners and uses the course cover mipmap as its placeholder.
        binding.ivCover.loadSetRoundWithHolder(item.logo, UIUtils.dp2px(10), R.mipmap.ic_course_detail_cover)
        binding.tvTitle.text = item.title
        if (item.summary.isNullOrEmpty()) {
            binding.txtTime.text = item.publishDate ?: ""
        } else {
            // The line is the date, two spaces, then the summary, HTML-decoded and with its
            // boundary quotes stripped. A null publishDate leaves the text starting with the two
            // spaces.
            binding.txtTime.text = "${item.publishDate ?: ""}  ${StringUtil.stripBoundaryQuotes(StringUtil.htmlDecode(item.summary ?: "").toString())}"
        }
        binding.rlRoot.click {
            CommonUtil.bannerJumpTo(mContext, item)
        }
    }

}
