/*
 * Binds one exam-question search hit into a card: a highlighted or plain title, counts, a price or
 * free label, an expiry line and two taps that open the brushing screen. Everything happens in
 * convert, which runs in a fixed order: the price block sets visibility first, and the permission
 * block then overrides it. Both click handlers pass the same brushId and brushName extras. All
 * values come from item.source, except the title, which prefers item.highlight.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchExamQuestionBinding
import com.fenvoza.coaledu.module.exam.activity.BrushCaseResultActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SearchExamQuestionAdapter(
    private val context: Context,
    data: List<Hit>
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_exam_question, data) {

    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding = ItemSearchExamQuestionBinding.bind(helper.itemView)

        // 设置标题（支持高亮）
        val title = if (!item.highlight?.title.isNullOrEmpty()) {
            // Rewrites the highlight's red inline style into a color attribute, so that
            // Html.fromHtml tints the matched words #4162E9 instead of red.
            val htmlContent = (item.highlight?.title!![0] ?: "").replace("style='color:red'", "color='#4162E9'")
            android.text.Html.fromHtml(htmlContent)
        } else {
            item.source.title
        }
        binding.tvTitle.text = title

        // 去除首尾空白后再设置一次，高亮为空时回退到原标题
        binding.tvTitle.text = item.highlight?.title?.firstOrNull()?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val htmlContent = it.replace("style='color:red'", "color='#4162E9'")
                android.text.Html.fromHtml(htmlContent)
            } ?: item.source.title
        
        // 设置题目数量
        binding.tvQuestionCount.text = item.source.questionTotal.toString()
        
        // 设置参与人数
        binding.tvParticipantCount.text = item.source.studyMemberCount.toString()
        
        // 设置刷题次数
        binding.tvBrushCount.text = item.source.studyCount.toString()
        
        // 设置价格信息
        if (item.source.isFree == "1") {
            binding.txtFree.visible()
            binding.llPriceArea.gone()
        } else {
            val sellPrice = PriceUtils.formatPrice(item.source.sellPrice)
            val originalPrice = PriceUtils.formatPriceWithSymbol(item.source.memberPrice)

            binding.tvSellPrice.text = sellPrice
            binding.tvOriginalPrice.text = originalPrice
            // The flags are assigned, not OR-ed in, so the anti-alias and strike-through flags are
            // the only ones left. The member price therefore shows crossed out next to the sell
            // price.
            binding.tvOriginalPrice.paintFlags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
            binding.txtFree.gone()
            binding.llPriceArea.visible()
        }
        
        // 根据权限调整布局
        if ("Y" == item.source.hasPermission) {
            // 有权限：隐藏价格区域和免费标签，显示"立即刷题"
            binding.llPriceArea.gone()
            binding.txtFree.gone()
            // 有权限：显示"立即刷题"按钮
            binding.tvBrushNow.visible()
            // 有权限：到期日期靠左显示
            binding.tvExpireDate.gravity = android.view.Gravity.START
        } else {
            // 无权限：隐藏"立即刷题"按钮
            binding.tvBrushNow.gone()
            // 无权限：到期日期靠右显示
            binding.tvExpireDate.gravity = android.view.Gravity.END
        }
        
        // 设置有效期
        val endDate = item.source.endDate
        if (!endDate.isNullOrEmpty()) {
            // Keeps the first ten characters, a yyyy-MM-dd prefix, and swaps dashes for slashes,
            // giving yyyy/MM/dd before the expiry suffix.
            val date = endDate.substring(0, 10).replace("-", "/")
            binding.tvExpireDate.text = "${date}到期" // braces: "$date到期" read the whole word as one name
        } else {
            // Clears the text explicitly, because a recycled view would otherwise keep the
            // previous item's expiry.
            binding.tvExpireDate.text = ""
        }

        // 点击事件
        binding.root.click {
            // 跳转到刷题页面
            val intent = Intent(context, BrushCaseResultActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "brushId" to item.source.ID.toString(),
                    "brushName" to item.source.title
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
        
        // "立即刷题"按钮点击事件
        binding.tvBrushNow.click {
            // 跳转到刷题页面
            val intent = Intent(context, BrushCaseResultActivity::class.java)
            intent.putExtras(
                arrayOf(
                    "brushId" to item.source.ID.toString(),
                    "brushName" to item.source.title
                ).toBundle()!!
            )
            context.startActivity(intent)
        }
    }

}
