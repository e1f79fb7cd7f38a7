/*
 * Binds search hits for in-person training into the shared course item layout. It shows only a
 * highlighted title, a cover, an address with an optional date, and a divider. The course-specific
 * tags, price, study label and study count are always hidden. The divider is dropped on the last
 * data row. Tapping opens LinkActivity with the hit's detailPath.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSearchCourseBinding
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SearchFaceTrainAdapter(
    private val context: Context,
    data: List<Hit>
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_search_course, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: Hit) {
        val binding = ItemSearchCourseBinding.bind(viewHolder.itemView)
        // Subtracts header views so the position counts data rows only. For example, with one
        // header and five hits, the last hit has adapterPosition 5, which gives index 4 =
        // data.size - 1.
        val index: Int = viewHolder.adapterPosition - headerLayoutCount
        // 设置标题（支持高亮）
        binding.tvTitle.text = bean.highlight?.title?.firstOrNull()?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val htmlContent = it.replace("style='color:red'", "color='#4162E9'")
                android.text.Html.fromHtml(htmlContent)
            } ?: bean.source.title

        // 加载封面
        binding.ivCover.loadWithHolder(bean.source.logoFile, R.mipmap.default_cover)


        // 隐藏无关标签
        binding.flSpecialTag.gone()
        binding.lPrice.gone()
        binding.txtFree.gone()
        binding.txtStudy.gone()
        binding.lStudyCount.gone()

        // 只展示时间地址
        val address = bean.source.address
        if (!address.isNullOrEmpty()) {
            binding.lAddress.visible()
            // A date is shown only when publishDate has at least ten characters. Its first ten are
            // kept and anything after them is dropped.
            val date = if (!bean.source.publishDate.isNullOrEmpty() && bean.source.publishDate.length >= 10){
                bean.source.publishDate.substring(0, 10)
            } else {
                ""
            }
            binding.txtAddress.text = bean.source.address
            // When no usable date exists, txtDate is hidden rather than left showing a recycled
            // value.
            if (date.isNotEmpty()) {
                binding.txtDate.text = date
                binding.txtDate.visible()
            } else {
                binding.txtDate.gone()
            }

        } else {
            // Without an address the whole address and date row is hidden, and the date logic
            // above is skipped.
            binding.lAddress.gone()
        }

        // 最后一个item不显示原分隔线
        if (index == data.size - 1) {
            binding.line.gone()
        } else {
            binding.line.visible()

        }

        // 点击跳转
        binding.root.click {
            val detailPath = bean.source.detailPath
            // A hit with a null or empty detailPath does nothing on tap.
            if (!detailPath.isNullOrEmpty()) {
                val intent = Intent(context, LinkActivity::class.java)
                intent.putExtras(arrayOf("link" to detailPath).toBundle()!!)
                context.startActivity(intent)
            }
        }
    }

}
