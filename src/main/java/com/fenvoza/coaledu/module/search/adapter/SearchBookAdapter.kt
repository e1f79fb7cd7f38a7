/*
 * Binds one book search hit into a result row. The title is the first highlight fragment,
 * recoloured and rendered as HTML, or the plain source title if there is no fragment. Author,
 * publisher and intro each hide when empty, and the cover loads with a placeholder. Tapping the
 * row opens the book detail screen with a "url" extra.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchBookBinding
import com.fenvoza.coaledu.module.book.activity.BookDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SearchBookAdapter(private val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_book, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: Hit) {
        val binding = ItemSearchBookBinding.bind(viewHolder.itemView)
        // The header count is subtracted so the position indexes into data, which the last-row
        // check below relies on.
        val position = viewHolder.adapterPosition - headerLayoutCount
        val title = bean.highlight?.title.takeUnless { it.isNullOrEmpty() }?.run {
            (bean.highlight?.title!![0] ?: "").replace("style='color:red'", "color='#4162E9'", false)
        }

        binding.tvBookTitle.text = if (title == null) {
            bean.source.title
        } else {
            Html.fromHtml(title)
        }

        // Uses only the first highlight fragment and trims it. The inline red style is rewritten
        // as a color attribute, so Html.fromHtml colours the matched terms with the given value.
        val drity = bean.highlight?.title?.firstOrNull()?.trim()?.replace("style='color:red'", "color='#4162E9'", false)
        // If the fragment is null or empty after trimming, the row falls back to the unformatted
        // source title.
        binding.tvBookTitle.text = if (drity.isNullOrEmpty()) {
            bean.source.title
        } else {
            Html.fromHtml(drity)
        }

        // The divider is shown first and then hidden if either the author or the publisher is
        // missing, so it stays visible only when both are present.
        binding.dividerLine.visible()
        if (!bean.source.chief.isNullOrEmpty()) {
            binding.tvBookAuthor.visible()
            binding.tvBookAuthor.text = bean.source.chief
        } else {
            binding.tvBookAuthor.gone()
            binding.dividerLine.gone()
        }

        if (!bean.source.issue.isNullOrEmpty()) {
            binding.tvBookPublisher.visible()
            binding.tvBookPublisher.text = bean.source.issue
        } else {
            binding.tvBookPublisher.gone()
            binding.dividerLine.gone()
        }

        if (!bean.source.introduction.isNullOrEmpty()) {
            binding.tvBookIntro.visible()
            // The introduction can hold markup, so it is reduced to plain trimmed text. The
            // summary is the fallback and is shown as-is. If both are empty, the intro view hides.
            val intro = Html.fromHtml(bean.source.introduction).toString().trim()
            binding.tvBookIntro.text = intro
        } else {
            if (!bean.source.summary.isNullOrEmpty()) {
                binding.tvBookIntro.visible()
                binding.tvBookIntro.text = bean.source.summary
            } else {
                binding.tvBookIntro.gone()
            }
        }

        binding.ivBookCover.loadWithHolder(bean.source.logoFile, R.mipmap.default_cover)
        // The bottom line hides only on the last data item. For example, with 5 hits, position 4
        // has no separator.
        if (position == data.size - 1) {
            binding.lineBook.gone()
        } else {
            binding.lineBook.visible()
        }

        binding.root.click {
            // jsonDetailPath is preferred and detailPath is the fallback. If both are empty, the
            // tap does nothing.
            val path = if (!bean.source.jsonDetailPath.isNullOrEmpty()) {
                bean.source.jsonDetailPath
            } else bean.source.detailPath

            if (!path.isNullOrEmpty()) {
                // The intent is built from the item view's context, not the adapter's constructor
                // context.
                val itemContext = viewHolder.itemView.context
                val intent = Intent(itemContext, BookDetailActivity::class.java)
                intent.putExtras(arrayOf("url" to path).toBundle()!!)
                itemContext.startActivity(intent)
            }
        }
    }
}
