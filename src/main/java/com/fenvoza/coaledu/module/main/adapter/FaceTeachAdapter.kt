/*
 * Binds Source news items into an image-and-text row, showing the title, the publish date joined
 * to the source, and a cover only when logoFile is non-empty. A row tap routes on jsonDetailPath:
 * paths ending in .json with no html-style extension open ArticleDetailActivity under the "url"
 * extra, while every other non-empty path opens LinkActivity under the "link" extra. A null or
 * empty path makes the tap do nothing. Activities start from the base adapter's mContext, not the
 * constructor's context.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

class FaceTeachAdapter(private val context: Context, data: MutableList<Source>) :
    BaseQuickAdapter<Source, BaseViewHolder>(R.layout.item_news_image_text, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Source) {
        viewHolder.setText(R.id.tvTitle, bean.title)
        // Kotlin string concatenation turns a null date or source into the text "null".
        viewHolder.setText(R.id.tvSource, bean.publishDate + "      " + bean.newsSource)
        // Both branches set visibility so a recycled row never keeps the previous item's cover.
        if (!bean.logoFile.isNullOrEmpty()) {
            viewHolder.view(R.id.ivCover).visible()
            viewHolder.getView<ImageView>(R.id.ivCover).load(bean.logoFile)
        } else {
            viewHolder.view(R.id.ivCover).gone()
        }
        viewHolder.itemView.click {
            if (!bean.jsonDetailPath.isNullOrEmpty()) {
                // Plain JSON detail paths open in the article screen, anything else as a web link
                if (bean.jsonDetailPath.endsWith(".json") && !bean.jsonDetailPath.contains(".shtml") && !bean.jsonDetailPath.contains(
                        ".html"
                    ) && !bean.jsonDetailPath.contains(".htm")
                ) {
                    // For example, "news/123.json" opens here, while "news/page.shtml" or
                    // "news/a.html" goes to the link screen.
                    val intent = Intent(mContext, ArticleDetailActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("url" to bean.jsonDetailPath).toBundle()!!)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, LinkActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("link" to bean.jsonDetailPath).toBundle()!!)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
