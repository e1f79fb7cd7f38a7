/*
 * Fills each news row from a Data item with its title, its publish date and source, and an
 * optional cover image. Tapping a row opens the item's artUrl, either on the article detail screen
 * or on the link screen, depending on the URL's form.
 */
package com.fenvoza.coaledu.module.home.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Data
import com.fenvoza.coaledu.databinding.ItemNewsImageTextBinding
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class CatalogNewsAdapter(
    private val context: Context,
    data: List<Data>,
) : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_news_image_text, data) {
    override fun convert(viewHolder: BaseViewHolder, bean: Data) {
        ItemNewsImageTextBinding.bind(viewHolder.itemView).apply {
            val position = viewHolder.adapterPosition - headerLayoutCount
            tvTitle.text = bean.title
            // The date and source are joined by six spaces, so they appear as two columns in one
            // text view.
            tvSource.text = bean.publishDate + "      " + bean.source
            // A null or empty img hides the cover with gone, so it takes no space in the row.
            if (bean.img.isNullOrEmpty().not()) {
                ivCover.visible()
                ivCover.load(bean.img)
            } else {
                ivCover.gone()
            }
            root.click {
                // A tap does nothing when artUrl is null or empty.
                if (bean.artUrl.isNullOrEmpty().not()) {
                    // For example, "a/b.json" goes to ArticleDetailActivity under the key "url",
                    // while "a/b.html" or "a/b.json.shtml" goes to LinkActivity under the key
                    // "link".
                    if (bean.artUrl!!.endsWith(".json") && !bean.artUrl!!.contains(".shtml")
                        && !bean.artUrl!!.contains(".html")
                        && !bean.artUrl!!.contains(".htm")
                    ) {
                        val intent = Intent(mContext, ArticleDetailActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("url" to bean.artUrl).toBundle()!!)
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext, LinkActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("link" to bean.artUrl).toBundle()!!)
                        mContext.startActivity(intent)
                    }

                }
            }
        }
    }
}
