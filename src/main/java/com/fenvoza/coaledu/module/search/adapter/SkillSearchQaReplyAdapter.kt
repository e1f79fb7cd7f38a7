/*
 * Binds search hits to Q&A list cards. For each Hit, convert shows either the answer block or the
 * question block, depending on whether replyInfo is present. Titles use the first highlighted
 * fragment, parsed as HTML, in place of the plain title when one exists. Tapping a row opens
 * SkillQaDetailActivity with the hit's ID. The listener DSL stores an item callback in mListener.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSkillFullQaBinding
import com.fenvoza.coaledu.module.qa.activity.SkillQaDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

class SkillSearchQaReplyAdapter(
    private val context: Context,
    data: MutableList<Hit>
) : BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_skill_full_qa, data) {


    /**
     * Each visibility is set explicitly in both branches. A recycled view would otherwise keep the
     * state left by the previous hit.
     */
    override fun convert(viewHolder: BaseViewHolder, bean: Hit) {
        val binding = ItemSkillFullQaBinding.bind(viewHolder.itemView)
        binding.lRoot.setBackgroundResource(R.drawable.corner_rect_8r_bg)
        binding.lReplyInfo.setBackgroundResource(R.drawable.corner_skill_full_reply_bg)
        if (bean.source.masterName.isNullOrEmpty()) {
            binding.txtCatalogName.gone()
        } else {
            binding.txtCatalogName.visible()
            // Only the first element of masterName is shown, turned into text by the string
            // template.
            binding.txtCatalogName.text = "${bean.source.masterName?.get(0)}"
        }

        // With replyInfo, the card shows the answerer's avatar, name and answer text with HTML
        // tags stripped. Without it, the asker's name and publish date are shown.
        if (bean.source.replyInfo != null) {
            //显示回答内容
            val replyInfo = bean.source.replyInfo
            binding.lReplyInfo.visible()
            binding.lAskInfo.gone()
            binding.ivDoctorLogo.loadCircleWithHolder(replyInfo?.replyAvatar.orEmpty(), R.mipmap.default_avatar)
            binding.txtDoctorName.text = replyInfo?.replyRealName.orEmpty()
            binding.txtDes.text = CommonUtil.delHTMLTag(replyInfo?.replyContent.orEmpty())
        } else {
            //显示提问内容
            binding.lReplyInfo.gone()
            binding.lAskInfo.visible()
            binding.txtName.text = bean.source.replyRealName
            binding.txtTime.text = bean.source.publishDate
        }

        binding.tvTitle.text = if (bean.highlight?.title.isNullOrEmpty()) {
            bean.source.title
        } else {
            // Only the first highlight fragment is used, and its inline style attribute is
            // rewritten to a color attribute before HTML parsing.
            Html.fromHtml(bean.highlight?.title!![0].orEmpty().replace("style='color:red'", "color='red'"))
        }
        // Missing like and read counts are shown as 0.
        binding.txtZanCount.text = "${bean.source.replyLikeCount ?: 0}"
        binding.txtReplyCount.text = "${bean.source.replyCount}"
        binding.txtViewCount.text = "${bean.source.readCount ?: 0}"

        binding.root.click {
            val intent = Intent(context, SkillQaDetailActivity::class.java)
            // The detail screen receives the ID as a string extra under the key "id".
            intent.putExtras(arrayOf("id" to "${bean.source.ID}").toBundle()!!)
            context.startActivity(intent)
        }

    }

    private var mListener: ListenerBuilder? = null

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    inner class ListenerBuilder {
        internal var itemClick: ((Int) -> Unit)? = null

        fun item(action: (Int) -> Unit) {
            itemClick = action
        }


    }


}
