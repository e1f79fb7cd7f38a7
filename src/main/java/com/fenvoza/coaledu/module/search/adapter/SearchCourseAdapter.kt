/*
 * Binds one course search hit into a result row: a highlighted or plain title, a cover, and a
 * price area. Visibility of the price area is decided in two passes. First the free flag picks
 * between a "free" tag and the price block. Then owning the course, or type "1", hides all price
 * indicators. Tapping the row opens the course detail screen with the course ID as the "courseid"
 * extra.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchCourseBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SearchCourseAdapter(private val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_course, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: Hit) {
        val binding = ItemSearchCourseBinding.bind(viewHolder.itemView)
        // Subtracting the header count maps the holder position onto data for the last-row check.
        val position = viewHolder.adapterPosition - headerLayoutCount

        // Only the first highlight fragment is used, trimmed; null when there is no highlight.
        val title = bean.highlight?.title?.firstOrNull()?.trim()

        binding.tvTitle.text = if (title.isNullOrEmpty()) {
            bean.source.title
        } else {
            HtmlCompat.fromHtml(title.replace("style='color:red'", "color='#4162E9'", false), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // The title view hides only when both the highlight and the source title are empty.
        if (title.isNullOrEmpty() && bean.source.title.isNullOrEmpty()) {
            binding.tvTitle.gone()
        } else {
            binding.tvTitle.visible()
        }
        binding.ivCover.loadWithHolder(bean.source.logoFile, R.mipmap.default_cover)

        // The special tag and the integral label are hidden for every search row.
        binding.flSpecialTag.gone()
        binding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(bean.source.sellPrice)
        binding.txtIntegral.gone()
        binding.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(bean.source.fixedPrice)
        // Assigning the flags replaces any earlier flags with anti-aliasing plus strike-through,
        // so the fixed price appears crossed out.
        binding.txtOldPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
        // Only the exact string "1" counts as free. Any other value, including null, shows the
        // price block. The study label hides in both cases.
        if ("1" == bean.source.isFree) {
            binding.apply {
                txtStudy.gone()
                txtFree.visible()
                lPrice.gone()
            }
        } else {
            binding.apply {
                txtStudy.gone()
                txtFree.gone()
                lPrice.visible()
            }
        }
        // This runs after the free/price branch and overrides it. For example, a free course with
        // hasPermission "Y" ends with the free tag, the price block and the study label all
        // hidden.
        if ("Y" == bean.source.hasPermission || bean.source.type == "1") {
            binding.apply {
                txtStudy.gone()
                txtFree.gone()
                lPrice.gone()
            }
        }

        // The separator hides only for the last data row.
        if (position == data.size - 1) {
            binding.line.gone()
        } else {
            binding.line.visible()
        }

        binding.root.click {
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The numeric ID is passed as a string.
            intent.putExtras(arrayOf("courseid" to bean.source.ID.toString()).toBundle()!!)
            context.startActivity(intent)
        }
    }
}
