/*
 * Binds one teacher search hit per row (avatar, name and employer) and opens that teacher's detail
 * screen when the row content is tapped. The row layout is bound again on each convert call, so
 * nothing is cached between rows.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchTeacherBinding
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle

class SearchTeacherAdapter(private val context: Context, data: MutableList<Hit>) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_teacher, data) {
    override fun convert(helper: BaseViewHolder, item: Hit) {
        val binding: ItemSearchTeacherBinding = ItemSearchTeacherBinding.bind(helper.itemView)
        binding.ivAvatar.loadCircleWithHolder(item.source.logoFile ?: "", R.drawable.user_head_icon)

        // Prefer the highlighted name from the search result, recoloured for display
        var str: String? = null
        // The also block assigns even when the chain yields null, so str stays null when there is
        // no highlight, no titles, or an empty title list.
        item.highlight?.title?.firstOrNull()?.trim().also { str = it }
        // A null or empty highlight falls back to the plain source title. Otherwise the red inline
        // style is swapped for a colour attribute before the markup is parsed as HTML.
        binding.tvName.text = if (str.isNullOrEmpty()) item.source.title
        else Html.fromHtml(str!!.replace("style='color:red'","color='#4162E9'"))


        binding.tvInfo.text = item.source.employer ?: ""
        binding.ivContent.click {
            // The detail screen gets the teacher ID as a string under the key id.
            var bundle:Bundle  = arrayOf<Pair<String, Any?>>(Pair("id","" + item.source.ID)).toBundle()!!
            Intent(context, TeacherDetailActivity::class.java).apply {
                this.putExtras(bundle)
            }.also { context.startActivity(it) }
        }
    }


}
