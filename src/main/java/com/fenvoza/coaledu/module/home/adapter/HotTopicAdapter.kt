/*
 * Shows each Rdzt item as a tile with only its logo image. A tap opens the item's link using the
 * same rule as CatalogNewsAdapter: a link ending in ".json" that contains no .shtml, .html or .htm
 * goes to the article detail screen, and any other link goes to the link screen.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Rdzt
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle

class HotTopicAdapter(
    private val context: Context,
    data: List<Rdzt>,
) : BaseQuickAdapter<Rdzt, BaseViewHolder>(R.layout.item_hot_topic, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Rdzt) {
        val position = viewHolder.adapterPosition - headerLayoutCount
        val view = viewHolder.getView<ImageView>(R.id.ivHotTopic)
        // The logo is loaded into the tile's ImageView whenever the tile is bound, including when
        // a recycled view is reused.
        view.load(bean.logo)

        viewHolder.itemView.click {
            // A tap is ignored when link is null or empty.
            if (bean.link.isNullOrEmpty().not()) {
                if (bean.link!!.endsWith(".json") && !bean.link!!.contains(".shtml")
                    && !bean.link!!.contains(".html")
                    && !bean.link!!.contains(".htm")
                ) {
                    val intent = Intent(mContext, ArticleDetailActivity::class.java)
                    // The article detail screen reads the address under the key "url".
                    intent.putExtras(arrayOf<Pair<String, Any?>>("url" to bean.link).toBundle()!!)
                    mContext.startActivity(intent)
                } else {
                    val intent = Intent(mContext, LinkActivity::class.java)
                    // The link screen reads the address under the key "link".
                    intent.putExtras(arrayOf<Pair<String, Any?>>("link" to bean.link).toBundle()!!)
                    mContext.startActivity(intent)
                }

            }
        }
    }
}
