/*
 * Binds each BannerBean to a news row with a title, a date-and-source line and an optional rounded
 * logo. On tap it opens the item in either ArticleDetailActivity or LinkActivity, depending on how
 * its URL ends.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.ItemCoalNewsImageTextBinding
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class CoalNewsAdapter(private val context: Context, data: List<BannerBean>) :
    BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_coal_news_image_text, data) {

    override fun convert(helper: BaseViewHolder, item: BannerBean) {
        val binding = ItemCoalNewsImageTextBinding.bind(helper.itemView)
        binding.tvTitle.text = item.title
        // An empty date gives just the source. Otherwise the line is the date, four spaces, then
        // the source, and a null source becomes empty text.
        binding.tvSource.text = "${
            if (item.publishDate.isNullOrEmpty()) {
                item.source ?: ""
            } else {
                "${item.publishDate}    ${item.source ?: ""}"
            }
        }"

        // Prefers logo over img. When both are null or empty, the image view is hidden.
        val logoUrl = (if (item.logo.isNullOrEmpty()) {
            item.img
        } else {
            item.logo
        }) ?: ""
        if (logoUrl.isEmpty()) {
            binding.ivLogo.gone()
        } else {
            binding.ivLogo.visible()
            binding.ivLogo.loadSetRoundWithHolder(
                logoUrl, UIUtils.dp2px(4), R.mipmap.ic_course_detail_cover
            )
        }

        binding.root.click {
            // Prefers link over artUrl. If both are null or empty, the tap does nothing.
            val artUrl = (if (item.link.isNullOrEmpty()) {
                item.artUrl
            } else {
                item.link
            }) ?: ""
            if (artUrl.isNotEmpty()) {
                // Only URLs that end in .json and contain no .htm, .html or .shtml anywhere go to
                // the article screen. For example, a/1.json opens ArticleDetailActivity under key
                // url, while a/1.html?x=.json contains .html and opens LinkActivity under key
                // link.
                if (artUrl.endsWith(".json") && !artUrl.contains(".shtml") && !artUrl.contains(".html") && !artUrl.contains(
                        ".htm"
                    )
                ) {
                    val intent = Intent(mContext, ArticleDetailActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("url" to artUrl).toBundle()!!)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, LinkActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("link" to artUrl).toBundle()!!)
                    mContext.startActivity(intent)
                }
            }
        }
    }

}
