/*
 * Binds each search hit to a news row with a title, a date-and-source line and an optional cover
 * image, and routes taps on the row to one of two screens. The title prefers the first highlighted
 * title snippet, rendered as HTML, over the plain source title. On tap, the hit's detail path
 * opens ArticleDetailActivity when it is a JSON path and LinkActivity otherwise.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.view
import com.fenvoza.module.ext.visible

class NewsAdapter(private val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_news_image_text, data) {

    var isToutiao: Boolean = false
    override fun convert(viewHolder: BaseViewHolder, bean: Hit) {
        val position = viewHolder.adapterPosition - headerLayoutCount
        val title: CharSequence = if (bean.highlight?.title.isNullOrEmpty()) {
            bean.source.title
        } else {
            Html.fromHtml((bean.highlight?.title!![0] ?: "").replace("style='color:red'", "color='#4162E9'"))
        }
        viewHolder.setText(R.id.tvTitle,title)
        val content = bean.highlight?.title?.firstOrNull()?.trim()
        // Uses the first highlight entry, trimmed, and falls back to source.title when that entry
        // is missing or blank. Swapping the red style for color='#4162E9' lets Html.fromHtml apply
        // that color to the highlighted words.
        viewHolder.setText(R.id.tvTitle,if (content.isNullOrEmpty()) bean.source.title else Html.fromHtml(content.replace("style='color:red'", "color='#4162E9'")))
        viewHolder.setText(R.id.tvSource, bean.source.publishDate + "      "+bean.source.newsSource)
        // Both branches set visibility because rows are recycled; without the visible call, a row
        // reused after a hit with no logo would keep its cover hidden.
        if (bean.source.logoFile.isNullOrEmpty()) {
            gone(viewHolder.view(R.id.ivCover))
        } else {
            visible(viewHolder.view(R.id.ivCover))
            load(viewHolder.getView<ImageView>(R.id.ivCover), bean.source.logoFile)
        }


        viewHolder.itemView.click {
            val jsonDetailPath = bean.source.jsonDetailPath
            // A null or empty path makes the tap do nothing.
            if (!jsonDetailPath.isNullOrEmpty()) {
                // Example: "news/123.json" opens the detail screen under key "url", while
                // "news/123.html" or "a.htm/x.json" goes to LinkActivity under key "link".
                if (jsonDetailPath.endsWith(".json") && !jsonDetailPath.contains(".shtml") && !jsonDetailPath.contains(".html") && !jsonDetailPath.contains(
                        ".htm"
                    )
                ) {
                    val intent = Intent(mContext, ArticleDetailActivity::class.java)
                    val bundle = toBundle("url" to jsonDetailPath)!!
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, LinkActivity::class.java)
                    val bundle = toBundle("link" to jsonDetailPath)!!
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }
    }

}
