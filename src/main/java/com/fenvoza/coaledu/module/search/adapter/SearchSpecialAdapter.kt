/*
 * Binds each special-course search hit to a row showing its cover, sign-up status badge,
 * highlighted title and price or study count, and opens SpecialDetailActivity for the hit on tap.
 * The visibility of the price block, the free label and the study-count line is set in two passes.
 * The first pass uses sign status and study count. The second uses permission, type and isFree,
 * and it can hide the price block again.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Html
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchCourseBinding
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class SearchSpecialAdapter(private val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_course, data) {
    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding = ItemSearchCourseBinding.bind(helper.itemView)
        // This index into the data list is used only to decide whether the row is the last one.
        val position = helper.adapterPosition - headerLayoutCount
        val params = binding.ivCover.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = UIUtils.dp2px(4)
        binding.ivCover.layoutParams = params
        // The last data row hides its divider line; for example, with 5 hits, position 4 gets no
        // line.
        if (position == data.size - 1) {
            binding.line.gone()
        } else {
            binding.line.visible()
        }
        binding.ivCover.loadWithHolder(item.source.logoFile ?: "", R.mipmap.ic_course_detail_cover)
        binding.flSpecialTag.visible()
        binding.tvSpecialTag.text = item.source.signStatusName ?: ""
        // Code "2" gets the gray badge; code "1" and any other code, including null, get the green
        // one.
        if (item.source.signStatusCode == "1") {
            binding.ivSpecialTagBg.setImageResource(R.drawable.ico_report_green)
        } else if (item.source.signStatusCode == "2") {
            binding.ivSpecialTagBg.setImageResource(R.drawable.ico_report_gray)
        } else {
            binding.ivSpecialTagBg.setImageResource(R.drawable.ico_report_green)
        }

        // Only the first highlighted title fragment is used. If it is absent or blank after
        // trimming, the plain source title is shown instead.
        val highlightTitle = item.highlight?.title?.firstOrNull()?.trim()
        val title = if (highlightTitle.isNullOrEmpty()) {
            item.source.title
        } else {
            // The highlight's inline red style is swapped for a font color attribute, so
            // Html.fromHtml shows matched terms in #4162E9.
            Html.fromHtml(highlightTitle.replace("style='color:red'", "color='#4162E9'"))
        }
        binding.tvTitle.text = title
        binding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(item.source.sellPrice)
        val studyCount = item.source.studyCount
        // Status "2" with a non-empty study count shows "N人已学习" in place of the price block.
        if ("2" == item.source.signStatusCode && !studyCount.isNullOrEmpty()) {
            binding.txtStudyCount.text = item.source.studyCount + "人已学习"
            binding.lStudyCount.visible()
            binding.lPrice.gone()
        } else {
            binding.lStudyCount.gone()
            binding.lPrice.visible()
        }
        binding.txtStudy.gone()
        binding.txtIntegral.gone()
        binding.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(item.source.fixedPrice)
        // 划线
        binding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        // A hasPermission of "Y" (null counts as "N") or a type of "1" hides both the free label
        // and the price, overriding the first pass.
        if ("Y" == (item.source.hasPermission ?: "N") || "1" == item.source.type) {
            binding.txtFree.gone()
            binding.lPrice.gone()
        } else {
            binding.txtStudy.gone()
            if ("1" == item.source.isFree) {
                binding.txtFree.visible()
                binding.lPrice.gone()
            } else {
                binding.txtFree.gone()
                // The price block is shown again only when the first pass did not switch to the
                // study-count line, so the two never appear together.
                if (!("2" == item.source.signStatusCode && !studyCount.isNullOrEmpty())) {
                    binding.lPrice.visible()
                }
            }
        }
        binding.root.click {
            val intent = Intent(context, SpecialDetailActivity::class.java)
            // The hit's ID is passed as a string extra under the key specialId.
            intent.putExtras(arrayOf("specialId" to "${item.source.ID}").toBundle()!!)
            context.startActivity(intent)
        }
    }
}
